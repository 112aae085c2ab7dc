/*
 * Runs one paged search for group-booking items and routes the result to the attached
 * SearchGroupbookingFragment. The caller's page number tells a first load from a load-more. On
 * page 1, an empty result or a failure swaps in the empty or error layout. On later pages it only
 * ends load-more or restores the content.
 */
package com.lanrolio.kexin.activity.groupbooking.search

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class SearchGroupPresent : BasePresenter<SearchGroupbookingFragment>() {
    fun searchGroupbookingList(page: Int, pageSize: Int, keyword: String, from: SearchComeFromEnum) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<GroupbookingBean>>>() {
            override fun onNext(t: HttpResult<HttpListResult<GroupbookingBean>>) {
                mMvpView.showBaseContent()
                // Success needs code 200 and a non-null body; any other reply falls through to the
                // page-1 check below.
                if (t.code != null && t.code == 200 && t.data != null) {
                    val listResult = t.data as HttpListResult<GroupbookingBean>
                    // An empty first page means the keyword matched nothing, so the empty layout
                    // replaces the list.
                    if (page == 1) {
                        if (listResult.rows == null || listResult.rows.isEmpty()) {
                            mMvpView.refreshComplete()
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }

                    // On later pages an empty list only ends load-more through requestDataEmpty.
                    if (listResult.rows == null || listResult.rows.isEmpty()) {
                        mMvpView.requestDataEmpty()
                        return
                    }
                    mMvpView.showDataList(listResult)
                    return
                }

                // For a failed page-1 reply, the empty layout appears only while content is
                // displayed; otherwise the refresh spinner is just stopped.
                if (page == 1) {
                    if (mMvpView.isContentShow) {
                        mMvpView.mDateEmptyLayout()
                        mMvpView.refreshComplete()
                        return
                    }
                }

                mMvpView.refreshComplete()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A network error on page 1 leaves nothing to show, so the error screen appears;
                // on later pages the rows already loaded stay visible.
                if (page == 1) {
                    mMvpView.showBaseNetError()
                } else {
                    mMvpView.showBaseContent()
                }
            }
        }
        // GROUP_BOOKING uses searchGroupbookingList, and every other source goes to
        // kocSearchGroupList with the same observer.
        if (from == SearchComeFromEnum.GROUP_BOOKING){
            BaseApi.getInstance().searchGroupbookingList(observer, page, pageSize, keyword)
        }else{
            BaseApi.getInstance().kocSearchGroupList(observer, page, pageSize, keyword)
        }
    }
}
