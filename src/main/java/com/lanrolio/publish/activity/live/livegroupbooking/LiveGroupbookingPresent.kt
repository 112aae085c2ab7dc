package com.lanrolio.publish.activity.live.livegroupbooking

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

/**
 * Loads one page of group-booking items and routes the result to the fragment's empty or success
 * handling.
 */
class LiveGroupbookingPresent : BasePresenter<LiveGroupbookingFragment>() {
    fun getGroupbookingData(liveId:Long, page: Int) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<GroupbookingBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<GroupbookingBean>>) {
                mMvpView.showBaseContent()
                val code = httpResult.code
                // A missing or non-200 code is treated as no data, whatever the page; a later page
                // also marks load-more failed, so that page can be asked for again.
                if (code == null || code != 200) {
                    if (page > 1) mMvpView.adapter?.loadMoreFail()
                    mMvpView.mDateEmptyLayout()
                } else {
                    // An empty first page means the live has no items, so the empty layout shows.
                    // Empty later pages go to the fragment, which ends paging.
                    if (page==1){
                        if (httpResult.data?.rows == null) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (httpResult.getData().rows.isEmpty()) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }

                    mMvpView.loadGroupbookingSuccess(httpResult.getData())
                }
            }

            // Every failure, on any page, falls back to the empty layout, and a later page marks
            // load-more failed.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                if (page > 1) mMvpView.adapter?.loadMoreFail()
                mMvpView.mDateEmptyLayout()

            }
        }
        BaseApi.getInstance().getLiveGroupbooking(observer, liveId  ,page, Constants.PAGE_SIZE)
    }

}
