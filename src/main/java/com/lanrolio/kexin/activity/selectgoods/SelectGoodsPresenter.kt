/*
 * Fetches one page of goods for SelectGoodsFragment from the endpoint that matches the given
 * MyGoodsType, and all five endpoints share the single observer built first. That observer turns
 * each response into one view state: an empty layout for an empty first page, the list for any
 * non-empty page, requestDataEmpty for an empty later page or a non-200 code, and the base network
 * error view on failure.
 */
package com.lanrolio.kexin.activity.selectgoods

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class SelectGoodsPresenter : BasePresenter<SelectGoodsFragment>() {

    fun getListData(page: Int, kocUuid: String?,
                    myGoodsType: MyGoodsType) {
        val mObserver = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                // This runs before the code check, so the base content is shown even when the code
                // is not 200.
                mMvpView.showBaseContent()
                if (httpResult.code == 200) {
                    // The observer captures page, so only page 1 can reach the empty layout; for
                    // example, page 3 with zero rows skips this branch and ends in
                    // requestDataEmpty.
                    if (page == 1 && (httpResult.data?.rows == null || httpResult.data!!.rows.isEmpty())) {
                        mMvpView.mDateEmptyLayout()
                        return
                    }
                    if (httpResult.data?.rows != null && httpResult.data!!.rows.isNotEmpty()) {
                        mMvpView.showListData(httpResult.data!!)
                    } else {
                        mMvpView.requestDataEmpty()
                    }
                } else {
                    mMvpView.requestDataEmpty()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseNetError()
            }
        }
        // Any MyGoodsType value not listed here falls to else, where no request is sent and the
        // observer never fires.
        when (myGoodsType) {
            MyGoodsType.ALREADY_BUY_GOODS -> {//已购
                BaseApi.getInstance().alreadyBuyGoods(mObserver, page, Constants.PAGE_SIZE, null)
            }
            MyGoodsType.KOC_GOODS -> {//全部（koc）
                BaseApi.getInstance().getBuyGoods(mObserver, page, Constants.PAGE_SIZE, kocUuid, null)
            }
            MyGoodsType.MY_GOODS -> {//我的
                BaseApi.getInstance().getProductUserList(mObserver, page, Constants.PAGE_SIZE, LocalUseBean.getLocalUseBean().uuid,  3 , 1)
            }

            MyGoodsType.FOLLOW_GOODS -> {//收藏
                BaseApi.getInstance().followGoods(mObserver, page, Constants.PAGE_SIZE, null)
            }

            MyGoodsType.CART_GOODS -> {//购物车
                BaseApi.getInstance().getCartGoods(mObserver, page, Constants.PAGE_SIZE, null)
            }
            else->{}
        }

    }
}
