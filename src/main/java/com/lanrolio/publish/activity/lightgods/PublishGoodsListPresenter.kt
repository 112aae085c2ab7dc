/*
 * Fetches one page of RowsBean items for PublishGoodsListFragment and maps the response onto its
 * callbacks. The observer restores the content view first. It then sends failures and empty first
 * pages to mDateEmptyLayout and all other results to showGetList. The type value decides which API
 * call the observer is attached to.
 */
package com.lanrolio.publish.activity.lightgods

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

class PublishGoodsListPresenter : BasePresenter<PublishGoodsListFragment>() {

    /**
     * 获取收藏商品列表
     */
    fun getDataList(page: Int, pageSize: Int, kocUuid: String,type:Int) {
        val value =
            object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
                override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                    mMvpView.showBaseContent()
                    // A missing or non-200 code is handled the same as an empty result.
                    if (t.code == null || t.code != 200) {
                        mMvpView.mDateEmptyLayout()
                        return
                    }
                    // The null and empty checks run only for page 1, so a later page goes to
                    // showGetList even when its rows are empty.
                    if (page == 1) {
                        if (t.data == null) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (t.data!!.rows == null) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (t.data!!.rows.isEmpty()) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    mMvpView.showGetList(t.data!!)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mMvpView.showBaseContent()
                    // Errors also pass through mDateEmptyLayout, which marks load-more as failed
                    // when the error happens past the first page.
                    mMvpView.mDateEmptyLayout()
                }
            }
        // Each type selects a different endpoint and set of trailing arguments; any other value
        // sends no request, so neither callback reaches the fragment.
        when(type){
            0->{
                PublishApi.getInstance()
                    .getProductUserList(value, page, pageSize, kocUuid,1)
            }
            1->{
                BaseApi.getInstance()
                    .getProductUserList(value, page, pageSize, kocUuid,3,1)
            }
            2-> {
                BaseApi.getInstance()
                    .getProductUserList(value, page, pageSize, kocUuid,9,1)
            }
            else->{}
        }
    }
}
