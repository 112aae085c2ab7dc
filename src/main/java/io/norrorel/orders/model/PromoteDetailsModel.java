/*
 * Pages through two lists, coupons and promotes, for one id at 12 rows per request, and fetches
 * one coupon's payment data. Both list methods share the page field. A refresh resets it to 1, the
 * request sends the current value, and only a reply with code 200 and at least one row advances
 * it. Results go out through loadSucess and loadFailed with codes 1, 2 and 3.
 */
package io.norrorel.orders.model;

import com.lanrolio.kexin.bean.CouponTpBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.PromoteDetailBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

import io.norrorel.orders.api.OrderApi;

public class PromoteDetailsModel extends IBaseModel {

    /**
     * The next page to request. getCoupones and getPromotes both use it, so a call that switches
     * from one list to the other should pass isRefresh true to start again at 1.
     */
    int page=1;
    @Override
    protected void load() {

    }

    public void getCoupones(long id,boolean isRefresh) {
        if(isRefresh){
            page=1;
        }
        // page is read when the call is made and raised only in the reply, so two calls sent
        // before a reply both ask for the same page.
        OrderApi.getInstance().getCoupones(new BaseObserver<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>>(this) {
            @Override
            public void onNext(HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>> httpListResultHttpResult) {
                // Example: a refresh asks for page 1, 12 rows come back, loadSucess(1) fires and
                // page becomes 2. If page 2 then has no rows, loadFailed(1) gets the server
                // message and page stays 2.
                if(httpListResultHttpResult.getCode()==200&&httpListResultHttpResult.getData()!=null&&httpListResultHttpResult.getData().getPager()!=null&&httpListResultHttpResult.getData().getPager().getRows()!=null&&httpListResultHttpResult.getData().getPager().getRows().size()>0){
                    loadSucess(1,httpListResultHttpResult.getData());
                    page++;
                }else {
                    loadFailed(1,httpListResultHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A thrown error reports an empty message, whereas a bad reply above reports the
                // server message.
                loadFailed(1,"");
            }
        },page,12,id);
    }

    public void getPromotes(long id,boolean isRefresh) {
        if(isRefresh){
            page=1;
        }
        OrderApi.getInstance().getPromotes(new BaseObserver<HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>>>(this) {
            @Override
            public void onNext(HttpResult<PromoteDetailBean<HttpListResult<RowsBean>>> httpListResultHttpResult) {
                if(httpListResultHttpResult.getCode()==200&&httpListResultHttpResult.getData()!=null&&httpListResultHttpResult.getData().getPager()!=null&&httpListResultHttpResult.getData().getPager().getRows()!=null&&httpListResultHttpResult.getData().getPager().getRows().size()>0){
                    loadSucess(2,httpListResultHttpResult.getData());
                    page++;
                }else {
                    loadFailed(2,httpListResultHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(2,"");
            }
        },page,12,id);
    }

    /**
     * Code 3 forwards getData() without checking the server code, and there is no onError
     * override.
     */
    public void getCouponesPay(long couponId) {
        OrderApi.getInstance().getCoupPay(new BaseObserver<HttpResult<CouponTpBean>>(this) {
            @Override
            public void onNext(HttpResult<CouponTpBean>  bean) {
                loadSucess(3,bean.getData());
            }
        },couponId);
    }
}
