/*
 * Cancels an after-sales order item through OrderApi and reports the outcome to its
 * AfterSalesStateFragment view. The observer is built with this presenter for BaseObserver's use.
 * Every outcome path hides the view's loading state, and only a 200 reply reaches
 * showCancelOrderState.
 */
package io.norrorel.orders.activity.aftersales.afterstate

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import io.norrorel.orders.R
import io.norrorel.orders.api.OrderApi

class AfterSalesStatePresenter : BasePresenter<AfterSalesStateFragment>() {
    fun cancelOrder(orderId: Long, orderItemId: Long) {
        OrderApi.getInstance().cancelOrder(object : BaseObserver<HttpResult<ReasonBean>>(this) {
            override fun onNext(orderVoHttpResult: HttpResult<ReasonBean>) {
                // Only a 200 response hides loading, toasts and passes the ReasonBean to the view.
                // Any other code hides loading and shows a failure toast.
                if (orderVoHttpResult.code != null && orderVoHttpResult.code == 200) {
                    mMvpView.hideLoading()
                    ToastUtils.showToast(true, UIUtils.getString(R.string.aftermark_canel))
                    mMvpView.showCancelOrderState(orderVoHttpResult.data)
                } else {
                    mMvpView.hideLoading()
                    ToastUtils.showToast(true, "取消失败请稍后再试!!")
                }
            }

            override fun onError(e: Throwable) {
                // The base error handling runs first. Then loading is hidden and the same failure
                // toast as a non-200 reply is shown.
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(true, "取消失败请稍后再试!!")
            }
        }, orderId, orderItemId)
    }
}
