/*
 * Runs the after-sales request screen for one order item. initView wires the rows and the photo
 * grid, then initData fills the store, price, promotion and refund rows from item. The form is
 * filled in a fixed order: request type, then receipt state, then a reason fetched through
 * ApplyAfterSalesPresenter. Each step is refused while the previous label still reads the
 * placeholder "请选择". Photos picked through Matisse collect in selectCoversList, which the grid
 * adapter, the drag callback and submit all share. submit checks the form, builds multipart parts,
 * compresses any photos on an io thread and sends everything through presenter.requestReturns.
 */
package io.norrorel.orders.activity.aftersales.applyafter

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.net.Uri
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.netease.nim.uikit.common.ui.widget.drawable.RoundedImageView
import com.lanrolio.kexin.adapter.ReturnGoodsAdapter
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.OrderDetailsBeam
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean
import com.lanrolio.kexin.bean.cart.order.PromotionListBean
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.EnumUtil
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.AlineTagStreamTag
import com.lanrolio.kexin.widgets.CartDiscountInfo
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.lanrolio.kexin.widgets.drag.DragGridView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.norrorel.orders.JumpUtils
import io.norrorel.orders.R
import io.norrorel.orders.dialog.GoodsState
import io.norrorel.orders.dialog.SelectWhyAdapter
import io.norrorel.orders.dialog.SelectWhyDialog

import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Vector

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fragment serves as the click listener for every tappable row, the drag and add/delete
 * listener for the photo adapter, the grid's item-click listener and the reason dialog's selection
 * callback. This lets a single instance own all of the form state.
 */
