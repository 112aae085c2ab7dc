/*
 * Drives the cart screen: it calls the cart endpoints through CartApi and turns each response into
 * the model the fragment renders. Every request method passes CartApi an anonymous BaseObserver
 * bound to this presenter. On success the observer hides the loading indicator and sends the
 * response through showSuccess. On error it hides loading and reports the failure to the view.
 * showSuccess flattens the response into ordered sections (one per promotion group, then one for
 * the remaining items) while tallying the selection state, then hands everything to the view in a
 * single showCartDataList call. All view access goes through mMvpView from BasePresenter, so each
 * callback expects a view to be attached when it runs.
 */
package com.example.cart.activity.cart

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.CustomerCartItemBean
import com.lanrolio.kexin.bean.CustomerCartSonItemBean
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ModeEnum
import com.lanrolio.kexin.bean.cart.SystemCartItemBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils

/**
 * Presenter typed to CartFragment, so mMvpView exposes the fragment's own members such as
 * switchCartAllSelected and showCartDataList.
 */
class CartFragmentPresenter : BasePresenter<CartFragment>() {

    /**
     * Loads the full cart. Only a response with code 200 shows content and is rendered; any other
     * code just hides the loading indicator and leaves the screen as it was.
     */
    fun getCartListData() {
        CartApi.getInstance().getCartListData(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (t.code == 200) {
                    mMvpView!!.showBaseContent()
                    showSuccess(t)
                }
            }

            // The base observer's handling runs first, then the view is told about the failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.error()
                // The full-page network error appears only when no content is on screen yet, so a
                // failed refresh keeps the previously rendered list visible.
                if (!mMvpView!!.isContentShow()) {
                    mMvpView!!.showBaseNetError()
                }
            }
        })
    }

    /**
     * Sends a new quantity for one SKU. A code-200 reply with data re-renders the cart from the
     * returned state, so totals come from the server rather than being recalculated locally.
     */
    fun getCartUpdate(kocSkuId: Long, count: Int) {
        CartApi.getInstance().getCartUpdata(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (t.code == 200) {
                    if (null != t.data) {
                        mMvpView!!.showBaseContent()
                        showSuccess(t)
                    }
                } else {
                    // Every non-200 code, whatever its cause, is reported to the user as a
                    // stock-shortage toast.
                    ToastUtils.showToast(false, "商品库存不足")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                // This is the view's string overload of showSuccess, used here to show the failure
                // text, not the presenter's showSuccess that renders cart data.
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }
        }, kocSkuId, count)
    }


    /**
     * Clears the selection on every item. The reply carries the updated cart, which is rendered
     * like any other response.
     */
    fun getUnselectAll() {
        CartApi.getInstance().getUnselectAll(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (null != t.data) {
                    // The switch is flipped from its current state rather than set from the reply;
                    // showSuccess later recomputes isAllSelected from the items for the list
                    // model.
                    mMvpView!!.switchCartAllSelected.isChecked = !mMvpView!!.switchCartAllSelected.isChecked
                    showSuccess(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }
        })
    }


    /**
     * Removes one cart item by id and re-renders the cart the server returns. A reply without data
     * leaves the list unchanged.
     */
    fun getDeleteGood(cartItemId: Long) {
        CartApi.getInstance().getDeleteGoods(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (null != t.data) {
                    showSuccess(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }
        }, cartItemId)
    }



    /**
     * Selects every item. It mirrors getUnselectAll, including flipping the switch before
     * rendering.
     */
    fun getSelectAll() {
        CartApi.getInstance().getSelectAll(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (null != t.data) {
                    mMvpView!!.switchCartAllSelected.isChecked = !mMvpView!!.switchCartAllSelected.isChecked
                    showSuccess(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }


        })
    }

    /**
     * Marks a single cart item as selected and re-renders from the returned cart.
     */
    fun getselecctSight(cartItemId: Long) {
        CartApi.getInstance().getselecctSight(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (null != t.data) {
                    showSuccess(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }


        }, cartItemId)
    }

    /**
     * Clears the selection on a single cart item and re-renders from the returned cart.
     */
    fun getUnselecctSight(cartItemId: Long) {
        CartApi.getInstance().getUnselecctSight(object : BaseObserver<SystemCartItemBean>(this) {
            override fun onNext(t: SystemCartItemBean) {
                mMvpView!!.hideLoading()
                if (null != t.data) {
                    showSuccess(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView!!.hideLoading()
                mMvpView!!.showSuccess("请求失败稍后再试!!")
                mMvpView!!.error()
            }


        }, cartItemId)
    }

    /**
     * Shared renderer for every successful reply. It builds the section list and three tallies in
     * one pass over the items, then pushes the result to the view.
     */
    fun showSuccess(t: SystemCartItemBean) {
        // The notification goes out before the null-data check, so it fires even for replies that
        // render nothing.
        mMvpView!!.notifyActivyt()
        // The cart-added flag in LocalUseBean is set only when the fragment is hosted by
        // CartActivity.
        if (mMvpView!!.requireContext() is CartActivity) {
            var localUseBean = LocalUseBean.getLocalUseBean()
            localUseBean.setHasAddCart(true)
        }
        val mCustomerCartSonItemBeans = arrayListOf<CustomerCartSonItemBean>()
        if (null == t.data) {
            return
        } else {
            // allCheck starts true and can only drop to false, so a cart with no items reports all
            // selected. isHasCheck and itemCount start empty and only grow.
            var allCheck = true
            var isHasCheck = false
            var itemCount = 0
            if (t.data.promotionList != null) {
                if (!t.data.promotionList.isEmpty()) {
                    // Each promotion group becomes one TopList section carrying its own items.
                    // Null text fields are replaced with empty strings, so the view never receives
                    // null names or descriptions.
                    t.data.promotionList.forEach {
                        mCustomerCartSonItemBeans.add(
                            CustomerCartSonItemBean(
                                mode = ModeEnum.TopList,
                                uid = it.uid,
                                createdTime = it.createdTime,
                                updatedTime = it.updatedTime,
                                eventId = it.eventId,
                                kocId = it.kocId,
                                mallId = it.mallId,
                                storeId = it.storeId,
                                brandId = it.brandId,
                                name = it.name ?: "",
                                promotionDescription = it.promotionDescription
                                    ?: "",
                                isAddOnItem = it.isAddOnItem,
                                mallName = it.mallName ?: "",
                                storeName = it.storeName ?: "",
                                brandName = it.brandName ?: "",
                                type = it.type,
                                scopeType = it.scopeType,
                                perLimit = it.perLimit,
                                startTime = it.startTime,
                                endTime = it.endTime,
                                item1Number = it.item1Number,
                                money1Amount = it.money1Amount,
                                discount1Amount = it.discount1Amount,
                                discount1Rate = it.discount1Rate,
                                item2Number = it.item2Number,
                                item3Number = it.item3Number,
                                item4Number = it.item4Number,
                                item5Number = it.item5Number,
                                status = it.status,
                                onlineTime = it.onlineTime,
                                description = it.description,
                                cartItemList = it.cartItemlist
                            )
                        )
                        // The three tallies follow different rules. allCheck drops on any
                        // unchecked item whatever its status, while isHasCheck and itemCount count
                        // only items with status 1 and checked 1. Example: items (status 1,
                        // checked 1, count 2), (status 0, checked 1, count 5) and (status 1,
                        // checked 0, count 1) give allCheck false, isHasCheck true and itemCount
                        // 2.
                        it.cartItemlist.forEach { mit ->
                            if (allCheck) {
                                if (mit.checked == 0) {
                                    allCheck = false
                                }
                            }
                            if (!isHasCheck) {
                                if (mit.status == 1 && mit.checked == 1) {
                                    isHasCheck = true
                                }
                            }
                            if (mit.status == 1 && mit.checked == 1) {
                                itemCount += mit.count
                            }
                        }

                    }
                }
            }
            // Items outside any promotion form a single MList section. It is added after all
            // promotion sections, which fixes the display order.
            if (!t.data.cartItemList.isEmpty()) {
                mCustomerCartSonItemBeans.add(
                        CustomerCartSonItemBean(
                            mode = ModeEnum.MList,
                            cartItemList = t.data.cartItemList
                        )
                )
                // Same tally rules as for promotion items, so the totals cover both groups.
                // Example: two unpromoted items (status 1, checked 1, count 3) added to the
                // example above raise itemCount to 8.
                t.data.cartItemList.forEach {
                    if (allCheck) {
                        if (it.checked == 0) {
                            allCheck = false
                        }
                    }
                    if (!isHasCheck) {
                        if (it.status == 1 && it.checked == 1) {
                            isHasCheck = true
                        }
                    }
                    if (it.status == 1 && it.checked == 1) {
                        itemCount += it.count
                    }
                }
            }
            if (t.data.cartItemList.isEmpty() && (t.data.promotionList == null || t.data.promotionList.isEmpty())) {

            }
            // Price totals and the SKU count are copied unchanged from the reply. Only
            // isAllSelected and the section list are computed here.
            var mCustomerCartItemBean = CustomerCartItemBean(
                cartCheckPrice = t.data.cartCheckPrice,
                cartTotalPrice = t.data.cartTotalPrice,
                cartCouponPrice = t.data.cartCouponPrice,
                cartPromotionDiscountPrice = t.data.cartPromotionDiscountPrice,
                cartPromotionAllowancePrice = t.data.cartPromotionAllowancePrice,
                cartPromotionFlashSalePrice = t.data.cartPromotionFlashSalePrice,
                cartServiceCouponPrice = t.data.cartServiceCouponPrice,
                cartServicePrice = t.data.cartServicePrice,
                savePrice = t.data.savePrice,
                cartPromotionItemPrice = t.data.cartPromotionItemPrice,
                cartKocSkuCount = t.data.cartKocSkuCount,
                isAllSelected = allCheck,
                customerCartSonItemBean = mCustomerCartSonItemBeans
            )
            // The view receives the model together with isHasCheck and itemCount, the values it
            // has for checkout state and the selected quantity.
            mMvpView.showCartDataList(mCustomerCartItemBean, isHasCheck, itemCount)
        }
    }

    /**
     * Builds the same sections as showSuccess in the same order, but computes no tallies and
     * neither calls the view nor returns the list.
     */
    fun dataList(t: SystemCartItemBean) {
        val mCustomerCartSonItemBeans = arrayListOf<CustomerCartSonItemBean>()
        if (t.data.promotionList != null) {
            if (!t.data.promotionList.isEmpty()) {
                t.data.promotionList.forEach {
                    mCustomerCartSonItemBeans.add(
                        CustomerCartSonItemBean(
                            mode = ModeEnum.TopList,
                            uid = it.uid,
                            createdTime = it.createdTime,
                            updatedTime = it.updatedTime,
                            eventId = it.eventId,
                            kocId = it.kocId,
                            mallId = it.mallId,
                            storeId = it.storeId,
                            brandId = it.brandId,
                            name = it.name ?: "",
                            promotionDescription = it.promotionDescription
                                ?: "",
                            isAddOnItem = it.isAddOnItem,
                            mallName = it.mallName ?: "",
                            storeName = it.storeName ?: "",
                            brandName = it.brandName ?: "",
                            type = it.type,
                            scopeType = it.scopeType,
                            perLimit = it.perLimit,
                            startTime = it.startTime,
                            endTime = it.endTime,
                            item1Number = it.item1Number,
                            money1Amount = it.money1Amount,
                            discount1Amount = it.discount1Amount,
                            discount1Rate = it.discount1Rate,
                            item2Number = it.item2Number,
                            item3Number = it.item3Number,
                            item4Number = it.item4Number,
                            item5Number = it.item5Number,
                            status = it.status,
                            onlineTime = it.onlineTime,
                            description = it.description
                            ,cartItemList = it.cartItemlist
                        )
                    )
                }
            }
        }
        // Unlike showSuccess, this path tags the unpromoted section as TopList rather than MList,
        // and it adds the section only when cartItemList is non-null and non-empty.
        if (t.data.cartItemList != null) {
            if (!t.data.cartItemList.isEmpty()) {

                mCustomerCartSonItemBeans.add(
                    CustomerCartSonItemBean(
                        mode = ModeEnum.TopList,
                        cartItemList = t.data.cartItemList
                    )
                )


            }
        }
    }

}
