/*
 * Shows one after-sales request for an order item and lets the user act on it. The host must set
 * item and isKOC before the view is built. initView wires the click listeners, builds the
 * proof-photo grid and then calls initData. initData fills every section from item and picks the
 * icon, texts and action button from orderReturnApply.status, with separate branches for isKOC
 * true and false. onClick sends taps to copying the request number, cancelling or reapplying,
 * profile, goods and brand screens, or an IM chat, and cancelling runs through
 * AfterSalesStatePresenter. Remark edits come back through onActivityResult.
 */
package io.norrorel.orders.activity.aftersales.afterstate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView
import com.lanrolio.kexin.activity.Remark.EditRemarkAct
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.photo.DragRecyclerViewHelper
import com.lanrolio.kexin.common.photo.PhotoSelectAdapter
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.EnumUtil
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.widgets.CartDiscountInfo
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher

import io.norrorel.orders.JumpUtils
import io.norrorel.orders.R
import io.norrorel.orders.activity.aftersales.applyafter.ApplyAfterSalesActivity

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Fragment that displays the request and also serves as the click listener for its views and as
 * the DragRecyclerViewHelper callback target of the photo adapter.
 */
class AfterSalesStateFragment : BaseFragment(), View.OnClickListener, DragRecyclerViewHelper {

    /**
     * Created lazily on first use, which is the attachView call in initView, so the presenter
     * exists before any cancel request is sent.
     */
    private val presenter by lazy {
        AfterSalesStatePresenter()
    }

    /**
     * Looked up once in initView; the copy branch of onClick dereferences it with !!, so it must
     * not be used before initView runs.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Discount widget found in initView; initData reads it with !!, so initView has to run first.
     */
    private var cartDiscountInfo: CartDiscountInfo<PromotionListBean>? = null
    /**
     * Passed to the photo adapter when it is built and not used anywhere else here.
     */
    private var mDispatcher: Dispatcher<SelectBean>? = null
    /**
     * Built in initPhotoSelect. initData dereferences it with !!, which is why initView calls
     * initPhotoSelect before initData.
     */
    private var photoSelectAdapter: PhotoSelectAdapter? = null
    /**
     * The list of proof photos handed to the adapter when it is built. initData clears and refills
     * it and then calls notifyDataSetChanged, and onItemClickListener reads it to build the
     * viewer's URL list.
     */
    private val mSelectedPhotos = arrayListOf<SelectBean>()


    /**
     * Order item being shown. It must be set before the view is created: initData finishes the
     * host activity when it is null, and nearly every other read uses !!.
     */
    var item: OrderItemsBean? = null

    /**
     * Chooses between the two display modes. It is read in initView for the remark row and contact
     * label, and in initData for the status texts and the action button. It must be set before
     * initView, because changing it later does not redraw anything.
     */
    var isKOC = false
    /**
     * Layout that the base fragment inflates for this screen.
     */
    override fun initLayout(): Int = R.layout.fragment_after_salers_state

