/*
 * Presenter for an order-detail screen that sends order requests through the CartApi singleton and
 * hands the results to an OrderDetailsFragment through mMvpView. Each public method starts one
 * request with its own anonymous observer. A response code of 200 leads to a success callback on
 * the view; any other code, or a thrown error, leads to a failure path, which in most methods also
 * hides the loading state. getOrderDetails passes the fetched order to showSuccess. showSuccess
 * flattens the child orders and any top-level items into CartChildOrdersBean rows, wraps them in a
 * CustomerOrderBean and sends that to the view with three flags.
 */
package com.example.cart.activity.order.orderdetails

import com.example.cart.R
import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderDetailsBeam
import com.lanrolio.kexin.bean.cart.order.CustomerOrderBean
import com.lanrolio.kexin.bean.cart.order.ModeEnumOrder
import com.lanrolio.kexin.bean.cart.order.OuterDataBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import com.lanrolio.kexin.bean.OrderVo
import com.lanrolio.kexin.bean.cart.order.ChildOrdersBean as CartChildOrdersBean

/**
 * The presenter keeps no fields of its own; every callback reaches the view through the inherited
 * mMvpView with no null check, so results arriving after the view is gone go to whatever mMvpView
 * holds then.
 */
class OrderDetailsPresenter : BasePresenter<OrderDetailsFragment>() {
    /**
     * 是否需要发货
     *
     * @param orderId
     */
    fun needToSend(orderId: Long) {
        // A plain RxJava Observer is used here instead of BaseObserver, so none of BaseObserver's
        // shared handling runs, and the Disposable from onSubscribe is not kept by this code.
        CartApi.getInstance().needToSend(object : Observer<HttpResult<String>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: HttpResult<String>) {
                mMvpView.hideLoading()
                // A non-200 response returns after hiding the loading state, so the view never
                // gets needSendRequest and receives no failure signal from this path.
                if (t.code != 200) {
                    return
                }
                mMvpView.needSendRequest(t.data)
            }

            // Network errors only hide the loading state; no message is shown to the user.
            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
            }

