package com.lanrolio.kexin.message.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe：消息
 */
public interface MessageCenterInterface {


    /**
     * 获取系统消息
     */
    @GET("push/pushs")
    Observable<HttpResult<JsonObject>> getSystemMessage(@Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /**
     * 删除消息
     */
    @POST("push/delete")
    Observable<HttpResult<JsonObject>> deleteMessage(@Query("uuid") String uuid,
                                                        @Query("pushId") long pushId);

    /**
     * 确认消息已读
     */
    @POST("push/add")
    Observable<HttpResult<JsonObject>> confirmMessage(@Query("uuid") String uuid,
                                                     @Query("pushId") long pushId);

    /**
     * 获取未读消息数量
     */
    @GET("push/isRead")
    Observable<HttpResult<Integer>> getUnreadCount(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);

}
