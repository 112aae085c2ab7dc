/*
 * Loads one page of a group's group-booking orders and turns the response into list rows for
 * OrderGroupListFragment. groupOrderList builds an observer, maps the requested status to a
 * numeric filter, and starts the request through BaseApi. When the response arrives, the observer
 * picks the empty, error or content state from the page number and response code. A non-empty page
 * goes to success, which flattens each order into a MyOrderChildBean tagged 1 or 2 and sends the
 * result to the view. Every view update goes through mMvpView, inherited from BasePresenter.
 */
package com.lanrolio.kexin.activity.groupbooking.order

import com.lanrolio.kexin.bean.CurrentOrderBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class OrderGroupPresenter : BasePresenter<OrderGroupListFragment>() {


        /**
         * page counts from 1. Page 1 is a fresh load or refresh, so an empty result shows the
         * empty layout. Later pages instead call requestDataEmpty to end paging.
         */
        fun groupOrderList(page: Int, groupId: Long, orderStatus: OrderGroupManagerAct.GrouporderStatus) {
            val subscriber: BaseObserver<HttpResult<CurrentOrderBean>> =
                object : BaseObserver<HttpResult<CurrentOrderBean>>(this) {
                    override fun onNext(t: HttpResult<CurrentOrderBean>) {
                        // Content is shown before the response code is checked, so the loading or
                        // error overlay clears on every response.
                        mMvpView.showBaseContent()
                        if (t.code == 200) {
                            if (page == 1) {
                                // On the first page, null rows and empty rows are handled the same
                                // way. Returning here stops requestDataEmpty from also being
                                // called below.
                                if (t.data?.rows == null) {


                                    mMvpView.refreshComplete()
                                    mMvpView.mDateEmptyLayout()
                                    return
                                }
                                if (t.data.rows.isEmpty()) {
                                    mMvpView.refreshComplete()
                                    mMvpView.mDateEmptyLayout()
                                    return
                                }
                            }
                            // Reached with empty rows only for page 2 onward, for example page 3
                            // returning zero rows. It tells the view there is no more data.
                            // success is therefore only called with non-empty rows.
                            if (t.data?.rows == null || t.data.rows.isEmpty()) {
                                mMvpView.requestDataEmpty()
                                return
                            }
                            success(t.data)
                        } else {
                            // For a non-200 code on page 1 with nothing on screen, the empty
                            // layout is shown. Otherwise the list already shown is kept and only
                            // the refresh indicator stops.
                            if (page == 1 && !mMvpView.isContentShow()) {
                                mMvpView.mDateEmptyLayout()
                                mMvpView.refreshComplete()
                            } else {
                                mMvpView.refreshComplete()
                            }
                        }
                    }

                    // super.onError runs first so the base observer's own handling still happens.
                    // A failure on page 1 shows the network error page. A failure on a later page
                    // keeps the loaded list visible.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (page == 1) {
                            mMvpView.showBaseNetError()
                        } else {
                            mMvpView.showBaseContent()
                        }
                    }
                }
            // The status sets the last request argument: ORDER_PLACE sends 3, ORDER_GROUP sends 4,
            // and any other status sends 2. Page size always comes from Constants.PAGE_SIZE.
            when (orderStatus) {
                OrderGroupManagerAct.GrouporderStatus.ORDER_PLACE -> {
                    BaseApi.getInstance().getGroupOrderList(subscriber,groupId,page, Constants.PAGE_SIZE,3)

                }
                OrderGroupManagerAct.GrouporderStatus.ORDER_GROUP -> {
                    BaseApi.getInstance().getGroupOrderList(subscriber,groupId,page, Constants.PAGE_SIZE,4)

                }
                else ->{
                    BaseApi.getInstance().getGroupOrderList(subscriber,groupId,page, Constants.PAGE_SIZE,2)
                }
            }

        }


        /**
         * Builds display rows in response order. Rows with neither order items nor child orders
         * are dropped, so the list passed on can be shorter than data.rows, or even empty.
         */
        fun success(data: CurrentOrderBean) {
            val myOrderChildBeans: MutableList<MyOrderChildBean> = ArrayList()
            if (data.rows != null) {
                for (childBean in data.rows) {
                    // orderItems is checked first, so a row that has both items and child orders
                    // becomes type 1 and its childOrders are ignored.
                    if (childBean.orderItems != null && !childBean.orderItems.isEmpty()) {
                        // Type 1 wraps the parent's own items in a single ChildOrdersBean built
                        // here. The nested level therefore has the same shape as in type 2 rows.
                        myOrderChildBeans.add(
                            MyOrderChildBean(
                                1,
                                childBean.uid,
                                childBean.createdTime,
                                childBean.updatedTime,
                                childBean.userId,
                                childBean.orderSn,
                                childBean.totalAmount,
                                childBean.payAmount,
                                childBean.adminDiscountAmount,
                                childBean.promotionFullDiscountPrice,
                                childBean.promotionKxAmount,
                                childBean.promotionSpecialOffer,
                                childBean.promotionDiscountPrice,
                                childBean.couponId,
                                childBean.couponPrice,
                                childBean.promotionAmount,
                                childBean.payType,
                                childBean.sourceType,
                                childBean.isReturn,
                                childBean.returnStatus,
                                childBean.status,
                                childBean.type,
                                childBean.receiverName,
                                childBean.receiverPhone,
                                childBean.receiverProvince,
                                childBean.receiverCity,
                                childBean.receiverDistrict,
                                childBean.receiverDetailAddress,
                                childBean.deleteStatus,
                                couponServicePrice = childBean.couponServicePrice,
                                servicePrice = childBean.servicePrice,
                                sameStatusCount = childBean.sameStatusCount,
                                myChildOrderList = arrayListOf(
                                    ChildOrdersBean().apply {
                                        // onEach changes each item in place and returns the same
                                        // list. It stamps every item with the parent order's uid,
                                        // so an item can be traced back to its top-level order.
                                        orderItems = childBean.orderItems.onEach {
                                            it.orderParentId = childBean.uid
                                        }
                                        // city, mall, store, status and self-take flag are copied
                                        // from the parent because the wrapper has no server data
                                        // of its own.
                                        city = childBean.city
                                        mall = childBean.mall
                                        store = childBean.store
                                        status = childBean.status
                                        orderParentId = childBean.uid
                                        hasSelfTake = childBean.hasSelfTake
                                    }
                                )

                            )
                        )
                    } else if (childBean.childOrders != null && !childBean.childOrders.isEmpty()) {
                        // Type 2 keeps the server's child orders as the nested list rather than
                        // building one.
                        myOrderChildBeans.add(
                            MyOrderChildBean(
                                2,
                                childBean.uid,
                                childBean.createdTime,
                                childBean.updatedTime,
                                childBean.userId,
                                childBean.orderSn,
                                childBean.totalAmount,
                                childBean.payAmount,
                                childBean.adminDiscountAmount,
                                childBean.promotionFullDiscountPrice,
                                childBean.promotionKxAmount,
                                childBean.promotionSpecialOffer,
                                childBean.promotionDiscountPrice,
                                childBean.couponId,
                                childBean.couponPrice,
                                childBean.promotionAmount,
                                childBean.payType,
                                childBean.sourceType,
                                childBean.isReturn,
                                childBean.returnStatus,
                                childBean.status,
                                childBean.type,
                                childBean.receiverName,
                                childBean.receiverPhone,
                                childBean.receiverProvince,
                                childBean.receiverCity,
                                childBean.receiverDistrict,
                                childBean.receiverDetailAddress,
                                childBean.deleteStatus,
                                couponServicePrice = childBean.couponServicePrice,
                                servicePrice = childBean.servicePrice,
                                sameStatusCount = childBean.sameStatusCount,
                                myChildOrderList = childBean.childOrders.onEach {
                                    // Each item under every child order gets the top-level uid as
                                    // orderParentId, not its child order's id. This matches the
                                    // tagging done for type 1 rows.
                                    it.orderItems.forEach { item ->
                                        item.orderParentId = childBean.uid
                                    }
                                }
                            )
                        )
                    }
                }
                // Called only when data.rows is non-null. The paging fields are copied unchanged,
                // so hasNextPage and the other counts describe the server's page even if some rows
                // were dropped above.
                mMvpView.showDataList(
                    CustomerMyOrderBean(
                        total = data.total,
                        pageSize = data.pageSize,
                        page = data.page,
                        records = data.records,
                        startRow = data.startRow,
                        endRow = data.endRow,
                        shouldRandom = data.isShouldRandom,
                        hasNextPage = data.isHasNextPage,
                        childOrderListData = myOrderChildBeans
                    )
                )
            }
        }
}
