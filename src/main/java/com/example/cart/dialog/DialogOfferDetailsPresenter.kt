/*
 * Loads the offers available for a cart's checked total and switches the owning popup's loading
 * layout between content, empty and error states. getCartPromotion sends the price through
 * CartApi.getCoupon, and the observer's callbacks, bound to this presenter, pick the state from
 * the response code and the returned list.
 */
package com.example.cart.dialog

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.CartPromotionBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.order.DataBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import java.math.BigDecimal

class DialogOfferDetailsPresenter : BasePresenter<CartOfferDetailsWindowPop>() {

    var requestCartPromotion: (Int) -> String = {
        val observer = object : BaseObserver<CartPromotionBean>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(t: CartPromotionBean) {
            }
        }
        CartApi.getInstance().getCartPromotion(observer, 12L)
        ""
    }

    fun getCartPromotion(cartCheckPrice: BigDecimal?) {
        val observer = object : BaseObserver<HttpResult<List<DataBean>>>(this) {
            override fun onNext(t: HttpResult<List<DataBean>>) {
                // Only code 200 reaches the list check. For example, 200 with a null or empty list
                // shows the "you have no offers" message, while 500 goes straight to showError.
                when (t.code) {
                    200 -> {
                        if (t.data == null || t.data.isEmpty()) {
                            mMvpView.loadingLayout.showEmpty("您没有任何优惠")
                        } else {
                            mMvpView.loadingLayout.showContent()
                        }
                    }
                    else -> mMvpView.loadingLayout.showError()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.loadingLayout.showError()
            }

        }
        // The !! makes a null price throw here, before any request is sent. The BigDecimal is
        // narrowed to Double for the API call.
        CartApi.getInstance().getCoupon(observer, cartCheckPrice!!.toDouble())
    }
}
