/*
 * Connects GroupbookingGoodsAct to the group-buy endpoints of MainApi; each method hands an
 * endpoint a BaseObserver bound to this presenter and reacts to the HttpResult. Only a code of
 * exactly 200 forwards data to the view. Other codes and errors only reset the view's loading or
 * content state, and onError first runs BaseObserver's own handling. Detail lookups and group-buy
 * lookups share the groupbookingDetail endpoint and differ only in where the result goes.
 */
package com.lanrolio.kexin.activity.groupbooking

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class GroupbookingGoodsPresenter : BasePresenter<GroupbookingGoodsAct>() {
    fun getGroupbookingDetail(groupbookingId: Long) {
        MainApi.getInstance().groupbookingDetail(object : BaseObserver<HttpResult<GroupbookingBean>>(this) {

            override fun onNext(t: HttpResult<GroupbookingBean>) {
                mMvpView.showBaseContent()
                // With a null or non-200 code, or null data, the view gets only showBaseContent.
                if (t.code != null && t.code == 200) {
                    t.data?.let { mMvpView.detailOfGroupbooking(it) }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
            }
        }, groupbookingId)
    }

    /**
     * Loads the same detail as getGroupbookingDetail. It then sends the detail to gotoGroupBuy, or
     * to followGroupBuy together with the row position when isFollow is true.
     */
    fun gotoGroupBuy(groupId: Long, isFollow: Boolean, position: Int) {
        MainApi.getInstance().groupbookingDetail(object : BaseObserver<HttpResult<GroupbookingBean>>(this) {

            override fun onNext(t: HttpResult<GroupbookingBean>) {
                mMvpView.showBaseContent()
                // Both state resets run on success and on error alike.
                mMvpView.hideLoading()
                if (t.code != null && t.code == 200) {
                    if (!isFollow) {
                        t.data?.let { mMvpView.gotoGroupBuy(it) }
                    } else {
                        t.data?.let { mMvpView.followGroupBuy(it, position) }
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.showBaseContent()
            }
        }, groupId)
    }

    fun startGroupbooking(endTime: Long, groupId: Long, promotionId: Long) {
        MainApi.getInstance().startGroupbooking(object : BaseObserver<HttpResult<GroupbookingBean>>(this) {
            override fun onNext(t: HttpResult<GroupbookingBean>) {
                mMvpView.hideLoading()
                if (t.code != null && t.code == 200) {
                    // Unlike the detail calls, start, end and extend pass t.data straight through,
                    // so the view's result callbacks can receive null.
                    mMvpView.startGroupResult(t.data)
                }
            }

            // An error only hides loading, and no result callback fires.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, endTime, groupId, promotionId)
    }

    fun endGroupbooking(groupId: Long) {
        MainApi.getInstance().endGroupbooking(object : BaseObserver<HttpResult<GroupbookingBean>>(this) {
            override fun onNext(t: HttpResult<GroupbookingBean>) {
                mMvpView.hideLoading()
                if (t.code != null && t.code == 200) {
                    mMvpView.endGroupResult(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, groupId)
    }

    fun extendGroupbooking(endTime: Long, groupId: Long) {
        MainApi.getInstance().extendGroupbooking(object : BaseObserver<HttpResult<GroupbookingBean>>(this) {
            override fun onNext(t: HttpResult<GroupbookingBean>) {
                mMvpView.hideLoading()
                if (t.code != null && t.code == 200) {
                    mMvpView.extendGroupResult(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }, endTime, groupId)
    }
}
