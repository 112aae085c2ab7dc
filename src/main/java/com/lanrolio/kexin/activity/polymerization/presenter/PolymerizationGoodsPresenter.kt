/*
 * Drives the label detail page. getModule loads the label's decoration and hands it to
 * successData, which builds the header sections, shows them and then reveals the base content one
 * second later. getDataList loads pages of goods separately and returns rows only when there are
 * some. mHideRunnable holds the pending reveal, so a later successData call can cancel the earlier
 * one before posting its own.
 */
package com.lanrolio.kexin.activity.polymerization.presenter

import com.lanrolio.kexin.activity.polymerization.PolymerizationGoodsFragment
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.home.CustomerHomeGoodsListBean
import com.lanrolio.kexin.bean.home.CustomerTitleBean
import com.lanrolio.kexin.bean.home.HomeComponentBrandBean
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendBean
import com.lanrolio.kexin.bean.home.HomeGoodsRecommendData
import com.lanrolio.kexin.bean.home.HomeGoodsTypeBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver

//组合标签详情
class PolymerizationGoodsPresenter : BasePresenter<PolymerizationGoodsFragment>() {

    /**
     * The reveal posted by successData is kept so the next call can remove it before posting a new
     * one.
     */
    private var mHideRunnable: Runnable ?= null

    fun getModule(labelId: Long) {
        val observer = object : BaseObserver<HttpResult<HomeGoodsRecommendData>>(this) {

            override fun onNext(t: HttpResult<HomeGoodsRecommendData>) {
                if (t.code == 200) {
                    // On null data the failure is reported, but successData still runs with null.
                    // The header then gets nulls and an empty goods list, and the content is still
                    // revealed after the delay.
                    if (t.data == null){ mMvpView.themeRequestFailt() }
                    successData(t.data)
                }else {
                    mMvpView.themeRequestFailt()
                }
            }

            // The error path reports the error and the failure but never calls successData, so it
            // posts no delayed reveal.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg(e)
                mMvpView.themeRequestFailt()
            }
        }
        MainApi.getInstance().getLabelDecoration(observer, labelId)
    }

    fun getDataList(page: Int, pageSize: Int, labId:Long) {
        val observer =
            object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this@PolymerizationGoodsPresenter) {
                override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {

                    // This page-1 check matches the general one below, so any page with null or
                    // empty rows returns early. In that case the view gets no call, not even
                    // refreshComplete.
                    if (page == 1) {
                        if (httpResult.data?.rows == null) return
                        if (httpResult.data!!.rows.isEmpty()) return
                    }

                    if (httpResult.data?.rows == null || httpResult.data!!.rows.isEmpty()) {
                        return
                    }

                    mMvpView.showGetList(httpResult.data)
                }

                // The base handling runs first, then the error is shown, the refresh ends and
                // load-more is marked failed so it can be tried again.
                override fun onError(e: Throwable) {
                    // When rows come back, nothing here ends the refresh or the load-more;
                    // showGetList must handle that.
                    super.onError(e)
                    mMvpView.showErrorMsg(e)
                    mMvpView.refreshComplete()
                    mMvpView.adapter?.loadMoreFail()
                }
            }
        MainApi.getInstance().getHomeLabelGoodsDataList(observer, page, pageSize, labId)
    }

    /**
     * Sections are added in a fixed order: recommend, sales ranking, popularity, almost sold out,
     * new popularity, then buyer new items. The number passed with each is a type tag, not a
     * position. For example, with isShowHead = 1, three recommended products and an empty
     * sales-ranking list, the view gets a title bean and one section, ("推荐商品", 1).
     */
    fun successData(t: HomeGoodsRecommendData?) {

        var bannerImage: String? = null
        //品牌
        var brandList: List<HomeComponentBrandBean>? = null
        //主题
        var goodsTitleBean : CustomerTitleBean? = null
        //商品列表
        var goodsList : MutableList<CustomerHomeGoodsListBean> = mutableListOf()

        if (null != t){
            bannerImage = t.bannerImage            // banner
            brandList = t.componentBrandList    // 品牌

            //实例化主题
            if (t.isShowHead == 1) goodsTitleBean = CustomerTitleBean(t.headImageUrl, t.headTitle, t.headDescription)

            //推荐商品
            if (t.isShowRecommend == 1 && null != t.componentProductRecommends) {
                // A section is added only when its flag is 1 and its list is non-null and
                // non-empty.
                if (t.componentProductRecommends.isNotEmpty()) {
                    goodsList!!.add(CustomerHomeGoodsListBean("推荐商品", 1, t.componentProductRecommends))
                }
            }
            //销量排行
            if (t.isShowSaleRanking == 1 && null != t.componentProductSaleRankings) {
                if (t.componentProductSaleRankings.isNotEmpty()) {
                    goodsList!!.add(CustomerHomeGoodsListBean("销量排行", 3, t.componentProductSaleRankings))
                }
            }
            //人气排行
            if (t.isShowPopularityRanking == 1 && null != t.componentProductPopularityRankings) {
                if (t.componentProductPopularityRankings.isNotEmpty()) {
                    goodsList!!.add(CustomerHomeGoodsListBean("人气排行", 2, t.componentProductPopularityRankings))
                }
            }
            //即将售罄
            if (t.isShowAlmostSoldOut == 1 && null != t.componentProductAlmostSoldOuts) {
                if (t.componentProductAlmostSoldOuts.isNotEmpty()) {
                    goodsList!!.add(CustomerHomeGoodsListBean("即将售罄", 4, t.componentProductAlmostSoldOuts))
                }
            }
            //人气新品
            if (t.isShowNewPopularity == 1 && null != t.componentProductNewPopularitys) {
                if (t.componentProductNewPopularitys.isNotEmpty()) {
                    goodsList!!.add(
                        CustomerHomeGoodsListBean(
                            "人气新品",
                            5,
                            t.componentProductNewPopularitys
                        )
                    )
                }
            }
            //买手上新
            if (t.isShowNewKocSpu == 1 && null != t.componentProductNewKocSpus) {
                if (t.componentProductNewKocSpus.isNotEmpty()) {
                    goodsList!!.add(CustomerHomeGoodsListBean("买手上新", 6, t.componentProductNewKocSpus))
                }
            }
        }

        //轮播图
        if (null != t) bannerImage = t.bannerImage
        //金刚区
        var kingKongList : MutableList<HomeGoodsTypeBean>? = null
        // When t is null, kingKongList, bannerImage and brandList stay null, but goodsList is an
        // empty list.
        if (null != t) kingKongList = t.componentKingKongList
        mMvpView.showHeaderData(bannerImage, goodsTitleBean, kingKongList, brandList, goodsList)

        // An earlier pending reveal is removed first, so repeated loads leave only the newest one
        // scheduled.
        mMvpView.loadingLayout.removeCallbacks(mHideRunnable)
        mHideRunnable = Runnable {
            mMvpView.showBaseContent() }
        // The base content is shown 1000 ms after the header data is delivered.
        mMvpView.loadingLayout.postDelayed(mHideRunnable, 1000)
    }
}
