/*
 * Fetches goods-detail data through GoodsApi and reports each result to the base model's listeners
 * under an integer code: 2 for detail, 9 for the product list, 19 for like, 50 for reviews and 54
 * for coupons. A successful detail load chains two more requests, page 1 of 12 products and a
 * two-review page, both keyed by the detail's brand id.
 */
package com.example.goods.model;

import com.example.goods.api.GoodsApi;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

public class GdModel extends IBaseModel {
    public void getKocProdecut(long id){
        GoodsApi.getInstance().getGoodsDetail(new BaseObserver<HttpResult<KocSpuVo>>(this){
            @Override
            public void onNext(HttpResult<KocSpuVo> listHttpResult) {
                // A null data payload reports nothing at all, neither success nor failure, and
                // skips both chained requests.
                if(listHttpResult.getData() !=null) {
                    loadSucess(2, listHttpResult.getData());
                    getIdProdect(1,12,listHttpResult.getData().getBrandId());
                    getReviews(listHttpResult.getData().getBrandId());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Transport errors report code 2 with the throwable's message.
                loadFailed(2, t.getMessage());
            }
        },id,null);
    }
    public void getIdProdect(int page ,int pageSize, long id){
        GoodsApi.getInstance().getProductList(new BaseObserver<HttpResult<PageBean<RowsBean>>>(this){
            @Override
            public void onNext(HttpResult<PageBean<RowsBean>> listHttpResult) {
                // Reports code 9 even when data is null, and this request has no onError override
                // of its own.
                loadSucess(9, listHttpResult.getData());
            }
        },page,pageSize,id);
    }

    public void setProductLike(long id,int isLike) {
        GoodsApi.getInstance().setProdectLike(new BaseObserver<HttpResult<JsonObject>>(this){
            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                loadSucess(19,jsonObjectHttpResult.getData());
            }
        },id,isLike);
    }

    public void getReviews(long id){
        GoodsApi.getInstance().getReviews(new BaseObserver<HttpResult<PageBean<UserKocSpuReview>>>(this){
            @Override
            public void onNext(HttpResult<PageBean<UserKocSpuReview>> userContentListHttpResult) {
                if(userContentListHttpResult.getData() !=null) {
                    // Only the rows of the page are reported, not the page wrapper.
                    loadSucess(50,userContentListHttpResult.getData().getRows());
                }
            }
        },1,2,id);
    }
    public void getCoupones(long id){
        GoodsApi.getInstance().addCoupones(new BaseObserver<HttpResult<Object>>(this){
            @Override
            public void onNext(HttpResult<Object> result) {
                // Reports the coupon id that was requested rather than the response body, so
                // listeners know which coupon succeeded.
                loadSucess(54,id);
            }
        },id);
    }
    @Override
    protected void load() {

    }
}
