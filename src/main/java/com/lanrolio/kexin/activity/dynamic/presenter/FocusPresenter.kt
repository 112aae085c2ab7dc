/*
 * Presenter for FocusFragment that loads a page of items via dynamicFocus and sends like and
 * unlike requests. The list observer registers its Disposable through addDisposable, tying the
 * request to the presenter's other subscriptions. When page 1 has no data or empty rows, the view
 * shows an empty view and ends the refresh. A later page with the same result calls
 * requestDataEmpty instead. Like and unlike report success only on code 200 and pass back the row
 * position.
 */
package com.lanrolio.kexin.activity.dynamic.presenter

import com.lanrolio.kexin.activity.dynamic.FocusFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

import io.reactivex.disposables.Disposable

class FocusPresenter : BasePresenter<FocusFragment>() {
    fun getListData(page: Int, pageSize: Int) {
        MainApi.getInstance().dynamicFocus(object : BaseObserver<HttpResult<DynamicBean>>(this) {

            // Overrides the base onSubscribe without calling super, so addDisposable is the only
            // handling the Disposable gets here.
            override fun onSubscribe(d: Disposable) {
                this@FocusPresenter.addDisposable(d)
            }

            override fun onNext(t: HttpResult<DynamicBean>) {
                mMvpView.showBaseContent()
                mMvpView.isShowSkeleton(true)
                // Example: page 1 with rows=[] adds the empty view and returns early, while page 3
                // with rows=[] falls through to requestDataEmpty.
                if (page == 1) {
                    when {
                        t.data == null -> {
                            mMvpView.addEmptyView()
                            mMvpView.refreshComplete()
                            return
                        }
                        t.data!!.rows.isEmpty() -> {//数组为空
                            mMvpView.addEmptyView()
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

            // Unlike DynamicListPresenter, an error here shows base content rather than a
            // network-error state.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.isShowSkeleton(true)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseContent()
                mMvpView.refreshComplete()
            }

            // Replaces the base onComplete with no action.
            override fun onComplete() {

            }
        }, page, pageSize)
    }

    /**
     * Failures reach only the base onError, and the view is told nothing.
     */
    fun setUnLike(feedId: Long, position: Int) {
        MainApi.getInstance().setUnLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code != null && t.code == 200) {
                    mMvpView.unLikeSuccess(position)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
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

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, feedId)
    }
}
