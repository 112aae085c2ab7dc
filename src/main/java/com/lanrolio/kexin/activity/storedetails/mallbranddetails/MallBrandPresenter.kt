/*
 * Fetches the data for a store, mall or brand detail screen and hands each result to
 * MallOrBrandDetailsActivity through mMvpView. Every request builds its own BaseObserver around
 * this presenter and passes it to a MainApi or BaseApi call. The observer's onNext and onError
 * then choose the view state. Detail and list loads switch between content, empty and
 * network-error states, while the discount request reports failures as a null list.
 */
package com.lanrolio.kexin.activity.storedetails.mallbranddetails

import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Log
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.BuyerBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.StoreDetailBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class MallBrandPresenter : BasePresenter<MallOrBrandDetailsActivity>() {


    /**
     * 根据状态显示标题
     * @param type 1 为店铺  2商场  3品牌
     */
    fun titleInfoDetails(type: Int, id:Long) {
        // A null data field maps to the empty state. Otherwise content is shown before the detail
        // is passed on. Any error shows both a message and the network-error state.
        val detailObserver = object : BaseObserver<HttpResult<StoreDetailBean>>(this@MallBrandPresenter) {
            override fun onNext(t: HttpResult<StoreDetailBean>) {
                if (t.data == null) {
                    mMvpView.showBaseEmpty()
                } else {
                    mMvpView.showBaseContent()
                    mMvpView.showGetList(t.data!!)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
            }
        }

        // Types outside 1 to 3 send no request, so the view keeps whatever state it already had.
        when (type) {
            1 -> MainApi.getInstance().storeDetail(detailObserver, id)
            2 -> MainApi.getInstance().mallDetail(detailObserver, id)
            3 -> MainApi.getInstance().brandDetail(detailObserver, id)
            else -> {
            }
        }

    }


    /**
     *获取商 品牌 折扣模块数据
     */
    fun getTitlePromotion(storeId: Long) {

        val promotionObserbser = object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this@MallBrandPresenter) {
            override fun onNext(t: HttpResult<HttpListResult<Promotion>>) {
                // A non-200 code and a transport error both pass null, so the view receives a
                // single signal for every failure.
                if (t.code != 200) {
                    mMvpView.showDiscountPromotionData(null)
                } else {
                    mMvpView.showDiscountPromotionData(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showDiscountPromotionData(null)
            }
        }
        // Always requests page 1 of Constants.PAGE_SIZE rows. It passes 0 in the slot where
        // getPromotionMallStoreData passes productSize, and storeId as the id.
        MainApi.getInstance().getPromotionMall(promotionObserbser, 1, Constants.PAGE_SIZE, 0, storeId)
    }

    /**
     * 获取kol 列表
     */
    fun getKocList(page: Int, pageSize: Int, type: Int, uid: Long, cityId: Long) {
        val localObserver = object : BaseObserver<HttpResult<BuyerBean>>(this@MallBrandPresenter) {
            override fun onNext(t: HttpResult<BuyerBean>) {
                // On page 1, a null body or empty rows only switch to content and skip showKocs.
                // The null check runs first, so the rows access in the next branch never sees null
                // data on page 1.
                if (page == 1 && t.data == null) {
                    mMvpView.showBaseContent()
                    return
                } else if (page == 1 && t.data!!.rows.size == 0) {
                    mMvpView.showBaseContent()
                    return
                }
                mMvpView.showBaseContent()

                mMvpView.showKocs(t.data!!)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
            }
        }

        MainApi.getInstance().kocBuyAHand(localObserver, page, pageSize, type, uid, cityId)
    }



    /**商 品牌 促销信息
     */
    fun getPromotionMallStoreData(type: Int, page: Int, pageSize: Int, productSize: Int, differentId: Long = 0, uuid: String="") {
        val promotionObserbser = object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this@MallBrandPresenter) {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onNext(t: HttpResult<HttpListResult<Promotion>>) {
                // Content is shown before the code check, so a non-200 response still switches to
                // content and simply delivers no list.
                mMvpView.showBaseContent()
                if (t.code == 200 && t.data != null) {
                    Log.e("促销数据长度：","scoteType：${t.data!!.rows?.size}")
                    t.data!!.rows?.forEach { promotion ->
                        Log.e("促销信息：","scoteType：${promotion.scopeType}")
                    }

                    if (t.data!!.rows != null) {
                        //重新组拼
                        val promotionList = t.data!!.rows.filter { !(it.scopeType != 2) }.toMutableList()
                        promotionList.addAll(t.data!!.rows.filter { !(it.scopeType != 3) }.toList())
                        promotionList.addAll(t.data!!.rows.filter { !(it.scopeType != 4) }.toList())
                        mMvpView.showPromotionMallStore(promotionList)
                    }
                }
            }

            // Errors only restore the content state, and no message or error view is shown.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
            }
        }

        // Type 5 passes no product size or id, and types 1 to 3 pass differentId. Any other type
        // goes to BaseApi, keyed by uuid.
        when (type) {
            5 -> //type 1-店铺 2-商场 3-品牌 4-kol 5-平台
                MainApi.getInstance().getPromotionList(promotionObserbser, page, pageSize, 0)
            1 -> MainApi.getInstance().getPromotionStoreList(promotionObserbser, page, pageSize, productSize, differentId)
            2 -> MainApi.getInstance().getPromotionMall(promotionObserbser, page, pageSize, productSize, differentId)
            3 -> MainApi.getInstance().getPromotionBrand(promotionObserbser, page, pageSize, productSize, differentId)
            else -> BaseApi.getInstance().getPromotionKocList(promotionObserbser, page, pageSize, productSize, uuid)
        }

    }
}
