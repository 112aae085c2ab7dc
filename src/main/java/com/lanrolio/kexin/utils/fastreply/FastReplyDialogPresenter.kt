/*
 * Fetches, deletes and pins fast-reply entries through BaseApi and passes each successful result
 * to the attached FastReplyDialog view. When a delete or pin fails, a toast is shown instead. Each
 * call takes an observer bound to this presenter. The position argument is only carried through so
 * the view can update the matching list row.
 */
package com.lanrolio.kexin.utils.fastreply

import com.alibaba.fastjson.JSONObject
import com.lanrolio.kexin.bean.FastReplyBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils

class FastReplyDialogPresenter : BasePresenter<FastReplyDialog>() {

    /**
     * Content is shown on every response. The list is handed to the view only for code 200 with at
     * least one entry, so an empty or failed result leaves the current rows as they were.
     */
    fun getFastReplyDataList() {
        BaseApi.getInstance().getFastReply(object : BaseObserver<HttpResult<MutableList<FastReplyBean>?>?>(this) {
            override fun onNext(result: HttpResult<MutableList<FastReplyBean>?>) {
                mMvpView.mLoading?.showContent()
                if (result.code != null && result.code == 200) {
                    if (result.data != null && result.data!!.isNotEmpty()) {
                        mMvpView.showDataList(result.data!!)
                    }

                }
            }
        })
    }

    /**
     * A null or non-200 code counts as failure. Only success lets the view drop the row at
     * position.
     */
    fun removeFastReply(replyId: Long, position: Int) {
        BaseApi.getInstance().removeItemFastReplyResult(object : BaseObserver<HttpResult<Any?>?>(this) {
            override fun onNext(result: HttpResult<Any?>) {
                if (result.code == null || result.code != 200) {
                    ToastUtils.showToast(false, "删除失败")
                } else {
                    mMvpView.deleteSuccess(position)
                }
            }
        }, replyId)
    }

    fun fastReplyTop(replyId: Long, position: Int) {
        BaseApi.getInstance().fastReplyTop(object : BaseObserver<HttpResult<JSONObject?>?>(this) {
            override fun onNext(result: HttpResult<JSONObject?>) {
                if (result.code == null || result.code != 200) {
                    ToastUtils.showToast(false, "置顶失败")
                } else {
                    mMvpView.fastReplyTopSuccess(position)
                }
            }
        }, replyId)
    }

}
