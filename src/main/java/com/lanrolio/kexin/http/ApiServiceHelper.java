/*
 * Builds one Retrofit instance whose OkHttp client decorates every outgoing request. It attaches
 * device, location and session headers from getHeaders, replaces the User-Agent with getUserAgent,
 * and signs the merged query and form parameters through getSign before the request proceeds. The
 * protected constructor and retrofit field let subclasses create service calls and hand the
 * resulting observables to ApiSubscribe, which runs them off the main thread and delivers results
 * on it. Header values and the signing key are read from shared static state on each request, not
 * once at construction.
 */
package com.lanrolio.kexin.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.utils.AppEncryptUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceHelper {
    /**
     * Assigned once in the constructor, with the base URL from Constants.HOST_URL, Gson conversion
     * and RxJava2 call adapters.
     */
    protected Retrofit retrofit;

    protected ApiServiceHelper() {
        // java.sql.Timestamp fields are parsed by TimestampAdapter instead of Gson's default
        // handling.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only for these two service types; every
        // other serviceType logs nothing.
        if (BaseApplication.serviceType == BaseApplication.Servicee_Enum.TEST_211 || BaseApplication.serviceType == BaseApplication.Servicee_Enum.PRE_PROCUDT) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // Interceptors run in the order added, so the logger sees each request before the header
        // and signing lambda has added its headers.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new ETokeEorrInterceptor())
                .addInterceptor(chain -> {
                    // Headers are rebuilt for every request, so a changed location, token or key
                    // applies to the next call without rebuilding the client.
                    Map<String, String> headers = getHeaders(BaseApplication.sApplication);
                    Request request = chain.request();
                    boolean isPost = "POST".equals(request.method());
                    Request.Builder builder = request.newBuilder();
                    for (String key : headers.keySet()) {
                        String value = headers.get(key);
                        builder.addHeader(key, value);
                    }
                    // addHeader appends rather than replaces, so the existing User-Agent is
                    // removed first to avoid sending two values.
                    builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
                    builder.addHeader("Connection","close");
                    FormBody form = null;
                    try {
                        // A non-form body makes the cast throw, which is swallowed and leaves form
                        // null; a request without a body also gives null, so only query parameters
                        // are signed.
                        form = (FormBody) request.body();
                    } catch (Exception e) {
                    }
                    // Query parameters go in first and form fields second, so a form field with
                    // the same name overwrites the query value. For a repeated query name,
                    // queryParameter yields only its first value.
                    Map<String, String> params = new HashMap<>();
                    Set<String> ps = request.url().queryParameterNames();
                    for (String name : ps) {
                        String value = request.url().queryParameter(name);
                        params.put(name, value);
                    }
                    if (isPost && form != null && form.size() > 0) {
                        for (int i = 0; i < form.size(); i++) {
                            params.put(form.name(i), form.value(i));
                        }
                    }

                    // Query and form parameters are signed and sent in the "bg_gradient" header
                    String sign = getSign(params);
                    // getSign returns null when there are no parameters, so such requests carry no
                    // bg_gradient header.
                    if (!TextUtils.isEmpty(sign)) {
                        builder.addHeader("bg_gradient", sign);
                        Log.e("sign", sign);
                    }
                    return chain.proceed(builder.build());
                })
                .build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constants.HOST_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Yields "kexin/<appVersion>;/Android/<osVersion>;<brand>/<model>" from the static Constants
     * values.
     */
    public static String getUserAgent() {
        return "kexin/" +
                Constants.APP_VERSION +
                ";/Android/" +
                Constants.OS_VERSION +
                ";" +
                Constants.DEVICE_BRAND +
                "/" +
                Constants.OS_MODEL;
    }

    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("lang", Locale.getDefault().toString());
        headers.put("deviceUuid", Constants.DEVICE_ID);
        headers.put("randomUuid", Constants.RANDOM_UUID);
        headers.put("model", Constants.OS_MODEL);
        headers.put("deviceBrand", Constants.DEVICE_BRAND);
        headers.put("device", Constants.DEVICE);
        headers.put("osVersion", Constants.OS_VERSION);
        headers.put("appVersion", Constants.APP_VERSION);
        headers.put("appVersionCode", Constants.APP_VERSION_CODE + "");
        headers.put("flavor", Constants.FLAVOR);
        headers.put("sn", Constants.SN);
        headers.put("phoneNumber", Constants.PHONE_NUMBER);
        headers.put("sdkInt", Constants.SDK_INT);
        headers.put("display", Constants.DISPLAY);
        headers.put("incremental", Constants.INCREMENTAL);
        headers.put("screenWidth", ScreenUtils.screenWidthPx + "");
        headers.put("screenHeight", ScreenUtils.screenHeightPx + "");
        headers.put("density", ScreenUtils.density + "");
        headers.put("densityDpi", ScreenUtils.densityDpi + "");
        headers.put("androidId", Constants.ANDROID_ID);
        headers.put("mac", Constants.MAC);
        headers.put("bluetoothMac", Constants.BLUETOOTH_MAC);
        // The in-memory coordinate wins; otherwise the float stored under "latitude" in the
        // "encrypt" preferences is used, defaulting to 0, so "la" is always present, for example
        // "0.0" when nothing was stored.
        if (LocalUseBean.getLocalUseBean().getCurrentLatitude() != null) {
            headers.put("la", LocalUseBean.getLocalUseBean().getCurrentLatitude().toString());
        } else {
            headers.put("la", Float.valueOf(SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "encrypt").getFloat("latitude", 0)).toString());
        }
        if (LocalUseBean.getLocalUseBean().getCurrentLongitude() != null) {
            headers.put("lo", LocalUseBean.getLocalUseBean().getCurrentLongitude().toString());
        } else {
            headers.put("lo", Float.valueOf(SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "encrypt").getFloat("longitude", 0)).toString());
        }
        if (!TextUtils.isEmpty(LocalUseBean.getLocalUseBean().getEkey())) {
            headers.put("m1", LocalUseBean.getLocalUseBean().getEkey());
        }
        if (!TextUtils.isEmpty(LocalUseBean.getLocalUseBean().getEserverKey())) {
            headers.put("m2", LocalUseBean.getLocalUseBean().getEserverKey());
        }
        // s1 signs the device id with the local key; the random UUID is signed only when the
        // device id is empty, and s1 is left out if both are empty.
        if (!TextUtils.isEmpty(Constants.DEVICE_ID)) {
            headers.put("s1", AppEncryptUtils.sign(Constants.DEVICE_ID, LocalUseBean.getLocalUseBean().getKey()));
        } else if (!TextUtils.isEmpty(Constants.RANDOM_UUID)) {
            headers.put("s1", AppEncryptUtils.sign(Constants.RANDOM_UUID, LocalUseBean.getLocalUseBean().getKey()));
        }
        // Token headers are sent only while logged in. The in-memory etoken fills both etoken and
        // Authorization; the fallback from the "config" preferences fills only etoken, but caches
        // the token in LocalUseBean so the next request takes the first branch and also sends
        // Authorization.
        if(LocalUseBean.getLocalUseBean().isLogin()){
            if (!TextUtils.isEmpty(LocalUseBean.getLocalUseBean().getEtoken())) {
                headers.put("etoken", LocalUseBean.getLocalUseBean().getEtoken());
                headers.put("Authorization", LocalUseBean.getLocalUseBean().getEtoken());
            } else {
                String token = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config").getString("eToken", null);
                if (!TextUtils.isEmpty(token)) {
                    headers.put("etoken", token);
                    LocalUseBean.getLocalUseBean().setEtoken(token);
                }
            }
        }

        // Drop headers without a value
        Set<String> set = headers.keySet();
        Iterator<String> iterator = set.iterator();
        // Removing through the key set's iterator removes the map entry itself, so null or empty
        // values never reach builder.addHeader in the interceptor.
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (TextUtils.isEmpty(headers.get(key))) {
                iterator.remove();
            }
        }
        return headers;
    }

    /**
     * Concatenates sorted key=value pairs with no separator between pairs, so {page=1, id=7}
     * becomes "id=7page=1" before being signed with the local key. Sorting makes the string
     * independent of HashMap iteration order, and a null value appears as "null".
     */
    private static String getSign(Map<String, String> params) {
        String sign = "";
        if (params.size() == 0) {
            return null;
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            sign = sign + key + "=" + value;
        }
        if (TextUtils.isEmpty(sign)) {
            return null;
        }
        return AppEncryptUtils.sign(sign, LocalUseBean.getLocalUseBean().getKey());
    }

    /**
     * Subscription and disposal run on the IO scheduler while the observer's callbacks arrive on
     * the main thread, so the observer may touch UI directly. The raw types leave it unchecked
     * that the observer matches the observable's element type.
     */
    protected void ApiSubscribe(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
