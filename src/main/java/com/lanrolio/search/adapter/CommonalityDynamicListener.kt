/*
 * Handles taps on the rows of a BaseQuickAdapter list whose items are RowsBean. Each tap records
 * an analytics event through StatisticsUtils and then opens a screen through JumpUtils. A tap on a
 * whole row opens goods details. Taps on child views are routed by view id to the share QR,
 * add-to-cart, ranking page, store, KOC profile or price-ratio screens. For add-to-cart, the code
 * checks login first, then requestGoodsInfo fetches the specifications, and the cart window opens
 * only if that list is non-empty.
 */
package com.lanrolio.search.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.search.JumpUtils
import com.lanrolio.search.R

/**
 * isGoods chooses the fields used for the QR share title, and whether the nested koc object is
 * read on head-icon taps.
 */
class CommonalityDynamicListener(
    val context: Context,
    val isGoods: Boolean = true
) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * -100 means no label is set. Only the secondary constructor replaces it, and onItemClick
     * forwards label data to StatisticsUtils only when the value differs from -100.
     */
    private var labelId: Long = -100
    //上个页面来源ID
    private var sourceId: Int = 0

    constructor(
        context: Context,
        isGoods: Boolean = true,
        labelId: Long,
        sourceId: Int
    ) : this(context, isGoods) {
        this.labelId = labelId
        this.sourceId = sourceId
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The !! throws if the adapter passes a null adapter.
        val itemObject = adapter!!.getItem(position)
        // The is-check also rejects null, so any item that is not a RowsBean produces no event and
        // no navigation.
        if (itemObject == null || itemObject !is RowsBean) {
            return
        }
        val item: RowsBean = itemObject
        // page_number is the 1-based page that holds this position. For example, if PAGE_SIZE were
        // 20, position 45 gives 45 / 20 + 1 = 3.
        val params: HashMap<String, String> = hashMapOf(
            "page_id" to "${StatisticsUtils.getCurrentMaybeLastPageClassName(true)}",
            "koc_spu_id" to "${item.uid ?: 0L}",
            "koc_sku_id" to "${item.kocSku?.uid ?: 0L}",
            "koc_spu_location" to "$position",
            "page_number" to "${position / Constants.PAGE_SIZE + 1}",
        )
        // This event is sent with the top activity as its context, not the listener's own context.
        StatisticsUtils.onEvent(
            ActivityManager.getInstance().topActivity as Context,
            "koc_spu_click", params
        )
        // location1 is stored 1-based, so position 0 is recorded as 1.
        if (labelId != -100L) {
            StatisticsUtils.labelId = labelId
            StatisticsUtils.source = sourceId
            StatisticsUtils.location1 = position + 1
        }
        // A missing spu or sku uid falls back to 0.
        JumpUtils.openGoodsDetailsAct(context, item.uid ?: 0, item.kocSku?.uid ?: 0)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val params: MutableMap<String, String> = HashMap()
        val itemObject = adapter!!.getItem(position)
        if (itemObject == null || itemObject !is RowsBean) {
            return
        }
        val item: RowsBean = itemObject
        // Branches are chosen by the clicked child's id. Any id not listed here does nothing.
        if (view!!.id == R.id.mll_code) {
            // For goods, the share title joins the brand's English name, the brand name and the
            // item name with spaces. The final argument is 0 here and 1 in the non-goods branch
            // below.
            if (isGoods && item.name != null && item.chainAddress != null) {
                JumpUtils.openShareQrAct(
                    context,
                    StringUtils.getStrs(
                        " ",
                        item.brand?.englishName,
                        item.brand?.run {
                            this.name
                        },
                        item.name
                    ),
                    item.chainAddress ?: "",
                    0
                )
            }
            // Non-goods rows use their title instead of brand and name.
            if (!isGoods && item.title != null && item.chainAddress != null) {
                JumpUtils.openShareQrAct(
                    context,
                    item.title ?: "",
                    item.chainAddress ?: "",
                    1
                )
            }
        } else if (view.id == R.id.iv_car) {
            // The add-to-cart event is logged before the login check, so it is sent even when the
            // user is not logged in.
            params["koc_spu_id"] = item.uid.toString() + ""
            params["koc_sku_id"] = (item.kocSku?.uid ?: 0).toString() + ""
            params["koc_spu_location"] = position.toString() + ""
            params["koc_spu_location"] = position.toString() + ""
            StatisticsUtils.onEvent(
                context,
                "add_to_cart_b",
                params
            )
            val config = LocalUseBean.getLocalUseBean()
            // A user who is not logged in is sent to login, and no specification request is made.
            if (!config.isLogin) {
                JumpUtils.openLogin(context)
                return
            }
            requestGoodsInfo(item.uid)
        } else if (view.id == R.id.rll_bg_hot_rank) {
            val map: MutableMap<String, String> = HashMap()
            // A missing ranking id is sent as an empty string.
            map["ranklist_id"] = "" + (item.rankingBrandSpu?.rankingId ?: "")
            map["koc_sku_id"] = item.kocSku?.uid.toString() + ""
            StatisticsUtils.onEvent(
                context,
                "ranklist_view",
                map
            )
            // The ranking id and sku uid are appended as the rankingId and kocSkuId query
            // parameters of the hot-list page URL.
            JumpUtils.openRankWebAct(
                context,
                "",
                Constants.H5_URL.toString() + Constants.HOT_LIST_URL + "?rankingId=" + item.rankingBrandSpu?.rankingId + "&kocSkuId=" + (item.kocSku?.uid
                    ?: null),
                false
            )
        } else if (view.id == R.id.store_info) {
            //跳转店铺
            JumpUtils.openStoreAct(
                context,
                item.store?.run {
                    // The uid of the nested store is preferred. If the store or its uid is null,
                    // item.storeId is used instead.
                    this.uid
                } ?: item.storeId
            )
        } else if (view.id == R.id.head_icon) {
            // Goods rows take the uuid from the nested koc object, while other rows use the flat
            // kocUuid field. In this branch the KOC screen opens before the event is sent; in the
            // other branch the event is sent first.
            if (isGoods && item.koc != null && item.koc.uuid != null) {
                JumpUtils.openKocAct(context, item.koc.uuid)
                val eventMap = HashMap<String, String>()
                eventMap["koc_sku_id"] = (item.kocSku?.uid ?: 0).toString()
                eventMap["koc_spu_id"] = item.kocSpuId.toString()
                eventMap["page_id"] =
                    StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString() + ""
                StatisticsUtils.onEvent(
                    context,
                    "serp_koc_click",
                    eventMap
                )
            } else if (item.kocUuid != null) {
                //点击上报
                val eventMap = HashMap<String, String>()
                eventMap["koc_sku_id"] = item.kocSkuId.toString() + ""
                eventMap["koc_spu_id"] = item.kocSpuId.toString() + ""
                eventMap["page_id"] =
                    StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString() + ""
                StatisticsUtils.onEvent(
                    context,
                    "serp_koc_click",
                    eventMap
                )
                JumpUtils.openKocAct(context, item.kocUuid)
            }
        } else if (view.id == R.id.iv_rate_price) {
            if (item.kocSku != null) {
                val eventMap = HashMap<String, String>()
                eventMap["koc_sku_id"] = item.kocSku.uid.toString() + ""
                eventMap["koc_spu_id"] = item.uid.toString() + ""
                // Unlike the other events, page_id here is the fixed string "3" rather than the
                // current page class name.
                eventMap["page_id"] = "3"
                // The brand id comes from the brand object, then from brandId, and is otherwise an
                // empty string.
                eventMap["brand_id"] = "" + (item.brand?.uid ?: item.brandId ?: "")
                StatisticsUtils.onEvent(
                    context,
                    "price_ratio_click",
                    eventMap
                )
                JumpUtils.openRateOfChangeAct(
                    context,
                    2,
                    item.uid,
                    item.kocSku.uid
                )
            }
        }
    }

    /**
     * The request is asynchronous, and its outcome arrives in the observer's onNext or onError.
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        BaseApi.getInstance()
            .getSpecifiacationes(object : BaseObserver<HttpResult<List<Specification>>>() {
                override fun onNext(t: HttpResult<List<Specification>>) {
                    // A null or empty specification list shows a toast and opens no cart window.
                    if (t.data == null || t.data.isEmpty()) {
                        ToastUtils.showToast(false, "没有可选的规格")
                    } else {
                        // Builds a KocSpuVo that carries only the specification list and the spu
                        // uid needed by the cart window.
                        val vo = KocSpuVo()
                        vo.specificationList = t.data
                        vo.uid = kocSpuId
                        JumpUtils.openCartWindow(context, vo)
                    }
                }

                override fun onError(e: Throwable) {
                    // The error path dismisses the KXIndicatorManager loading indicator before
                    // showing the failure toast; onNext does not dismiss it.
                    KXIndicatorManager.dismissLoading()
                    ToastUtils.showToast(
                        context,
                        false,
                        "加入失败"
                    )
                }
            }, kocSpuId)
    }
}
