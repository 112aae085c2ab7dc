/*
 * Drives MallStoreBrandActivity through three independent requests, each with its own observer: a
 * detail record chosen by type, the first page of promotions for a store id, and buyer data.
 * Detail and buyer failures show the error and the base network error view, while promotion
 * failures only pass null.
 */
package com.lanrolio.kexin.activity.storedetails

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.BuyerBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.StoreDetailBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

class MallStoreBrandPresenter : BasePresenter<MallStoreBrandActivity>() {

    //获取门店商城品牌详情
    fun titleInfoDetails(type:Int,id:Long) {
        val mObserver = object : BaseObserver<HttpResult<StoreDetailBean>>(this) {
            override fun onNext(t: HttpResult<StoreDetailBean>) {
                // Only data is checked here, not the code, so any response with null data shows
                // the empty state.
                if (t.data == null) {
                    mMvpView.showBaseEmpty()
                    return
                }
                mMvpView.showBaseContent()
                mMvpView.showGetList(t.data!!)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
            }
        }
        // Type 1 calls storeDetail, 2 calls mallDetail and 3 calls brandDetail, all with the same
        // observer; any other type sends no request.
        when(type){
            1 ->{MainApi.getInstance().storeDetail(
                mObserver,
                id
            )}
            2 ->{  MainApi.getInstance().mallDetail(
                mObserver,
                id
            )}
            3 ->{MainApi.getInstance().brandDetail(
                mObserver,
                id
            )}
            else ->{}
        }

    }

    fun getTitlePromotion(storeId:Long) {
        val mObserver = object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            //门店商城促销
            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
               // A non-200 code and a failed call both pass null to showDiscountPromotionData, so
               // null reaches the view on every failure path.
               if(httpResult.code==200){
                   mMvpView.showDiscountPromotionData(httpResult.data)
               }else{
                   mMvpView.showDiscountPromotionData(null)
               }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showDiscountPromotionData(null)
            }
        }
        // This always asks for page 1 with PAGE_SIZE rows, so only the first page of promotions is
        // loaded.
        MainApi.getInstance().getPromotionStoreList(mObserver, 1, Constants.PAGE_SIZE, 0, storeId)
    }

    fun getBuyerDataList(page: Int, pageSize: Int, type: Int, uid: Long, cityId: Long) {
        val mObserver = object : BaseObserver<HttpResult<BuyerBean>>(this) {

            override fun onNext(t: HttpResult<BuyerBean>) {
                // The data goes to showKocInfo without a check of the code or of null, and
                // showBaseContent is not called here.
                mMvpView.showKocInfo(t.data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.showBaseNetError()
            }
        }
       MainApi.getInstance().kocBuyAHand(mObserver,page,pageSize,type,uid,cityId)
    }

}
