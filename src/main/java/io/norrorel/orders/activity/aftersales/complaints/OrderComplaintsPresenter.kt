/*
 * Sends complaint requests through OrderApi and passes each reply to the OrderComplaintsActivity
 * held as mMvpView. Each call builds an anonymous BaseObserver tied to this presenter, so replies
 * arrive in onNext and failures reach onError after super.onError runs. Submitting opens a
 * confirmation dialog and calls submitSuccess only once the user confirms. Loading reasons hands
 * three maps to showReason. Loading a complaint moves the page to its content or to a
 * network-error state.
 */
package io.norrorel.orders.activity.aftersales.complaints

import android.text.SpannableString
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.ComplaintOrderBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import io.norrorel.orders.api.OrderApi
import okhttp3.RequestBody

class OrderComplaintsPresenter : BasePresenter<OrderComplaintsActivity>() {

    /**
     * Sends the parts in body; type is not read here. hideLoading runs before the code check, so
     * both outcomes clear the loader. A code of 200 opens the dialog, and any other code shows the
     * server message.
     */
    fun addCreateComplaints(body: HashMap<String, RequestBody>, type: Int) {
        OrderApi.getInstance().complaintOrder(object : BaseObserver<HttpResult<JSONObject>?>(this) {
            override fun onNext(t: HttpResult<JSONObject>) {
                Log.e("订单投诉结果：", t.toString())
                mMvpView.hideLoading()
                if (t != null && t.code == 200) {
                    //成功

                    var confirmDialog = CommonConfirmDialog(mMvpView, "提交成功", SpannableString("平台工作人员可能会联系您了解更多信息，请您保持通讯畅通。"), "取消", "确定", false)
                    confirmDialog.setConfirmMessage("我知道了")
                    confirmDialog.cancel()
                    // Only the confirm button reports back to the view; cancel and close leave the
                    // page as it is.
                    confirmDialog.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            mMvpView.submitSuccess()
                        }

                        override fun onClickCancel() {

                        }

                        override fun onClickClose() {

                        }

                    }).show()
                } else {
                    mMvpView.showErrorMsg(t?.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, body)
    }

    /**
     * Success here depends only on the three maps being present, not on the response code, and
     * only the onError path calls hideLoading.
     */
    fun getComplaintsReson() {
        OrderApi.getInstance().getComplaintReson(object : BaseObserver<HttpResult<JSONObject>?>(this) {
            override fun onNext(t: HttpResult<JSONObject>) {
                // The data must hold all three keys, each as a string-to-string map. A null data
                // or a missing key shows the server message instead.
                val data = t.data
                var complaintOrderReasons = data?.innerMap?.get("complaintOrderReasons") as? Map<String, String>
                var complaintSpuReasons = data?.innerMap?.get("complaintSpuReasons") as? Map<String, String>
                var complaintKocReasons = data?.innerMap?.get("complaintKocReasons") as? Map<String, String>
                if (complaintOrderReasons == null || complaintSpuReasons == null || complaintKocReasons == null) {
                    mMvpView.showErrorMsg(t?.message)
                    return
                }
                mMvpView.showReason(complaintOrderReasons, complaintSpuReasons, complaintKocReasons)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        })
    }

    /**
     * Loads the complaint for orderId. showBaseContent runs before the code check, so the page
     * leaves its loading state on success and failure alike. A transport failure shows the
     * network-error view instead.
     */
    fun getComplaint(orderId: Long) {
        OrderApi.getInstance().getComplaint(object : BaseObserver<HttpResult<ComplaintOrderBean>?>(this) {
            override fun onNext(t: HttpResult<ComplaintOrderBean>) {
                mMvpView.showBaseContent()
                Log.e("订单投诉详情：", t.toString())
                if (t != null && t.code == 200) {
                    //成功

                    mMvpView.showComplaintDetail(t.data!!)
                } else {
                    mMvpView.showErrorMsg(t?.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseNetError()
            }
        }, orderId)
    }


}
