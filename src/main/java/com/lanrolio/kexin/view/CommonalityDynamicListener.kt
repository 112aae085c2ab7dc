/*
 * Handles clicks on list rows and their child views for adapters whose items are RowsBean. It
 * reports statistics events and opens detail, ranking, QR-share, price-change, store, login, cart
 * or group-buy screens. Row clicks and the cart path copy the label, source and location into
 * shared StatisticsUtils fields so the next screen can attribute the visit. Cart and group-buy
 * buttons first require login, then load the product's specifications asynchronously. They open
 * the cart window or buy screen only when at least one specification comes back, and items of
 * other types are ignored.
 */
package com.lanrolio.kexin.view

import android.content.Context
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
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

open class CommonalityDynamicListener(val context: Context, val isGoods: Boolean = true) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Stays -100 when the primary constructor is used. That value marks a list with no label, and
     * the checks below then leave the shared statistics fields untouched.
     */
    private var labelId = -100L
    private var sourceId = 0

    /**
     * Used by lists tied to a label and source. Both values are written into click reports.
     */
    constructor(context: Context, isGoods: Boolean = true, labelId: Long, sourceId: Int) : this(context, isGoods) {
        this.labelId = labelId
        this.sourceId = sourceId
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val o = adapter!!.getItem(position)
        if (o is RowsBean) {
            // Location is 1-based, so position 0 is reported as 1. page_number is position divided
            // by the page size plus one, so positions 0 to PAGE_SIZE-1 fall on page 1.
            val item = position + 1
            val map: HashMap<String?, String?> = hashMapOf(
                    "page_id" to StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString(),
                    "koc_spu_id" to (o.uid ?: 0L).toString(),
                    "koc_sku_id" to (o.kocSku?.uid ?: 0L).toString(),
                    "koc_spu_location" to position.toString(),
                    "page_number" to (position / Constants.PAGE_SIZE + 1).toString(),
                    "label_id" to labelId.toString(),
                    "source" to sourceId.toString(),
                    "location1" to item.toString(),
            )
            if (labelId != -100L) {
                StatisticsUtils.labelId = labelId
                StatisticsUtils.source = sourceId
                StatisticsUtils.location1 = item
            }
            StatisticsUtils.onEvent(ActivityManager.getInstance().topActivity, "koc_spu_click", map)
            // The extra home-recommendation event is sent only when the stored home label is
            // non-null and equals this list's label.
            val label = StatisticsUtils.HOME_LABEL_ID
            if (label != null && labelId == label) {
                StatisticsUtils.onEvent(context, "home_recommend_click", hashMapOf("koc_sku_id" to (o.kocSku?.uid ?: 0L).toString(), "location" to "" + item))
            }
            // Missing spu or sku ids fall back to 0 before the detail screen opens.
            JumpUtils.openGoodsDetailsAct(context, o.uid ?: 0, o.kocSku?.uid ?: 0)
        }
    }

    /**
     * Returning true consumes the long press, so no other long-click handling runs.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // 长按
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter!!.getItem(position)
        if (data is RowsBean) {
            when (view!!.id) {
                R.id.rll_bg_hot_rank -> { //跳转榜单详情界面
                    val map = HashMap<String, String>()
                    map.put("ranklist_id", "" + (data.rankingBrandSpu?.rankingId ?: ""))
                    map.put("koc_sku_id", "" + data.kocSku?.uid)
                    StatisticsUtils.onEvent(context, "ranklist_view", map)

                    // Opens the ranking page on the H5 base URL, with the ranking id and sku id
                    // appended as query parameters.
                    JumpUtils.openRankWebAct(context, "", Constants.H5_URL + Constants.HOT_LIST_URL + "?rankingId=" + data.rankingBrandSpu?.rankingId + "&kocSkuId=" + data.kocSku?.uid, false)
                }
                com.example.message.R.id.mll_code -> { // 品牌/商品二维码
                    // Goods lists share the brand English name, brand name and product name joined
                    // by spaces, with type 0. Other lists share the title with type 1. Either case
                    // needs a non-null chain address.
                    if (isGoods && data.name != null && data.chainAddress != null) {
                        JumpUtils.openShareQrAct(context, StringUtils.getStrs(" ", data.brand?.englishName, data.brand?.name, data.name), data.chainAddress
                                ?: "", 0)
                    }
                    if (!isGoods) {
                        if (data.title != null && data.chainAddress != null) {
                            JumpUtils.openShareQrAct(context, data.title ?: "", data.chainAddress
                                    ?: "", 1)
                        }
                    }
                }
                R.id.iv_rate_price -> {
                    // Skipped when the row has no sku. Otherwise it passes 2 with the spu and sku
                    // ids.
                    if (data.kocSku != null) {
                        Log.e("current", "" + data.uid + "  " + data.kocSku.uid)
                        JumpUtils.openRateOfChangeAct(context, 2, data.uid, data.kocSku.uid)
                    }

                }
                R.id.iv_car -> { // 加入购物车,需要展示商品规格页面
                    // Returns before any request or event, so a logged-out tap only opens login.
                    if (!LocalUseBean.getLocalUseBean().isLogin) { // 未登录先跳转到登录页
                        JumpUtils.openLogin(context)
                        return
                    }
                    // The request runs asynchronously, so the add_to_cart_a event below is sent at
                    // once without waiting for it. Note that this event reports the 0-based
                    // position, while the cart path stores position + 1.
                    requestGoodsInfo(data.uid, position)
                    val map = HashMap<String, String>()
                    map.put("label_id", labelId.toString())
                    map.put("source", sourceId.toString())
                    map.put("source", sourceId.toString())
                    map.put("location1", position.toString())
                    map.put("koc_sku_id", "" + data.kocSku?.uid)
                    StatisticsUtils.onEvent(context, "add_to_cart_a", map)
                }
                R.id.head_icon -> {
                    // On goods lists, a koc with a uuid opens that koc. Otherwise userType 1 or 6
                    // opens the normal koc screen with the type, and any other type opens the koc
                    // screen. Both need kocUuid to be set.
                    if (isGoods && data.koc != null && data.koc.uuid != null) JumpUtils.openKocAct(context, data.koc.uuid) else if (data.userType != 1 && data.userType != 6) {
                        if (data.kocUuid != null) {
                            JumpUtils.openKocAct(context, data.kocUuid)
                        }
                    } else {
                        if (data.kocUuid != null) {
                            JumpUtils.openNorMalKocAct(context, data.kocUuid, data.userType)
                        }
                    }
                }
                // Prefers the nested store's uid and falls back to storeId.
                R.id.store_info -> JumpUtils.openStoreAct(context, if (data.store != null && data.store.uid != null) data.store.uid else data.storeId)
                R.id.group_to_buy -> { //拼团购买
                    if (!LocalUseBean.getLocalUseBean().isLogin) { // 未登录先跳转到登录页
                        JumpUtils.openLogin(context)
                        return
                    }
                    requestGoodsInfoForGroupBuy(data.uid)
                }
            }
        }
    }

    /**
     * 请求相关的规格
     */
    fun requestGoodsInfo(kocSpuId: Long, position: Int) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: HttpResult<List<Specification>>) {
                // A null or empty specification list shows a toast instead of opening the cart.
                if (t.data != null && t.data.isNotEmpty()) {
                    val vo = KocSpuVo()
                    vo.specificationList = t.data
                    vo.uid = kocSpuId
                    // Only labelled lists set the shared attribution: location1 = position + 1, so
                    // row 4 gives 5, and fromKocSpuView = 2.
                    if (labelId != -100L) {
                        StatisticsUtils.labelId = labelId
                        StatisticsUtils.source = sourceId
                        StatisticsUtils.location1 = position + 1
                        StatisticsUtils.fromKocSpuView = 2
                    }
                    JumpUtils.openCartWindow(context, vo)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            // Errors dismiss any loading indicator and show a fixed failure toast. onComplete does
            // nothing.
            override fun onError(e: Throwable) {
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }

            override fun onComplete() {}
        }, kocSpuId)
    }

    /**
     * 请求相关的规格
     */
    fun requestGoodsInfoForGroupBuy(kocSpuId: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: HttpResult<List<Specification>>) {
                if (t.data != null && t.data.isNotEmpty()) {
                    val vo = KocSpuVo()
                    // Group-buy sets fromKocSpuView to 1 but leaves label, source and location1
                    // unchanged.
                    StatisticsUtils.fromKocSpuView = 1
                    vo.uid = kocSpuId
                    vo.specificationList = t.data
                    // Opens the buy screen with the fixed arguments 2, -1 and 1.
                    JumpUtils.openGoodsNowBuyAct(context, vo, 2, -1, 1)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                KXIndicatorManager.dismissLoading()
                // Shows the throwable's own message, unlike the fixed text on the cart path.
                ToastUtils.showToast(context, false, e.message)
            }

            override fun onComplete() {}
        }, kocSpuId)
    }
}
