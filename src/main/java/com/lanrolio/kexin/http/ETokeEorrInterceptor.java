/*
 * Watches every 200 response whose body parses as an HttpResult. If the user is logged in and the
 * result code is 401, it clears the session in LocalUseBean and in the config preferences, then
 * schedules an IM logout and a toast on the main thread. Otherwise, a token and tokenHead in the
 * body are joined and saved. The response itself is always returned unchanged.
 */
package com.lanrolio.kexin.http;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.nimutils.NimUtils;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ETokeEorrInterceptor extends BaseResponInterceptor {


    @Override
    Response intercept(@NotNull Response originalResponse, String requesUrl, String fromJsonString) {
        HttpResult httpResult = null;
        // Non-200 responses skip parsing and go straight to the final return.
        if (originalResponse.code() == 200) {
            try {
                // Parsed into a raw HttpResult; a Gson failure is only logged and leaves
                // httpResult null.
                httpResult = new Gson().fromJson(fromJsonString, HttpResult.class);
            } catch (Exception e) {
                Log.e("====", e.toString());
            }
            // Body that is not a parsable result: pass the response through unchanged
            if (httpResult == null) {
                return originalResponse;
            }
            int code = httpResult.getCode();
            if (LocalUseBean.getLocalUseBean().isLogin()) {
                // A 401 while not logged in is not handled here and falls through to the token
                // check below.
                if (code == 401) {
                    LocalUseBean.getLocalUseBean().setUserVo(null);
                    LocalUseBean.getLocalUseBean().setEtoken(null);
                    LocalUseBean.getLocalUseBean().setLogin(false);
                    LocalUseBean.getLocalUseBean().setImToken(null);
                    LocalUseBean.getLocalUseBean().setUuid(null);
                    SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
                    // Writing null with putString removes the key, so both eToken and userVo
                    // disappear from the preferences.
                    sharedPreferences.edit().putString("eToken", null).apply();
                    sharedPreferences.edit().putString("userVo", null).apply();
                    // Copied to a final local so the anonymous Handler can read the message later.
                    HttpResult finalHttpResult = httpResult;
                    // The work is posted to the main looper because the IM logout and the toast
                    // must run on the main thread, while this method may run on a network thread;
                    // handleMessage does not read the message code.
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            NimUtils.logOut();
                            NimUIKit.logout();
                            ToastUtils.showToast(false, finalHttpResult.getMessage());
                        }
                    }.sendEmptyMessage(1);
                    return originalResponse;
                }

            }
            String token = httpResult.getToken();
            String tokenHead = httpResult.getTokenHead();
            // Both parts must be non-empty; if either is missing, the stored token stays as it
            // was.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(tokenHead)) {
                return originalResponse;
            }
            // The parts are joined tokenHead first, then token: "ab" + "cd" gives "abcd".
            String etoken = tokenHead + token;
            LocalUseBean.getLocalUseBean().setEtoken(etoken);
            // Writes the etoken just set in memory to the config preferences too, so both copies
            // match.
            addTkonLocal();
            return originalResponse;
        }

        return originalResponse;
    }

    private void addTkonLocal() {
        SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config").edit().putString("eToken", LocalUseBean.getLocalUseBean().getEtoken()).apply();
    }

}
