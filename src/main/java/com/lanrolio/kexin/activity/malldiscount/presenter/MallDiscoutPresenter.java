/*
 * Loads one page of promotions for the mall discount screen and passes the outcome to the attached
 * view. getPromotion hands MainApi an anonymous BaseObserver along with the page index,
 * Constants.PAGE_SIZE and the order type. The observer then reports success or failure through the
 * inherited mMvpView.
 */
package com.lanrolio.kexin.activity.malldiscount.presenter;

import com.lanrolio.kexin.activity.malldiscount.MallDiscountAct;
import com.lanrolio.kexin.api.MainApi;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;

public class MallDiscoutPresenter extends BasePresenter<MallDiscountAct> {

    public void getPromotion(int index, int orderType) {
        MainApi.getInstance().getPromotionList(new BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<Promotion>> httpResult) {
                // showBaseContent runs first on every path, so the loading state is cleared
                // whether or not data arrives.
                mMvpView.showBaseContent();
                // A non-200 code or missing data is handled like a transport error: the message is
                // shown and the same failure callback as onError fires.
                if (httpResult.getCode() != 200 || httpResult.getData() == null) {
                    mMvpView.showErrorMsg(httpResult.getMessage());
                    mMvpView.getPromotionFailed();
                    return;
                }
                HttpListResult<Promotion> httpListResult = httpResult.getData();
                // A null or empty rows list calls neither the success nor the failure callback;
                // only the base content is restored.
                if (httpListResult.getRows() != null && httpListResult.getRows().size() > 0) {
                    mMvpView.loadPromotionSuccess(httpListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                mMvpView.showBaseContent();
                mMvpView.showErrorMsg(e);
                mMvpView.getPromotionFailed();
            }
        }, index, Constants.PAGE_SIZE, orderType);
    }

}
