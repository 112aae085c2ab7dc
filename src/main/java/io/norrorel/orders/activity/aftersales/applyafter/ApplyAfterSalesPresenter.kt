/*
 * Serves ApplyAfterSalesFragment with three OrderApi requests: return reasons, submitting a
 * return, and loading an order's details. Each request gets an anonymous BaseObserver built with
 * this presenter, whose onNext and onError route the reply to mMvpView. Each overridden onError
 * calls super before it updates the view. A submit reply counts as success only when its code is
 * 200.
 */
package io.norrorel.orders.activity.aftersales.applyafter

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderDetailsBeam
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

import io.norrorel.orders.R
import io.norrorel.orders.api.OrderApi

import okhttp3.RequestBody

import java.util.HashMap

class ApplyAfterSalesPresenter : BasePresenter<ApplyAfterSalesFragment>() {

    /**
     * type is passed through to returnReason. An empty list leaves the view untouched, with no
     * empty state shown; a reply with no list re-enables the reason row through showError.
     */
    public fun getListDate(type: Int) {
        OrderApi.getInstance().returnReason(object : BaseObserver<HttpResult<List<ReasonBean>>>(this) {
            override fun onNext(orderVoHttpResult: HttpResult<List<ReasonBean>>) {
                if (orderVoHttpResult.data != null) {
                    val data = orderVoHttpResult.data
                    if (!data.isEmpty()) {
                        mMvpView.showList(data)
                    }
                } else {
                    mMvpView.showError()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showError()
            }
        },type)
    }

    /**
     * Both onNext and onError hide the loading indicator before any toast is shown.
     */
    public fun requestReturns(hashMap: HashMap<String, RequestBody>) {
        OrderApi.getInstance().getReturnApplys(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                val code = t.code
                // A missing code counts as failure, as does any value other than 200, e.g. 500;
                // the toast then shows the server's message.
                if (code == null || code != 200) {
                    ToastUtils.showToast(false, t.message)
                } else {
                    (mMvpView as ApplyAfterSalesFragment).showSuccess(t)
                    ToastUtils.showToast(true, UIUtils.getString(R.string.aftermark_commitsucess))
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "提交失败")
            }
        }, hashMap)
    }

    public fun getOrderDetail(orderId: Long) {
        OrderApi.getInstance().getOrderDetail(object : BaseObserver<HttpResult<OrderDetailsBeam>>(this) {
            override fun onNext(orderVoHttpResult: HttpResult<OrderDetailsBeam>) {
                // A reply without data shows the empty state and returns before any content is
                // drawn.
                if (orderVoHttpResult.data == null) {
                    mMvpView.showBaseEmpty()
                    return
                }
                mMvpView.showDataList(orderVoHttpResult.data)
                // Content is shown only after the data has been handed to the view.
                mMvpView.showBaseContent()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Network-error state plus the exception text from e.toString().
                mMvpView.showBaseNetError()
                mMvpView.showErrorMsg(e.toString())
            }
        }, orderId)
    }
}
