/*
 * Runs the colonel network calls for a ColonelSearchColonelFra view. searchColonel asks MineApi
 * for one page of colonels matching a name near a point, and selectColonel records the choice of
 * one colonel by id. Each call wraps its response in a BaseObserver tied to this presenter. Code
 * 200 goes to the view's success callback, and other codes or errors go to its failure callback,
 * so the view must be attached while a request is in flight.
 */
package com.lanrolio.kexin.activity.colonel;

import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;

public class ColonelSearchPresenter extends BasePresenter<ColonelSearchColonelFra> {
    public void searchColonel(String name, int page, double latitude, double longitude) {
        BaseObserver<HttpResult<HttpListResult<UserBean>>> observer = new BaseObserver<HttpResult<HttpListResult<UserBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<UserBean>> httpListResult) {
                // Only code 200 forwards the page to the view. Other codes and errors leave the
                // list as it is and report the failed page.
                if (httpListResult.getCode().intValue() == 200) {
                    mMvpView.searchResult(httpListResult.getData());
                } else {
                    mMvpView.searchFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view callback, so whatever the base observer does
                // with the error happens first.
                super.onError(e);
                mMvpView.searchFailed();
            }
        };
        // Page size always comes from Constants.PAGE_SIZE; only the page number, name and point
        // change from call to call.
        MineApi.getInstance().searchColonelByKeywword(observer, page, Constants.PAGE_SIZE, name, latitude, longitude);
    }

    public void selectColonel(String id) {
        BaseObserver<HttpResult<Object>> observer = new BaseObserver<HttpResult<Object>>(this) {
            @Override
            public void onNext(HttpResult<Object> objectHttpResult) {
                // Loading is hidden before either outcome is reported, and onError does the same,
                // so an indicator the view showed before calling is cleared on success, on a
                // failure code and on an error.
                mMvpView.hideLoading();
                if (objectHttpResult.getCode().intValue() == 200) {
                    mMvpView.choiceColonelResult(true);
                } else {
                    mMvpView.choiceColonelResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMvpView.hideLoading();
                mMvpView.choiceColonelResult(false);
            }
        };
        MineApi.getInstance().choiceColone(observer, id);
    }

}
