/*
 * Sends create and update requests for quick replies through BaseApi. Each result goes to the
 * attached EditFastReplyDialog, or a failure toast is shown when the response code is not 200.
 */
package com.lanrolio.kexin.utils.fastreply

import com.lanrolio.kexin.bean.FastReplyBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils

class EditFastReplyPresenter : BasePresenter<EditFastReplyDialog>(){

    /**
     * 创建常用语
     */
    fun crateFastReply(content:String){
        BaseApi.getInstance().getCreateFastReplyResult(object : BaseObserver<HttpResult<FastReplyBean>>(this) {
            override fun onNext(t: HttpResult<FastReplyBean>) {
                // Only code 200 counts as success, and the bean returned by the server, not the
                // typed text, is handed to createSuccess.
                if (t.code == 200) {
                    mMvpView.createSuccess(t.data)
                } else {
                    ToastUtils.showToast(false, "创建失败", false)
                }
            }
        },content);
    }

    /**
     * 修改常用语
     */
    fun updateFastReply(item: FastReplyBean, position: Int,content: String){
        // The request identifies the reply by item.uid; position is never sent and is only handed
        // back to upDataSuccess so the view knows which row to replace.
        BaseApi.getInstance().getUpdateFastReplyResult(object : BaseObserver<HttpResult<FastReplyBean>>(this) {
            override fun onNext(t: HttpResult<FastReplyBean>) {
                if (t.code == 200) {
                    mMvpView.upDataSuccess(t.data,position);
                } else {
                    ToastUtils.showToast(false, "修改失败", false)
                }
            }
        },item.uid,content);
    }
}
