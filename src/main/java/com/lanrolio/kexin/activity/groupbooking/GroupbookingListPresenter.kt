package com.lanrolio.kexin.activity.groupbooking

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

/*
* 拼单商品列表
* */
class GroupbookingListPresenter : BasePresenter<GroupbookingListAct>() {

    /**
     * 获取拼单商品列表
     * @param page  页码
     * @param pageSize  页大小
     * @param sortType  排序类型(综合:1；最热:2;省的多:3；结束早:4)
     * */
     fun getGroupbookingList(page: Int, pageSize: Int, sortType: Int) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<GroupbookingBean>>>() {
            override fun onNext(t: HttpResult<HttpListResult<GroupbookingBean>>) {
                // Called on every response, so the loading view goes away even when the response
                // is an error.
                mMvpView.showBaseContent()
                // A missing code, any code other than 200, or missing data counts as a failure.
                if (t.code == null || t.code != 200 || t.data == null) {
                    mMvpView.showErrorMsg(t.message)
                    mMvpView.getListFailed()
                } else {
                    val httpResult = t.data!!
                    // A null page ends loading as a failure; an empty page is passed on to
                    // loadListSuccess so the list, the page flags and the refresh header are updated.
                    if (httpResult.rows == null) {
                        mMvpView.getListFailed()
                        return
                    }
                    (mMvpView as GroupbookingListAct).loadListSuccess(httpResult)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.getListFailed()
            }
        }
        // sortType is 1-based here.
        BaseApi.getInstance().getGroupbookingList(observer, page, pageSize, sortType)
    }



}
