/*
 * Loads a product's specification list and, when any specifications exist, wraps them with the
 * product id in a KocSpuVo for the GroupbookingMakeOrder view; failures go to failedGodsInfo.
 */
package com.lanrolio.kexin.activity.groupbooking

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils

/**
 *  拼单下单Presenter
 * */
class GroupbookingMakeOrderPresenter : BasePresenter<GroupbookingMakeOrder>() {

    /**
     * 获取商品规格列表
     * @param kocProductId kocProductId
     */
    fun getKocProdecut(kocProductId: Long) {
        val observer = object : BaseObserver<HttpResult<List<Specification>>>(this) {
            override fun onNext(t: HttpResult<List<Specification>>) {
                mMvpView.hideLoading()
                if (t.code == null || t.code!! != 200) {
                    mMvpView.failedGodsInfo(t.message)
                } else {
                    // An empty or missing list only shows a toast: the view gets hideLoading but
                    // neither the success nor the failure callback.
                    if (t.data == null || t.data!!.isEmpty()) {
                        ToastUtils.showToast(false, "没有可选的规格")
                        return
                    }
                    val vo = KocSpuVo()
                    // The statistics flag is set before successGoodsInfo runs, so the view already
                    // sees it set.
                    StatisticsUtils.fromKocSpuView = 1
                    vo.uid = kocProductId
                    vo.specificationList = t.data
                    mMvpView.successGoodsInfo(vo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                // A null exception message becomes the text "null" through toString.
                mMvpView.failedGodsInfo(e.message.toString())
            }
        }
        BaseApi.getInstance().getSpecifiacationes(observer, kocProductId)
    }

}