            override fun onComplete() {}
        }, orderId)
    }

    /**
     * 更改订单配送方式
     *
     * @param orderId
     * @param deliveryType
     */
    fun upOrderDelayType(orderId: Long, deliveryType: Int) {
        // The response body is typed Any? and is never read; only the code decides between the
        // success and failure callbacks.
        CartApi.getInstance().updateOrderDeliveryType(object : Observer<HttpResult<Any?>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: HttpResult<Any?>) {
                mMvpView.hideLoading()
                if (t.code != 200) {
                    // The server message is forwarded when present; otherwise an empty string is
                    // passed, so the view always receives a non-null String.
                    mMvpView.changeOrderDeliveryTypeFalid(t.message ?: "")
                    return
                }
                mMvpView.changeOrderDeliveryTypeSuccess()
            }

            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
                // Falling back to e.toString() gives the failure callback readable text even when
                // the exception has no message.
                mMvpView.changeOrderDeliveryTypeFalid(e.message ?: e.toString())
            }

            override fun onComplete() {}
        }, orderId, deliveryType)
    }

    /**
     * 修改地址
     *
     * @param orderId
     */
    fun upDataAddress(orderId: Long, addressInfo: UserReceiveAddressBean) {
        CartApi.getInstance()
            .upDateAddress(object : BaseObserver<HttpResult<Int>>(this@OrderDetailsPresenter) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.hideLoading()
                    ToastUtils.showToast(false, UIUtils.getString(R.string.updataAddressFail))
                }

                override fun onNext(t: HttpResult<Int>) {
                    mMvpView.hideLoading()
                    if (t.code != 200) {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.updataAddressFail))
                        return
                    }
                    // Success only shows a toast; the view is not handed the new address.
                    // updateAddressWithoutToast is the variant that pushes the address back to the
                    // view.
                    ToastUtils.showToast(true, UIUtils.getString(R.string.updataAddress))
                }
            }, orderId, addressInfo.name, addressInfo.phoneNumber,
                addressInfo.province, addressInfo.city,
                addressInfo.district, addressInfo.detailAddress)
    }

    /**
     * Sends the same address-update request as upDataAddress. On success it pushes the address to
     * the view with no toast. On a non-200 code it shows a generic toast, and on a thrown error it
     * only hides the loading state after BaseObserver's handling.
     */
    fun updateAddressWithoutToast(orderId: Long, addressInfo: UserReceiveAddressBean) {
        CartApi.getInstance().upDateAddress(object : BaseObserver<HttpResult<Int>>(this) {
            override fun onNext(intHttpResult: HttpResult<Int>) {
                mMvpView.hideLoading()
                if (intHttpResult.code != 200) {
                    ToastUtils.showToast(false, "网络请求失败")
                    return
                }
                // The view receives the caller's addressInfo, not anything from the server; the
                // Int in the response body is ignored.
                mMvpView.updateReceiveAddress(addressInfo, true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, orderId, addressInfo.name, addressInfo.phoneNumber,
            addressInfo.province, addressInfo.city,
            addressInfo.district, addressInfo.detailAddress)
    }

    /**
     * 修改自提点
     *
     * @param orderId
     */
    fun upOrderSelftake(orderId: Long, selfTakeAddressId: Long, groupBuyLeaderUuid: String?, deliveryMode:Int) {
        CartApi.getInstance().updateSelftake(object : BaseObserver<HttpResult<Any?>>(this) {
            public override fun onNext(objectHttpResult: HttpResult<Any?>) {}

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, orderId, selfTakeAddressId, groupBuyLeaderUuid, deliveryMode)
    }

    /**
     * The outcome picks one of three states. A non-200 code shows the content area with no new
     * data. A 200 code with null data shows the empty state. Otherwise the data is built by
     * showSuccess and then the content is shown.
     */
    fun getOrderDetails(orderId: Long, type: Int) {
        val observer = object : BaseObserver<HttpResult<OrderDetailsBeam>>(this) {
            override fun onNext(orderDetailsBeamHttpResult: HttpResult<OrderDetailsBeam>) {
                if (orderDetailsBeamHttpResult.code != 200) {
                    mMvpView.showBaseContent()
                    return
                }
                if (orderDetailsBeamHttpResult.data == null) {
                    mMvpView.showBaseEmpty()
                    return
                }
                // The null check just above is what allows data to be forced non-null here;
                // serverTime from the same response is carried into the view model.
                showSuccess(orderDetailsBeamHttpResult.data!!, orderDetailsBeamHttpResult.serverTime)
                mMvpView.showBaseContent()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                // Content is shown first and the network-error state second, so the error state is
                // the one applied last.
                mMvpView.showBaseNetError()
            }
        }

        CartApi.getInstance().getOrderDetails(observer, orderId)


    }

    /**
     * Builds the list for the view. Each child order gives one row, in childOrders order. If the
     * top-level orderItems list is non-empty, one more row for the order itself is appended after
     * the child rows. The three flags go to the view alongside the CustomerOrderBean.
     */
    fun showSuccess(t: OrderDetailsBeam, serverTime: Long) {
        val dataList = ArrayList<CartChildOrdersBean>()
        var isShipments = false
        var hasChildOrders = false
        var hasSelfTaker = false
        // A null or empty childOrders skips the whole loop, leaving dataList empty and every flag
        // false at this point.
        if (t.childOrders != null && t.childOrders.isNotEmpty()) {
            for (obj in t.childOrders) {
                // The as cast throws ClassCastException if an element is not the order-package
                // ChildOrdersBean, which would abort the whole build.
                val child = obj as ChildOrdersBean
                val groupItems = child.orderItems
                for (orderItem in groupItems) {
                    // Each item gets a copy of its parent child order's fields, with null strings
                    // turned into "". This lets an item row show order data without looking up the
                    // parent. Store, mall and city are copied just below.
                    orderItem.outerDataBean = OuterDataBean(
                        child.uid, child.createdTime, child.updatedTime, child.userId,
                        child.orderSn, child.chainAddressVersion ?: "",
                        child.deliveryCompany ?: "",
                        child.deliverySn ?: "",
                        child.adminDiscountAmount,
                        child.payType, child.sourceType, child.isReturn, child.returnStatus,
                        child.status, child.type, child.receiverName ?: "", child.receiverPhone ?: "",
                        child.receiverProvince ?: "",
                        child.receiverCity ?: "",
                        child.receiverDistrict ?: "",
                        child.receiverDetailAddress ?: "",
                        child.deleteStatus, child.remark
                    )
                    orderItem.storeBean = child.store
                    orderItem.mallBean = child.mall
                    orderItem.cityBean = child.city
                }
                // Non-null receipt1..receipt9 are collected in field order with no gaps. For
                // example, if only receipt2 and receipt7 are set, the list is [receipt2,
                // receipt7], size 2.
                val receiptS = arrayListOf<String>().also { list ->
                    child.receipt1?.let {
                        list.add(it)
                    }
                    child.receipt2?.let {
                        list.add(it)
                    }
                    child.receipt3?.let {
                        list.add(it)
                    }
                    child.receipt4?.let {
                        list.add(it)
                    }
                    child.receipt5?.let {
                        list.add(it)
                    }
                    child.receipt6?.let {
                        list.add(it)
                    }
                    child.receipt7?.let {
                        list.add(it)
                    }
                    child.receipt8?.let {
                        list.add(it)
                    }
                    child.receipt9?.let {
                        list.add(it)
                    }
                }

                // Same collection as above over freightReceipt1..5. For a child with no freight
                // receipts the result is an empty list, not null.
                val freightReceiptS = arrayListOf<String>().also { list ->
                    child.freightReceipt1?.let {
                        list.add(it)
                    }
                    child.freightReceipt2?.let {
                        list.add(it)
                    }
                    child.freightReceipt3?.let {
                        list.add(it)
                    }
                    child.freightReceipt4?.let {
                        list.add(it)
                    }
                    child.freightReceipt5?.let {
                        list.add(it)
                    }

                }
                // Same collection over payReceipt1..payReceipt5; each of the three lists is built
                // fresh for every child.
                val payReceiptS = arrayListOf<String>().also { list ->
                    child.payReceipt1?.let {
                        list.add(it)
                    }
                    child.payReceipt2?.let {
                        list.add(it)
                    }
                    child.payReceipt3?.let {
                        list.add(it)
                    }
                    child.payReceipt4?.let {
                        list.add(it)
                    }
                    child.payReceipt5?.let {
                        list.add(it)
                    }

                }
                // This row's orderParentId comes from the child itself. The boolean after
                // selfTakePhone is false here and true for the top-level row, so together with
                // orderParentId it separates the two kinds of row. Null strings are replaced with
                // "".
                val childOrder = CartChildOrdersBean(
                    ModeEnumOrder.ChildOrderItem,
                    child.uid, child.createdTime, child.updatedTime, child.orderParentId, child.userId,
                    child.orderSn ?: "",
                    child.chainAddress ?: "",
                    child.chainAddressVersion ?: "",
                    child.deliveryCompany ?: "",
                    child.deliverySn ?: "",
                    child.payAmount, child.freightAmount,
                    child.payType, child.sourceType, child.isReturn, child.returnStatus,
                    child.status, child.type,
                    child.receiverName ?: "",
                    child.receiverPhone ?: "",
                    child.receiverProvince ?: "",
                    child.receiverCity ?: "",
                    child.receiverDistrict ?: "",
                    child.receiverDetailAddress ?: "",
                    child.deleteStatus, child.remark, child.returnReason,
                    groupItems,
                    child.store, child.mall, child.brand, child.city, null,
                    child.hasSelfTake, child.selfTakePhone, false,
                    receiptS, freightReceiptS, payReceiptS,
                    child.mallPayPrice, child.refundedDiff, child.refundedDiffTime,
                    child.kocRemark, child.promotionId, child.groupBuyId,
                    child.promotionGroupBuy, child.kocEffective
                )
                // isShipments turns true at the first child whose status is 2, 5, 6 or 7, and later
                // children are not rechecked. With statuses [1, 5, 3] it is true after the second
                // child and stays true.
                if (!isShipments) {
                    // The when has no else branch, so statuses outside 2, 5, 6 and 7 leave the
                    // flag unchanged.
                    when (child.status) {
                        2, 5, 6, 7 -> {
                            isShipments = true
                        }
                    }
                }
                // 以最后一个子订单的自提状态为准
                hasSelfTaker = child.hasSelfTake == 1
                // Rows are appended in childOrders order; the top-level row, if any, comes after
                // all of them.
                dataList.add(childOrder)
            }
            // hasChildOrders is true whenever childOrders is non-empty, even if every child has an
            // empty item list. Top-level orderItems never set it.
            hasChildOrders = true
        }
        // orderItems is checked for null first, which is what the !! here relies on.
        if (t.orderItems != null && t.orderItems!!.isNotEmpty()) {
            // The top-level status can also set isShipments, but only when top-level orderItems is
            // non-empty. With no top-level items, t.status never affects the flag.
            if (!isShipments && (t.status == 2 || t.status == 5 || t.status == 6 || t.status == 7)) {
                isShipments = true
            }
            // Receipts for the top-level order, collected the same way as for child orders: only
            // non-null receipt1..receipt9, in order.
            val receiptS = arrayListOf<String>().also { list ->
                t.receipt1?.let {
                    list.add(it)

                }
                t.receipt2?.let {
                    list.add(it)

                }
                t.receipt3?.let {
                    list.add(it)

                }
                t.receipt4?.let {
                    list.add(it)

                }
                t.receipt5?.let {
                    list.add(it)

                }
                t.receipt6?.let {
                    list.add(it)

                }
                t.receipt7?.let {
                    list.add(it)

                }
                t.receipt8?.let {
                    list.add(it)

                }
                t.receipt9?.let {
                    list.add(it)

                }
            }

            val freightReceiptS = arrayListOf<String>().also { list ->
                t.freightReceipt1?.let {
                    list.add(it)
                }
                t.freightReceipt2?.let {
                    list.add(it)
                }
                t.freightReceipt3?.let {
                    list.add(it)
                }
                t.freightReceipt4?.let {
                    list.add(it)
                }
                t.freightReceipt5?.let {
                    list.add(it)
                }

            }
            val payReceiptS = arrayListOf<String>().also { list ->
                t.payReceipt1?.let {
                    list.add(it)
                }
                t.payReceipt2?.let {
                    list.add(it)
                }
                t.payReceipt3?.let {
                    list.add(it)
                }
                t.payReceipt4?.let {
                    list.add(it)
                }
                t.payReceipt5?.let {
                    list.add(it)
                }

            }
            // Top-level items get more fields than child-order items. orderParentId is set to the
            // order's own uid, and receiptS, kocRemark, promotionId, groupBuyId and
            // promotionGroupBuy are copied too. Child items are not given these.
            val groupItems = t.orderItems
            for (orderItem in groupItems) {
                orderItem.outerDataBean = OuterDataBean(
                    t.uid, t.createdTime, t.updatedTime, t.userId,
                    t.orderSn, t.chainAddressVersion ?: "",
                    t.deliveryCompany ?: "",
                    t.deliverySn ?: "",
                    t.adminDiscountAmount,
                    t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status,
                    t.type, t.receiverName ?: "", t.receiverPhone ?: "",
                    t.receiverProvince ?: "",
                    t.receiverCity ?: "",
                    t.receiverDistrict ?: "",
                    t.receiverDetailAddress ?: "",
                    t.deleteStatus, t.remark
                )
                orderItem.storeBean = t.store
                orderItem.mallBean = t.mall
                orderItem.cityBean = t.city
                orderItem.orderParentId = t.uid
                // The same receiptS list object is assigned to every item and also passed to the
                // row below, so a change made through one of them is seen by all.
                orderItem.receiptS = receiptS
                orderItem.kocRemark = t.kocRemark
                orderItem.promotionId = t.promotionId
                orderItem.groupBuyId = t.groupBuyId
                orderItem.promotionGroupBuy = t.promotionGroupBuy
            }
            // For this row t.uid fills both uid and orderParentId. Address and logistics strings
            // are passed as they are, without the "" fallbacks used for child rows.
            dataList.add(
                CartChildOrdersBean(
                    ModeEnumOrder.ChildOrderItem,
                    t.uid, t.createdTime, t.updatedTime, t.uid, t.userId,
                    t.orderSn, t.chainAddress, t.chainAddressVersion, t.deliveryCompany, t.deliverySn,
                    t.payAmount, t.freightAmount,
                    t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status, t.type,
                    t.receiverName, t.receiverPhone, t.receiverProvince, t.receiverCity,
                    t.receiverDistrict, t.receiverDetailAddress,
                    t.deleteStatus, t.remark, t.returnReason,
                    groupItems,
                    t.store, t.mall, t.brand, t.city, null,
                    t.hasSelfTake, t.selfTakePhone, true,
                    receiptS, freightReceiptS, payReceiptS,
                    t.mallPayPrice, t.refundedDiff, t.refundedDiffTime,
                    t.kocRemark, t.promotionId, t.groupBuyId,
                    t.promotionGroupBuy, t.kocEffective
                )
            )
        }
        // The summary bean copies the order-level amounts, status and delivery fields from t and
        // holds dataList and serverTime. Null receiver and logistics strings become "" here, as
        // they do for child rows.
        val orderBean = CustomerOrderBean(
            t.uid, t.createdTime, t.deliveryTime, t.updatedTime, t.userId, t.orderSn,
            t.chainAddress, t.chainAddressVersion ?: "", t.payAmount, t.cartKocSkuCount,
            t.paymentTime, t.freightAmount, t.totalAmount,
            t.cartPromotionDiscountPrice, t.promotionFullDiscountPrice, t.promotionKxAmount,
            t.promotionSpecialOffer, t.adminDiscountAmount, t.balancePayAmount,
            t.payType, t.sourceType, t.isReturn, t.returnStatus, t.status, t.type,
            t.receiverName ?: "", t.receiverPhone ?: "", t.receiverProvince ?: "",
            t.receiverCity ?: "",
            t.receiverDistrict ?: "", t.receiverDetailAddress ?: "",
            t.deleteStatus, t.remark,
            dataList,
            serverTime,
            t.couponServicePrice,
            t.servicePrice,
            t.couponPrice,
            t.deliveryCompany ?: "",
            t.deliverySn ?: "",
            t.returnReason,
            t.payOriginalAmount,
            t.serviceRate,
            t.serviceOriginalPrice,
            t.isComplaint,
            t.complaintStatus,
            t.promotionId,
            t.groupBuyId,
            t.promotionGroupBuy,
            t.promotionGroupBuySaveMoney,
            t.isDelayDelivery,
            t.deliveryType,
            t.deliveryMode,
            t.groupBuyLeaderDeliveryStatus,
            t.userSelfTakeAddress,
            t.groupBuyLeaderUser,
            t.productDeliveryMode,
            t.defalutUserReceiveAddress,
            t.defalutUserSelfTakeAddress,
            t.defaultGroupBuyLeader
        )
        // The view gets the bean plus isShipments, hasChildOrders and hasSelfTaker. For example,
        // one child with status 5 and hasSelfTake 0 and no top-level items gives true, true,
        // false.
        mMvpView.showDataList(orderBean, isShipments, hasChildOrders, hasSelfTaker)
    }

    /**
     * 确认收货、取消订单，[type] 为2时取消订单，否则确认收货
     */
    fun confirmAndCancelOrder(orderId: Long, type: Int) {
        CartApi.getInstance()
            .canelProduct(object : BaseObserver<HttpResult<OrderVo>>(this@OrderDetailsPresenter) {
                override fun onNext(t: HttpResult<OrderVo>) {
                    mMvpView.hideLoading()
                    // A null code is counted as failure in the same way as any code other than
                    // 200.
                    if (t.code == null || t.code != 200) {
                        if (type == 2) {
                            ToastUtils.showToast(false, "取消失败请稍后再试!!")
                        } else {
                            ToastUtils.showToast(false, "确认收货失败，请稍后再试!!")
                        }
                    } else {
                        if (type == 2) {
                            // On success, a cancel is reported through the view's showSuccess,
                            // while a confirm shows a toast. Both then call successRequest with
                            // the same type so the view can react per action.
                            mMvpView.showSuccess("取消订单成功!!")
                        } else {
                            ToastUtils.showToast(true, UIUtils.getString(R.string.getproduct_sucess))
                        }
                        mMvpView.successRequest(type)
                    }
                }

                // Thrown errors show the same type-dependent failure text as a non-200 response,
                // after BaseObserver's own handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.hideLoading()
                    if (type == 2) {
                        ToastUtils.showToast(false, "取消失败请稍后再试!!")
                    } else {
                        ToastUtils.showToast(false, "确认收货失败，请稍后再试!!")
                    }
                }
            }, orderId, type)
    }

    /**
     * 再来一单
     */
    fun againBuy(orderId: Long) {
        // A plain Observer is used, so BaseObserver handling does not apply; failures reach the
        // view through showSuccess carrying a failure text.
        CartApi.getInstance().buyAgain(object : Observer<HttpResult<Any?>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(jsonObjectHttpResult: HttpResult<Any?>) {
                mMvpView.hideLoading()
                // A null code is counted as failure alongside any non-200 code; only a 200 reaches
                // buyAgainSuccess.
                if (jsonObjectHttpResult.code == null || jsonObjectHttpResult.code != 200) {
                    mMvpView.showSuccess("请求失败请稍后再试!")
                    return
                }
                mMvpView.buyAgainSuccess()
            }

            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
                mMvpView.showSuccess("请求失败请稍后再试!")
            }

            override fun onComplete() {}
        }, orderId)
    }

    fun accountCanUse() {
        // Unlike the other BaseObserver uses here, this one is built without passing the
        // presenter.
        CartApi.getInstance().getAccountCanUse(object : BaseObserver<HttpResult<BigDecimal>>() {
            override fun onNext(objectHttpResult: HttpResult<BigDecimal>) {
                mMvpView.hideLoading()
                if (objectHttpResult.code == null || objectHttpResult.code != 200) {
                    mMvpView.showSuccess("请求失败请稍后再试!")
                    return
                }
                // This relies on a 200 response carrying a balance, since data is forced non-null.
                mMvpView.getAccountAmount(objectHttpResult.data!!)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                // On error the view still receives a balance of zero before the failure text, so
                // getAccountAmount is called on both the success and error paths.
                mMvpView.getAccountAmount(BigDecimal(0))
                mMvpView.showSuccess("请求失败请稍后再试!")
            }
        })
    }

}
