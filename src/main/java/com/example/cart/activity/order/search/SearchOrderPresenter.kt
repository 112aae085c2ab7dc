/*
 * Loads one page of order search results for SearchOrderFragment and reshapes them for its list.
 * getDataList picks the endpoint from the search source, and its observer decides between error,
 * empty and content states, treating page 1 differently from later pages. On a non-empty page,
 * success converts each raw order into a MyOrderChildBean. It then wraps the list with the
 * response's paging fields in a CustomerMyOrderBean and passes it to the view.
 */
package com.example.cart.activity.order.search

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.CurrentOrderBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.cart.order.orderlist.CustomerMyOrderBean
import com.lanrolio.kexin.bean.cart.order.orderlist.MyOrderChildBean
import com.lanrolio.kexin.bean.order.ChildOrdersBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class SearchOrderPresenter : BasePresenter<SearchOrderFragment>() {

    fun getDataList(page: Int,searchComeFromEnum: SearchComeFromEnum, keyWord: String?,kocUuid:String?) {
        // The observer captures page, so every callback knows whether it is answering the first
        // load or a load-more.
        val baseObserver = object : BaseObserver<HttpResult<CurrentOrderBean>>(this@SearchOrderPresenter) {
            // A failed first page replaces the screen with the network error view. A failed later
            // page keeps the list visible, stops the refresh indicator and marks the adapter's
            // load-more as failed.
            override fun onError(e: Throwable) {
                if (page == 1) {
                    mMvpView.showBaseNetError()
                } else {
                    mMvpView.showBaseContent()
                    mMvpView.refreshComplete()
                    mMvpView.adapter?.loadMoreFail()
                }
            }

            override fun onNext(myOrderVo: HttpResult<CurrentOrderBean>) {
                mMvpView.showBaseContent()
                when (myOrderVo.code) {
                    200 -> {
                        // An empty or null rows list on page 1 shows the empty layout and returns
                        // before the branch below.
                        if (page == 1 && (myOrderVo.data?.rows == null || myOrderVo.data.rows.isEmpty())) {
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        // Reached on page 1 only with rows present. On later pages an empty result
                        // goes to requestDataEmpty instead of the empty layout.
                        if (null != myOrderVo.data?.rows && !myOrderVo.data.rows.isEmpty()) {
                            success(myOrderVo.data)
                        } else {
                            mMvpView.requestDataEmpty()
                        }
                    }
                    else -> if (page == 1 && !mMvpView.isContentShow) {
                        mMvpView.mDateEmptyLayout()
                        mMvpView.refreshComplete()
                    } else {
                        mMvpView.refreshComplete()
                    }
                }
            }

            override fun onComplete() {}
        }
        // Search sources other than MY_ORDER and KOC_ORDER send no request, so none of the
        // callbacks above run.
        when (searchComeFromEnum) {
            SearchComeFromEnum.MY_ORDER -> CartApi.getInstance()
                .getSearchOrderList(baseObserver, page, Constants.PAGE_SIZE, keyWord,kocUuid)
            SearchComeFromEnum.KOC_ORDER -> CartApi.getInstance()
                .getSearchKocOrderList(baseObserver, page, Constants.PAGE_SIZE, keyWord,kocUuid)
            else -> {
            }
        }

    }

    /**
     * Returns without calling the view when rows is null, so the list is not updated.
     */
    fun success(data: CurrentOrderBean) {
        if (data.rows == null) {
            return
        }
        val childOrderList = mutableListOf<MyOrderChildBean>()
        data.rows?.forEach { data ->
            when {
                // The first matching branch wins. An order with its own items becomes type 1, and
                // its fields are copied into a single ChildOrdersBean held in a one-element list.
                data.orderItems != null && data.orderItems.isNotEmpty() -> {
                    val childOrdersBeanList: MutableList<ChildOrdersBean> = ArrayList()
                    val childOrdersBean = ChildOrdersBean()
                    // Each item is stamped with the parent order's uid, as is the wrapper bean.
                    data.orderItems.forEach{
                        it.orderParentId = data.uid
                    }
                    childOrdersBean.orderItems = data.orderItems
                    childOrdersBean.city = data.city
                    childOrdersBean.mall = data.mall
                    childOrdersBean.store = data.store
                    childOrdersBean.status = data.status
                    childOrdersBean.orderParentId = data.uid
                    childOrdersBean.hasSelfTake = data.hasSelfTake
                    childOrdersBeanList.add(childOrdersBean)
                    childOrderList.add(
                        MyOrderChildBean(
                            1,
                            data.uid,
                            data.createdTime,
                            data.updatedTime,
                            data.userId,
                            data.orderSn,
                            data.totalAmount,
                            data.payAmount,
                            data.adminDiscountAmount,
                            data.promotionFullDiscountPrice,
                            data.promotionKxAmount,
                            data.promotionSpecialOffer,
                            data.promotionDiscountPrice,
                            data.couponId,
                            data.couponPrice,
                            data.promotionAmount,
                            data.payType,
                            data.sourceType,
                            data.isReturn,
                            data.returnStatus,
                            data.status,
                            data.type,
                            data.receiverName,
                            data.receiverPhone,
                            data.receiverProvince,
                            data.receiverCity,
                            data.receiverDistrict,
                            data.receiverDetailAddress,
                            data.deleteStatus,
                            couponServicePrice = data.couponServicePrice,
                            servicePrice = data.servicePrice,
                            sameStatusCount = data.sameStatusCount,
                            myChildOrderList = childOrdersBeanList
                        )
                    )
                }
                // Orders without items but with childOrders become type 2, and their childOrders
                // list is passed on directly. An order with neither is dropped, so rows of 3 where
                // one has neither yields 2 entries.
                data.childOrders != null && data.childOrders.isNotEmpty() -> {
                    //拼团订单,一个主订单，多个子订单
                    data.childOrders?.forEach { child ->
                        child.orderItems.forEach{
                            // Items inside each child order also receive the parent order's uid.
                            it.orderParentId = data.uid
                        }
                    }
                    childOrderList.add(
                        MyOrderChildBean(
                            2,
                            data.uid,
                            data.createdTime,
                            data.updatedTime,
                            data.userId,
                            data.orderSn,
                            data.totalAmount,
                            data.payAmount,
                            data.adminDiscountAmount,
                            data.promotionFullDiscountPrice,
                            data.promotionKxAmount,
                            data.promotionSpecialOffer,
                            data.promotionDiscountPrice,
                            data.couponId,
                            data.couponPrice,
                            data.promotionAmount,
                            data.payType,
                            data.sourceType,
                            data.isReturn,
                            data.returnStatus,
                            data.status,
                            data.type,
                            data.receiverName,
                            data.receiverPhone,
                            data.receiverProvince,
                            data.receiverCity,
                            data.receiverDistrict,
                            data.receiverDetailAddress,
                            data.deleteStatus,
                            couponServicePrice = data.couponServicePrice,
                            servicePrice = data.servicePrice,
                            sameStatusCount = data.sameStatusCount,
                            myChildOrderList = data.childOrders
                        )
                    )
                }
            }
        }

        // The paging fields come straight from the response; only the row list is replaced by the
        // converted entries.
        val myOrderBean = CustomerMyOrderBean(
            data.total,
            data.pageSize,
            data.page,
            data.records,
            data.startRow,
            data.endRow,
            data.isShouldRandom,
            data.isHasNextPage,
            childOrderList
        )
        // Called only after every row has been converted; the view receives the whole page at
        // once.
        mMvpView.showDataList(myOrderBean)
    }
}
