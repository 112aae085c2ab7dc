/*
 * Presenter for DynamicListFragment that loads one page of items through MainApi.getProductList
 * and sends like and unlike requests, reporting results to the attached view. Each request uses an
 * anonymous BaseObserver built with this presenter, and super.onError runs before the view is
 * updated. A list response counts as data only when data and rows are non-null and rows is
 * non-empty.
 */
package com.lanrolio.kexin.activity.dynamic.presenter

import com.lanrolio.kexin.activity.dynamic.DynamicListFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.FriendCricleBeans
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class DynamicListPresenter : BasePresenter<DynamicListFragment>() {

    /**
     * The API receives the observer first, then page, pageSize and goodsId in that order.
     */
    fun getListData(page: Int, pageSize: Int, goodsId: Long) {
        MainApi.getInstance().getProductList(object :
            BaseObserver<HttpResult<FriendCricleBeans>>(this) {

            override fun onNext(t: HttpResult<FriendCricleBeans>) {
                // Missing or empty rows never reach showGetList, so the view only shows content
                // and ends the refresh.
                if (t.data != null && t.data!!.rows != null && t.data!!.rows.size != 0) {
                    mMvpView.isShowSkeleton(true)
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data!!)
                } else {
                    mMvpView.showBaseContent()
                    mMvpView.refreshComplete()
                }
            }

            // Shows both the error message and the base network-error state, then ends the
            // refresh.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.isShowSkeleton(true)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }
        }, page, pageSize, goodsId)
    }

    fun setUnLike(feedId: Long, position: Int) {
        MainApi.getInstance().setUnLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                // Only a code of exactly 200 counts as success, and any other code is ignored;
                // position is passed back so the view can update that row.
                if (t.code != null && t.code == 200) {
                    mMvpView.unLikeSuccess(position)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg("取消失败")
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
