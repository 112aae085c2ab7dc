/*
 * Sends product-detail requests to GoodDetailModel and dispatches results by type code. Codes 2,
 * 9, 50, 19, 66, 67/68, 71, 273, 546 and 73 cover product info, a product page, reviews, the like
 * state, the cart count, the feed like, the online state, guess-like rows, KOC recommendations and
 * group buying. The model is created and registered only in initViewModel, not in a constructor,
 * so every request method depends on initViewModel having run first. Failures are mapped per code
 * to an empty state, a like rollback, a recommendation failure or a general refresh failure.
 */
package com.example.goods.viewmodel;

import com.example.goods.model.GoodDetailModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import java.util.List;

public class GoodDetailViewModel extends BaseViewModel<GoodDetailViewModel.GDView, GoodDetailModel>
        implements IBaseModel.IModelLinstener {
    /**
     * Public page counter starting at 1; no method of this class reads or changes it.
     */
    public int page = 1;

    @Override
    protected void initViewModel() {
        baseModel = new GoodDetailModel();
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object object) {
        if (type == 2) {
            // Only the product-info result leaves the loading state; the other codes update parts
            // of a screen that is already showing.
            getView().showContent();
            getView().setProductInfo((KocSpuVo) object);
        } else if (type == 9) {
            getView().setProduct((PageBean<RowsBean>) object);
        } else if (type == 50) {
            getView().setReivew((List<UserKocSpuReview>) object);
        } else if (type == 19) {
            // Casting Object to int unboxes an Integer, so for codes 19, 66, 67, 68 and 71 the
            // model must send a non-null Integer.
            getView().setLike((int) object);
        } else if (type == 66) {
            getView().setCartNumber((int) object);
        } else if (type == 67 || type == 68) {
            getView().setLikep((int) object);
        } else if (type == 71) {
            getView().showOnOffLine((int) object);
        } else if (type == 273) {
            getView().showGuessLike((List<RowsBean>) object);
        } else if (type == 546) {
            getView().showKocRecommend((HttpListResult<RowsBean>) object);
        } else if (type == 73) {
            getView().groupBuy((GroupbookingBean) object);
        }

    }

    @Override
    public void onFailed(int type, String msg) {
        if (type == 2) {
            // A failure to load product info shows the empty state instead of a refresh error.
            getView().onRefreshEmpty();
        } else if (type == 19) {
            getView().setLikeFauiled();
        } else if (type == 67 || type == 68) {
            getView().setUnLikep();
        } else if (type == 273) {
            // guess-like failures are ignored
        } else if (type == 546) {
            getView().showKocRecommendFailure();
        } else {
            getView().onRefreshFailure(msg);
        }
    }

    public interface GDView extends IbaseView {
        void setReivew(List<UserKocSpuReview> items);

        void setProduct(PageBean<RowsBean> items);

        void setProductInfo(KocSpuVo Bean);

        void setLike(int productId);

        void setLikeFauiled();

        void setLikep(int productId);

        void setUnLikep();

        void setCartNumber(int integerHttpResult);

        void showOnOffLine(int type);

        void showGuessLike(List<RowsBean> rows);

        void showGuessLikeFailure();

        void showKocRecommend(HttpListResult<RowsBean> result);

        void showKocRecommendFailure();

        void groupBuy(GroupbookingBean rows);
    }

    public void getProductInfo(long id, Long kocCode, boolean refresh) {
        baseModel.getKocProdecut(id, kocCode, refresh);
        // The guess-like list is fetched only on refresh. For example, a call with refresh false
        // reloads product info alone.
        if (refresh) {
            baseModel.getGuessLike(id);
        }
    }

    public void getKocRecommend(long productId, int pageNo) {
        // The page size comes from Constants, so only the page number changes between calls.
        baseModel.getKocRecommendGoodsList(productId, pageNo, Constants.PAGE_SIZE);
    }

    public void setLick(long productId, int kocId) {
        baseModel.setProductLike(productId, kocId);
    }

    public void getCartNumber() {
        baseModel.getCartNumber();
    }

    public void setFeedLike(long feedId) {
        baseModel.setLike(feedId);
    }

    public void setUnLike(long productId) {
        baseModel.setUnLike(productId);
    }

    public void onLine(long productId) {
        baseModel.onLine(productId);
    }

    public void offLine(long productId) {
        baseModel.offLine(productId);
    }

    public void gotoGroupBuy(long groupId, Boolean joinFlag) {
        baseModel.gotoGroup(groupId, joinFlag);
    }
}
