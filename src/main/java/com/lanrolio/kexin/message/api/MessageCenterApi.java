/*
 * Lazily creates one shared client for the message endpoints. The constructor builds a Retrofit
 * proxy of MessageCenterInterface from the inherited retrofit instance. Each public method gets an
 * Observable from that proxy and hands it, with the caller's observer, to the inherited
 * ApiSubscribe.
 */
package com.lanrolio.kexin.message.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.http.ApiServiceHelper;

import io.reactivex.Observer;

/**
 * Describe: 消息中心Api
 */
public class MessageCenterApi extends ApiServiceHelper {

    private static volatile MessageCenterApi instance;
    private MessageCenterInterface messageCenterInterface;

    private MessageCenterApi() {
        messageCenterInterface = retrofit.create(MessageCenterInterface.class);
    }

    /**
     * Uses double-checked locking: the volatile field makes a fully built instance visible to
     * other threads, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static MessageCenterApi getInstance() {
        if (instance == null) {
            synchronized (MessageCenterApi.class) {
                if (instance == null) {
                    instance = new MessageCenterApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取系统消息
     */
    public void getSystemMessage(Observer<HttpResult<JsonObject>> observer, int page, int pageSize) {
        ApiSubscribe(messageCenterInterface.getSystemMessage(page, pageSize), observer);
    }

    /**
     * 删除消息
     */
    public void deleteMessage(Observer<HttpResult<JsonObject>> observer, String uuid, long pushId) {
        ApiSubscribe(messageCenterInterface.deleteMessage(uuid, pushId), observer);
    }

    /**
     * 确认消息已读
     */
    public void confirmMessage(Observer<HttpResult<JsonObject>> observer, String uuid, long pushId) {
        ApiSubscribe(messageCenterInterface.confirmMessage(uuid, pushId), observer);
    }

    /**
     * 获取未读消息数量
     */
    public void getUnreadCount(Observer<HttpResult<Integer>> observer, int page, int pageSize) {
        ApiSubscribe(messageCenterInterface.getUnreadCount(page, pageSize), observer);
    }
}
