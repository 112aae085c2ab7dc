/*
 * Shows a shop's goods in a vertical list inside a live-square page and turns taps on them into
 * navigation, cart and chat actions. setDataList fills a LiveGoodsAdapter with up to six items,
 * and this view listens for both row taps and child-button taps. Row taps and the buy button open
 * the goods detail screen. Add-to-cart loads the item's specifications and opens a cart window.
 * The consult button builds a goods card for a one-to-one chat with the seller. Callers should set
 * liveId, singleLiveId and rowsBean before the user taps, because the handlers read them.
 */
package com.lanrolio.kexin.activity.live.square

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.session.LinkAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.adapter.live.LiveGoodsAdapter
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.Specification
import com.lanrolio.kexin.bean.cart.order.KocSpuBean
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.StatisticsUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LiveGoodsFragmentLayout : FrameLayout, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    var rowsBean: RowsBean? = null;
    /**
     * Handed to the adapter at construction; later changes go through the adapter's own data
     * calls.
     */
    private val list = arrayListOf<KocSpuBean?>()
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: LiveGoodsAdapter? = null;
    /**
     * Both stay -1 unless a caller sets them, and are passed unchanged into detail navigation,
     * cart data and statistics events.
     */
    internal var liveId = -1L;//关联的liveid
    internal var singleLiveId = -1L;//视频或者直播

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        LayoutInflater.from(context).inflate(R.layout.fragment_live_goods_layout, this)
        mRecyclerView = findViewById(com.example.message.R.id.mRecyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Not focusable and without nested scrolling, so the list does not take focus or scrolling
        // from an enclosing scrolling container.
        mRecyclerView?.isFocusable = false
        mRecyclerView?.isNestedScrollingEnabled = false

        mAdapter = LiveGoodsAdapter(list)
        mRecyclerView?.adapter = mAdapter
        // With both listeners set, a tap on a row goes to onItemClick and a tap on a registered
        // child view goes to onItemChildClick.
        mAdapter?.onItemClickListener = this
        mAdapter?.onItemChildClickListener = this
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast is to a non-null KocSpuBean, so position must refer to an item that is present.
        val spuBean = mAdapter?.getItem(position) as KocSpuBean
        spuBean.let {
            when (view?.id) {
                R.id.btn_add_cart -> {
                    // Logged-out users are sent to login, and the method returns before any
                    // statistics or network request.
                    if (LocalUseBean.getLocalUseBean().isLogin == false) {
                        JumpUtils.openLogin( context);
                        return;
                    }
                    StatisticsUtils.onEvent(context, "live_square_add_cart_a", hashMapOf("koc_spu_id" to "${it.uid}", "koc_sku_id" to it.kocSku?.uid?.toString(), "live_id" to "$liveId"))
                    requestGoodsInfo(it.uid)
                }

                R.id.tv_go_to_buy -> {
                    // The SKU id falls back to 0 when the item has no kocSku.
                    JumpUtils.openGoodsDetailsAct(context,it.uid,it?.kocSku?.uid?:0L,liveId,singleLiveId);
                    StatisticsUtils.onEvent(context, "live_square_pay_click", hashMapOf("koc_spu_id" to "${it.uid}", "koc_sku_id" to it.kocSku?.uid?.toString(), "live_id" to "$liveId"))
                }

                R.id.tv_btn_counsel -> {
                    if (LocalUseBean.getLocalUseBean().isLogin == false) {
                        JumpUtils.openLogin( context);
                        return;
                    }
                    // If rowsBean is null, the consult tap does nothing.
                    rowsBean?.run {
                        // The chat starts only when the signed-in IM account differs from the
                        // seller's uuid; otherwise a toast says you cannot chat with yourself.
                        if (NimUIKit.getAccount() != koc.uuid) {
                            val attachment = LinkAttachment()
                            attachment.promotionStrList=it?.promotionStringList?: arrayListOf()
                            // Brand English name, brand name and goods name are joined with
                            // spaces, with missing parts left empty; for example, "Acme", null and
                            // "Mug" give "Acme  Mug".
                            attachment.title = "${brand?.englishName ?: ""} ${brand?.name?: ""} ${it.name?: ""}"
                            attachment.sale = "${it.monthSale}"
                            attachment.originalPrice = "${it.kocSku?.price}"
                            // realPrice becomes an empty string when there is no showPrice.
                            attachment.realPrice = it.kocSku?.showPrice?.toString() ?: ""
                            attachment.position = "${store?.name?:""} ${mall?.name?:""}"
                            attachment.imageUrl = it.minPic?:""
                            attachment.kocSpuId = it.uid
                            NimUIKit.friendName = koc?.nickName?:""; //科思的名子
                            StatisticsUtils.onEvent(context, "live_square_consult_click", hashMapOf("koc_spu_id" to "${it.uid}", "koc_sku_id" to it.kocSku?.uid?.toString(), "live_id" to "$liveId"))

                            // The chat is opened with the seller's uuid and a custom P2P message
                            // whose text is the product title with a prefix.
                            NimUIKit.startP2PWithGoods(context, koc?.uuid?:"", MessageBuilder.createCustomMessage(koc?.uuid?:"", SessionTypeEnum.P2P, "发送商品：${attachment.title}", attachment))

                        } else {
                            ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val kocSpuBean = mAdapter?.getItem(position)
        kocSpuBean?.let {
            StatisticsUtils.onEvent(context, "live_square_koc_spu_click", hashMapOf("koc_spu_id" to "${it?.uid}", "koc_sku_id" to it.kocSku?.uid?.toString(), "live_id" to "$liveId"))
            JumpUtils.openGoodsDetailsAct(context,it.uid,it?.kocSku?.uid?:0L,liveId,singleLiveId);
        }
    }

    /**
     * 清空原有数据后设置新数据，只保留前6条
     *listData 设置进来的数据
     * type 当前产品分的类型
     * */
    fun setDataList(listData: List<KocSpuBean>, type: Int) {
        // Clearing and notifying first empties the list, so no old items stay when the new ones
        // are added.
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        mAdapter?.addData(listData.mapIndexed { index, kocSpuBean ->
            val filter = index<=5
            if (filter) {
                kocSpuBean.customerType = type
            }
            return@mapIndexed if (filter) kocSpuBean else null
        }.filterNotNull().toMutableList())
    }

    /**
     * Asynchronous: the cart window opens only from onNext, after the specifications for kocSpuId
     * come back.
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<MutableList<Specification>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResult<MutableList<Specification>>) {
                // True only when data is non-null and has at least one specification.
                if (t.data?.isNullOrEmpty() == false) {
                    val kocSpuVo = KocSpuVo()
                    kocSpuVo.specificationList = t.data
                    kocSpuVo.uid = kocSpuId
                    kocSpuVo.liveId = liveId
                    kocSpuVo.singleLive = singleLiveId
                    // Page type 1 is set before the cart window opens, so it is in place when that
                    // window reads it.
                    StatisticsUtils.comeFromPageType=1;
                    JumpUtils.openCartWindow( context, kocSpuVo)
                } else {
                    ToastUtils.showToast(false, "没有可选的规格")
                }
            }

            override fun onError(e: Throwable) {
                // On failure, the loading indicator is dismissed and an add-failed toast is shown.
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }
        }, kocSpuId)
    }

}