    /**
     * Runs the setup in order: attach the presenter, get the clipboard, register this fragment as
     * listener for nine views, then build the photo grid before initData reads the adapter. The
     * isKOC-dependent parts come after the data fill.
     */
    override fun initView() {

        presenter.attachView(this)
        clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cartDiscountInfo = getViewById(R.id.mDiscountInfo)
        requireView().findViewById<LinearLayout>(R.id.go_to_store).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btn_koc).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.shop_info).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.good_title).setOnClickListener(this)
        requireView().findViewById<RoundedImageView>(R.id.iv_goods_cover).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.iv_customer).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.order_all_code).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_refund_order_copy).setOnClickListener(this)


        // Base-class call made before the content is populated.
        showBaseContent()
        initPhotoSelect()

        //数据
        initData()
        //判断消费者还是商业
        if (isKOC) {
            // With isKOC set, the remark row is shown and the contact button gets the buyer label;
            // otherwise the row is hidden and the button gets the customer-service label.
            requireView().findViewById<LinearLayout>(R.id.layout_remark).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.iv_customer).text = "联系买家"
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_remark).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.iv_customer).text = "联系客服"
        }

        // Opens the remark editor with the request uid, the constant 1 and the current handleNote.
        // The result comes back in onActivityResult under EditRemarkAct.AFTERSALE_NOTE.
        requireView().findViewById<LinearLayout>(R.id.layout_remark).setOnClickListener {
            EditRemarkAct.open(mContext,
                item!!.orderReturnApply.uid,
                1,
                item!!.orderReturnApply.handleNote)
        }
    }

    /**
     * Sets up a three-column grid that only displays the images. Delete is turned off, nested
     * scrolling and focus are disabled so the grid does not take scroll or focus from the page,
     * and animations are removed so notifyDataSetChanged redraws without effects.
     */
    private fun initPhotoSelect() {
        mDispatcher = Dispatcher()
        photoSelectAdapter = PhotoSelectAdapter(requireContext(), mDispatcher!!, this, mSelectedPhotos)
        val manager = GridLayoutManager(requireContext(), 3)
        photoSelectAdapter?.isShowDelete = false

        // The safe call skips the setup if the layout has no photos view, but initData later looks
        // the same id up without a safe call.
        requireView().findViewById<RecyclerView>(R.id.photos)?.apply {
            layoutManager = manager
            isNestedScrollingEnabled = false
            isFocusable = false
            itemAnimator = null
            adapter = photoSelectAdapter
        }

    }

    /**
     * A null data intent, which a cancelled editor can produce, is ignored before the request code
     * is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Writes the returned remark to the visible text and back into item, so the next opening
        // of the remark editor starts from the edited note.
        if (requestCode == EditRemarkAct.AFTERSALE_NOTE) {
            //备注
            var remark_msg = data.getStringExtra("remark")
            requireView().findViewById<TextView>(R.id.remark_after_content).text = remark_msg
            item!!.orderReturnApply.handleNote = data.getStringExtra("remark")

        }

    }

    /**
     * Adds one proof image. Null or empty URLs are skipped, so the grid holds only the proofs that
     * exist, in their slot order.
     */
    private fun addImage(url: String?) {
        if (!url.isNullOrEmpty()) {
            mSelectedPhotos.add(SelectBean(null, url, 2, false))
        }
    }

    /**
     * Fills the whole screen from item. The finish call protects the rest of the method from a
     * null item, and everything after it assumes that item and most of its nested beans are
     * present.
     */
    @SuppressLint("SetTextI18n")
    fun initData() {
        if (item == null) {
            (requireActivity() as BaseActivity).finish()
            return
        }
        // The list is cleared first, so a second call to initData does not add the proofs twice.
        mSelectedPhotos.clear()
        addImage(item?.orderReturnApply?.proof1Pic)
        addImage(item?.orderReturnApply?.proof2Pic)
        addImage(item?.orderReturnApply?.proof3Pic)
        addImage(item?.orderReturnApply?.proof4Pic)
        addImage(item?.orderReturnApply?.proof5Pic)
        addImage(item?.orderReturnApply?.proof6Pic)
        addImage(item?.orderReturnApply?.proof7Pic)
        addImage(item?.orderReturnApply?.proof8Pic)
        addImage(item?.orderReturnApply?.proof9Pic)
        // With at least one proof, the grid is shown and maxImage is set to the photo count, for
        // example 3 when three of the nine slots are filled. With none, the grid is hidden.
        if (mSelectedPhotos.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.photos).visibility = View.VISIBLE
            photoSelectAdapter!!.maxImage = mSelectedPhotos.size
            photoSelectAdapter?.notifyDataSetChanged()
        } else {
            requireView().findViewById<RecyclerView>(R.id.photos).visibility = View.GONE
        }

        // Default header text joins store, mall and city with a middle dot, with an empty city
        // when it is null. For store A, mall B and no city it reads "A·B·". A non-null brand
        // overwrites this further down.
        requireView().findViewById<TextView>(R.id.tv_store_name).text =
            "" + item!!.storeBean!!.name + "·" + item!!.mallBean!!.name + "·" + (item!!.cityBean.city ?: "")


        // Maps the outer order status 1 to 7 to a label each, and every other value, including 0
        // or negatives, to the last label.
        val stateText: String? =
            when (item!!.outerDataBean.status) {
                1 -> {
                    "待付款"
                }
                2 -> {
                    "已取消"
                }
                3 -> {
                    UIUtils.getString(R.string.already_order)
                }
                4 -> {
                    "拣货中"
                }
                5 -> {
                    "运输中"
                }
                6 -> {
                    "交易成功"
                }
                7 -> {
                    "完成评价"
                }
                else -> {
                    "交易关闭"
                }
            }
        requireView().findViewById<TextView>(R.id.good_state).text = stateText
        // A closed order that also has a non-empty returnReason replaces the label chosen above
        // with a different fixed text.
        if (item!!.status == EnumUtil.OrderStatus_Closed) {
            if (item!!.returnReason != null && item!!.returnReason!!.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.good_state).text = "卖家取消"
            }
        }

        // Missing cover URLs are passed as an empty string, so the placeholder drawable is what
        // gets displayed.
        GlideUtils.loadImageView(requireContext(),
            item!!.kocSku?.minPic ?: "",
            requireView().findViewById<RoundedImageView>(R.id.iv_goods_cover),
            R.drawable.icon_cart_placeholder)

        // When a brand is present, its logo and name replace the store line built above.
        if (item!!.brand != null) {

            GlideUtils.loadImageView(mContext,
                item!!.brand!!.logo ?: "",
                requireView().findViewById<CircleImageView>(R.id.store_cover),
                R.mipmap.icon_store)

            requireView().findViewById<TextView>(R.id.tv_store_name).text = item!!.brand!!.name
        }

        // No group-buy price, or one equal to zero, counts as a normal sale. compareTo is used so
        // that 0 and 0.00 both count as zero, which BigDecimal equals would not do.
        if (item!!.kocSku.groupBuyPrice == null || item!!.kocSku.groupBuyPrice.compareTo(BigDecimal(0)) == 0) {
            requireView().findViewById<ImageView>(R.id.after_tag_groupbooking).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_current_price).text = "" + mContext.resources.getString(R.string.rem_mark) + ' ' +
                    UIUtils.bigDecimalToDoublePrice(item!!.kocSku?.showPrice, 2, "0.0")

            // The struck-out original price is shown only when the display price differs from the
            // list price. For showPrice 80 and price 100 both appear, while for showPrice and
            // price both 100 only one price appears.
            if (UIUtils.bigDecimalToDoublePriceReturnMy(item!!.kocSku?.showPrice).compareTo(
                    UIUtils.bigDecimalToDoublePriceReturnMy(item!!.kocSku?.price)
                ) != 0
            ) {

                requireView().findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_original_price).text = "" + mContext.resources.getString(R.string.rem_mark) + ' ' +
                        UIUtils.bigDecimalToDoublePrice(item!!.kocSku?.price, 2, "0.0")
            } else {
                requireView().findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
            }

            // Replaces the TextView paint flags with strike-through plus anti-alias. This is done
            // only in the normal-sale branch.
            requireView().findViewById<TextView>(R.id.tv_original_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        } else {
            // Group-buy branch: shows the group tag, prints the group price as the current price
            // and always shows the list price as the original.
            requireView().findViewById<ImageView>(R.id.after_tag_groupbooking).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_current_price).text = "${mContext.resources.getString(R.string.rem_mark)} ${
                UIUtils.bigDecimalToDoublePrice(
                    item!!.kocSku?.groupBuyPrice,
                    2,
                    "0.0"
                )
            }"

            requireView().findViewById<TextView>(R.id.tv_original_price).text = "${mContext.resources.getString(R.string.rem_mark)} ${
                UIUtils.bigDecimalToDoublePrice(
                    item!!.kocSku?.price,
                    2,
                    "0.0"
                )
            }"
        }

        requireView().findViewById<TextView>(R.id.koc_name).text = item!!.koc?.nickName ?: ""
        // Title joins the brand English name, the brand name and the product name, adding a
        // trailing space after each brand part that is not null. Brand "Eng", name "Brand" and
        // product "Shirt" give "Eng Brand Shirt".
        requireView().findViewById<TextView>(R.id.good_title).text =
            "" + (if (item!!.brand?.englishName != null) {
                "${item!!.brand?.englishName} "
            } else {
                ""
            }) + "" + (if (item!!.brand?.name != null) {
                "${item!!.brand?.name} "
            } else {
                ""
            }) + "" + (item!!.kocSpu?.name ?: "")
        // Second specification is added after a colon only when it is neither null nor blank after
        // trim. Red with XL gives "Red: XL", and Red with "  " gives "Red".
        requireView().findViewById<TextView>(R.id.tv_specification).text =
            item!!.kocSku?.specification1ValueName + if (item!!.kocSku?.specification2ValueName != null) {
                when (item!!.kocSku?.specification2ValueName?.trim().toString()) {
                    "" -> {
                        ""
                    }
                    else -> {
                        ": ${item!!.kocSku?.specification2ValueName ?: ""}"
                    }
                }
            } else {
                ""
            }

        // Shows the quantity with an x prefix, for example count 2 gives x2.
        requireView().findViewById<TextView>(R.id.good_number).text = 'x' + item!!.count.toString()

        // The giveaway row is hidden only for null; an empty string still shows the row with empty
        // text.
        when (item!!.kocSpu?.giveaway) {
            null -> requireView().findViewById<LinearLayout>(R.id.all_quality).visibility = View.GONE
            else -> {
                requireView().findViewById<LinearLayout>(R.id.all_quality).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_quality).text = item!!.kocSpu!!.giveaway
            }
        }

        // A non-empty promotion list is passed to the discount widget through setData.
        if (item!!.kocSku.orderPromotionList == null || item!!.kocSku.orderPromotionList.isEmpty()) {
            cartDiscountInfo!!.visibility = View.GONE
        } else {
            cartDiscountInfo!!.visibility = View.GONE
            cartDiscountInfo!!.setData(item!!.kocSku.orderPromotionList)
        }

        // 价格情况
        requireView().findViewById<TextView>(R.id.tv_return_goods).text =
            "" + resources.getString(R.string.rem_mark) + ' ' + UIUtils.bigDecimalToDoublePrice(
                item!!.orderReturnApply.productReturnAmount,
                2,
                "0")


        // The refund amount lines pass "0" as the third argument of bigDecimalToDoublePrice, where
        // the price lines above pass "0.0".
        requireView().findViewById<TextView>(R.id.tv_return_service_fee).text =
            "" + resources.getString(R.string.rem_mark) + ' ' + UIUtils.bigDecimalToDoublePrice(
                item!!.orderReturnApply.servieFeeReturnAmount,
                2,
                "0")


        // The difference row appears only for a non-null, non-zero refundedDiff, and is prefixed
        // with a minus sign. A diff of 5 shows a minus, the currency mark and then 5 in the set
        // colour.
        if (item!!.orderReturnApply.refundedDiff != null &&
            item!!.orderReturnApply.refundedDiff!!.compareTo(BigDecimal(0)) != 0
        ) {
            requireView().findViewById<SettingItemLayout>(R.id.group_cha).visibility = View.VISIBLE
            requireView().findViewById<SettingItemLayout>(R.id.group_cha).setTitleRightColor(R.color.c_ffof23)
            requireView().findViewById<SettingItemLayout>(R.id.group_cha).setTitleRight('-' +
                    resources.getString(R.string.rem_mark) + ' ' + UIUtils.bigDecimalToDoublePrice(item!!.orderReturnApply.refundedDiff, 2, "0"))

        } else {
            requireView().findViewById<SettingItemLayout>(R.id.group_cha).visibility = View.GONE
        }

        // 应退款
        requireView().findViewById<TextView>(R.id.tv_return_salers).text =
            "" + resources.getString(R.string.rem_mark) + ' ' +
                    UIUtils.bigDecimalToDoublePrice(
                        item!!.orderReturnApply.returnAmount,
                        2,
                        "0")


        // The note is written only when it is non-empty. Otherwise the text keeps whatever the
        // layout or an earlier remark edit put there.
        if (item!!.orderReturnApply.handleNote != null && item!!.orderReturnApply.handleNote!!.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.remark_after_content).text = item!!.orderReturnApply.handleNote
        }

        // This text is also the source of the copy action in onClick.
        requireView().findViewById<TextView>(R.id.tv_after_code).text = item!!.orderReturnApply.orderSn ?: ""

        // 售后原因
        val whyView = getViewById<SettingItemLayout>(R.id.after_request_why)
        whyView.setSubTitletColor(R.color.c_111111)
        whyView.setSubTitle(item!!.orderReturnApply.reason ?: "")

        // 售后方式
        val typeView = getViewById<SettingItemLayout>(R.id.after_request_type)
        typeView.setSubTitletColor(R.color.c_111111)
        // applyType 1 selects the return-and-refund label, and any other value selects the
        // refund-only label.
        typeView.setSubTitle(if (item!!.orderReturnApply.applyType == 1) "退货退款" else "仅退款")

        // 收货情况
        val stateView = requireView().findViewById<SettingItemLayout>(R.id.after_request_state)
        stateView.setSubTitletColor(R.color.c_111111)
        // receiptType 1 selects the goods-received label, and any other value selects the
        // not-received label.
        stateView.setSubTitle(if (item!!.orderReturnApply.receiptType == 1) "已收到货" else "未收到货")
        // 申请时间
        val timeView = requireView().findViewById<SettingItemLayout>(R.id.after_reques_time)
        timeView.setSubTitletColor(R.color.c_111111)
        timeView.setSubTitle(TimeUtils.formatDate(item!!.orderReturnApply.createdTime, "yyyy-MM-dd HH:mm:ss"))

        // The description block is shown only for non-empty text.
        if (item!!.orderReturnApply.description != null && item!!.orderReturnApply.description!!.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.layout_aftersale_desc).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.description_aftersale).text =
                item!!.orderReturnApply.description ?: ""
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_aftersale_desc).visibility = View.GONE
        }
        // The size-remark row depends only on null, so an empty remark still shows the row.
        if (item!!.specificationRemark != null) {
            requireView().findViewById<LinearLayout>(R.id.rll_customer_size).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_customer_size_description).text = item!!.specificationRemark

        } else {
            requireView().findViewById<LinearLayout>(R.id.rll_customer_size).visibility = View.GONE
        }

        val list: ArrayList<String> = ArrayList()
        // Each promotion becomes one tag, for example savePrice 10 gives "限时折扣-¥10".
        for (promotion in item!!.kocSku.orderPromotionList.orEmpty()) {
            list.add("限时折扣-¥" + promotion.savePrice)
        }
        // A null promotion list becomes an empty tag list through orEmpty, so addSubviews always
        // gets a list.
        requireView().findViewById<AlineTagStreamTag>(R.id.line_labels).addSubviews(list,
            R.layout.gd_item_text,
            R.id.haha)

        if (item!!.orderReturnApply.proof1Pic != null && item!!.orderReturnApply.proof1Pic!!.isEmpty()) {
        }

        //设计状态变更
        if (!isKOC) {
            // 买家
            when (item!!.orderReturnApply.status) {
                // Statuses 1, 2 and 6 share the submitted icon and the in-process texts. Any
                // status not listed here leaves the icon and both texts as they were.
                1, 2, 6 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "申请已提交，正在处理中"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "悦购商城维护您的权益，请耐心等待处理。"
                }
                // Statuses 3 and 5 show the refused icon and the refuseReason in red. A null
                // reason is concatenated as is.
                3 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_refused)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text =
                        "拒绝售后申请"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "拒绝理由：" + item!!.orderReturnApply.refuseReason
                    requireView().findViewById<TextView>(R.id.tv_after_detail).setTextColor(resources.getColor(R.color.c_ff0f23))

                }
                4 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "退款处理中"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "您的退款申请已完成，钱款将退回至您的支付账户，请注意查收。"
                }
                5 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_refused)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text =
                        "拒绝售后申请"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "拒绝理由：" + item!!.orderReturnApply.refuseReason
                    requireView().findViewById<TextView>(R.id.tv_after_detail).setTextColor(resources.getColor(R.color.c_ff0f23))

                }
                7 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_success)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "退款成功"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "服务已完成，感谢您对悦购商城的支持。"
                }
            }

            // The button label decides what onClick does. Statuses 1, 2 and 6 offer cancel and 3
            // and 5 offer reapply, while 4 and 7 hide the button. Other values leave it unchanged.
            when (item!!.orderReturnApply.status) {
                1, 2, 6 -> {
                    requireView().findViewById<Button>(R.id.btn_confirm).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_confirm).text = "取消申请"
                }
                3, 5 -> {
                    requireView().findViewById<Button>(R.id.btn_confirm).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_confirm).text = "再次申请"
                }
                4, 7 -> {
                    requireView().findViewById<Button>(R.id.btn_confirm).visibility = View.GONE
                }
            }
        } else {


            // 商家
            when (item!!.orderReturnApply.status) {
                // In this branch every status gets its own texts, and any unlisted value falls to
                // the unknown-state branch, which appends the raw status number.
                1, 2 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "已申请售后"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text =
                        "买家已提交售后申请，请及时处理"
                }
                3 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_refused)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "拒绝售后申请"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text = "拒绝理由：" + item!!.orderReturnApply.refuseReason
                    requireView().findViewById<TextView>(R.id.tv_after_detail).setTextColor(resources.getColor(R.color.c_ff0f23))
                }
                4 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "退款处理中"
                    requireView().findViewById<TextView>(R.id.tv_after_detail)
                        .text = "商品实付款将于1-2个工作日内退回买家支付账户"
                }
                // Unlike the refusal for status 3, status 5 here keeps the submitted icon while
                // still showing the refusal reason in red.
                5 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "拒绝退款申请"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text = "拒绝理由：" + item!!.orderReturnApply.refuseReason
                    requireView().findViewById<TextView>(R.id.tv_after_detail).setTextColor(resources.getColor(R.color.c_ff0f23))

                }
                6 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_submitted)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "售后处理中"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text = "已同意售后申请，等待买家处理退货"
                }
                7 -> {
                    requireView().findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.icon_state_success)
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "退款成功"
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text = "服务已完成,感谢您对悦购的支持。"
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tv_after_state).text = "未知状态" + item!!.orderReturnApply.status
                    requireView().findViewById<TextView>(R.id.tv_after_detail).text = "未知状态"
                }
            }

            // The action button is always hidden in this branch, so the cancel and reapply paths
            // in onClick run only when isKOC is false.
            requireView().findViewById<Button>(R.id.btn_confirm).visibility = View.GONE

        }
    }

    /**
     * Each branch looks its view up again and compares it with the clicked view, so a view gets
     * handled only if it was registered in initView and its id matches one listed here.
     */
    override fun onClick(v: View) {
        when (v) {

            requireView().findViewById<LinearLayout>(R.id.order_all_code) -> {
                // Copies the request number currently displayed, not the value in item, under the
                // clip label simple_text, then confirms with a toast.
                val clipData = ClipData.newPlainText("simple_text",
                    requireView().findViewById<TextView>(R.id.tv_after_code).text.toString())
                clipboardManager!!.primaryClip = clipData
                ToastUtils.showToast(requireContext(), true, UIUtils.getString(R.string.copy_sucess))

            }

            //取消售后申请
            requireView().findViewById<Button>(R.id.btn_confirm) -> {


                // returnStatus 1, 2 or 6 continues to the cancel dialog. Any other value opens the
                // apply screen with the same item and returns at once.
                when (item!!.returnStatus) {
                    1, 2, 6 -> {
                    }
                    else -> {
                        ApplyAfterSalesActivity.open(requireContext(), item!!)
                        return
                    }
                }

                // Cancelling needs a confirmation. Only the confirm button does anything, and the
                // cancel and close callbacks leave the dialog's dismissal as the only effect.
                CommonConfirmDialog(
                    requireContext(),
                    null,
                    SpannableString("您将取消本次售后申请,如果问题仍未解决,您还可以再次发起售后"),
                    "取消",
                    "确定",
                    true
                ).setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                    override fun onClickConfirm() {
                        item!!.orderReturnApply?.let {
                            // A loading indicator is shown before the cancel call, which sends
                            // orderId and orderItemId to the presenter.
                            showLoading()
                            presenter.cancelOrder(item!!.orderReturnApply.orderId, item!!.orderReturnApply.orderItemId)
                        }

                    }

                    override fun onClickCancel() {

                    }

                    override fun onClickClose() {

                    }
                }).show()

            }
            //进入kocCenter
            requireView().findViewById<LinearLayout>(R.id.btn_koc) -> {
                // Opens the personal page through a CC component call, with an empty uuid when the
                // koc has none. Nothing happens when koc is null.
                if (item!!.koc != null) {
                    CC.obtainBuilder("AppComponent")
                        .setContext(requireContext())
                        .setActionName("PersonalPageActivity")
                        .addParam("uuid", item!!.koc.uuid ?: "")
                        .build().call()
                }
            }

            // Shop row, cover image and title all open the same goods screen with the kocSpu uid,
            // which must be non-null here.
            requireView().findViewById<LinearLayout>(R.id.shop_info), requireView().findViewById<RoundedImageView>(R.id.iv_goods_cover), requireView().findViewById<TextView>(
                R.id.good_title
            ) -> {
                CC.obtainBuilder("GoodsComponent")
                    .setActionName("showActivity")
                    .addParam("kocProductId", item!!.kocSpu!!.uid)
                    .build().call()
            }

            // Opens the brand screen only when a brand is present; otherwise the tap is ignored.
            requireView().findViewById<LinearLayout>(R.id.go_to_store) -> {
                if (item!!.brand != null) {
                    JumpUtils.openBrandAct(mContext, item!!.brand!!.uid)
                }
            }

            requireView().findViewById<TextView>(R.id.iv_customer) -> {

                // A chat starts only when both the koc uuid and the logged-in IM account exist. If
                // they are the same account, a toast is shown and no session is started.
                if (item!!.koc?.uuid != null && NimUIKit.getAccount() != null) {
                    if (NimUIKit.getAccount() != item!!.koc.uuid) {
                        // The friend name is set on NimUIKit before the session starts, with an
                        // empty string for a missing nickname.
                        NimUIKit.friendName = item!!.koc.nickName ?: ""
                        NimUIKit.startP2PSession(mContext, item!!.koc.uuid)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }
        }
    }

    /**
     * 取消订单状态回调
     */
    fun showCancelOrderState(data: ReasonBean?) {
        // Puts a "success" extra in the intent and sets RESULT_OK on the host activity before
        // finishing it, so the caller can tell that the request was cancelled.
        val intent = Intent().apply {
            putExtra("success", "success")
        }
        (requireActivity() as BaseActivity).setResult(Activity.RESULT_OK, intent)
        (requireContext() as BaseActivity).finish()
    }

    /**
     * No-op, because delete is disabled and the grid only shows existing proofs.
     */
    override fun addItem(position: Int) {

    }

    override fun deleteItem(position: Int) {

    }

    /**
     * Opens the full-screen viewer with every proof path, the koc nickname and the tapped index.
     * Because of the modulo, position 2 with three photos opens index 2. uploadPath is read with
     * !!, so each entry must carry one.
     */
    override fun onItemClickListener(position: Int) {
        val urls = ArrayList<String>()
        mSelectedPhotos.forEach {
            urls.add(it.uploadPath!!)
        }
        val intent = Intent(mContext, GoodsListPhotoAct::class.java)
        intent.putStringArrayListExtra("select_images", urls)
        intent.putExtra("kocName", item!!.koc?.nickName)
        intent.putExtra("current_index", position % urls.size)
        mContext.startActivity(intent)
    }

}