class ApplyAfterSalesFragment : BaseFragment(), View.OnClickListener,
    BaseDragListener<SelectBean>, AdapterView.OnItemClickListener,
    SelectWhyAdapter.CloseOnItemListener {
    /**
     * Looked up once in initView; initData only reads its visibility to decide whether the divider
     * above it is needed.
     */
    private var cartDiscountInfo: CartDiscountInfo<PromotionListBean>? = null
    //原因
    private var applyCause = ReasonBean()
    //类型
    private var type = 0
    //请求code
    private val REQUEST_PICK_PHOTOS = 105
    /**
     * Ordered photo list shared by the adapter, the drag callback and submit. Position matters
     * because submit maps index 0, 1 and 2 to the part names in fileName.
     */
    private var selectCoversList: ArrayList<SelectBean> = ArrayList()
    private var coversAdapter: ReturnGoodsAdapter? = null
    //最多放三个照片
    private val MAXPHOTOS = 3
    //三个图片
    private val fileName = listOf("firstPic", "secondPic", "thirdPic")
    //原因弹窗
    private var selectWhyDialog: SelectWhyDialog? = null

    /**
     * Created on first use and attached to this fragment at the start of initView, before any row
     * can trigger a request.
     */
    private val presenter: ApplyAfterSalesPresenter by lazy { ApplyAfterSalesPresenter() }

    /**
     * All three are requested together, and onItemAddClick opens the picker only when every one of
     * them is granted.
     */
    private val permissionsArray = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE
        , android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        , android.Manifest.permission.CAMERA
    )
    //详情的数据
    var item: OrderItemsBean? = null

    /**
     * Wires each tappable row to onClick, sets up the drag grid with the shared photo list, and
     * only then calls initData, so the grid exists before any data is shown.
     */
    override fun initView() {
        presenter.attachView(this)
        cartDiscountInfo = getViewById(R.id.mDiscountInfo) as CartDiscountInfo<PromotionListBean>
        view!!.findViewById<RelativeLayout>(R.id.request_type).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.goods_state).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.request_why).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.total_price).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.btn_koc).setOnClickListener(this)
        view!!.findViewById<RoundedImageView>(R.id.iv_goods_cover).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.good_title).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.go_to_store).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.iv_customer).setOnClickListener(this)
        showBaseContent()
        // Enables the drag grid and hands it the enclosing NestedScrollView it sits in.
        view!!.findViewById<DragGridView>(R.id.photos).setEnabled(true)
        view!!.findViewById<DragGridView>(R.id.photos)
            .setScrollView(view!!.findViewById<NestedScrollView>(R.id.mScrollView))
        // The adapter is capped at MAXPHOTOS and reports add, delete and drag events back to this
        // fragment through setListener(this).
        coversAdapter = ReturnGoodsAdapter(requireContext(), MAXPHOTOS)
        coversAdapter!!.setListener(this)
        coversAdapter!!.setInitList(selectCoversList)
        view!!.findViewById<DragGridView>(R.id.photos).adapter = coversAdapter
        view!!.findViewById<DragGridView>(R.id.photos).onItemClickListener = this
        initData()
    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        // Without an order item there is nothing to show or submit, so the host activity is closed
        // and the rest of setup is skipped.
        if (item == null) {
            (requireActivity() as BaseActivity).finish()
            return
        }
        // Joins store, mall and city with "·", replacing missing parts with empty text. For
        // example, store "A", no mall and city "B" give "A··B".
        view!!.findViewById<TextView>(R.id.tv_store_name).text =
            "" + (item!!.storeBean?.name ?: "") + "·" + (item!!.mallBean?.name ?: "") + "·" + (item!!.cityBean?.city
                ?: "")
        view!!.findViewById<TextView>(R.id.good_state).text =
            when (item!!.outerDataBean?.status ?: 10) {
                1 -> "待付款"
                2 -> "已取消"
                3 -> UIUtils.getString(R.string.already_order)
                4 -> "拣货中"
                5 -> "运输中"
                6 -> "交易成功"
                7 -> "完成评价"
                else -> "交易关闭"
            }
        GlideUtils.loadImageView(
            requireContext(),
            item!!.kocSku.minPic ?: "",
            view!!.findViewById<RoundedImageView>(R.id.iv_goods_cover),
            R.drawable.icon_cart_placeholder
        )
        // When a brand is present, its logo and name replace the store line written just above.
        if (item!!.brand != null) {
            GlideUtils.loadImageView(
                mContext,
                item!!.brand!!.logo ?: "",
                view!!.findViewById<CircleImageView>(R.id.store_cover),
                R.mipmap.icon_store
            )
            view!!.findViewById<TextView>(R.id.tv_store_name).text = item!!.brand!!.name
        }

        // Group-buy items show groupBuyPrice as the current price and always show the original
        // price, without the strike-through flag that the else branch sets.
        if (item!!.promotionGroupBuy != null) {
            view!!.findViewById<ImageView>(R.id.apply_tag_groupbooking).visibility =
                View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_current_price).text =
                "${mContext.resources.getString(R.string.rem_mark)} ${
                    UIUtils.bigDecimalToDoublePrice(
                        item!!.kocSku.groupBuyPrice,
                        2,
                        "0"
                    )
                }"
            view!!.findViewById<TextView>(R.id.tv_original_price).text =
                "${mContext.resources.getString(R.string.rem_mark)} ${
                    UIUtils.bigDecimalToDoublePrice(
                        item!!.kocSku?.price,
                        2,
                        "0.0"
                    )
                }"
        } else {
            view!!.findViewById<ImageView>(R.id.apply_tag_groupbooking).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_current_price).text =
                "${mContext.resources.getString(R.string.rem_mark)} ${
                    UIUtils.bigDecimalToDoublePrice(
                        item!!.kocSku.showPrice,
                        2,
                        "0"
                    )
                }"
            // Compares the displayed price with the list price. For example, showPrice 80 against
            // price 100 gives -1, so the original price is shown struck through; equal prices give
            // 0 and hide it.
            val result: Int =
                UIUtils.bigDecimalToDoublePriceReturnMy(item!!.kocSku?.showPrice)
                    .compareTo(UIUtils.bigDecimalToDoublePriceReturnMy(item!!.kocSku?.price))
            view!!.findViewById<TextView>(R.id.tv_original_price).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            if (result != 0) {
                view!!.findViewById<TextView>(R.id.tv_original_price).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_original_price).text =
                    "${mContext.resources.getString(R.string.rem_mark)} ${
                        UIUtils.bigDecimalToDoublePrice(
                            item!!.kocSku?.price,
                            2,
                            "0.0"
                        )
                    }"
            } else {
                view!!.findViewById<TextView>(R.id.tv_original_price).visibility = View.GONE
            }
        }

        if (item!!.koc != null) {
            view!!.findViewById<TextView>(R.id.koc_name).text = item!!.koc!!.nickName ?: ""
        }
        // Builds the title from the brand's English name, the brand name and the product name,
        // each skipped when null. For example, "X", "Y" and "Z" give "X Y Z".
        view!!.findViewById<TextView>(R.id.good_title).text =
            "" + (if (item!!.brand?.englishName != null) item!!.brand!!.englishName + " " else "") + (if (item!!.brand?.name != null) item!!.brand!!.name + " " else "") + (if (item!!.kocSpu?.name != null) item!!.kocSpu!!.name else "")
        // Appends ": " plus the second specification value only when it is non-blank. For example,
        // "Red" and "L" give "Red: L", while "Red" and " " give "Red".
        view!!.findViewById<TextView>(R.id.tv_specification).text =
            item!!.kocSku.specification1ValueName + (if (item!!.kocSku.specification2ValueName != null && item!!.kocSku.specification2ValueName.trim() != "") ": ${item!!.kocSku.specification2ValueName ?: ""}" else "")
        view!!.findViewById<TextView>(R.id.good_number).text = "x" + item!!.count
        // The gift row is shown only when the product has a giveaway text, which becomes the row's
        // content.
        if (item!!.kocSpu.giveaway == null) {
            view!!.findViewById<LinearLayout>(R.id.all_quality).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.all_quality).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_quality).text = item!!.kocSpu.giveaway
        }
        if (item!!.kocSpu.giveaway == null) {
            view!!.findViewById<LinearLayout>(R.id.all_quality).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.all_quality).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_quality).text = item!!.kocSpu.giveaway
        }
        // The divider is hidden only when both the gift row and the discount block are hidden, so
        // no stray line sits above empty space.
        if (view!!.findViewById<LinearLayout>(R.id.all_quality).visibility == View.GONE && view!!.findViewById<CartDiscountInfo<PromotionListBean>>(
                R.id.mDiscountInfo
            ).visibility == View.GONE
        ) {
            view!!.findViewById<View>(R.id.topLine).visibility = View.GONE
        }
        //顾客说明需不需要显示
        if (item!!.specificationRemark != null) {
            view!!.findViewById<LinearLayout>(R.id.rll_customer_size).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_customer_size_description).text =
                item!!.specificationRemark
        } else {
            view!!.findViewById<LinearLayout>(R.id.rll_customer_size).visibility = View.GONE
        }
        //限时折扣的数据先加上去
        val list = ArrayList<String>().apply {
            item!!.kocSku.orderPromotionList.orEmpty().forEach {
                add("限时折扣-¥${it.savePrice}")
            }
        }
        view!!.findViewById<AlineTagStreamTag>(R.id.line_labels)
            .addSubviews(list, R.layout.gd_item_text, R.id.haha)
        //商品总额
        view!!.findViewById<TextView>(R.id.tv_goods_total).text = "${
        resources.getString(
            R.string.rem_mark
        )
        }${UIUtils.bigDecimalToDoublePrice(item!!.kocSku.price, 2, "0.0")}"
        //退货商品
        view!!.findViewById<SettingItemLayout>(R.id.refund_goods).titleRight =
            "${resources.getString(R.string.rem_mark)}${
                UIUtils.bigDecimalToDoublePrice(
                    item!!.returnPrice.subtract(
                        item!!.returnServicePrice
                    ), 2, "0"
                )
            }"
        //Koc服务费
        view!!.findViewById<SettingItemLayout>(R.id.refund_service).titleRight =
            "${resources.getString(R.string.rem_mark)} ${
                UIUtils.bigDecimalToDoublePrice(
                    item!!.returnServicePrice,
                    2,
                    "0"
                )
            }"
        // The already-refunded difference row appears only when the value is non-null and
        // non-zero, with a leading minus sign and the highlight colour.
        if (item!!.refundedDiff != null) {
            if (item!!.refundedDiff!!.compareTo(BigDecimal(0)) != 0) {
                view!!.findViewById<SettingItemLayout>(R.id.refunded_diff).visibility =
                    View.VISIBLE
                view!!.findViewById<SettingItemLayout>(R.id.refunded_diff)
                    .setTitleRightColor(R.color.c_ffof23)
                //已退差额
                view!!.findViewById<SettingItemLayout>(R.id.refunded_diff).titleRight =
                    "-${resources.getString(R.string.rem_mark)} ${
                        UIUtils.bigDecimalToDoublePrice(
                            item!!.refundedDiff,
                            2,
                            "0"
                        )
                    }"
            } else {
                view!!.findViewById<SettingItemLayout>(R.id.refunded_diff).visibility = View.GONE
            }
        } else {
            view!!.findViewById<SettingItemLayout>(R.id.refunded_diff).visibility = View.GONE
        }


        // The actual payment row shows the full returnPrice, service fee included.
        view!!.findViewById<TextView>(R.id.tv_real_payment).text = "${
        resources.getString(
            R.string.rem_mark
        )
        }${UIUtils.bigDecimalToDoublePrice(item!!.returnPrice, 2, "0.0")}"

        // For delivered, ordered or purchasing items, the type is fixed to refund-only and the
        // receipt state to not received. Both rows are disabled and their arrows removed. Because
        // neither label reads the placeholder any more, the later checks pass without user input.
        if (item!!.status == EnumUtil.OrderStatus_Delivered || item!!.status == EnumUtil.orderStatus_Ordered || item!!.status == EnumUtil.OrderStatus_Purchasing) {
            view!!.findViewById<TextView>(R.id.tv_request_type).text = "我要退款(无需退货)"
            view!!.findViewById<TextView>(R.id.tv_goods_state).text = "未收到货"
            view!!.findViewById<TextView>(R.id.tv_request_type)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            view!!.findViewById<TextView>(R.id.tv_goods_state)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            view!!.findViewById<RelativeLayout>(R.id.request_type).isEnabled = false
            view!!.findViewById<RelativeLayout>(R.id.goods_state).isEnabled = false
            type = 0
        }

    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view against each row looked up from the layout;
        // clicks on views not listed here do nothing.
        when (v!!) {
            //koc主页
            view!!.findViewById<LinearLayout>(R.id.btn_koc) -> {
                // Opens the KOC's personal page through the CC component bus, passing the KOC
                // uuid; nothing happens when there is no KOC.
                if (item!!.koc != null) {
                    CC.obtainBuilder("AppComponent")
                        .setContext(requireContext())
                        .setActionName("PersonalPageActivity")
                        .addParam("uuid", item!!.koc!!.uuid)
                        .build()
                        .call()
                }

            }
            //商品详情
            view!!.findViewById<RoundedImageView>(R.id.iv_goods_cover), view!!.findViewById<TextView>(
                R.id.good_title
            ) -> {
                // Both the cover image and the title open the product page, keyed by the SPU uid.
                if (item!!.kocSku != null) {
                    CC.obtainBuilder("GoodsComponent")
                        .setContext(requireContext())
                        .setActionName("showActivity")
                        .addParam("kocProductId", item!!.kocSpu.uid)
                        .build()
                        .call()

                }
            }
            //品牌详情
            view!!.findViewById<LinearLayout>(R.id.go_to_store) -> {
                // Opens the brand page only when the item has a brand.
                if (item!!.brand != null) {
                    JumpUtils.openBrandAct(mContext, item!!.brand!!.uid)
                }
            }
            //申请类型弹窗
            view!!.findViewById<RelativeLayout>(R.id.request_type) -> {
                // The chosen option text is written straight into the label, and submit later
                // compares that text to decide applyType, so the strings here and in submit must
                // match.
                GoodsState(requireContext(), listOf("我要退货退款", "我要退款(无需退货)"), object : GoodsState.CloseOnItemListener {
                    override fun onItemClickListener(item: String?) {
                        if (item != null) {
                            val textView = view!!.findViewById<TextView>(R.id.tv_request_type)
                            textView.text = item
                            textView.setCompoundDrawables(null, null, null, null)
                        }
                    }
                }).show()
            }
            //收货状态弹窗
            view!!.findViewById<RelativeLayout>(R.id.goods_state) -> {
                // The receipt state can only be chosen after a request type, detected by the type
                // label still reading the placeholder.
                if (view!!.findViewById<TextView>(R.id.tv_request_type).text.toString() == "请选择") {
                    ToastUtils.showToast(requireContext(), false, "请选择申请类型")
                    return
                }
                GoodsState(requireContext(), listOf("已收到货", "未收到货"), object : GoodsState.CloseOnItemListener {
                    override fun onItemClickListener(item: String?) {
                        if (item != null) {
                            val textView = view!!.findViewById<TextView>(R.id.tv_goods_state)
                            textView.text = item
                            textView.setCompoundDrawables(null, null, null, null)
                            if (item == "已收到货") {
                                type = 0
                            } else {
                                type = 0
                            }
                        }
                    }
                }).show()
            }
            // Requesting reasons requires a receipt state first, for the same placeholder reason.
            view!!.findViewById<RelativeLayout>(R.id.request_why) -> {
                if (view!!.findViewById<TextView>(R.id.tv_goods_state).text.toString() == "请选择") {
                    ToastUtils.showToast(requireContext(), false, "请选择收货状态")
                    return
                }
                // The reason row stays disabled until showList or showError re-enables it, so
                // repeated taps can't fire several reason requests at once.
                view!!.findViewById<RelativeLayout>(R.id.request_why).isEnabled = false
                // The reason list comes back through showList, which re-enables the row and opens
                // the dialog; showError re-enables the row if the request fails.
                presenter.getListDate(type)
            }
            view!!.findViewById<TextView>(R.id.iv_customer) -> {
                // Chat opens only when both the KOC uuid and the logged-in account are known.
                // Chatting with one's own account shows a toast instead.
                if (item!!.koc?.uuid != null && NimUIKit.getAccount() != null) {
                    if (NimUIKit.getAccount() != item!!.koc!!.uuid) {
                        NimUIKit.friendName = item!!.koc!!.nickName ?: ""
                        NimUIKit.startP2PSession(mContext, item!!.koc!!.uuid)
                    } else {
                        ToastUtils.showToast(false, UIUtils.getString(R.string.can_not_chat_yourself))
                    }
                }
            }
            // The confirm button runs the full validation and upload in submit.
            view!!.findViewById<Button>(R.id.btn_confirm) -> {
                submit()
            }
        }
    }

    /**
     * 提交审核
     */
    fun submit() {
        //请选择申请类型
        if (view!!.findViewById<TextView>(R.id.tv_request_type).text.toString() == "请选择") {
            // Each required field is checked in form order, and the first one still showing the
            // placeholder, or an empty description after trimming, stops submission with a
            // message.
            showSuccess("请选择申请类型")
            return
        }
        //请选择收货状态
        if (view!!.findViewById<TextView>(R.id.tv_goods_state).text.toString() == "请选择") {
            showSuccess("请选择收货状态")
            return
        }
        //请选择申请原因
        if (view!!.findViewById<TextView>(R.id.tv_why).text.toString() == "请选择") {
            showSuccess("请选择申请原因")
            return
        }
        //请填写申请说明
        if (view!!.findViewById<EditText>(R.id.edit_context).text.toString().trim().isEmpty()) {
            showSuccess("请填写申请说明")
            return
        }

        // The loading state starts here; the error path below hides it.
        showLoading()

        // Parts are keyed by field name. Text fields are added first, and photo parts are added
        // later only if there are photos.
        val params = HashMap<String, okhttp3.RequestBody>()
        UIUtils.addParameter(params, "orderId", item!!.orderId.toString())
        UIUtils.addParameter(params, "orderItemId", item!!.uid.toString())
        // "1" means return goods and refund; any other label, including refund-only, sends "2".
        UIUtils.addParameter(
            params,
            "applyType",
            if (view!!.findViewById<TextView>(R.id.tv_request_type).text == "我要退货退款") "1" else "2"
        )
        // "1" means goods received and anything else sends "2", again by matching the label text
        // written by the dialog.
        UIUtils.addParameter(
            params,
            "receiptType",
            if (view!!.findViewById<TextView>(R.id.tv_goods_state).text == "已收到货") "1" else "2"
        )
        // The reason comes from applyCause, which the placeholder check on tv_why guarantees was
        // set by onItemClickListener.
        UIUtils.addParameter(params, "reasonId", applyCause.uid.toString())
        UIUtils.addParameter(params, "reason", applyCause.name ?: "")
        UIUtils.addParameter(
            params,
            "description",
            view!!.findViewById<EditText>(R.id.edit_context).text.toString()
        )

        // Without photos the request is sent straight away and no compression step runs.
        if (selectCoversList.size == 0) {
            presenter.requestReturns(params)
            return
        }

        // Filled on the io scheduler inside the observable and read on the main thread in onNext.
        val compressBeforeFile = Vector<File>()
        // Compresses each selected photo off the main thread and delivers the compressed list to
        // the main thread.
        Observable.create<List<File>>(object : Observable.OnSubscribe<List<File>> {
            override fun call(subscriber: Subscriber<in List<File>>) {
                selectCoversList.forEach { data ->
                    try {
                        val compressedFile = CompressHelper.getDefault(requireContext())
                            .compressToFile(data.showPath)
                        compressBeforeFile.add(compressedFile)
                        // Emits only once the count of compressed files equals the number of
                        // selected photos. With three photos, onNext fires after the third one.
                        if (compressBeforeFile.size == selectCoversList.size) {
                            subscriber.onNext(compressBeforeFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A compression failure reaches onError below, which clears loading and
                        // shows the upload-failed message.
                        subscriber.onError(e)
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<List<File>>() {
                override fun onNext(t: List<File>?) {
                    // Each compressed file is attached under the part name at its index, so photo
                    // order in selectCoversList decides firstPic, secondPic and thirdPic.
                    t!!.forEachIndexed { index, file ->
                        UIUtils.addParameterImage(params, fileName[index], file)
                    }
                    presenter.requestReturns(params)
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    showSuccess("上传失败请稍后再试")
                }
            })
    }

    /**
     * 拿到图片地址
     */
    private fun nextGo() {
        // Opens the Matisse picker limited to JPEG, PNG, BMP and WEBP, with camera capture through
        // the named file provider. The selection count is capped at the remaining free slots.
        Matisse.from(this)
            .choose(object : HashSet<MimeType>() {
                init {
                    add(MimeType.JPEG)
                    add(MimeType.PNG)
                    add(MimeType.BMP)
                    add(MimeType.WEBP)
                }
            })
            .countable(true).capture(true).captureStrategy(
                CaptureStrategy(
                    true,
                    "com.lanrolio.kexin.filter.MyFileProvider"
                )
            ).maxSelectable(MAXPHOTOS - selectCoversList.size)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideV4Engine())
            .forResult(REQUEST_PICK_PHOTOS)
    }

    /**
     * 返回图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Paths are appended only when data is present; the adapter is refreshed for this request
        // code either way.
        if (requestCode == REQUEST_PICK_PHOTOS) {
            if (data != null) {
                val paths = Matisse.obtainPathResult(data)

                for (path in paths) {
                    // Each picked path is wrapped as a file Uri in a new SelectBean and appended
                    // after the existing photos.
                    selectCoversList.add(SelectBean(Uri.fromFile(File(path)), null, 1))
                }

            }
            coversAdapter!!.setInitList(selectCoversList)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showDataList(data: OrderDetailsBeam?) {
    }

    /**
     * 多图点击
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // Collects the non-null showPath of each photo and opens the photo viewer at the tapped
        // position.
        val intent = Intent(requireContext(), GoodsListPhotoAct::class.java)
        val pathList = ArrayList<String>()
        selectCoversList.forEach {
            if (it.showPath != null) {
                pathList.add(it.showPath.toString())
            }
        }
        intent.putStringArrayListExtra(
            MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES,
            pathList
        )
        intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, position)
        startActivity(intent)
    }

    /**
     * 多张图删除
     */
    override fun onItemDeleteClick(position: Int) {
        // Removes the photo at the adapter's position and re-feeds the list, which frees a slot
        // for the picker.
        selectCoversList.removeAt(position)
        coversAdapter!!.setInitList(selectCoversList)
    }

    /**
     * 增加图片
     */
    override fun onItemAddClick() {
        // Asks for any missing permissions first; the picker opens only when the granted list has
        // as many entries as permissionsArray. A denial does nothing.
        if (!PermissionUtils.hasPermissions(this, permissionsArray)) {
            PermissionUtils.requestRuntimePermission(this,
                object : PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted(permissionList: MutableList<String>?) {
                        if (permissionList != null && permissionsArray.size == permissionList.size)
                            nextGo()
                    }

                    override fun onPermissionDenied(data: MutableList<String>?) {

                    }
                }, permissionsArray
            )
        } else {
            nextGo()
        }
    }

    /**
     * 图片拖动
     */
    override fun moveChange(arrayList: ArrayList<SelectBean>) {
        // Replaces the contents with the dragged order while keeping the same list object, so
        // later uploads use the new order.
        selectCoversList.clear()
        selectCoversList.addAll(arrayList)
    }

    /**
     * 点击拿到原因
     */
    override fun onItemClickListener(data: ReasonBean?) {
        // Closes the reason dialog and stores the chosen reason. data must not be null, and the
        // label change is what lets submit pass its reason check.
        selectWhyDialog?.dismiss()
        applyCause = data!!
        view!!.findViewById<TextView>(R.id.tv_why).text = data.name
        view!!.findViewById<TextView>(R.id.tv_why).setCompoundDrawables(null, null, null, null)
    }

    /**
     * 展示原因列表
     */
    fun showList(data: List<ReasonBean>) {
        // Re-enables the reason row disabled in onClick, then builds the dialog from the fetched
        // reasons and the current label text.
        view!!.findViewById<RelativeLayout>(R.id.request_why).isEnabled = true
        selectWhyDialog = SelectWhyDialog(
            requireContext(),
            data,
            this,
            view!!.findViewById<TextView>(R.id.tv_why).text.toString()
        )
        selectWhyDialog!!.show()
    }

    /**
     * 退款申请提交成功
     */
    fun showSuccess(t: HttpResult<Any>) {
        // Returns RESULT_OK with a "success" extra to ApplyAfterSalesActivity and closes it.
        val intent = Intent()
        intent.putExtra("success", "success")
        (requireActivity() as ApplyAfterSalesActivity).setResult(RESULT_OK, intent)
        (requireContext() as ApplyAfterSalesActivity).finish()
    }

    fun showError() {
        // Re-enables the reason row after a failed request so the user can tap it again.
        view!!.findViewById<RelativeLayout>(R.id.request_why).isEnabled = true
    }

    /**
     * The layout supplied here holds every view id this fragment looks up.
     */
    override fun initLayout(): Int {
        return R.layout.fragment_apply_after_sales
    }
}
