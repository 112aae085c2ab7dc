/*
 * Turns taps on product list rows into analytics events and navigation. onItemClick logs a click
 * event and opens the details screen for RowsBean items, while onItemChildClick dispatches on the
 * tapped child view's id to the share, cart, buy, ranking, store, profile and price-change
 * screens. The cart and buy branches first check login, then fetch the product's specifications
 * through BaseApi and continue only when that list is non-empty. isGoods is fixed at construction
 * and picks which RowsBean fields the share and profile branches read.
 */
package com.example.goods.activity

import android.app.Activity
import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.goods.JumpUtils
import com.example.goods.R
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *  描述：点击的监听事件，不要创建太多监听对象
 */
open class CommonalityDynamicListener(val context:Context, val isGoods: Boolean = true): BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Items that are not RowsBean are ignored, and the logged ids fall back to 0 when uid or
     * kocSku is missing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val absBeans = adapter!!.getItem(position)
        if (absBeans is RowsBean){
            val map = hashMapOf<String,String>()
            map["page_id"] = StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString()
            map["koc_spu_id"] = "${absBeans.uid?:0}"
            map["koc_sku_id"] = "${absBeans.kocSku?.uid?:0}"
            map["koc_spu_location"] = "$position"
            // The page number is 1-based: with a page size of 10, position 25 gives 25 / 10 + 1 =
            // 3.
            map["page_number"] = "${position / Constants.PAGE_SIZE + 1}"
            StatisticsUtils.onEvent(ActivityManager.getInstance().topActivity,"koc_spu_click",map)
            JumpUtils.openGoodsDetailsAct(context, absBeans.uid?:0L)
        }
    }

    /**
     * Only RowsBean items react, and the branch is chosen by the id of the tapped child view.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val absBeans = adapter!!.getItem(position)

        if (absBeans is RowsBean){
            when (view!!.id){
                // The two checks are exclusive on isGoods: goods rows share by brand and name with
                // type 0, other rows share by title with type 1, and nothing opens when
                // chainAddress is null.
                R.id.mll_code -> {
                    if (isGoods){
                        if (absBeans.name != null && absBeans.chainAddress != null){
                            JumpUtils.openShareQrAct(context, StringUtils.getStrs(" ", absBeans?.brand?.englishName, absBeans?.brand?.name, absBeans.name), absBeans.chainAddress?:"",0)
                        }
                    }
                    if (!isGoods){
                        if (absBeans.title != null && absBeans.chainAddress != null){
                            JumpUtils.openShareQrAct(context, absBeans.title?:"", absBeans.chainAddress?:"",1)
                        }
                    }
                }
                R.id.iv_car -> { //加入购物车
                    val localUseBean: LocalUseBean = LocalUseBean.getLocalUseBean()
                    // A user who is not logged in is sent to login, and the tap is not repeated
                    // afterwards.
                    if (!localUseBean.isLogin) {
                        //去登陆
                        JumpUtils.openLogin(context)
                    } else {
                        requestGoodsInfo(absBeans.uid!!)
                    }
                }
                // Uses the same login gate as the cart branch, but the specification result opens
                // the buy-now screen instead of the cart window.
                R.id.group_to_buy -> { //立即购买
                    val localUseBean: LocalUseBean = LocalUseBean.getLocalUseBean()
                    if (!localUseBean.isLogin) {
                        //去登陆
                        JumpUtils.openLogin(context)
                    } else {
                        requestGoodsInfoForGroupBuy(absBeans.uid!!)
                    }
                }
                R.id.rll_bg_hot_rank -> {
                    //点击热榜埋点
                    val map = HashMap<String, String>()
                    // The ranking id falls back to an empty string, while the sku uid is
                    // concatenated as it is.
                    map["ranklist_id"] = "" + (absBeans.getRankingBrandSpu()?.rankingId ?: "")
                    map["koc_sku_id"] = "" + absBeans.kocSku?.uid
                    StatisticsUtils.onEvent(context, "ranklist_view", map)
                    JumpUtils.openRankWebAct(
                        context, "",
                        Constants.H5_URL + Constants.HOT_LIST_URL + "?rankingId="
                                + absBeans.rankingBrandSpu?.rankingId + "&kocSkuId=" + absBeans.kocSku?.uid, false
                    )
                }
                R.id.store_info -> {//店铺图标点击(跳转到店铺首页界面)
                    // The store object's uid wins, and storeId is used only when store or its uid
                    // is null.
                    val storeId =
                        if (absBeans.store != null && absBeans.store?.uid != null) absBeans.store?.uid!! else absBeans.storeId
                    JumpUtils.openStoreAct(context, storeId!!)
                }
                R.id.head_icon -> {//跳转到koc首页
                    //专业版包含koc对象
                    if (isGoods && absBeans.koc != null && absBeans.koc?.uuid != null){
                        JumpUtils.openKocAct(context,absBeans.koc?.uuid!!)
                    }else absBeans.kocUuid?.also { JumpUtils.openKocAct(context,it) }
                }

                R.id.iv_rate_price->{
                    // Nothing opens when the row has no sku; otherwise the constant 2 is passed
                    // along with the spu and sku uids.
                    absBeans.kocSku?.also {
                        JumpUtils.openRateOfChangeAct(context,2,absBeans.uid!!,it.uid!!)
                    }
                }
            }
        }
    }

    /**
     * The result arrives asynchronously in onNext, where a non-empty specification list is packed
     * with the uid into a KocSpuVo for the cart window, and an empty or null list only shows a
     * toast.
     */
    fun requestGoodsInfo(uid: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: HttpResult<List<Specification>>) {
                if (result.data != null && !result.data.isEmpty()) {
                    val vo = KocSpuVo()
                    vo.specificationList = result.data
                    vo.uid = uid
                    JumpUtils.openCartWindow(context, vo)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                // Dismisses a loading indicator if one is showing; this method never opens one
                // itself.
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }
            override fun onComplete() {}
        },
            uid
        )
    }

    /**
     * Works like requestGoodsInfo, but requires context to be an Activity and marks the view
     * source in StatisticsUtils before opening the buy-now screen.
     */
    fun requestGoodsInfoForGroupBuy(uid: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: HttpResult<List<Specification>>) {
                if (result.data != null && !result.data.isEmpty()) {
                    val vo = KocSpuVo()
                    StatisticsUtils.fromKocSpuView = 1
                    vo.uid = uid
                    vo.specificationList = result.data
                    GoodsNowBuyAct.toActivity(context as Activity, vo, 2, -1,1)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                KXIndicatorManager.dismissLoading()
                // Unlike the cart path, this toast shows the exception's own message.
                ToastUtils.showToast(context, false, e.message)
            }
            override fun onComplete() {}
        },
            uid
        )
    }

}
