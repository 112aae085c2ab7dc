/*
 * Connects a review screen to GdReviewModel. The constructor creates the model, registers this
 * view model as its listener and calls getCacheDataAndLoad. getReviewList shows a loading state
 * and then asks the model for the reviews of one product.
 */
package com.example.goods.viewmodel;

import com.example.goods.model.GdReviewModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

public class GdReviewViewMolde extends BaseViewModel<GdReviewViewMolde.GdReviewView, GdReviewModel>
        implements IBaseModel.IModelLinstener {

    public GdReviewViewMolde() {
        baseModel = new GdReviewModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();
    }

    @Override
    public void onLoadFinish(int type, Object object) {
        // Any finished load hides the loading state, but only type 50 is cast to a review page and
        // passed on. Every failure goes to onRefreshFailure with the model's message.
        getView().showContent();
        if (type == 50) {
            getView().setReviewes((PageBean<UserKocSpuReview>) object);
        }
    }

    @Override
    public void onFailed(int type, String msg) {
        getView().onRefreshFailure(msg);
    }

    @Override
    protected void initViewModel() {

    }


    public void getReviewList(boolean fresh, long productId) {
        getView().showLoading();
        baseModel.getIdProdect(fresh, productId);
    }

    public interface GdReviewView extends IbaseView {
        void setReviewes(PageBean<UserKocSpuReview> reviews);
    }
}
