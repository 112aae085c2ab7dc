/*
 * Forwards list-screen requests to GoodListModel and dispatches its results to the GoodsListAct
 * view by the model's type codes. Code 3 is feed detail, 5 is a list page, 6 is follow, 7 is like,
 * 8 is unlike and 18 is specification. The constructor creates the model, registers itself and
 * calls getCacheDataAndLoad. The view type parameter is GoodsListAct itself, while the nested
 * IGListView lists the callbacks used here.
 */
package com.example.goods.viewmodel;

import com.example.goods.activity.GoodsListAct;
import com.example.goods.model.GoodListModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import java.util.List;

public class GoodsListViewModel extends BaseViewModel<GoodsListAct, GoodListModel> implements
        IBaseModel.IModelLinstener {
    public GoodsListViewModel() {
        baseModel = new GoodListModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();
    }


    @Override
    protected void initViewModel() {

    }


    @Override
    public void onLoadFinish(int type, Object object) {
        if (type == 3) {
            // Only the feed detail leaves the loading state; list pages are appended through
            // addMoreList.
            getView().showContent();
            getView().changUI((FeedDetail) object);
        } else if (type == 5) {
            getView().addMoreList((List<FeedDetail>) object);
        } else if (type == 7) {
            // The like and unlike results ignore the HttpResult in object and send 1 for like and
            // 0 for unlike.
            getView().showFollowSucess(1);
        } else if (type == 8) {
            getView().showFollowSucess(0);
        } else if (type == 18) {
            getView().showProdectDetails((SpecificationdadetailVo) object);
        } else if (type == 6) {
            // The follow result must be a non-null Integer for this cast to succeed.
            getView().setFllow((int) object);
        }
    }

    @Override
    public void onFailed(int type, String msg) {
        // Failures of follow, like or unlike (6, 7, 8) all go to fllowLikeFauiled without a
        // message. Type 5 first calls onLoadFaile and then onRefreshFailure, and every other code
        // only calls onRefreshFailure.
        if (type != 7 && type != 8 && type != 6) {
            if (type == 5) {
                getView().onLoadFaile();
                getView().onRefreshFailure(msg);
            } else {
                getView().onRefreshFailure(msg);
            }
        } else {
            getView().fllowLikeFauiled();
        }
    }

    public interface IGListView extends IbaseView {
        void changUI(FeedDetail Bean);

        void addMoreList(List<FeedDetail> Beans);

        void showLoadFailed();

        void showFollowSucess(int flag);

        void fllowLikeFauiled();

        void setFllow(int key);

        void onLoadFaile();

    }

    public void getMorePages() {
        // Returns without a request once the model has seen a page with no next page.
        baseModel.getMorePages();
    }

    public void getOtherPage(int type, Long id, String kocNum) {
        // This path does not check the model's has-next flag, but it advances the same page
        // counter as getMorePages.
        baseModel.getMoreList(type, id, kocNum);
    }

    public void addCollect(String idCode) {
        baseModel.addCollect(idCode);
    }

    public void setLike(long productId, long kocCode) {
        baseModel.setLike(productId, kocCode);
    }

    public void setUnLike(long productId, long kocNum) {
        baseModel.setUnLike(productId, kocNum);
    }

    public void getList(long feedId, long productId) {
        baseModel.getList(feedId, productId);
    }

    /**
     * This path takes only a code 200 reply with data as a page; the shared page counter moves
     * only after a delivered page.
     */
    public void getMyList() {
        baseModel.getList();
    }

    public void getSpecications(Long productId, Long specificationId1, Long specificationId2,
                                Long specificationId3, Long specificationId4, Long specificationId5) {
        baseModel.getSpecications(productId, specificationId1, specificationId2,
                specificationId3, specificationId4, specificationId5);
    }
}
