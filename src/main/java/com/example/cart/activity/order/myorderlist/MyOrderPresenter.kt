/*
 * Loads a paged order list for one order tab, turns each returned order into a MyOrderChildBean
 * for the fragment, and handles two follow-up requests: buying an order again and fetching an
 * account amount. getListData picks an endpoint from the OrderType and passes it an observer. That
 * observer checks for code 200, treats an empty first page differently from an empty later page,
 * and hands non-empty data to success. success reshapes the rows and pushes them, with the paging
 * fields, to the view through showDataList. Results and errors go back through mMvpView, the
 * fragment this presenter is bound to.
 */
package com.example.cart.activity.order.myorderlist

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.CurrentOrderBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderType
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class MyOrderPresenter : BasePresenter<MyOrderFragment>() {
    /**
     * Page 1 acts as a refresh and later pages as load-more, and every branch below depends on
     * that split. liveId and requestType are only sent for the LIVEORDER tab.
     */
    fun getListData(page: Int, pageSize: Int, type: OrderType, kocUuid: String?, liveId: Long, requestType: Int) {
        val myOrderList: Observer<HttpResult<CurrentOrderBean>> = object : BaseObserver<HttpResult<CurrentOrderBean>>(this) {
            override fun onNext(myOrderVo: HttpResult<CurrentOrderBean>) {
                // This runs before the code is checked, so it also runs for failing codes.
                mMvpView.showBaseContent()
                if (myOrderVo.code == 200) {
                    if (page == 1) {
                        // On the first page, a null rows list and an empty one both end in
                        // refreshComplete plus the empty layout, and the method returns before
                        // success.
                        if (myOrderVo.data?.rows == null) {
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (myOrderVo.data.rows.isEmpty()) {
                            //没有数据 显示空的页面
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    // Page 1 only gets here with non-empty rows, so this empty branch effectively
                    // serves later pages. For example, page 3 returning no rows calls
                    // requestDataEmpty instead of showing the empty layout.
                    if (myOrderVo.data?.rows == null || myOrderVo.data.rows.isEmpty()) {
                        mMvpView.requestDataEmpty()
                        return
                    } else {
                        success(myOrderVo.data)
                    }
                } else {
                    // A non-200 code on page 1 shows the empty layout only when no content is
                    // already shown, so a failed refresh over an existing list keeps that list.
                    // Every branch ends the refresh.
                    if (page == 1) {
                        if (!mMvpView.isContentShow) {
                            mMvpView.mDateEmptyLayout()
                            mMvpView.refreshComplete()
                        } else {
                            mMvpView.refreshComplete()
                        }
                    } else {
                        mMvpView.refreshComplete()
                    }
                }
            }

            // A failed first page switches to the network error view. A failed later page only
            // marks the adapter's load-more as failed and keeps the content. A null adapter is
            // skipped by the safe call.
            override fun onError(e: Throwable) {
                mMvpView.refreshComplete()
                if (page == 1) {
                    mMvpView.showBaseNetError()
                } else {
                    mMvpView.getMAdapter()?.loadMoreFail()
                    mMvpView.showBaseContent()
                }
            }

            override fun onComplete() {}
        }

        // Each status tab calls the same getMyOrderLists overload with its own numeric argument,
        // while ALL uses the overload without one. Refund and live orders use separate endpoints.
        // Any other type falls into else, where no request is made and the view gets no callback.
        when (type) {
            OrderType.ALL -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, kocUuid)
            OrderType.WAITPAY -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, 1, kocUuid)
            OrderType.ALREADYORDER -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, 3, kocUuid)
            OrderType.UNDERWAY -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, 4, kocUuid)
            OrderType.WAITDELIVERY -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, 5, kocUuid)
            OrderType.ALERADYFINISH -> CartApi.getInstance().getMyOrderLists(myOrderList, page, pageSize, 6, kocUuid)
            OrderType.AFTERREFUND -> CartApi.getInstance().getMyOrderReturnList(myOrderList, page, pageSize, kocUuid)

            OrderType.LIVEORDER -> CartApi.getInstance().getMyOrderKocLiveReturnList(myOrderList, kocUuid, liveId, page, pageSize, requestType)
            else -> {}
        }
    }

    /**
     * A null rows list returns before showDataList, so the view receives nothing. A row with
     * non-empty orderItems becomes a type 1 bean. Otherwise a row with non-empty childOrders
     * becomes a type 2 bean. Rows with neither are dropped, so the list can be shorter than rows.
     */
    fun success(data: CurrentOrderBean) {
        val list = ArrayList<MyOrderChildBean>()
        if (data.rows == null) {
            return
        }
        for (bean in data.rows) {
            if (bean.orderItems != null && !bean.orderItems.isEmpty()) {
                val myOrderChildBean = MyOrderChildBean(
                        1, bean.uid, bean.createdTime, bean.updatedTime,
                        bean.userId, bean.orderSn, bean.totalAmount, bean.payAmount,
                        bean.adminDiscountAmount,
                        bean.promotionFullDiscountPrice,
                        bean.promotionKxAmount,
                        bean.promotionSpecialOffer,
                        bean.promotionDiscountPrice,
                        bean.couponId,
                        bean.couponPrice,
                        bean.promotionAmount,
                        bean.payType,
                        bean.sourceType,
                        bean.isReturn,
                        bean.returnStatus,
                        bean.status,
                        bean.type, bean.receiverName, bean.receiverPhone,
                        bean.receiverProvince, bean.receiverCity, bean.receiverDistrict,
                        bean.receiverDetailAddress, bean.deleteStatus, bean.returnReason,
                        bean.couponServicePrice, bean.servicePrice, bean.sameStatusCount,
                        arrayListOf<ChildOrdersBean>().apply {
                            // A flat order is wrapped in one synthetic child order, so the view
                            // can treat both kinds of order as a list of child orders.
                            add(ChildOrdersBean().apply {
                                // also keeps the original list instance and changes its items in
                                // place, stamping each with the parent uid and the order's
                                // promotion and group-buy ids.
                                orderItems = bean.orderItems.also {
                                    it.forEach { item ->
                                        item.orderParentId = bean.uid
                                        item.promotionId = bean.promotionId
                                        item.groupBuyId = bean.groupBuyId
                                        item.promotionGroupBuy = bean.promotionGroupBuy
                                    }
                                }
                                // The synthetic child copies these order-level fields so it
                                // carries the same status, return and promotion data that a real
                                // child order would.
                                city = bean.city
                                mall = bean.mall
                                store = bean.store
                                status = bean.status
                                hasSelfTake = bean.hasSelfTake
                                returnStatus = bean.returnStatus
                                returnReason = bean.returnReason
                                promotionId = bean.promotionId
                                groupBuyId = bean.groupBuyId
                                promotionGroupBuy = bean.promotionGroupBuy
                            })
                        }, null, null, null, bean.promotionId, bean.groupBuyId, bean.promotionGroupBuy,
                        bean.deliveryType, deliveryMode = bean.deliveryMode, groupBuyLeaderDeliveryStatus = bean.groupBuyLeaderDeliveryStatus
                )
                list.add(myOrderChildBean)
            } else if (bean.childOrders != null && !bean.childOrders.isEmpty()) {
                val myOrderChildBean = MyOrderChildBean(
                        2, bean.uid, bean.createdTime, bean.updatedTime,
                        bean.userId, bean.orderSn, bean.totalAmount,
                        bean.payAmount, bean.adminDiscountAmount,
                        bean.promotionFullDiscountPrice,
                        bean.promotionKxAmount, bean.promotionSpecialOffer,
                        bean.promotionDiscountPrice,
                        bean.couponId, bean.couponPrice,
                        bean.promotionAmount, bean.payType, bean.sourceType,
                        bean.isReturn, bean.returnStatus,
                        bean.status, bean.type, bean.receiverName, bean.receiverPhone,
                        bean.receiverProvince, bean.receiverCity, bean.receiverDistrict,
                        bean.receiverDetailAddress, bean.deleteStatus,
                        bean.returnReason,
                        bean.couponServicePrice,
                        bean.servicePrice, bean.sameStatusCount, bean.childOrders.also {
                    // Items inside real child orders only get orderParentId set here. Unlike the
                    // type 1 path, their promotion and group-buy ids are not copied down.
                    it.forEach { child ->
                        child.orderItems.forEach { orders ->
                            orders.orderParentId = bean.uid
                        }
                    }
                }, null, null, null,
                        bean.promotionId, bean.groupBuyId, bean.promotionGroupBuy, bean.deliveryType, deliveryMode = bean.deliveryMode, groupBuyLeaderDeliveryStatus = bean.groupBuyLeaderDeliveryStatus
                )
                list.add(myOrderChildBean)
            }
        }
        // The paging fields come straight from the response, while the list holds only the
        // converted rows.
        mMvpView.showDataList(CustomerMyOrderBean(data.total, data.pageSize, data.page, data.records, data.startRow, data.endRow, data.isShouldRandom, data.isHasNextPage, list))
    }

    /**
     * Both paths hide the loading indicator. A non-200 code and a thrown error show the same retry
     * message.
     */
    fun getBuyAgain(orderId: Long) {
        CartApi.getInstance().buyAgain(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(jsonObjectHttpResult: HttpResult<Any>) {
                mMvpView.hideLoading()
                if (jsonObjectHttpResult.code == 200) {
                    mMvpView.buyAgainSuccess()
                } else {
                    mMvpView.showSuccess("请求失败请稍后再试!")
                }
            }

            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
                mMvpView.showSuccess("请求失败请稍后再试!")
            }

            override fun onSubscribe(d: Disposable) {}
            override fun onComplete() {}
        }, orderId)
    }

    fun accountCanUse(myOrderChildBean: MyOrderChildBean) {
        CartApi.getInstance().getAccountCanUse(object : BaseObserver<HttpResult<BigDecimal>>() {
            override fun onNext(objectHttpResult: HttpResult<BigDecimal>) {
                mMvpView.hideLoading()
                if (objectHttpResult.code == 200) {
                    mMvpView.getAccountAmount(objectHttpResult.data!!, myOrderChildBean)
                } else {
                    mMvpView.showSuccess("请求失败请稍后再试!")
                }
            }

            // On error the view still receives an amount, BigDecimal zero, along with the order.
            // The follow-up flow therefore continues with 0 as well as showing the message.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.getAccountAmount(BigDecimal(0), myOrderChildBean)
                mMvpView.showSuccess("请求失败请稍后再试!")
            }
        })
    }

}
