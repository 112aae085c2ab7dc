/*
 * Requests the unread message count and reports it to the attached MessageChatFra. A response code
 * of 200 passes the data to getUnreadCountSuccess; any other code, or a thrown error, goes to
 * showErrorMsg.
 */
package com.lanrolio.kexin.message.presenter;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.message.api.MessageCenterApi;
import com.lanrolio.kexin.message.fragment.MessageChatFra;

/**
 * Describe: 消息中心Presenter
 */
public class MessageChatPresenter extends BasePresenter<MessageChatFra> {

    /**
     * 获取未读消息数量
     */
    public void getUnreadCount(int page, int pageSize) {
        // The observer is built with this presenter, and page and pageSize are forwarded unchanged
        // as query values.
        MessageCenterApi.getInstance().getUnreadCount(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> httpResult) {
                if (httpResult.getCode() == 200) {
                    mMvpView.getUnreadCountSuccess(httpResult.getData());
                } else {
                    mMvpView.showErrorMsg(httpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                mMvpView.showErrorMsg(t);
            }
        }, page, pageSize);
    }
}
