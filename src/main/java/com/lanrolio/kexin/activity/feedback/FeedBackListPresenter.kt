/*
 * Loads one page of feedback for the list fragment and sends the reply to either its data view or
 * its empty layout. Every outcome first restores the base content view, whether the request
 * succeeds, returns a non-200 code or fails.
 */
package com.lanrolio.kexin.activity.feedback

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.FeedBackListBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class FeedBackListPresenter : BasePresenter<FeedBackListFragment>() {

    fun getData(page:Int,pageSize:Int){
        MineApi.getInstance().getFeedBackList(object : BaseObserver<HttpResult<FeedBackListBean>>(this){
            override fun onNext(t: HttpResult<FeedBackListBean>) {
                mMvpView.showBaseContent()
                if (t.code?.toInt() == 200){
                    // Since && binds tighter than ||, null data, null rows or zero rows give the
                    // empty layout on any page, not only page 1.
                    if (page == 1 && t.data == null || t.data?.rows == null || t.data!!.rows.isEmpty()){
                        mMvpView.mDateEmptyLayout()
                    }else{
                        mMvpView.showData(t.data!!)
                    }
                }else{
                    mMvpView.mDateEmptyLayout()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        },page,pageSize)
    }
}
