/*
 * Handles taps in BaseQuickAdapter lists whose items are RowsBean entries and ignores any other
 * item type. A row tap logs a koc_spu_click analytics event and opens goods details. Child-view
 * taps are dispatched by view id to QR sharing, cart, hot-rank page, store, KOC profile or
 * exchange-rate screens. isGoods switches QR sharing and avatar handling between goods rows and
 * other rows. The cart tap goes through requestGoodsInfo, which loads specifications
 * asynchronously and opens the cart window only when some come back.
 */
package io.norrorel.orders.activity

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.common.ActivityManager
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.StringUtils
import com.lanrolio.kexin.utils.ToastUtils
import io.norrorel.orders.JumpUtils
import io.norrorel.orders.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class CommonalityDynamicListener(val context: Context, val isGoods: Boolean = true) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        if (item is RowsBean) {
            val itemUid = item.uid
            val skuUid = item.kocSku?.uid
            // Missing spu or sku ids are logged as 0. The page number is derived from the position
            // by integer division: with a page size of 10, position 25 gives 1 + 25 / 10 = 3.
            val map = hashMapOf<String, String>(
                    "page_id" to StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString(),
                    "koc_spu_id" to (itemUid ?: 0).toString(),
                    "koc_sku_id" to (skuUid ?: 0).toString(),
                    "koc_spu_location" to position.toString(),
                    "page_number" to (1 + position / Constants.PAGE_SIZE).toString()
            )
            // The event is sent with the top activity as its Context, while navigation below uses
            // the listener's own context.
            StatisticsUtils.onEvent(ActivityManager.getInstance().getTopActivity() as Context?, "koc_spu_click", map)
            JumpUtils.openGoodsDetailsAct(context, item.uid ?: 0)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        if (item is RowsBean) {
            when (view!!.id) {
                R.id.mll_code -> { //码 (SKU)
                    // Goods rows need a name and chain address and share with type 0, using a
                    // title that joins the brand English name, brand name and item name with
                    // spaces. Other rows need a title and share with type 1.
                    if (isGoods && item.name != null && item.chainAddress != null) {
                        JumpUtils.openShareQrAct(context, StringUtils.getStrs(" ", item.brand?.englishName, item.brand?.name, item.name), item.chainAddress
                                ?: "", 0) //SKU都带品牌
                    } else if (!isGoods && item.title != null && item.chainAddress != null) {
                        JumpUtils.openShareQrAct(context, item.title ?: "", item.chainAddress
                                ?: "", 1)
                    }
                }
                R.id.iv_car -> { //购物车
                    requestGoodsInfo(item.uid)
                }
                R.id.rll_bg_hot_rank -> { //热销榜
                    val hashMap: HashMap<String, String> = HashMap()
                    // When no ranking is attached, the ranking id is logged as an empty string.
                    hashMap["ranklist_id"] = "${item.rankingBrandSpu?.rankingId ?: ""}"
                    hashMap["koc_sku_id"] = "${item.kocSku?.uid}"
                    StatisticsUtils.onEvent(context, "ranklist_view", hashMap)
                    // The hot-list page URL is built from the H5 base URL and list path, with
                    // rankingId and kocSkuId as query parameters.
                    JumpUtils.openRankWebAct(context, "", "${Constants.H5_URL}${Constants.HOT_LIST_URL}?rankingId=${item.rankingBrandSpu?.rankingId}&kocSkuId=${item.kocSku?.uid
                            ?: null}", false)
                }
                R.id.store_info -> { //店铺
                    // The nested store's uid is preferred, and storeId is used only when the store
                    // or its uid is null.
                    val storeId = if (item.store != null && item.store.uid != null) item.store.uid else item.storeId
                    JumpUtils.openStoreAct(context, storeId)
                }
                R.id.head_icon -> { //头像
                    if (isGoods && item.koc != null && item.koc.uuid != null) {
                        JumpUtils.openKocAct(context, item.koc.uuid)
                    } else if (item.kocUuid != null) {
                        JumpUtils.openKocAct(context, item.kocUuid)
                    }
                }
                R.id.iv_rate_price -> { //汇率
                    // The rate screen needs both the spu uid and the sku uid, so nothing opens
                    // without a kocSku.
                    if(item.kocSku != null){
                        JumpUtils.openRateOfChangeAct(context, 2, item.uid, item.kocSku.uid)
                    }
                }
            }
        }
    }

    /**
     * 获取specification
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        // Fetches the specification list for the given spu id.
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<MutableList<Specification>>> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                // On a failed request, the loading indicator is dismissed and a failure toast is
                // shown.
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }

            override fun onNext(t: HttpResult<MutableList<Specification>>) {
                // A null or empty list shows a toast instead. Otherwise the list and spu id are
                // packed into a KocSpuVo, which the cart window receives.
                if (t.data != null && t.data.isNotEmpty()) {
                    val vo = KocSpuVo()
                    vo.specificationList = t.data
                    vo.uid = kocSpuId
                    JumpUtils.openCartWindow(context, vo)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        }, kocSpuId)
    }
}
