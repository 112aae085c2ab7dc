/*
 * Shows up to six live-stream goods in a non-scrolling vertical list and handles taps on each
 * entry. Callers set liveId, singleLiveId and rowsBean, then pass items to setDataList. These
 * fields are read only when a tap happens, so they must be set before the user interacts. A row
 * tap or the buy button logs an analytics event and opens goods details. The add-to-cart button
 * checks login, logs, then fetches specifications to open a cart window. The consult button builds
 * a goods link from rowsBean and the item and opens a one-to-one chat with the koc account.
 */
package com.lanrolio.publish.activity.live.livedetails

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
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LiveGoodsFragmentLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Nullable only because it is assigned in init; it is set there from the inflated layout.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: LiveGoodsAdapter? = null
    /**
     * The adapter is built over this list, so the adapter's data and this list start as the same
     * backing list.
     */
    private var list = arrayListOf<KocSpuBean>()

    /**
     * Gives the koc, brand, store and mall used by the consult button; while it or its koc is
     * null, consult stops after the login check.
     */
    var rowsBean: RowsBean? = null

    /**
     * Both ids stay -1 until the caller sets them, and are sent as-is to analytics, goods details
     * and the cart window.
     */
    var liveId: Long = -1L
    var singleLiveId: Long = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_live_goods_layout, this)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.isFocusable = false
        // With nested scrolling off, the list does not scroll by itself and relies on an enclosing
        // scroll container.
        mRecyclerView?.isNestedScrollingEnabled = false
        mRecyclerView?.itemAnimator = null
        mAdapter = LiveGoodsAdapter(list)
        mRecyclerView?.adapter = mAdapter


        mAdapter?.run {
            setOnItemClickListener(this@LiveGoodsFragmentLayout)
            setOnItemChildClickListener(this@LiveGoodsFragmentLayout)
        }

    }


    /**
     * Dispatches on the tapped child view's id. Each branch reads liveId and singleLiveId at tap
     * time.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter?.getItem(position) as KocSpuBean
        when (view?.id) {
            R.id.btn_add_cart -> {
                //加入购物车
                val localUseBean = LocalUseBean.getLocalUseBean()
                // A logged-out user is sent to login and nothing is logged or requested.
                if (!localUseBean.isLogin) {
                    JumpUtils.openLogin(context)
                    return
                }

                StatisticsUtils.onEvent(
                        context,
                        "live_add_cart_a",
                        hashMapOf(
                                "koc_spu_id" to item.uid.toString(),
                                "koc_sku_id" to item.kocSku?.uid?.toString(),
                                "live_id" to liveId.toString()
                        )
                )

                // The cart window opens only after the specification request succeeds with data.
                requestGoodsInfo(item.uid)
            }
            R.id.tv_go_to_buy -> {

                StatisticsUtils.onEvent(
                        context,
                        "live_pay_click",
                        hashMapOf(
                                "koc_spu_id" to item.uid.toString(),
                                "koc_sku_id" to item.kocSku?.uid?.toString(),
                                "live_id" to liveId.toString()
                        )
                )

                JumpUtils.openGoodsDetailsAct(
                        context, item.uid,
                        item.kocSku?.uid ?: 0,
                        liveId,
                        singleLiveId
                )
            }
            R.id.tv_btn_counsel -> {
                val localUseBean = LocalUseBean.getLocalUseBean()
                if (!localUseBean.isLogin) {
                    JumpUtils.openLogin(context)
                    return
                }

                if (rowsBean?.koc == null) {
                    return
                }
                rowsBean?.koc?.run {
                    // A null koc uuid is compared as an empty string, so the user is blocked only
                    // when the chat account equals the koc's uuid.
                    if (NimUIKit.getAccount() == (uuid ?: "")) {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                        return
                    }
                }
                val attachment = LinkAttachment()
                attachment.promotionStrList = item.promotionStringList?: arrayListOf()
                // Null parts become empty strings but the spaces stay. For example, with no brand
                // and item name "Tea" the title is two spaces then "Tea".
                val merchantName = "" + (rowsBean?.brand?.englishName ?: "") + " " + (rowsBean?.brand?.name
                        ?: "") + " " + (item.name ?: "")
                attachment.title = merchantName
                attachment.sale = "" + item.monthSale
                attachment.originalPrice = item.kocSku?.price.toString()
                attachment.realPrice = item.kocSku?.showPrice?.toString() ?: ""
                // Store and mall names are joined with one space, using empty strings for nulls.
                attachment.position = "" + (rowsBean?.store?.name ?: "") + " " + (rowsBean?.mall?.name ?: "")
                attachment.imageUrl = item.minPic ?: ""
                attachment.kocSpuId = item.uid
                NimUIKit.friendName = rowsBean?.koc?.nickName ?: ""
                // Both the chat target and the message recipient are the koc uuid, with the
                // message text built from the attachment title.
                NimUIKit.startP2PWithGoods(context, rowsBean?.koc?.uuid ?: "", MessageBuilder.createCustomMessage(rowsBean?.koc?.uuid ?: "", SessionTypeEnum.P2P, "发送商品：" + attachment.title, attachment))

                // This event is logged only after the chat has been started; both early returns
                // above skip it.
                StatisticsUtils.onEvent(
                        context,
                        "live_consult_click",
                        hashMapOf(
                                "koc_spu_id" to item.uid.toString(),
                                "koc_sku_id" to item.kocSku?.uid?.toString(),
                                "live_id" to liveId.toString()
                        )
                )
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mAdapter?.getItem(position)?.run {
            StatisticsUtils.onEvent(
                    context,
                    "live_koc_spu_click",
                    hashMapOf(
                            "koc_spu_id" to this.uid.toString(),
                            "koc_sku_id" to this.kocSku?.uid?.toString(),
                            "live_id" to liveId.toString()
                    )
            )
            JumpUtils.openGoodsDetailsAct(
                    context, this.uid,
                    this.kocSku?.uid ?: 0,
                    liveId,
                    singleLiveId
            )
        }

    }

    /**
     * Replaces the shown goods. The old data is cleared and the list redrawn before the new rows
     * are added.
     */
    fun setDataList(listData: List<KocSpuBean>, type: Int) {
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        // Only indices 0 to 5 pass, so at most six items are shown. For example, ten inputs leave
        // six rows.
        val toList = listData.filterIndexed { index, _: KocSpuBean -> index <= 5 }.toList()
        toList.forEach {
            // The type is written into the caller's bean objects, not into copies.
            it.customerType = type
        }
        mAdapter?.addData(toList)
    }


    /**
     * Fetches the specifications of one goods item and, if there are any, opens the cart window
     * for it. The window carries the live ids as they stand when the response arrives.
     */
    fun requestGoodsInfo(kocSpuId: Long) {
        BaseApi.getInstance().getSpecifiacationes(object : Observer<HttpResult<List<Specification>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(result: HttpResult<List<Specification>>) {
                // A null or empty specification list shows a toast and opens no cart window.
                if (result.data == null || result.data.isNullOrEmpty()) {
                    ToastUtils.showToast(false, "没有可选的规格")
                    return
                }
                val vo = KocSpuVo()
                vo.specificationList = result.data
                vo.uid = kocSpuId
                vo.liveId = liveId
                vo.singleLive = singleLiveId
                // Written to a shared static field just before the cart window opens.
                StatisticsUtils.comeFromPageType = 2
                JumpUtils.openCartWindow(context, vo)
            }

            override fun onError(e: Throwable) {

                // On failure, any loading indicator is dismissed and a failure toast is shown.
                KXIndicatorManager.dismissLoading()
                ToastUtils.showToast(context, false, "加入失败")
            }

            override fun onComplete() {

            }
        }, kocSpuId)
    }


}
