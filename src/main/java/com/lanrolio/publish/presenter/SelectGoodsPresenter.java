/*
 * Requests one page of goods through PublishApi and reports to SelectGoodsFragment. Both the
 * success path and the failure path call showBaseContent first, then either deliver the page or
 * call loadGoodsListFailed along with an error message.
 */
package com.lanrolio.publish.presenter;

import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.publish.api.PublishApi;
import com.lanrolio.publish.fragment.SelectGoodsFragment;

public class SelectGoodsPresenter extends BasePresenter<SelectGoodsFragment> {

    //获取商品列表
    public void getGoodsList(int page, int pageSize, int keyword) {
        // The three arguments are forwarded to the API in the order page, pageSize, keyword;
        // keyword is an int.
        PublishApi.getInstance().getGoodsList(new BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<RowsBean>> dynamicHttpResult) {
                mMvpView.showBaseContent();
                if (dynamicHttpResult.getCode() == 200) {//请求成功
                    mMvpView.loadGoodsListSuccess(dynamicHttpResult.getData());
                } else {
                    // A non-200 reply and a thrown error end the same way: loadGoodsListFailed,
                    // then an error message.
                    mMvpView.loadGoodsListFailed();
                    mMvpView.showErrorMsg(dynamicHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Base error handling runs before the fragment is told about the failure.
                super.onError(throwable);
                mMvpView.showBaseContent();
                mMvpView.loadGoodsListFailed();
                mMvpView.showErrorMsg(throwable);
            }
        }, page, pageSize, keyword);
    }
}
