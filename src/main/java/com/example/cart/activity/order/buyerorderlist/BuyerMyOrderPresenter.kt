/*
 * Loads a buyer's order list page by page for the fragment and turns each server order into a
 * display row. getListData builds one observer, picks the API call from the OrderType, and the
 * observer routes the response: an empty first page, a failed code or error, or rows handed to
 * success. success reshapes every order into a MyOrderChildBean holding a list of child orders and
 * passes a CustomerMyOrderBean to the view. getBuyAgain sends a repeat-order request for one order
 * and reports the outcome. All UI updates go through mMvpView, and the presenter keeps no state of
 * its own between calls.
 */
package com.example.cart.activity.order.buyerorderlist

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

class BuyerMyOrderPresenter : BasePresenter<BuyerMyOrderFragment>() {

    /**
     * Page 1 is treated as a refresh: empty or failed results there change the whole screen, while
     * later pages only end the load-more. liveId and requestType are passed on only for LIVEORDER.
     */
    fun getListData(page: Int, pageSize: Int, type: OrderType,kocUuid:String?,liveId:Long,requestType:Int) {
        val mObserver = object : BaseObserver<HttpResult<CurrentOrderBean>>(this) {

            override fun onComplete() {


            }

            override fun onSubscribe(d: Disposable) {


            }

            // Only code 200 counts as success; any other code takes the else branch below.
            override fun onNext(myOrderVo: HttpResult<CurrentOrderBean>) {
                mMvpView.showBaseContent()

                if(myOrderVo.code == 200){
                    // On the first page a null or empty rows list shows the empty layout and
                    // returns, so success is never reached. On later pages empty rows fall through
                    // to requestDataEmpty instead.
                    if(page == 1) {
                        if(myOrderVo.data?.rows==null){
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        // data!! cannot throw here because a null data already made data?.rows
                        // null and returned above.
                        if(myOrderVo.data!!.rows.isEmpty()){
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    if(myOrderVo.data?.rows!=null&&myOrderVo.data!!.rows.isNotEmpty()){
                        success(myOrderVo.data!!)
                    }else{
                        mMvpView.requestDataEmpty()
                    }

            }else{
                    // On a failed first page the empty layout is shown only when no content is
                    // visible, so a list already on screen stays put after a failed refresh.
                    if(page == 1){
                        if(!mMvpView.isContentShow){
                            mMvpView.mDateEmptyLayout()
                            mMvpView.refreshComplete()
                        }else{
                            mMvpView.refreshComplete()
                        }
                    }else{
                        mMvpView.refreshComplete()
                    }
                }


            }

            // Page 1 replaces the screen with the network error view. A later page marks the
            // adapter's load-more as failed and keeps the loaded list visible.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.refreshComplete()
                if(page == 1){
                    mMvpView.showBaseNetError()
                }else{
                    mMvpView.getMAdapter()?.loadMoreFail()
                    mMvpView.showBaseContent()
                }
            }

        }
        // ALL sends no status number, each other list type sends its own fixed number, and refund
        // and live orders use separate endpoints. For any other type no request is made, so the
        // observer is never called and the view gets no callback.
        when (type) {
            OrderType.ALL -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,kocUuid)
            }
            OrderType.WAITPAY -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,1,kocUuid)
            }
            OrderType.ALREADYORDER -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,3,kocUuid)
            }
            OrderType.UNDERWAY -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,4,kocUuid)
            }
            OrderType.WAITDELIVERY -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,5,kocUuid)

            }
            OrderType.ALERADYFINISH -> {
                CartApi.getInstance().getMyOrderKocList(mObserver,page,pageSize,6,kocUuid)
            }
            OrderType.AFTERREFUND->{
                CartApi.getInstance().getMyOrderKocReturnList(mObserver,page,pageSize,kocUuid)
            }
            OrderType.LIVEORDER->{
                CartApi.getInstance().getMyOrderKocLiveReturnList(mObserver,kocUuid,liveId,page,pageSize,requestType)
            }
            else -> {

            }
        }
    }

    /**
     * Each row becomes at most one MyOrderChildBean. orderItems wins over childOrders, and a row
     * with neither is dropped, so orderList can be shorter than rows.
     */
    fun success(data:CurrentOrderBean){
        val orderList = mutableListOf<MyOrderChildBean>()
        data.rows?.let {
            for (item in it){
                // Example: a row with 3 orderItems and 2 childOrders becomes a dateType 1 entry
                // whose single child order holds those 3 items; the childOrders are ignored.
                if(item.orderItems != null && item.orderItems.isNotEmpty()){
                    // Order items without child orders are wrapped into a single child order
                    orderList.add(MyOrderChildBean(dateType = 1,uid=item.uid,createdTime = item.createdTime,updatedTime = item.updatedTime,userId = item.userId,orderSn = item.orderSn
                        ,totalAmount = item.totalAmount,payAmount = item.payAmount,adminDiscountAmount = item.adminDiscountAmount,promotionFullDiscountPrice = item.promotionFullDiscountPrice,
                        promotionKxAmount = item.promotionKxAmount,promotionSpecialOffer = item.promotionSpecialOffer,promotionDiscountPrice = item.promotionDiscountPrice,couponId=item.couponId,couponPrice = item.couponPrice,
                        promotionAmount = item.promotionAmount,payType = item.payType,sourceType = item.sourceType,isReturn = item.isReturn,returnStatus = item.returnStatus,
                        status = item.status,type = item.type,receiverName = item.receiverName, receiverPhone = item.receiverPhone,receiverProvince = item.receiverProvince,
                        receiverCity = item.receiverCity,receiverDistrict = item.receiverDistrict,receiverDetailAddress = item.receiverDetailAddress,deleteStatus = item.deleteStatus,
                        couponServicePrice = item.couponServicePrice,servicePrice = item.servicePrice,sameStatusCount = item.sameStatusCount,
                        myChildOrderList = mutableListOf<ChildOrdersBean>().apply {
                            // One child order is built by hand from the parent's store, mall,
                            // city, status and promotion fields, so the view can treat both shapes
                            // as a list of child orders.
                            val childOrder=ChildOrdersBean()
                            item.orderItems?.let {
                                it.forEach {
                                    // The response's own item objects are changed in place, so
                                    // each item carries its parent uid and the parent's promotion
                                    // and group-buy ids.
                                    it.orderParentId = item.uid
                                    it.promotionId = item.promotionId
                                    it.groupBuyId = item.groupBuyId
                                    it.promotionGroupBuy = item.promotionGroupBuy
                                }
                                childOrder.orderItems = it
                            }
                            childOrder.city = item.city
                            childOrder.mall = item.mall
                            childOrder.store = item.store
                            childOrder.status = item.status
                            childOrder.orderParentId=item.uid
                            childOrder.hasSelfTake=item.hasSelfTake
                            childOrder.promotionId = item.promotionId
                            childOrder.groupBuyId = item.groupBuyId
                            childOrder.promotionGroupBuy = item.promotionGroupBuy
                            add(childOrder)
                        },
                        promotionId = item.promotionId,groupBuyId = item.groupBuyId,promotionGroupBuy = item.promotionGroupBuy,isComplaint = item.isComplaint,complaintStatus = item.complaintStatus))
                }else if(item.childOrders!=null&&item.childOrders.isNotEmpty()){
                    // dateType 2 keeps the server's child order list. apply changes that same list
                    // and returns it rather than a copy.
                    orderList.add(MyOrderChildBean(dateType = 2,uid=item.uid,createdTime = item.createdTime,updatedTime = item.updatedTime,userId = item.userId,orderSn = item.orderSn
                        ,totalAmount = item.totalAmount,payAmount = item.payAmount,adminDiscountAmount = item.adminDiscountAmount,promotionFullDiscountPrice = item.promotionFullDiscountPrice,
                        promotionKxAmount = item.promotionKxAmount,promotionSpecialOffer = item.promotionSpecialOffer,couponId = item.couponId,promotionDiscountPrice = item.promotionDiscountPrice,couponPrice = item.couponPrice,
                        promotionAmount = item.promotionAmount,payType = item.payType,sourceType = item.sourceType,isReturn = item.isReturn,returnStatus = item.returnStatus,
                        status = item.status,type = item.type,receiverName = item.receiverName, receiverPhone = item.receiverPhone,receiverProvince = item.receiverProvince,
                        receiverCity = item.receiverCity,receiverDistrict = item.receiverDistrict,receiverDetailAddress = item.receiverDetailAddress,deleteStatus = item.deleteStatus,
                        couponServicePrice = item.couponServicePrice,servicePrice = item.servicePrice,sameStatusCount = item.sameStatusCount,
                        myChildOrderList = item.childOrders.apply {
                            // Each child order's items get the parent uid, and the child gets the
                            // parent's promotion and group-buy ids, matching what the dateType 1
                            // branch sets.
                            forEach { childOrder ->
                                childOrder.orderItems.forEach {
                                    it.orderParentId=item.uid
                                }
                                childOrder.promotionId = item.promotionId
                                childOrder.groupBuyId = item.groupBuyId
                                childOrder.promotionGroupBuy = item.promotionGroupBuy
                            }
                        },promotionId = item.promotionId,groupBuyId = item.groupBuyId,promotionGroupBuy = item.promotionGroupBuy,isComplaint = item.isComplaint,complaintStatus = item.complaintStatus))
                }
            }
            // Null total, pageSize and page become 0 while the other paging fields pass through
            // unchanged. This call sits inside the let, so it runs only when rows is non-null.
            mMvpView.showDataList(CustomerMyOrderBean(data.total?:0,data.pageSize?:0,data.page?:0,data.records,data.startRow,data.endRow,data.isShouldRandom,data.isHasNextPage,orderList))
        }
    }

    /**
     * A plain Observer is used here rather than BaseObserver. Both onNext and onError hide the
     * loading indicator, so it is cleared whether the request succeeds or fails.
     */
    fun getBuyAgain(orderId:Long){
        CartApi.getInstance().buyAgain(object :Observer<HttpResult<Any>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(jsonObjectHttpResult: HttpResult<Any>) {
                mMvpView.hideLoading()
                // Only code 200 reports success. Any other code shows the same retry-later message
                // as a network error, through showSuccess.
                if (jsonObjectHttpResult.code == 200){
                    mMvpView.buyAgainSuccess()
                }else{
                    mMvpView.showSuccess("请求失败请稍后再试!")
                }
            }

            override fun onError(e: Throwable) {
                mMvpView.hideLoading()
                mMvpView.showSuccess("请求失败请稍后再试!")
            }

        },orderId)
    }

}
