/*
 * Fetches the current user's coupon list and deletes single coupons through MineApi, reporting
 * each outcome through the inherited loadSucess and loadFailed. The list uses
 * ModelConstant.GETREFERENCE_REQUEST and deletion uses ModelConstant.DELEDTPERENCES_REQUEST, so
 * one listener can tell the two replies apart.
 */
package com.lanrolio.kexin.model;

import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.MyCouponBean;
import com.lanrolio.kexin.http.BaseObserver;

import java.util.List;

/**
 * My coupons model
 */

public class MyReferencesModel extends IBaseModel {
    @Override
    protected void load() {
        MineApi.getInstance().getMycCoupones(new BaseObserver<HttpResult<List<MyCouponBean>>>(this){

            @Override
            public void onNext(HttpResult<List<MyCouponBean>> listHttpResult) {
                    // A 200 reply with a null or empty list still counts as a failure with an
                    // empty message, so success always carries at least one coupon.
                    if (listHttpResult.getCode() == 200) {
                        if (listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                            loadSucess(ModelConstant.GETREFERENCE_REQUEST, listHttpResult.getData());
                        } else {
                            loadFailed(ModelConstant.GETREFERENCE_REQUEST, "");
                        }
                    } else {
                        loadFailed(ModelConstant.GETREFERENCE_REQUEST, listHttpResult.getMessage());
                    }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling first, then reports an empty-message
                // failure for the list request.
                super.onError(e);
                loadFailed(ModelConstant.GETREFERENCE_REQUEST, "");
            }
        });
    }
    /**
     * On a 200 reply with data, success carries only the deleted coupon's uid; a 200 reply without
     * data fails with a fixed message, and any other code fails with the server's message.
     */
    public void deleteCoupones(long couponesId){
        MineApi.getInstance().deleteCoupones(new BaseObserver<HttpResult<MyCouponBean>>(this) {
            @Override
            public void onNext(HttpResult<MyCouponBean> mycoupBean) {
                if (mycoupBean.getCode() == 200) {
                    if (mycoupBean.getData() != null) {
                        loadSucess(ModelConstant.DELEDTPERENCES_REQUEST, mycoupBean.getData().getUid());
                    } else {
                        loadFailed(ModelConstant.DELEDTPERENCES_REQUEST, "\u5220\u9664\u5931\u8d25");
                    }
                } else {
                    loadFailed(ModelConstant.DELEDTPERENCES_REQUEST, mycoupBean.getMessage());
                }
            }
        }, couponesId);
    }
}
