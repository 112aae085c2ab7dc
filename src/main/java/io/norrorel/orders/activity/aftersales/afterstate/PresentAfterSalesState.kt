/*
 * Presenter for the after-sales state screen. It sends the seller's decisions on a return
 * application or a refund to the server through OrderApi and routes each reply back to
 * AfterSalesStateActivity. Each public method builds an anonymous BaseObserver tied to this
 * presenter and passes it to a single OrderApi call. onNext acts only on code 200, and onError
 * leaves handling to BaseObserver. The two ByOther methods first turn free-text reasons into a
 * ReasonBean, then call the matching refuse method with that bean's uid, so they chain two
 * requests.
 */
package io.norrorel.orders.activity.aftersales.afterstate

import android.util.Log

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.order.OrderReturnApplyBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

import io.norrorel.orders.api.OrderApi

/**
 * mMvpView, used in every callback below, is inherited from BasePresenter and is the
 * AfterSalesStateActivity.
 */
class PresentAfterSalesState : BasePresenter<AfterSalesStateActivity>() {

    /**
     * Loads refusal reasons for an after-sales application. Only a 200 reply with a non-empty list
     * reaches the view, a null or empty list is only logged, and a non-200 code produces no view
     * call at all.
     */
    fun refuseApplyReason() {
        object : BaseObserver<HttpResult<List<ReasonBean>>>(this) {
            override fun onNext(t: HttpResult<List<ReasonBean>>) {
                if (t?.code == 200) {
                    if(t.data != null && t.data.size > 0) {
                        mMvpView.reasonForRefuseApply(t.data!!)
                    } else {
                        Log.e("请求原因结果Error", t.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }.let { OrderApi.getInstance().reasonForAfterApply(it) }

    }

    /**
     * Same handling as refuseApplyReason, but the list comes from reasonForRefund; it is still
     * delivered through reasonForRefuseApply.
     */
    fun refuseRefundReason() {
        object : BaseObserver<HttpResult<List<ReasonBean>>>(this) {
            override fun onNext(t: HttpResult<List<ReasonBean>>) {
                if (t?.code == 200) {
                    if(t.data != null && t.data.size > 0) {
                        mMvpView.reasonForRefuseApply(t.data!!)
                    } else {
                        Log.e("请求原因结果Error", t.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }.let { OrderApi.getInstance().reasonForRefund(it) }

    }

    /**
     * hideLoading runs before the code check and also on error, so every reply clears the loading
     * state.
     */
    fun agreeSaleAfterApply(kocSkuId: Long, orderId: Long, orderReturnId: Long) {
        object : BaseObserver<HttpResult<OrderReturnApplyBean>>(this) {
            override fun onNext(t: HttpResult<OrderReturnApplyBean>) {
                mMvpView.hideLoading()
                if (t?.code == 200) {
                    // Passes four display strings plus the returned bean; the agreeRefund path
                    // reuses this view method with different texts.
                    mMvpView.refreshOrderReturn(
                        "已同意买家售后申请",
                        "请您及时联系买家沟通退货事宜",
                        "我知道了",
                        "通知买家",
                        t.data
                    )
                } else {
                    // t.message carries the server's text for any non-200 code.
                    mMvpView.optFailed("同意售后申请失败", t.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }.let { OrderApi.getInstance().agreeAfterApply(it, kocSkuId, orderId, orderReturnId) }
    }

    /**
     * reasonId identifies a preset reason, either chosen from the loaded list or resolved by
     * refuseSaleAfterApplyByOther.
     */
    fun refuseSaleAfterApply(
        kocSkuId: Long,
        orderId: Long,
        orderReturnId: Long,
        reason: String,
        reasonId: Long
    ) {
        object : BaseObserver<HttpResult<OrderReturnApplyBean>>(this) {
            override fun onNext(t: HttpResult<OrderReturnApplyBean>) {
                mMvpView.hideLoading()
                if (t?.code == 200) {
                    // A successful refusal refreshes the view with the updated return bean rather
                    // than showing a dialog text set.
                    mMvpView.refreshOrderRefuseReturn(t.data)
                } else {
                    mMvpView.optFailed("拒绝售后申请失败", t.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }.let {
            OrderApi.getInstance().refuseAfterApply(
                it,
                kocSkuId,
                orderId,
                orderReturnId,
                reason,
                reasonId
            )
        }
    }

    /**
     * Used when the refusal reason is typed text instead of a listed reason, so its id must first
     * be fetched.
     */
    fun refuseSaleAfterApplyByOther(
        kocSkuId: Long,
        orderId: Long,
        orderReturnId: Long,
        reason: String
    ) {
        object : BaseObserver<HttpResult<ReasonBean>>(this) {
            override fun onNext(t: HttpResult<ReasonBean>) {
                mMvpView.hideLoading()
                // A non-200 code or null data ends here after hideLoading, with no optFailed
                // message.
                if (t?.code == 200 && t?.data != null) {
                    // The nested request has its own observer and hides loading again when it
                    // replies.
                    refuseSaleAfterApply(kocSkuId, orderId, orderReturnId, reason, t.data.uid)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }.let {
            OrderApi.getInstance().getOtherBean(it, reason)
        }
    }

    /**
     * Agrees to refund the return; success and failure texts differ from agreeSaleAfterApply.
     */
    fun agreeRefund(kocSkuId: Long, orderId: Long, orderReturnId: Long) {
        object : BaseObserver<HttpResult<OrderReturnApplyBean>>(this) {
            override fun onNext(t: HttpResult<OrderReturnApplyBean>) {
                mMvpView.hideLoading()
                if (t?.code == 200) {
                    mMvpView.refreshOrderReturn(
                        "已同意售后退款，等待系统处理",
                        "商品实付款将于1~2个工作日内退回买家支付账户",
                        "",
                        "我知道了",
                        t.data
                    )
                } else {
                    mMvpView.optFailed("同意退款失败", t.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }

        }.let { OrderApi.getInstance().agreeRefund(it, kocSkuId, orderId, orderReturnId) }
    }

    fun refuseRefund(
        kocSkuId: Long,
        orderId: Long,
        orderReturnId: Long,
        reason: String,
        reasonId: Long
    ) {
        // Neither callback here calls hideLoading; the outcome is reported only through
        // refreshOrderRefuseReturn or optFailed.
        object : BaseObserver<HttpResult<OrderReturnApplyBean>>(this) {
            override fun onNext(t: HttpResult<OrderReturnApplyBean>) {
                if (t?.code == 200) {
                    mMvpView.refreshOrderRefuseReturn(t.data)
                } else {
                    mMvpView.optFailed("拒绝退款失败", t.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }.let {
            OrderApi.getInstance().refuseRefund(
                it,
                kocSkuId,
                orderId,
                orderReturnId,
                reason,
                reasonId
            )
        }
    }

    /**
     * Refund counterpart of refuseSaleAfterApplyByOther, but a non-200 lookup is reported through
     * optFailed.
     */
    fun refuseRefundByOther(
        kocSkuId: Long,
        orderId: Long,
        orderReturnId: Long,
        reason: String
    ) {
        object : BaseObserver<HttpResult<ReasonBean>>(this) {
            override fun onNext(t: HttpResult<ReasonBean>) {
                mMvpView.hideLoading()
                if (t.code != 200) {
                    mMvpView.optFailed("拒绝退款失败", t.message)
                } else if (t.data != null) {
                    // For example, typed text "damaged" resolves to a ReasonBean with uid 7, and
                    // refuseRefund then receives "damaged" and 7.
                    refuseRefund(kocSkuId, orderId, orderReturnId, reason, t.data.uid)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }.let {
            OrderApi.getInstance().getOtherBean(it, reason)
        }
    }
}
