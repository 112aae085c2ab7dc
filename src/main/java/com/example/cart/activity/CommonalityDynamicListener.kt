/*
 * Routes taps on a BaseQuickAdapter list of RowsBean items to other screens through JumpUtils, and
 * logs statistics events for rank and item clicks. One instance can serve as both the item-click
 * listener and the child-click listener. Items that are not RowsBean are ignored. isGoods chooses
 * which fields the avatar and share-code taps read. The cart button first checks login, then calls
 * requestGoodsInfo; that fetches specifications and opens the cart window only when at least one
 * comes back.
 */
package com.example.cart.activity

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.JumpUtils
import com.example.cart.R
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
import java.util.HashMap

/**
 * context is used for every navigation and toast. isGoods defaults to true, the goods-list
 * behaviour.
 */
class CommonalityDynamicListener(val context: Context,val isGoods:Boolean=true) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val rowsBean = adapter!!.getItem(position)
        // The adapter may hold other item types, and taps on those do nothing.
        if (rowsBean !is RowsBean) return
        when (view!!.id) {
            R.id.rll_bg_hot_rank -> {
                val map = HashMap<String, String>()
                // ranklist_id is an empty string when rankingBrandSpu is null. koc_sku_id becomes
                // the text "null" when kocSku or its uid is null, because toString on a nullable
                // value yields "null"; the URL below is built the same way.
                map["ranklist_id"] = rowsBean.rankingBrandSpu?.let { rowsBean.rankingBrandSpu.rankingId.toString() } ?: ""
                map["koc_sku_id"] = rowsBean.kocSku?.uid.toString()
                StatisticsUtils.onEvent(context, "ranklist_view", map)
                JumpUtils.openRankWebAct(context, "", Constants.H5_URL+Constants.HOT_LIST_URL + "?rankingId=" + rowsBean.rankingBrandSpu?.rankingId + "&kocSkuId=" + rowsBean.kocSku?.uid,false)
            }
            R.id.store_info -> {
                // Uses the nested store's uid when present, otherwise falls back to storeId.
                JumpUtils.openStoreAct(context, if (rowsBean.store!=null&&rowsBean.store.uid!=null) rowsBean.store.uid else rowsBean.storeId)
            }
            R.id.head_icon -> {
                // In goods mode koc.uuid is preferred and kocUuid is the fallback. Otherwise only
                // kocUuid is read. If neither is set, nothing opens.
                if (isGoods) {
                    if (rowsBean.koc!=null&&rowsBean.koc.uuid!=null) {
                        JumpUtils.openKocAct(context, rowsBean.koc.uuid)
                    }else{
                        if (rowsBean.kocUuid!=null){
                            JumpUtils.openKocAct(context, rowsBean.kocUuid)
                        }
                    }
                }else
                    if (rowsBean.kocUuid!=null){
                        JumpUtils.openKocAct(context, rowsBean.kocUuid)
                    }
            }
            R.id.iv_rate_price -> {
                if (rowsBean.kocSku!=null)
                // Only runs when kocSku exists; passes the item's uid together with the sku uid.
                JumpUtils.openRateOfChangeAct(context,2,rowsBean.uid,rowsBean.kocSku.uid)

            }
            R.id.iv_car ->{
                val localUseBean = LocalUseBean.getLocalUseBean()
                // Logged-out users are sent to login and no specification request is made.
                if (!localUseBean.isLogin){
                    JumpUtils.openLogin(context)
                }else
                    requestGoodsInfo(rowsBean.uid)
            }

            R.id.mll_code -> {

                // Both branches need chainAddress. Goods items get a share title built by joining
                // brand English name, brand name and name with spaces, and pass 0. Other items use
                // title and pass 1.
                if (isGoods){
                    if (rowsBean.name!=null&&rowsBean.chainAddress!=null)
                        JumpUtils.openShareQrAct(context, StringUtils.getStrs(" ",rowsBean.brand?.englishName,rowsBean.brand?.name,rowsBean.name), rowsBean.chainAddress,0)
                }
                if (!isGoods){
                    if (rowsBean.title!=null&&rowsBean.chainAddress!=null)
                        JumpUtils.openShareQrAct(context,rowsBean.title?:"", rowsBean.chainAddress,1)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val rowsBean = adapter!!.getItem(position)
        if (rowsBean!=null&&rowsBean is RowsBean){
            // A missing uid is logged as "0". page_number is computed from the position, e.g. with
            // a page size of 10, position 23 gives 23/10+1 = 3.
            val hashMapOf = hashMapOf<String, String>(
                Pair("page_id", StatisticsUtils.getCurrentMaybeLastPageClassName(true).toString()),
                Pair("koc_spu_id", (rowsBean.uid?:0L).toString()),
                Pair("koc_sku_id",( rowsBean.kocSku?.uid?:0L).toString()),
                Pair("koc_spu_location", position.toString()),
                Pair("page_number", (position/Constants.PAGE_SIZE+1).toString()))
            // The event is reported against the current top activity, not the listener's context.
            StatisticsUtils.onEvent(ActivityManager.getInstance().topActivity,"koc_spu_click",hashMapOf)
            // A null uid navigates with 0.
            JumpUtils.openGoodsDetailsAct(context,rowsBean.uid?:0L)
        }
    }

    //请求商品规格，有可选规格时打开购物车弹窗
    fun requestGoodsInfo(kocSpuId: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onComplete() {
            }

            override fun onNext(t: HttpResult<List<Specification>>) {
                // A null or empty specification list shows a toast instead of opening the cart
                // window.
                if (t.data!=null&&!t.data.isEmpty()) {
                    val kocSkuBean = KocSpuVo()
                    kocSkuBean.specificationList = t.data
                    kocSkuBean.uid = kocSpuId
                    JumpUtils.openCartWindow(context,kocSkuBean)
                }else{
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                // A failed request hides the loading indicator and shows a failure toast.
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }

            override fun onSubscribe(d: Disposable) {
            }

        }, kocSpuId)
    }
}
