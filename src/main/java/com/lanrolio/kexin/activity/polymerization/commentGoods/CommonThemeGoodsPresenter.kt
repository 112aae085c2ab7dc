/*
 * Requests share data for a label via MainApi and passes a successful result, along with the label
 * id and name, to the bound CommonThemeGoodsActivity view.
 */
package com.lanrolio.kexin.activity.polymerization.commentGoods

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class CommonThemeGoodsPresenter : BasePresenter<CommonThemeGoodsActivity>() {

    fun getShareBean(labelId: Long, labelName: String) {
        MainApi.getInstance()
                .getHomeShareBean(object : BaseObserver<HttpResult<ShareVo>>(this) {
                    override fun onNext(t: HttpResult<ShareVo>) {
                        // Any other code or missing data is dropped here, so the view gets no
                        // call.
                        if (t.code == 200 && t.data != null) {
                            mMvpView.showShareBean(t.data, labelId, labelName)
                        }
                    }
                }, labelId)
    }
}
