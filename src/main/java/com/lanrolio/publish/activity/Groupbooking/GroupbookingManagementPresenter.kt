/*
 * Fetches one page of group-booking entries for a status and routes the result to the attached
 * fragment. getGroupbookingData builds an observer, then makes the list call with the page,
 * Constants.PAGE_SIZE and a status-specific filter value. Rows go to loadPromotionSuccess. Failure
 * codes, errors and an empty first page go to mDateEmptyLayout. attachView must be called first,
 * because the callbacks use mMvpView.
 */
package com.lanrolio.publish.activity.Groupbooking

import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.activity.GroupbookingManagementAct.GroupbookingStatus

class GroupbookingManagementPresenter: BasePresenter<GroupbookingManagementFragment>() {

    fun getGroupbookingData(groupType: GroupbookingStatus, page: Int) {

        val observer = object :
            BaseObserver<HttpResult<HttpListResult<GroupbookingBean>>>(this@GroupbookingManagementPresenter) {
            override fun onNext(t: HttpResult<HttpListResult<GroupbookingBean>>) {
                mMvpView.showBaseContent()
                // Any code other than 200, including null, is shown as the empty layout, not as an
                // error.
                if (t.code == null || t.code != 200) {
                    mMvpView.mDateEmptyLayout()
                } else {
                    // Only page 1 is checked for missing rows. Later pages go straight to
                    // loadPromotionSuccess, which ends load-more when a page is empty.
                    if (page == 1) {
                        if (t.data?.rows == null) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                        if (t.data.rows.isEmpty()) {
                            mMvpView.mDateEmptyLayout()
                            return
                        }
                    }
                    mMvpView.loadPromotionSuccess(t.data!!)
                }
            }

            override fun onError(e: Throwable) {
                // After the base handling, content is shown again and the empty layout ends the
                // refresh.
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }
        // Covers the three statuses, each passing a different filter value and null as the final
        // argument.
        when (groupType) {
            GroupbookingStatus.ALL -> {
                BaseApi.getInstance().getKocGroupbookingList(observer, page, Constants.PAGE_SIZE, 0, null)
            }
            GroupbookingStatus.GROUPING -> {
                BaseApi.getInstance()
                    .getKocGroupbookingList(observer, page, Constants.PAGE_SIZE, 2, null)
            }
            GroupbookingStatus.END -> {
                BaseApi.getInstance()
                    .getKocGroupbookingList(observer, page, Constants.PAGE_SIZE, 3, null)
            }
        }
    }
}
