/*
 * load() fetches a JSON config file chosen by BaseApplication.serviceType, parses it into CdnBean
 * and writes its values into static state: the API base path through Constants.setAPI, core scope
 * and delivery company into the LocalUseBean singleton, and up to four home header image URLs into
 * Constants fields. Success is reported as id 0 with an empty payload, so the data is read from
 * that shared state, not from the callback. The other methods fetch a startup banner, store the
 * user's invitation code and check the token, each on its own request id.
 */
package com.lanrolio.kexin.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanrolio.kexin.api.MainApi;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.CdnBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocUserInfoBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashModel extends IBaseModel {
    /**
     * The empty override means any cache data handed to this model is ignored.
     */
    @Override
    protected void notifyCacheData(Object cacheData) {

    }


    @Override
    protected void load() {
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request;
        // Cases differ only in file name, and an unknown type falls back to the same file as
        // TEST_211. The v parameter is the current time in milliseconds, so every request has a
        // new URL and no cache on the way can return an old copy.
        switch (BaseApplication.serviceType) {
            case PRODUCT:
                request = new Request.Builder()
                        .url(Constants.CONFIG_URL + "product.json?v=" + System.currentTimeMillis())
                        .build();
                break;
            case TEST_211:
                request = new Request.Builder()
                        .url(Constants.CONFIG_URL + "product211.json?v=" + System.currentTimeMillis())
                        .build();
                break;
            case PRE_PROCUDT:
                request = new Request.Builder()
                        .url(Constants.CONFIG_URL + "product_app2.json?v=" + System.currentTimeMillis())
                        .build();
                break;
            default:
                request = new Request.Builder()
                        .url(Constants.CONFIG_URL + "product211.json?v=" + System.currentTimeMillis())
                        .build();
                break;
        }

        Call call = okHttpClient.newCall(request);

        // enqueue runs the request off the calling thread, so both callbacks, and the loadSucess
        // or loadFailed calls in them, run on an OkHttp worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("getCoreScope", "onFailure");
                loadFailed(0, "");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() reads and consumes the whole body; it can be read only once.
                String json = response.body().string();
                CdnBean mCoreScopeBean;
                try {
                    // Malformed JSON throws JsonParseException, which becomes a failure with id 0
                    // instead of escaping the callback.
                    mCoreScopeBean = new Gson().fromJson(json, CdnBean.class);
                } catch (JsonParseException e) {
                    loadFailed(0, "");
                    return;
                }
                // A null parse result is reported as a failure, so the listener still hears back.
                if (mCoreScopeBean == null) {
                    loadFailed(0, "");
                    return;
                }

                // The API path and LocalUseBean values are set before success is reported, so code
                // reacting to id 0 already sees them.
                Constants.setAPI(mCoreScopeBean.getPathUrl());
                LocalUseBean.getLocalUseBean().setCoreScope(mCoreScopeBean.getCoreScope());
                LocalUseBean.getLocalUseBean().setDeliveryCompany(mCoreScopeBean.getDeliveryCompany());
                // Each header image is replaced only when both its section and its URL are
                // present; otherwise the existing Constants value stays.
                if (mCoreScopeBean.getSaleOutlets() != null && mCoreScopeBean.getSaleOutlets().getImageUrl() != null) {
                    Constants.HOME_Outlet_HEAD_IMG = mCoreScopeBean.getSaleOutlets().getImageUrl();
                }
                if (mCoreScopeBean.getMakeUp() != null && mCoreScopeBean.getMakeUp().getImageUrl() != null) {
                    Constants.HOME_Makeup_HEAD_IMG = mCoreScopeBean.getMakeUp().getImageUrl();
                }
                if (mCoreScopeBean.getLowestNet() != null && mCoreScopeBean.getLowestNet().getImageUrl() != null) {
                    Constants.HOME_Lowest_HEAD_IMG = mCoreScopeBean.getLowestNet().getImageUrl();
                }
                if (mCoreScopeBean.getGroupBuy() != null && mCoreScopeBean.getGroupBuy().getImageUrl() != null) {
                    Constants.HOME_GROUPBUY_HEAD_IMG =mCoreScopeBean.getGroupBuy().getImageUrl();
                }
                loadSucess(0, "");
            }
        });
    }



    public void getKpModel() {
        MainApi.getInstance().getKp(new BaseObserver<HttpResult<BannerBean>>(this) {

            @Override
            public void onNext(HttpResult<BannerBean> response) {
                // On a 200 reply the banner data is passed even if null; any other code or a
                // transport error fails under KP_REQUEST with an empty message.
                if (response.getCode() == 200) {
                    loadSucess(ModelConstant.KP_REQUEST, response.getData());
                } else {
                    loadFailed(ModelConstant.KP_REQUEST, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.KP_REQUEST, "");
            }
        });
    }

    /**
     * The only effect is storing the invitation code when every level of the reply is non-null;
     * nothing is sent to the listener on success, on a non-200 code or when data is missing.
     */
    public void getUserInfo(String uid) {
        BaseApi.getInstance().kocUserInfo(new BaseObserver<HttpResult<KocUserInfoBean>>(this) {

            @Override
            public void onNext(HttpResult<KocUserInfoBean> response) {
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().getKoc() != null && response.getData().getKoc().getInvitationCode() != null) {
                        LocalUseBean.getLocalUseBean().setInvitationCode(response.getData().getKoc().getInvitationCode());
                    }
                }
            }

        }, uid);
    }
    public void getToken() {
        MainApi.getInstance().checkEtkon(new BaseObserver<HttpResult<Boolean>>(this) {
            @Override
            public void onNext(HttpResult<Boolean> httpResult) {
                // Reports under id 70: the Boolean data on a 200 code, otherwise the server's
                // message, or an empty message on a transport error.
                if (httpResult.getCode() == 200) {
                    loadSucess(70, httpResult.getData());
                } else {
                    loadFailed(70,httpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(70, "");
            }
        });
    }
}
