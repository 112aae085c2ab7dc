/*
 * Requests goods, brand and category data through MainApi and reports the results to the
 * GoodsFragment view. Each method builds its own BaseObserver bound to this presenter and picks
 * the MainApi call or the request keys from an integer type. Every onNext hides loading first, and
 * every onError runs the base handler before updating the view. Page 1 gets special empty-result
 * handling.
 */
package com.lanrolio.kexin.activity.storedetails.goods.presenter

import com.lanrolio.kexin.activity.storedetails.goods.GoodsFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.CategoryBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.WindowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class GoodsPresenter : BasePresenter<GoodsFragment>() {
    /**
     * Loads a page of window data, and type 1, 2 or 3 is shifted up by one before it reaches
     * MainApi.window. For example, type 2 sends 3, and any other type sends no request.
     */
    fun getDataList(page: Int, pageSize: Int, type: Int, uid: Long) {
        val observer: io.reactivex.Observer<HttpResult<WindowsBean>> =
            object : BaseObserver<HttpResult<WindowsBean>>(this) {
                override fun onNext(t: HttpResult<WindowsBean>) {
                    mMvpView.hideLoading()
                    // Only the first page treats missing data as empty: it restores the content
                    // view and skips showGetList.
                    if (page == 1 && t.data == null) {
                        mMvpView.showBaseContent()
                        return
                    }
                    if (page == 1 && t.data.rows.size == 0) {
                        mMvpView.showBaseContent()
                        return
                    }
                    // Pages after the first are forwarded even with zero rows, so page 2 with an
                    // empty rows list still reaches showGetList.
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showErrorMsg(e)
                    mMvpView.showBaseNetError()
                    mMvpView.hideLoading()
                }
            }
        when (type) {
            1 -> {
                MainApi.getInstance().window(observer, page, pageSize, 2, uid)
            }
            2 -> {
                MainApi.getInstance().window(observer, page, pageSize, 3, uid)
            }
            3 -> {
                MainApi.getInstance().window(observer, page, pageSize, 4, uid)
            }
        }
    }

    /**
     * Loads a sorted, category-filtered goods page, where type picks the store, mall or brand
     * listing call. The uid is sent as a string, brandIds is used only for type 3, and other type
     * values send no request.
     */
    fun getEsDataList(
        page: Int,
        pageSize: Int,
        uid: Long,
        type: Int,
        sort: Int,
        sortType: Boolean,
        categoryIds: String,
        brandIds: String
    ) {
        val observer: io.reactivex.Observer<HttpResult<WindowsBean>> =
            object : BaseObserver<HttpResult<WindowsBean>>(this) {
                override fun onNext(t: HttpResult<WindowsBean>) {
                    mMvpView.hideLoading()
                    mMvpView.showBaseContent()
                    if (t.data == null) {
                        return
                    }
                    if (t.data.rows == null) {
                        return
                    }
                    // Null data or rows are dropped on any page, but an empty rows list is dropped
                    // only on page 1, so later empty pages are passed on.
                    if (page == 1 && t.data.rows.size == 0) {
                        return
                    }
                    mMvpView.showGetList(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showBaseContent()
                    mMvpView.showErrorMsg(e)
                    mMvpView.showBaseNetError()
                    mMvpView.hideLoading()
                }
            }
        if (type == 1) {
            MainApi.getInstance()
                .goodsListByStoreDetail(
                    observer,
                    uid.toString(),
                    page,
                    pageSize,
                    sort,
                    sortType,
                    categoryIds
                )
        } else if (type == 2) {
            MainApi.getInstance()
                .goodsListByMallDetail(
                    observer,
                    uid.toString(),
                    page,
                    pageSize,
                    sort,
                    sortType,
                    categoryIds
                )
        } else if (type == 3) {
            MainApi.getInstance()
                .goodsListByBrandDetail(
                    observer,
                    uid.toString(),
                    page,
                    pageSize,
                    sort,
                    sortType,
                    categoryIds,
                    brandIds
                )
        }
    }

    /**
     * Loads the brand list. A null body calls requestDataEmpty, while an empty list is still
     * handed to showBrandGetList.
     */
    fun getEsBrand(uid: String, type: Int, categoryIds: String) {
        val observer: io.reactivex.Observer<HttpResult<List<RowsBean>>> =
            object : BaseObserver<HttpResult<List<RowsBean>>>(this) {
                override fun onNext(t: HttpResult<List<RowsBean>>) {
                    mMvpView.hideLoading()
                    mMvpView.showBaseContent()
                    if (t.data == null || t.data == null) {
                        mMvpView.requestDataEmpty()
                        return
                    }
                    mMvpView.showBrandGetList(t.data)
                }

                // Unlike the goods loaders, a failure here shows no error message; it only
                // restores content and clears loading.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showBaseContent()
                    mMvpView.hideLoading()
                }
            }
        MainApi.getInstance().brandsListByDetail(observer, type, uid, categoryIds)
    }

    /**
     * Loads categories and chooses the id key by type: storeId, mallId and brandId take sourceId
     * as an Int, so it must be numeric for types 1 to 3. For type 4, kocUuId keeps it as a string,
     * and any other type sends only the optional brandIds.
     */
    fun getCategorys(sourceId: String,type: Int,brandIds: String) {
        val observer: io.reactivex.Observer<HttpResult<List<CategoryBean>>> =
            object : BaseObserver<HttpResult<List<CategoryBean>>>(this) {
                override fun onNext(t: HttpResult<List<CategoryBean>>) {
                    mMvpView.hideLoading()
                    if (t.data == null) {
                        mMvpView.showBaseContent()
                        return
                    }
                    // An empty list restores content without calling showCategorys, while a
                    // non-empty list calls showCategorys and skips showBaseContent.
                    if (t.data.size == 0) {
                        mMvpView.showBaseContent()
                        return
                    }
                    mMvpView.showCategorys(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showBaseContent()
                    mMvpView.hideLoading()
                }
            }
        val map: HashMap<String, Any> = HashMap()
        if (type == 1) {
            map["storeId"] = sourceId.toInt()
        } else if (type == 2) {
            map["mallId"] = sourceId.toInt()
        } else if (type == 3) {
            map["brandId"] = sourceId.toInt()
        } else if (type == 4) {
            map["kocUuId"] = sourceId
        }
        // brandIds is sent only when it holds text, so the brand filter key is absent otherwise.
        if(brandIds.isNotEmpty())map["brandIds"] = brandIds
        MainApi.getInstance().getCategorys(observer, map)
    }
}
