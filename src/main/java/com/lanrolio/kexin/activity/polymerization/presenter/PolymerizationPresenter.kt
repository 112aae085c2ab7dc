/*
 * Loads each section of the polymerization screen through MainApi and hands the results to the
 * bound PolymerizationFragment. Each public method starts one request with an anonymous
 * BaseObserver bound to this presenter. Its onNext checks the HttpResult code and data before
 * calling a view method. Its onError usually restores the base content and stops the refresh
 * indicator. The methods share no state besides mMvpView, so they can be called in any order.
 * Several of them cast mMvpView to PolymerizationFragment to reach the loaders for their own
 * section.
 */
package com.lanrolio.kexin.activity.polymerization.presenter

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanrolio.kexin.activity.polymerization.PolymerizationFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.cart.order.orderlist.HomeTwoDiscountBean
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendData
import com.lanrolio.kexin.common.TimestampAdapter
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import java.sql.Timestamp
import java.util.ArrayList

class PolymerizationPresenter : BasePresenter<PolymerizationFragment>() {

    /**
     * Unlike the other loaders, onNext passes t.data straight to showHeadKingData without checking
     * the response code. onError passes null explicitly, so showHeadKingData must accept a null
     * payload.
     */
    fun getKingType() {
        val observer = object : BaseObserver<HttpResult<HomeGoodsRecommendData>>(this) {
            override fun onNext(t: HttpResult<HomeGoodsRecommendData>) {
                mMvpView.showHeadKingData(t.data)
                mMvpView.finishRefresh()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showHeadKingData(null)
            }
        }
        MainApi.getInstance().getKingHomeData(observer)
    }

    fun getSelectAndPromotion(page: Int, pageSize: Int) {
        MainApi.getInstance().getSelectAndPromotion(object : BaseObserver<HttpResult<HomeTwoDiscountBean>>(this) {
            override fun onNext(httpResult: HttpResult<HomeTwoDiscountBean>) {
                mMvpView.showBaseContent()
                mMvpView.finishRefresh()
                httpResult.apply {
                    // A response counts as failed when code is null, is not 200, or has no data.
                    // In that case the server message is shown instead of the three lists.
                    if (code == null || code != 200 || data == null) {
                        mMvpView.showErrorMsg(message)
                        mMvpView.finishRefresh()
                    } else {
                        data!!.apply {
                            // Passes the rows of three sections with each section's visibility
                            // flag, in the order makeup, lowest net, sale outlets. Each rows value
                            // is null when its section object is absent.
                            mMvpView.loadSelectPromotionSuccess(makeup?.rows,isShowMakeup,lowestNet?.rows,isShowLowestNet,saleOutlets?.rows,isShowSaleOutlets)
                        }
                    }
                }
            }

            // Unlike getKingType, this does not call super.onError. It only restores the content
            // and stops the refresh.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.finishRefresh()
            }
        }, page, pageSize)
    }

    fun getBanner() {
        MainApi.getInstance().getBanner(object : BaseObserver<HttpResult<JsonObject>>(this) {
            override fun onNext(httpResult: HttpResult<JsonObject>) {
                mMvpView.showBaseContent()
                mMvpView.finishRefresh()
                httpResult.apply {
                    if (code == null || code != 200 || data == null) {
                        mMvpView.showErrorMsg(message)
                        mMvpView.finishRefresh()
                    } else {

                        // The banner payload is an untyped JsonObject holding two arrays. A Gson
                        // instance is built for each response so that Timestamp fields are
                        // converted through TimestampAdapter.
                        data!!.apply {
                            var gson = GsonBuilder()
                                    .registerTypeAdapter(Timestamp::class.java, TimestampAdapter())
                                    .create()

                            gson!!.let {

                                var type = object : TypeToken<List<BannerBean>>() {}.type
                                // Both keys are parsed with the same List<BannerBean> type. The
                                // two lists then reach the view together in a single
                                // loadBannerADSuccess call.
                                val adBannerList: List<BannerBean> = gson.fromJson(get("ADbanner"), type)
                                val bannerList: List<BannerBean> = gson.fromJson(get("banners"), type)

                                (mMvpView as PolymerizationFragment).loadBannerADSuccess(adBannerList, bannerList)

                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.finishRefresh()
            }
        })
    }

    /**
     * page and pageSize are forwarded unchanged, and the trailing 4 is passed to getKocRecommend
     * as it stands.
     */
    fun getKocRecommend(page: Int, pageSize: Int) {
        MainApi.getInstance().getKocRecommend(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                httpResult.apply {
                    if (code == null || code != 200 || data == null) {
                        mMvpView.showErrorMsg(message)
                        mMvpView.finishRefresh()
                    } else {
                        var result: HttpListResult<RowsBean>? = data
                        // On success only loadMoreGoodsSuccess is called, so finishRefresh is left
                        // to the view. A valid response without rows is reported through
                        // loadMoreFail.
                        if (result != null && result.rows != null) {
                            (mMvpView as PolymerizationFragment).loadMoreGoodsSuccess(result)
                        } else {
                            mMvpView.loadMoreFail()
                            mMvpView.finishRefresh()
                        }
                    }
                }
            }

            // A request error ends paging with loadMoreEnd, unlike the empty-rows case above,
            // which uses loadMoreFail.
            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.loadMoreEnd()
                mMvpView.finishRefresh()
            }
        }, page, pageSize,4)
    }

    /**
     * Always requests page 1 with 10 items, and the third argument 3 is forwarded unchanged.
     */
    fun getPromotionList() {
        MainApi.getInstance().getHomePromotionSize(object : BaseObserver<HttpResult<HttpListResult<Promotion>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<Promotion>>) {
                mMvpView.showBaseContent()
                mMvpView.finishRefresh()
                httpResult.apply {
                    if (code == null || code != 200 || data == null) {
                        mMvpView.showErrorMsg(message)
                    } else {
                        // A missing or empty rows list leaves the header untouched. Otherwise the
                        // whole HttpResult (this inside apply), not just its rows, goes to
                        // showHeadPromotionData.
                        if (data!!.rows != null && data!!.rows.size > 0) {
                            (mMvpView as PolymerizationFragment).showHeadPromotionData(this)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mMvpView.showBaseContent()
                mMvpView.showErrorMsg(e)
            }
        }, 1, 10, 3)
    }

    /**
     * Every outcome calls showHeadGroupbookingData, including invalid responses and errors. When
     * nothing valid arrived it passes an empty list, so the section always receives a non-null
     * list.
     */
    fun getGroupbooking() {
        MainApi.getInstance().getHomeGroupbooking(object : BaseObserver<HttpResult<ArrayList<GroupbookingBean>>>(this) {
            override fun onNext(t: HttpResult<ArrayList<GroupbookingBean>>) {
                if (t.code == null || t.code != 200 || t.data == null ) {
                    (mMvpView as PolymerizationFragment).showHeadGroupbookingData(arrayListOf())
                } else {
                    (mMvpView as PolymerizationFragment).showHeadGroupbookingData(t.data!!)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (mMvpView as PolymerizationFragment).showHeadGroupbookingData(arrayListOf())
            }
        })
    }

}
