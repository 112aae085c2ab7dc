/*
 * Fetches rows page by page through CartApi.getVipList, with page size Constants.PAGE_SIZE, and
 * reports each page's data under code 0 or the server message on failure.
 */
package com.example.cart.model;

import com.example.cart.api.CartApi;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

public class VipModel extends IBaseModel {
    private int page;
    @Override
    protected void load() {

    }

    public void getVipList(boolean isRefresh) {
        // page starts at 0 until a refresh sets it to 1. It is read when the request is built and
        // advances only after a 200 response, so a failed load is retried with the same page
        // number.
        if (isRefresh) {
            page = 1;
        }
        CartApi.getInstance().getVipList(new BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<RowsBean>> listHttpResult) {
                if (listHttpResult.getCode() == 200) {
                    loadSucess(0, listHttpResult.getData());
                    page++;
                } else {
                    loadFailed(0, listHttpResult.getMessage());
                }
            }
        }, page, Constants.PAGE_SIZE);
    }
}
