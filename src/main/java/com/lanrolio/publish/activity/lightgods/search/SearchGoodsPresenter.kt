/*
 * Loads one page of goods search results and chooses the endpoint from where the search was opened
 * and which goods list is current. Every request uses Constants.PAGE_SIZE and shares one observer.
 * A non-200 code, an error, or an empty first page all show the empty layout. A successful later
 * page goes to showGetList even when it has no rows.
 */
package com.lanrolio.publish.activity.lightgods.search

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.MyGoodsType
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.cart.SearchComeFromEnum
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

class SearchGoodsPresenter : BasePresenter<SearchGoodsFragment>() {
    fun getDateList(page: Int, keyWord: String, kocUuid: String?, orderType: Int, order: Int, comeFromEnum: SearchComeFromEnum, currentType: MyGoodsType?) {
        val mObserver = object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                // A null code fails this check too, so only exactly 200 counts as success.
                if (t.code == null || t.code != 200) {
                    mMvpView.mDateEmptyLayout()
                } else {
                    // Emptiness is checked only for page 1; from page 2 on, null data or empty
                    // rows are passed to showGetList unchanged.
                    if (page == 1 ) {
                        if(t.data == null){
                            mMvpView.mDateEmptyLayout()
                            return
                        }

                        if(t.data.rows == null){
                            mMvpView.mDateEmptyLayout()
                            return
                        }

                        if(t.data.rows.size == 0){
                            mMvpView.mDateEmptyLayout()
                            return
                        }

                    }
                    mMvpView.showGetList(t.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                mMvpView.mDateEmptyLayout()
            }
        }
        when (comeFromEnum) {
            // Under SELECT_GOODS, currentType picks the source; a null or unlisted type reaches
            // else, so no request is sent and the view gets no callback.
            SearchComeFromEnum.SELECT_GOODS -> when (currentType) {
                MyGoodsType.CART_GOODS -> BaseApi.getInstance().getCartGoods(mObserver, page, Constants.PAGE_SIZE, keyWord)
                MyGoodsType.ALREADY_BUY_GOODS -> BaseApi.getInstance().alreadyBuyGoods(mObserver, page, Constants.PAGE_SIZE, keyWord)
                MyGoodsType.MY_GOODS -> {
                    // This branch searches by the uuid from LocalUseBean with no sort arguments,
                    // and kocUuid is not used.
                    var user = LocalUseBean.getLocalUseBean()
                    PublishApi.getInstance().getSearchProductUserList(mObserver,page, Constants.PAGE_SIZE, user?.uuid, keyWord,null,null)
                }
                // Only KOC_GOODS among the selection sources passes kocUuid.
                MyGoodsType.KOC_GOODS -> BaseApi.getInstance().getBuyGoods(mObserver, page, Constants.PAGE_SIZE, kocUuid, keyWord)
                MyGoodsType.FOLLOW_GOODS -> BaseApi.getInstance().followGoods(mObserver, page, Constants.PAGE_SIZE, keyWord)
                else -> {}
            }
            // MY_GOODS searches kocUuid's goods with the caller's orderType and order; any other
            // comeFromEnum reaches else and sends nothing.
            SearchComeFromEnum.MY_GOODS -> {
                if (orderType == 2) {
                    PublishApi.getInstance().getSearchProductUserList(mObserver, page, Constants.PAGE_SIZE, kocUuid, keyWord, orderType, order)
                } else {
                    PublishApi.getInstance().getSearchProductUserList(mObserver, page, Constants.PAGE_SIZE, kocUuid, keyWord, orderType, order)
                }
            }
            else -> {}
        }
    }
}
