/*
 * Drives the buyer order details screen: each public method fires one CartApi request with a
 * BaseObserver bound to this presenter and sends the outcome to the attached
 * BuyerOrderDetailsFragment through mMvpView. The cancel, receive, purchase, remark and
 * service-money actions hide the view's loading indicator in both onNext and onError, so an
 * indicator shown before the call is always cleared. getOrderDetails is the read path. On success
 * it hands the response to showSuccess, which flattens the order and any child orders into
 * ChildOrdersBean rows, wraps them in a CustomerOrderBean and passes it to showDataList with three
 * derived flags.
 */
package com.example.cart.activity.order.buyerordersdetails

import com.example.cart.R
import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderDetailsBeam
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.cart.order.ModeEnumOrder
import com.lanrolio.kexin.bean.cart.order.OuterDataBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

/**
 * Holds no state of its own; every result goes straight to mMvpView from the observer callbacks.
 */
class BuyerOrderDetailsPresenter : BasePresenter<BuyerOrderDetailsFragment>() {

    /**
     * Only code 200 counts as success; any other code, or a transport error, goes to
     * cancelOrderFail without a toast, so the view decides how to report the failure.
     */
    fun updataOrderToCancel(orderId: Long, reson: String) {
        CartApi.getInstance().updataOrderToCancel(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        ToastUtils.showToast(true, "取消订单成功")
                        mMvpView.successRequest()
                    }
                    else -> {
                        mMvpView.cancelOrderFail()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.cancelOrderFail()
            }
        }, orderId, reson)
    }

    /**
     * On success this shows a toast but does not call successRequest, so the screen is not
     * reloaded and must show the new remark itself if needed.
     */
    fun addKocRemark(orderId: Long, remark: String) {
        CartApi.getInstance().addKocRemark(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        ToastUtils.showToast(true, "koc备注添加成功")
                    }
                    else -> {
                        // Shows the server's message, or an empty toast text when the response has
                        // none.
                        ToastUtils.showToast(false, t.message ?: "")
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "koc备注添加")
            }
        }, orderId, remark)
    }

    /**
     * Does not touch the loading indicator. A non-200 code is ignored and onError only delegates
     * to the base observer, so the view receives reasons only on success.
     */
    fun cancelGroupOrderReasonList() {
        CartApi.getInstance()
            .reasonListForCancelGroupOrder(object : BaseObserver<HttpResult<List<ReasonBean>>>(this) {
                override fun onNext(t: HttpResult<List<ReasonBean>>) {
                    when (t.code) {
                        200 -> {
                            mMvpView.cancelReasonForGroupOrder(t.data)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * Same shape as the other status updates: code 200 toasts the string resource and asks the
     * view to refresh via successRequest, while any other code or an error only toasts.
     */
    fun updataOrderToReceived(orderId: Long) {
        CartApi.getInstance().updataOrderToReceived(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        ToastUtils.showToast(true, UIUtils.getString(R.string.setting_can_lift_success))
                        mMvpView.successRequest()
                    }
                    else -> {
                        ToastUtils.showToast(false, "修改可自提失败")
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "修改可自提失败!")
            }
        }, orderId)
    }

    /**
     * Status update whose success also triggers successRequest; a non-200 code and a network error
     * show the same failure text.
     */
    fun updataOrderToPurchasing(orderId: Long) {
        CartApi.getInstance().updataOrderToPurchasing(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        ToastUtils.showToast(true, "去采购商品成功")
                        mMvpView.successRequest()
                    }
                    else -> {
                        ToastUtils.showToast(false, "去采购商品失败请稍后再试")
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "去采购商品失败请稍后再试")
            }
        }, orderId)
    }

    /**
     * Loads the order and drives the base page states: 200 with data shows content after
     * showSuccess, 200 without data shows the empty state, and any other code just shows content.
     */
    fun getOrderDetails(orderId: Long, type: Int) {
        CartApi.getInstance().getKocOrderDetails(object : BaseObserver<HttpResult<OrderDetailsBeam>>(this) {
            override fun onNext(t: HttpResult<OrderDetailsBeam>) {
                when (t.code) {
                    200 -> {
                        if (t.data == null) {
                            mMvpView.showBaseEmpty()
                            return
                        }
                        // data was checked for null just above, so the non-null assertion holds
                        // here.
                        showSuccess(t.data!!, t.serverTime)
                        mMvpView.showBaseContent()
                    }
                    else -> {
                        mMvpView.showBaseContent()
                    }
                }
            }

            // showBaseContent runs before showBaseNetError, so the network-error state is the last
            // one applied.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.showBaseNetError()
            }
        }, orderId)
    }

    /**
     * Builds the row list in a fixed order: one row per child order first, then one row for the
     * parent order when it has its own orderItems. Both blocks can run for the same response. The
     * first row also carries the user. The three flags are computed along the way and passed to
     * showDataList with the bean.
     */
    fun showSuccess(t: OrderDetailsBeam, serverTime: Long) {

        // set when a child order has status 5, 6 or 7, or the order itself has a status outside 1..4
        var isPay = false
        // whether the last child order allows self take
        var isMerger = false
        // whether the order has child orders
        var canMerger = false

        // Rows in display order; its first element later receives t.user.
        val list = mutableListOf<ChildOrdersBean>()

        // A null or empty childOrders skips this block, leaving canMerger false.
        if (t.childOrders != null && !t.childOrders.isNullOrEmpty()) {
            t.childOrders.forEach {
                // Once a child sets isPay it stays true. Example: child statuses 2, 6, 3 set it
                // true at the second child, and the third does not reset it.
                if (!isPay) {
                    isPay = it.status == 5 || it.status == 6 || it.status == 7
                }
                // Overwritten on every pass, so only the last child's hasSelfTake decides the
                // flag. Children with 1, 0 give false.
                isMerger = it.hasSelfTake == 1
                // Null string fields become "", so row fields built from them are never null. The
                // children's own orderParentId is kept and isShowTitleLift is false for every
                // child row.
                val orderChild = ChildOrdersBean(
                    ModeEnumOrder.ChildOrderItem,
                    it.uid
                    , it.createdTime
                    , it.updatedTime
                    , it.orderParentId
                    , it.userId
                    , it.orderSn ?: ""
                    , it.chainAddress ?: ""
                    , it.chainAddressVersion ?: ""
                    , it.deliveryCompany ?: ""
                    , it.deliverySn ?: ""
                    , it.payAmount, it.freightAmount, it.payType, it.sourceType, it.isReturn, it.returnStatus, it.status, it.type
                    , it.receiverName ?: ""
                    , it.receiverPhone ?: ""
                    , it.receiverProvince ?: ""
                    , it.receiverCity ?: ""
                    , it.receiverDistrict ?: ""
                    , it.receiverDetailAddress ?: ""
                    , it.deleteStatus, it.remark, it.returnReason
                    , it.orderItems.also { t ->
                        t.forEach { item1 ->
                            item1.storeBean = it.store
                            item1.mallBean = it.mall
                            item1.cityBean = it.city
                            // also returns the same orderItems list, so each item in the response
                            // is changed in place. It gets the child's store, mall and city beans
                            // plus an OuterDataBean snapshot of the child order's fields.
                            item1.outerDataBean = OuterDataBean(
                                it.uid, it.createdTime, it.updatedTime, it.userId
                                , it.orderSn
                                , it.chainAddressVersion ?: ""
                                , it.deliveryCompany ?: ""
                                , it.deliverySn ?: ""
                                , it.adminDiscountAmount, it.payType, it.sourceType, it.isReturn, it.returnStatus, it.status, it.type
                                , it.receiverName ?: ""
                                , it.receiverPhone ?: ""
                                , it.receiverProvince ?: ""
                                , it.receiverCity ?: ""
                                , it.receiverDistrict ?: ""
                                , it.receiverDetailAddress ?: ""
                                , it.deleteStatus
                                , it.remark
                            )
                        }
                    }, it.store, it.mall, it.brand, it.city, null, hasSelfTake = it.hasSelfTake, selfTakePhone = it.selfTakePhone
                    , isShowTitleLift = false
                    , receiptS = arrayListOf<String>().also { receipt ->
                    it.receipt1?.let { receiptUrl -> receipt.add(receiptUrl) }
                    // Each receipt slot is added only when non-null, in slot order, so gaps close
                    // up. Example: only receipt1 and receipt3 set gives a two-element list.
                    it.receipt2?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt3?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt4?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt5?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt6?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt7?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt8?.let { receiptUrl -> receipt.add(receiptUrl) }
                    it.receipt9?.let { receiptUrl -> receipt.add(receiptUrl) }
                }
                    , freightReceiptS = arrayListOf<String>().also { freightReceipt ->
                    it.freightReceipt1?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                    it.freightReceipt2?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                    it.freightReceipt3?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                    it.freightReceipt4?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                    it.freightReceipt5?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                }
                    , payReceiptS = arrayListOf<String>().also { payAmountReceipt ->
                    it.payReceipt1?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                    it.payReceipt2?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                    it.payReceipt3?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                    it.payReceipt4?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                    it.payReceipt5?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                }, mallPayPrice = it.mallPayPrice,refundedDiff = it.refundedDiff, refundedDiffTime = it.refundedDiffTime, kocRemark = it.kocRemark, promotionId = it.promotionId,groupBuyId = it.groupBuyId,promotionGroupBuy = it.promotionGroupBuy
                )

                // Appended in the same order as t.childOrders, so row positions follow the
                // server's child order list.
                list.add(orderChild)

            }
            // Set only after at least one child was processed, because an empty list never reaches
            // this block.
            canMerger = true
        }

        // Runs independently of the child block, so an order with both child orders and its own
        // items yields rows for both.
        if (t.orderItems != null && !t.orderItems.isNullOrEmpty()) {

            // Checked only when no child set isPay. A parent status of 1 to 4 leaves it false, and
            // any other value, for example 5, sets it true.
            if (!isPay) {
                isPay = when (t.status) {
                    1, 2, 3, 4 -> false
                    else -> true
                }
            }
            // The parent's receipt, freight and payment receipt slots are collected the same way
            // as for children: null slots are skipped and order is preserved.
            val receipt = arrayListOf<String>().also { receipt ->
                t.receipt1?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt2?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt3?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt4?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt5?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt6?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt7?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt8?.let { receiptUrl -> receipt.add(receiptUrl) }
                t.receipt9?.let { receiptUrl -> receipt.add(receiptUrl) }
            }
            val freightReceipt = arrayListOf<String>().also { freightReceipt ->
                t.freightReceipt1?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                t.freightReceipt2?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                t.freightReceipt3?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                t.freightReceipt4?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
                t.freightReceipt5?.let { receiptUrl -> freightReceipt.add(receiptUrl) }
            }
            val payAmountReceipt = arrayListOf<String>().also { payAmountReceipt ->
                t.payReceipt1?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                t.payReceipt2?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                t.payReceipt3?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                t.payReceipt4?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
                t.payReceipt5?.let { receiptUrl -> payAmountReceipt.add(receiptUrl) }
            }
            // The parent row uses 0L as its parent id and isShowTitleLift true, which sets it
            // apart from child rows. Unlike the child rows, its string fields are passed without
            // "" fallbacks.
            val orderChild = ChildOrdersBean(
                ModeEnumOrder.ChildOrderItem,
                t.uid
                , t.createdTime
                , t.updatedTime
                , 0L
                , t.userId
                , t.orderSn
                , t.chainAddress
                , t.chainAddressVersion
                , t.deliveryCompany
                , t.deliverySn
                , t.payAmount, t.freightAmount, t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status, t.type
                , t.receiverName
                , t.receiverPhone
                , t.receiverProvince
                , t.receiverCity
                , t.receiverDistrict
                , t.receiverDetailAddress
                , t.deleteStatus
                , t.remark, t.returnReason
                , t.orderItems.also { t1 ->
                    t1.forEach { item1 ->
                        item1.storeBean = t.store
                        item1.mallBean = t.mall
                        item1.cityBean = t.city
                        // The parent's items are also changed in place: they get the parent's
                        // store, mall and city beans and an OuterDataBean built from the parent's
                        // own fields.
                        item1.outerDataBean = OuterDataBean(
                            t.uid
                            , t.createdTime
                            , t.updatedTime
                            , t.userId
                            , t.orderSn
                            , t.chainAddressVersion ?: ""
                            , t.deliveryCompany ?: ""
                            , t.deliverySn ?: ""
                            , t.adminDiscountAmount, t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status, t.type
                            , t.receiverName ?: ""
                            , t.receiverPhone ?: ""
                            , t.receiverProvince ?: ""
                            , t.receiverCity ?: ""
                            , t.receiverDistrict ?: ""
                            , t.receiverDetailAddress ?: ""
                            , t.deleteStatus
                            , t.remark
                        )
                    }
                }, t.store, t.mall, t.brand, t.city, null, hasSelfTake = t.hasSelfTake, selfTakePhone = t.selfTakePhone
                , isShowTitleLift = true, receiptS = receipt, freightReceiptS = freightReceipt, payReceiptS = payAmountReceipt
                ,mallPayPrice = t.mallPayPrice
                , refundedDiff = t.refundedDiff, refundedDiffTime = t.refundedDiffTime, kocRemark = t.kocRemark, promotionId = t.promotionId,groupBuyId=t.groupBuyId,promotionGroupBuy=t.promotionGroupBuy
            )

            list.add(orderChild)

        }

        // Only the first row gets the user, whether that row is a child order or the parent row,
        // so views reading user should look at index 0.
        if (list.isNotEmpty()) {
            list[0].user = t.user
        }

        // Top-level bean for the whole order: the parent's amounts, promotion and complaint
        // fields, the built row list and the serverTime from the response, so the view can compare
        // times against the server clock.
        val dataBean = CustomerOrderBean(
            t.uid, t.createdTime, t.deliveryTime, t.updatedTime, t.userId, t.orderSn, t.chainAddress, t.chainAddressVersion
            ?: ""
            , t.payAmount, t.cartKocSkuCount, t.paymentTime
            , t.freightAmount ?: null, t.totalAmount ?: null
            , t.promotionDiscountPrice, t.promotionFullDiscountPrice, t.promotionKxAmount, t.promotionSpecialOffer, t.adminDiscountAmount, t.balancePayAmount
            , t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status, t.type
            , t.receiverName ?: ""
            , t.receiverPhone ?: ""
            , t.receiverProvince ?: ""
            , t.receiverCity ?: ""
            , t.receiverDistrict ?: ""
            , t.receiverDetailAddress ?: ""
            , t.deleteStatus
            , t.remark, list, serverTime
            , couponServicePrice = t.couponServicePrice
            , servicePrice = t.servicePrice,
            couponPrice = t.couponPrice,
            returnReason = t.returnReason,
            deliveryCompany = t.deliveryCompany ?: "", deliverySn = t.deliverySn ?: ""
            , payOriginalAmount = t.payOriginalAmount, serviceRace = t.serviceRate
            , serviceOriginalPrice = t.serviceOriginalPrice
            , isComplaint = t.isComplaint, complaintStatus = t.complaintStatus
            , promotionId = t.promotionId,groupBuyId=t.groupBuyId,promotionGroupBuy=t.promotionGroupBuy,promotionGroupBuySaveMoney=t.promotionGroupBuySaveMoney
        )
        // isPay, canMerger and isMerger are passed positionally, so their order must match the
        // view's showDataList signature.
        mMvpView.showDataList(dataBean, isPay, canMerger, isMerger)

    }

    /**
     * Sends the new service amount as a Double. On code 200 the view is asked to refresh before
     * the success toast shows; any other code shows the server message or "".
     */
    fun updateServiceMoney(orderId: Long, serviceNumber: Double) {
        CartApi.getInstance().upDateServiceMoney(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                when (t.code) {
                    200 -> {
                        mMvpView.successRequest()
                        ToastUtils.showToast(true, "修改成功")
                    }
                    else -> {
                        ToastUtils.showToast(false, t.message ?: "")
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "修改失败")
            }
        }, orderId, serviceNumber)
    }

}
