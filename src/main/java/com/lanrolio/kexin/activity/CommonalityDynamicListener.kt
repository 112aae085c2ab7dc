/*
 * Handles taps on rows of a BaseQuickAdapter list and on their child views. Each handler looks up
 * the item at the tapped position and acts only if it is a RowsBean. The isGoods flag picks
 * between goods and article behaviour for sharing and avatars. Row taps log a statistics event and
 * open goods details. Child taps open share, store, KOC, ranking or rate pages, or call
 * requestGoodsInfo to fetch specifications before opening the cart window. The class is open, so
 * screens can subclass it.
 */
package com.lanrolio.kexin.activity

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.mine.R
import com.lanrolio.kexin.adapter.JumpUtils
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
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 动态列表的点击事件通用监听
 */
open class CommonalityDynamicListener(val context: Context, val isGoods: Boolean = true) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Logs "koc_spu_click" against the top activity, then opens the goods detail page. Missing spu
     * or sku ids are sent as "0". The page number is position / PAGE_SIZE + 1: with a page size of
     * 10, position 25 gives 25 / 10 + 1 = 3.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        if (item != null && item is RowsBean) {
            val map = hashMapOf(
                "page_id" to StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString(),
                "koc_spu_id" to (item.uid ?: 0).toString(),
                "koc_sku_id" to (item.kocSku?.uid ?: 0).toString(),
                "koc_spu_location" to position.toString(),
                "page_number" to (position / Constants.PAGE_SIZE + 1).toString()
            )
            StatisticsUtils.onEvent(ActivityManager.getInstance().getTopActivity(), "koc_spu_click", map)
            JumpUtils.openGoodsDetailsAct(context, item.uid ?: 0)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position)
        if (item != null && item is RowsBean) {
            when (view!!.id) {
                // In goods mode the share needs both name and chainAddress. The share title is the
                // brand's English name, the brand name and the item name, passed to getStrs with a
                // space separator. The final argument is 0 for goods and 1 for articles.
                R.id.mll_code -> if (isGoods && item.name != null && item.chainAddress != null) {
                    // 分享二维码商品
                    JumpUtils.openShareQrAct(context, StringUtils.getStrs(" ", item.brand?.englishName, item.brand?.name, item.name), item.chainAddress
                        ?: "", 0)
                } else if (!isGoods && item.title != null && item.chainAddress != null) {// 分享文章

                    JumpUtils.openShareQrAct(context, item.title
                        ?: "", item.chainAddress ?: "", 1)

                }
                // Needs a non-null uid, since the !! throws otherwise.
                R.id.iv_car -> requestGoodsInfo(item.uid!!)
                R.id.rll_bg_hot_rank ->//点击商品的排行榜，统计
                    //排行榜id    rankingBrandSpu rankingId
                    //商品id:  kocSku id
                    {
                        // A missing rankingId becomes an empty ranklist_id. The same rankingId and
                        // the sku uid are added as query parameters to H5_URL + HOT_LIST_URL. The
                        // page opens with an empty title and false.
                        val map = HashMap<String?, String?>()
                        map["ranklist_id"] = "" + (item.rankingBrandSpu?.rankingId ?: "")
                        map["koc_sku_id"] = "" + item.kocSku?.uid
                        StatisticsUtils.onEvent(context, "ranklist_view", map)
                        JumpUtils.openRankWebAct(context, "", Constants.H5_URL + Constants.HOT_LIST_URL + "?rankingId=" + item.rankingBrandSpu?.rankingId + "&kocSkuId=" + (item.kocSku?.uid
                            ?: null), false)
                    }
                R.id.store_info -> {
                    // Uses the nested store's uid if there is one, otherwise falls back to
                    // storeId. storeid!! throws if both are null.
                    var storeid = if (item.store != null && item.store!!.uid != null) item.store!!.uid else item.storeId
                    JumpUtils.openStoreAct(context, storeid!!)
                }
                R.id.head_icon -> {
                    // Goods mode uses the nested koc's uuid. If that is missing, or in article
                    // mode, the flat kocUuid is used. If neither exists, nothing happens.
                    if (isGoods && item.koc != null && item.koc!!.uuid != null) {
                        JumpUtils.openKocAct(context, item.koc!!.uuid!!)
                    } else if (item.kocUuid != null) {
                        JumpUtils.openKocAct(context, item.kocUuid!!)
                    }
                }
                // Opens the rate page with type 2, the spu uid and the sku uid. Both uids must be
                // non-null.
                R.id.iv_rate_price -> if (item.kocSku != null) {
                    JumpUtils.openRateOfChangeAct(context, 2, item.uid!!, item.kocSku!!.uid!!)
                }

            }
        }

    }


    /**
     * Fetches the specification list for kocSpuId. A non-empty list is put, together with the same
     * id, into a new KocSpuVo and passed to openCartWindow. A null or empty list only shows a
     * toast. A network error hides the loading indicator and shows "加入失败".
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(specificationHttpResultData: HttpResult<List<Specification>>) {
                if (specificationHttpResultData.data != null && !specificationHttpResultData.data!!.isEmpty()) {
                    val kocSpu = KocSpuVo()
                    kocSpu.specificationList = specificationHttpResultData.data

                    kocSpu.uid = kocSpuId
                    JumpUtils.openCartWindow(context, kocSpu)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }

            override fun onComplete() {}
        }, kocSpuId)
    }


}
