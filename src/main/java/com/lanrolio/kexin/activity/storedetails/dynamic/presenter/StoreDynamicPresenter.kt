/*
 * Fetches one page of dynamics for a store, mall or brand, and likes or unlikes single feed items,
 * reporting each result to the StoreDynamicFragment view. A list reply always restores the content
 * view first, then shows either the empty view or the list. Like and unlike pass the row position
 * through unchanged so the view can update that row. They report only code 200, and any other code
 * does nothing.
 */
package com.lanrolio.kexin.activity.storedetails.dynamic.presenter

import com.lanrolio.kexin.activity.storedetails.dynamic.StoreDynamicFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class StoreDynamicPresenter : BasePresenter<StoreDynamicFragment>() {

    fun getListData(page: Int, pageSize: Int, storeId: Long, type: Int) {
        val observer: BaseObserver<HttpResult<DynamicBean>> =
            object : BaseObserver<HttpResult<DynamicBean>>(this) {
                override fun onNext(t: HttpResult<DynamicBean>) {
                    mMvpView.showBaseContent()
                    // A non-200 code, null data, or null or empty rows all count as empty on every
                    // page, so an empty later page also shows the empty view.
                    if (t.code != 200 ||
                        t.data == null ||
                        t.data!!.rows == null ||
                        t.data!!.rows.isEmpty()
                    ) {
                        mMvpView.addEmptyView()
                    } else {
                        mMvpView.showGetList(t.data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showErrorMsg(e)
                    mMvpView.showBaseNetError()
                }
            }
        // type picks the endpoint: 1 for store, 2 for mall, 3 for brand, each given storeId. Any
        // other value sends no request, so the view gets no callback.
        when (type) {
            1 ->
                MainApi.getInstance().storeDynamic(observer, page, pageSize, storeId)

            2 ->
                MainApi.getInstance().mallDynamic(observer, page, pageSize, storeId)

            3 ->
                MainApi.getInstance().brandDynamic(observer, page, pageSize, storeId)
        }

    }

    fun setUnLike(feedId: Long, position: Int) {
        MainApi.getInstance().setUnLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code == 200) {
                    mMvpView.unLikeSuccess(position)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // After super.onError, the view gets a fixed message rather than the exception
                // itself.
                mMvpView.showErrorMsg("取消失败")
            }
        }, feedId)
    }

    fun setLike(feedId: Long, position: Int) {
        MainApi.getInstance().setLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code == 200) {
                    mMvpView.likeSuccess(position)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg("关注失败")
            }
        }, feedId)
    }
}
