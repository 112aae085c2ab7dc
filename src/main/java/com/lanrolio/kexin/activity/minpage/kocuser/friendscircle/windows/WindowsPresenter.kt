/*
 * Loads goods rows and filter data for WindowFragment: exclusive windows for a user and city,
 * windows sharing a store SPU, a filtered and sorted goods list, and the category and brand lists
 * that feed those filters. Each method builds a BaseObserver and hands it to a MainApi call. Its
 * onNext and onError map the reply onto view states: content, empty layout, network error or a
 * list. In the paged loaders, an empty result on page 1 shows the empty layout. Later pages go to
 * showGetList even when empty, so the view decides how the list ends.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.windows

import android.util.Log
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.CategoryBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class WindowsPresenter : BasePresenter<WindowFragment>() {
    /**
     * A non-200 reply or an error shows the empty layout on any page. Only a 200 reply can reach
     * showGetList.
     */
    fun getDataList(page: Int, pageSize: Int, kocUuid: String, cityId: Long) {
        MainApi.getInstance().getExclusiveWindows(object :
            BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                if (t.code == 200) {
                    if (page == 1) {
                        if (t.data!!.rows!!.isEmpty()) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    mMvpView.showGetList(t.data!!)
                } else {
                    mMvpView.mDateEmptyLayout()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }, page, pageSize, kocUuid, cityId)
    }

    fun getSameGoodsList(page: Int, pageSize: Int, storeSpuId: Long) {
        MainApi.getInstance().windowsOfStoreSpu(object :
            BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                // The reply code is not checked. A first page with no body shows the empty state;
                // a later one only keeps the rows shown.
                if (t.data == null) {
                    if (page == 1) mMvpView.showBaseEmpty() else mMvpView.showBaseContent()
                    return
                }
                mMvpView.showBaseContent()
                mMvpView.showGetList(t.data!!)
            }

            // Unlike the other loaders, a failure here shows the error message and the
            // network-error state rather than the empty layout.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
            }
        }, page, pageSize, storeSpuId)
    }

    /**
     * A null row list shows the empty layout on any page, but an empty one does so only on page 1.
     * For example, page 2 with rows = [] still goes to showGetList.
     */
    fun getEsDataList(
        page: Int,
        pageSize: Int,
        uuid: String,
        sort: Int,
        sortType: Boolean,
        categoryIds: String,
        brandIds: String
    ) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                if (t.code == 200) {
                    if (t.data!!.rows == null) {
                        mMvpView.mDateEmptyLayout()
                        return
                    } else {
                        if (page == 1) {
                            if (t.data!!.rows!!.isEmpty()) {
                                mMvpView.mDateEmptyLayout()
                                return
                            }
                        }
                        mMvpView.showGetList(t.data!!)
                    }
                } else {
                    mMvpView.mDateEmptyLayout()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }
        // goodsListByKocDetail takes uuid before page and pageSize, unlike this method's own
        // parameter order.
        MainApi.getInstance().goodsListByKocDetail(observer,uuid,
            page,
            pageSize,
            sort,
            sortType,
            categoryIds,
            brandIds)
    }

    /**
     * The request map is keyed by type: 1 → storeId, 2 → mallId, 3 → brandId, with sourceId parsed
     * by toInt, so it must be numeric for these types. Type 4 sends kocUuId as the raw string, and
     * other types send no source key. For example, type 2 with sourceId "15" and brandIds "" sends
     * {mallId=15}.
     */
    fun getCategorys(sourceId: String, type: Int, brandIds: String) {
        val callback = object : BaseObserver<HttpResult<List<CategoryBean>>>(this) {
            override fun onNext(t: HttpResult<List<CategoryBean>>) {
                Log.e("category_result",t.toString())
                // A null or empty list only clears the loading state, so showCategorys is only
                // ever called with at least one category.
                if(t.data==null){
                    mMvpView.showBaseContent()
                    return
                }
                if(t.data?.size==0){
                    mMvpView.showBaseContent()
                    return
                }

                mMvpView.showCategorys(t.data!!)
            }

            // Beyond BaseObserver's own handling, an error changes nothing in the view.
            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }
        var jsonObj = HashMap<String, Any>()
        if (type == 1) {
            jsonObj["storeId"] = sourceId.toInt()
        } else if (type == 2) {
            jsonObj["mallId"] = sourceId.toInt()
        } else if (type == 3) {
            jsonObj["brandId"] = sourceId.toInt()
        } else if (type == 4) {
            jsonObj["kocUuId"] = sourceId
        }
        if (brandIds.isNotEmpty()) {
            jsonObj["brandIds"] = brandIds
        }
        MainApi.getInstance().getCategorys(callback, jsonObj)
    }

    fun getEsBrand(uid: String, type: Int, categoryIds: String) {
        val observer = object : BaseObserver<HttpResult<List<RowsBean>>>(this) {
            // A null list calls requestDataEmpty, while an empty list still goes to
            // showBrandGetList.
            override fun onNext(t: HttpResult<List<RowsBean>>) {
                mMvpView.showBaseContent()
                if (t.data == null || t.data == null) {
                    mMvpView.requestDataEmpty()
                    return
                }
                mMvpView.showBrandGetList(t.data!!)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
            }
        }
        // brandsListByDetail takes type before uid, the reverse of this method's parameter order.
        MainApi.getInstance().brandsListByDetail(observer,type,uid,categoryIds)
    }
}
