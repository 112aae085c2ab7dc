/*
 * Presenter for FoundsFragment that loads pages via dynamicFound and sends like and unlike
 * requests. Unlike FocusPresenter, a page-1 response with null data, null rows or empty rows only
 * ends the refresh and adds no empty view. Later empty pages call requestDataEmpty. The list
 * observer leaves onSubscribe to BaseObserver, and like and unlike notify the view only on code
 * 200.
 */
package com.lanrolio.kexin.activity.dynamic.presenter

import com.lanrolio.kexin.activity.dynamic.FoundsFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class FoundsPresenter : BasePresenter<FoundsFragment>() {
    fun getListData(page: Int, pageSize: Int) {
        MainApi.getInstance().dynamicFound(object : BaseObserver<HttpResult<DynamicBean>>(this) {
            override fun onNext(t: HttpResult<DynamicBean>) {
                mMvpView.showBaseContent()
                mMvpView.isShowSkeleton(true)
                // Example: page 1 with data present but rows null stops at the second branch, so
                // the view only ends its refresh.
                if (page == 1) {
                    when {
                        t.data == null -> {
                            mMvpView.refreshComplete()
                            return
                        }
                        t.data!!.rows == null -> {
                            mMvpView.refreshComplete()
                            return
                        }
                        t.data!!.rows.isEmpty() -> {//数组为空
                            mMvpView.refreshComplete()
                            return
                        }
                    }
                }
                // Non-empty rows on any page go to showGetList.
                if (t.data != null && !t.data!!.rows.isEmpty()) {
                    mMvpView.showGetList(t.data!!)
                } else {
                    mMvpView.requestDataEmpty()
                }
            }

            // An error shows the message and base content, then ends the refresh.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.isShowSkeleton(true)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseContent()
                mMvpView.refreshComplete()
            }
        }, page, pageSize)
    }

    /**
     * No onError override is given, so failures are left entirely to BaseObserver.
     */
    fun setUnLike(feedId: Long, position: Int) {
        MainApi.getInstance().setUnLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code != null && t.code == 200) {
                    mMvpView.unLikeSuccess(position)
                }
            }
        }, feedId)
    }

    fun setLike(feedId: Long, position: Int) {
        MainApi.getInstance().setLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code != null && t.code == 200) {
                    mMvpView.likeSuccess(position)
                }
            }
        }, feedId)
    }
}
