/*
 * Pages through a product's reviews, reporting each page under code 50 and keeping the next page
 * number between calls.
 */
package com.example.goods.model;

import com.example.goods.api.GoodsApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

public class GdReviewModel extends IBaseModel {

    /**
     * Next page to request, starting at 1 and reset by a refresh.
     */
    private int page = 1;

    public void getIdProdect(boolean refresh, long id) {
        if (refresh) {
            page = 1;
        }

        GoodsApi.getInstance().getReviews(new BaseObserver<HttpResult<PageBean<UserKocSpuReview>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<UserKocSpuReview>> userContentListHttpResult) {
                if (userContentListHttpResult.getCode() == 200 && userContentListHttpResult.getData() != null) {
                    loadSucess(50, userContentListHttpResult.getData());
                    // Advances only after a successful page, so a failed page is requested again
                    // next time. page is read when the request is built, so two calls made before
                    // a response both ask for the same page.
                    page++;
                } else {
                    loadFailed(50, userContentListHttpResult.getMessage());
                }
            }
        }, page, Constants.PAGE_SIZE, id);
    }

    @Override
    protected void load() {

    }
}
