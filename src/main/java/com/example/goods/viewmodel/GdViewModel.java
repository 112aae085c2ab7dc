/*
 * Forwards product-screen requests to GdModel and sends its results to IGDView by type code: 2 for
 * product info, 9 for a product page, 19 for a like result, 50 for a review list and 54 for a
 * coupon value. The constructor creates the model, registers this view model as its listener and
 * starts getCacheDataAndLoad. onFailed is empty, so the view is told nothing about failures.
 */
package com.example.goods.viewmodel;

import com.example.goods.model.GdModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import java.util.List;

public class GdViewModel extends BaseViewModel<GdViewModel.IGDView, GdModel> implements
        IBaseModel.IModelLinstener {

    public GdViewModel() {
        baseModel = new GdModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();
    }

    public void getLoad(long productId) {
        baseModel.getKocProdecut(productId);
    }

    @Override
    public void onLoadFinish(int type, Object object) {
        // Each cast relies on the model sending that type code with the matching object class.
        // Codes not listed here are dropped without effect.
        if (type == 2) {
            getView().changUI((KocSpuVo) object);
        } else if (type == 9) {
            getView().addProductList((PageBean<RowsBean>) object);
        } else if (type == 19) {
            getView().showProdeuctLike(object);
        } else if (type == 50) {
            getView().showReviews((List<UserKocSpuReview>) object);
        } else if (type == 54) {
            // The Long is unboxed into the long parameter of changeCoupones, so a null object
            // would throw here.
            getView().changeCoupones((Long) object);
        }
    }

    @Override
    public void onFailed(int type, String msg) {

    }

    public void getIdProduct(int presentation, int page, long productId) {
        baseModel.getIdProdect(presentation, page, productId);
    }

    @Override
    protected void initViewModel() {

    }

    public interface IGDView extends IbaseView {


        void changUI(KocSpuVo kocSpuVo);

        void addProductList(PageBean<RowsBean> items);

        void showProdeuctLike(Object object);

        void showReviews(List<UserKocSpuReview> reviews);

        void changeCoupones(long product);
    }

    public void setProductLike(long productId, int kocCode) {
        baseModel.setProductLike(productId, kocCode);
    }

    public void getCoupones(long productId) {
        baseModel.getCoupones(productId);
    }
}
