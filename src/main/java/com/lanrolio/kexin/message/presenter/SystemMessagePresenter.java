/*
 * Loads system messages, deletes them and marks them as read for the attached SystemMessageFra. A
 * page load with code 200 parses the nested page object into a typed list result and hands it to
 * loadMessageSuccess. Any other code, or an error, shows the message and the empty background.
 * Delete and confirm read only the response code and pass nothing to the view.
 */
package com.lanrolio.kexin.message.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.SystemMessageBean;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.message.api.MessageCenterApi;
import com.lanrolio.kexin.message.fragment.SystemMessageFra;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * Describe: 系统消息Presenter
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageFra> {

    /**
     * 获取系统消息
     */
    public void getSystemMessage(int page, int pageSize) {
        MessageCenterApi.getInstance().getSystemMessage(new BaseObserver<HttpResult<JsonObject>>(this) {
            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {
                if (httpResult.getCode() == 200) {
                    JsonObject jsonObject = httpResult.getData();

                    // The Timestamp adapter is registered so that java.sql.Timestamp fields in the
                    // beans are parsed by TimestampAdapter instead of by Gson's default handling.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                            .create();


                    HttpListResult<SystemMessageBean> result = null;
                    // The anonymous TypeToken subclass keeps the generic
                    // HttpListResult<SystemMessageBean> type, which erasure would otherwise lose.
                    Type typeList = new TypeToken<HttpListResult<SystemMessageBean>>() {
                    }.getType();
                    // When the data has no page member, result stays null and loadMessageSuccess
                    // receives null, so the view has to handle that case.
                    if (jsonObject.get("page") != null) {
                        result = gson.fromJson(jsonObject.get("page"), typeList);
                    }

                    mMvpView.loadMessageSuccess(result);
                } else {
                    mMvpView.showErrorMsg(httpResult.getMessage());
                    mMvpView.showEmptyBg();
                }
            }

            @Override
            public void onError(Throwable t) {
                mMvpView.showErrorMsg(t);
                mMvpView.showEmptyBg();
            }
        }, page, pageSize);
    }

    /**
     * 删除消息
     */
    public void deleteMessage(String uuid, long pushId) {
        // onError is not overridden here, so a failed delete gets BaseObserver's own handling.
        MessageCenterApi.getInstance().deleteMessage(new BaseObserver<HttpResult<JsonObject>>(this) {
            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {
                httpResult.getCode().intValue();
            }
        }, uuid, pushId);
    }

    /**
     * 确认消息已读
     */
    public void confirmMessage(String uuid, long pushId) {
        MessageCenterApi.getInstance().confirmMessage(new BaseObserver<HttpResult<JsonObject>>(this) {
            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {
                httpResult.getCode().intValue();
            }
        }, uuid, pushId);
    }

}
