/*
 * Loads one page of discounted promotions for a keyword and hands the outcome to the discount
 * result fragment. A 200 code with data goes to loadPromotionSuccess, and anything else goes to
 * showErrorMsg.
 */
package com.lanrolio.search.presenter;

import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.search.api.SearchApi;
import com.lanrolio.search.fragment.SearchResultDiscountFra;

public class SearchDiscountPresenter extends BasePresenter<SearchResultDiscountFra> {

    /**
     * 查询折扣商品
     */
    public void getDisCountList(String keyName, int pageNum, int pageSize, int orderBy) {
        // Only page 1 shows the header, so later pages load without it. Yet hideHeader still runs
        // on every response and error.
        if (pageNum == 1) {
            mMvpView.showHeader();
        }
        SearchApi.getInstance().getSearchDiscountList(new BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<Promotion>> result) {
                mMvpView.hideHeader();
                // A 200 code with null data counts as a failure and shows the server message.
                if (result.getCode() == 200 && result.getData() != null) {
                    HttpListResult<Promotion> promotionHttpListResult = result.getData();
                    mMvpView.loadPromotionSuccess(promotionHttpListResult);
                } else {
                    mMvpView.showErrorMsg(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mMvpView.showErrorMsg(e);
                mMvpView.hideHeader();
            }
        }, keyName, pageNum, pageSize, orderBy);
    }

}
