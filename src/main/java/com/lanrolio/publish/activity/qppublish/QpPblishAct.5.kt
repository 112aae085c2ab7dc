package com.lanrolio.publish.activity.qppublish

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import welrevel.ffmpegcldemo.VideoUtils

import com.billy.cc.core.component.CC
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.bean.FeedVo
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog.ChooseGoodsSizeDialogs
import com.lanrolio.publish.activity.lightgods.selectdiscount.SelectPromotionActivity
import com.lanrolio.publish.activity.qppublish.mset.MsetKeyValueActivity

import java.io.File
import java.util.ArrayList
import java.util.LinkedList

/**
 * 轻量版发布
 */

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {
    private var DONTAI_PUBLISH_TYPE: Int = 0
    private var activityStyple: Long = 0L
    private var customerSizeStr: String? = null
    private var flUid: Long = 0L
    private var has: Boolean = false
    private var isFromLibrary: Boolean = false
    private var isMss: Int = 0
    private var isZc: Boolean = false
    private var isNew: Boolean = false
    private var press = 0
    private var videoUrl: Uri? = null
    private var isFromLive: Boolean = false
    private var liveId: Long = 0L
    private var mBrandId: Long = 0L
    private var mBrandName: String? = null
    private var mMallId: Long = 0L
    private var mMallName: String? = null
    private var nextPageKocSpuVo: KocSpuVo? = null
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null
    private var promotionId: Long = 0L
    private var singleLiveId: Long = 0L
    private var sizeViewPagePosition: Int = 0
    private var type: Int = 0
    /**
     * sListes holds the feed media, and sQspListes holds the goods images.
     */
    var sListes: ArrayList<SelectBean>? = ArrayList()
    var sQspListes: ArrayList<SelectBean>? = ArrayList()
    private var sex: Int = 2
    private var cj_c: Boolean = true
    private var xj_c: Boolean = true
    private var qj_c: Boolean = true
    private var dj_c: Boolean = true
    private var sn_c: Boolean = true
    private var qn_c: Boolean = true
    private var zn_c: Boolean = true
    private var ln_c: Boolean = true
    private var hasCheckList: LinkedList<LabelBean> = LinkedList()
    private var hasCheckList1: LinkedList<LabelBean> = LinkedList()
    private var editPromotionPosition: Int = 1
    var feedVo: FeedVo = FeedVo()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> {
                // Only confirming leaves the page; cancel and close keep the unsent form.
                CommonConfirmDialog(this, "轻商品还未发布，确定返回?", null, "取消", "确定", true)
                        .setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                            override fun onClickConfirm() {
                                finish()
                            }

                            override fun onClickCancel() {
                            }

                            override fun onClickClose() {
                            }

                        }).show()
            }

            R.id.img_ismss -> {
                // isMss flips between 0 and 1 and becomes feedVo.type when publishing.
                if (isMss == 0) {
                    isMss = 1;
                    findViewById<ImageView>(R.id.img_ismss).setImageDrawable(resources.getDrawable(R.drawable.open))
                } else {
                    isMss = 0;
                    findViewById<ImageView>(R.id.img_ismss).setImageDrawable(resources.getDrawable(R.drawable.closed))
                }
            }

            R.id.qpp_zdi -> {
                // When showToas returns true, the action is blocked; the same guard is used before
                // other edits.
                if (showToas()) {
                    return
                }
                if (isZc) {
                    // The label is removed together with its trailing comma first, so the
                    // remaining size list does not start with a comma. The bare label is removed
                    // only when it stood alone.
                    if (findViewById<TextView>(R.id.tv_size_str).text.toString().contains("自定义尺码,"))
                        findViewById<TextView>(R.id.tv_size_str).text = findViewById<TextView>(R.id.tv_size_str).text.toString().replace("自定义尺码,", "")
                    else
                        findViewById<TextView>(R.id.tv_size_str).text = findViewById<TextView>(R.id.tv_size_str).text.toString().replace("自定义尺码", "")

                    findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.closed))
                } else {
                    // If the label is already in the text, only the icon and the flag change, so
                    // the prefix is not added twice. The early return keeps the flag from being
                    // flipped again at the end.
                    if (findViewById<TextView>(R.id.tv_size_str).text.toString().contains("自定义尺码")) {
                        findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))

                        isZc = !isZc
                        return
                    }
                    // An empty size text gets the bare label; otherwise the label is joined in
                    // front with a comma.
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_size_str).text.toString())) {
                        findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码"
                    } else {
                        findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码," + findViewById<TextView>(R.id.tv_size_str).text.toString()
                    }
                    findViewById<ImageView>(R.id.qpp_zdi).setImageDrawable(resources.getDrawable(R.drawable.open))
                }
                isZc = !isZc
            }

            R.id.qpp_isnew -> {
                if (isNew) {
                    findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.open))
                } else {
                    findViewById<ImageView>(R.id.qpp_isnew).setImageDrawable(resources.getDrawable(R.drawable.closed))
                }
                isNew = !isNew
            }

            R.id.hall_add -> {
                toSelectPic(0)
            }

            R.id.hahaiv_close_item_remove -> {
                findViewById<LinearLayout>(R.id.hall_add).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.haharl_pic).visibility = View.GONE
                // With videoUrl cleared, a later preview click does nothing.
                videoUrl = null
            }

            // The real file path is preferred. The Uri string is used when no path can be
            // resolved. A null videoUrl makes this click do nothing.
            R.id.haharl_pic -> {
                videoUrl?.let {
                    var f: File? = null
                    if (FileUtils.getFilePathByUri(context, it) != null) {
                        f = File(FileUtils.getFilePathByUri(context, it))
                    }
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", f?.path ?: it.toString())
                            .build()
                            .call()
                }

            }

            R.id.all_promotion2 -> { // 促销
                // A promotion can only be chosen once both mall and brand are set.
                if (mBrandId == 0L || mMallId == 0L) {
                    ToastUtils.showToast(false, "请先选择商场或品牌");
                    return
                }

                // editPromotionPosition tells the picker which of the two promotion slots is being
                // edited. Both current beans are passed so the other slot is kept.
                editPromotionPosition = 2
                SelectPromotionActivity.openForResult(this, mBrandId, mBrandName
                        ?: "", mMallId, mMallName ?: "", promotionBean1, promotionBean2, editPromotionPosition, liveId, singleLiveId);
            }

            R.id.switch_without_button -> {
                findViewById<SwitchImageButton>(R.id.switch_without_button).toggle()
            }

            // The label id and the icon id both map to the same choice. selectSex always receives
            // the primary id. sex is 1, 2 or 3 and starts at 2.
            R.id.chose_man, R.id.chose_man1 -> {
                sex = 1
                selectSex(R.id.chose_man)
            }

            R.id.chose_woman, R.id.chose_woman1 -> {

                sex = 2
                selectSex(R.id.chose_woman)
            }

            R.id.chose_all, R.id.chose_all1 -> {
                sex = 3
                selectSex(R.id.chose_all)
            }

            // The price type follows the chosen promotion, so tapping it only explains this.
            R.id.price_type_1, R.id.price_type_1_tag -> {
                ToastUtils.showToast(false, "商场价格类型根据促销自动变更，不支持修改");
            }

            R.id.price_type_2, R.id.price_type_2_tag -> {
                ToastUtils.showToast(false, "商场价格类型根据促销自动变更，不支持修改");
            }

            // The label and the switch both toggle the same switch. The flag is read back from
            // isChecked so it matches the UI.
            R.id.chunji, R.id.chunji1 -> {
                findViewById<SwitchImageButton>(R.id.chunji).toggle()
                cj_c = findViewById<SwitchImageButton>(R.id.chunji).isChecked
            }

            R.id.xiaji, R.id.xiaji1 -> {
                findViewById<SwitchImageButton>(R.id.xiaji).toggle()
                xj_c = findViewById<SwitchImageButton>(R.id.xiaji).isChecked
            }

            R.id.qiuji, R.id.qiuji1 -> {
                findViewById<SwitchImageButton>(R.id.qiuji).toggle()
                qj_c = findViewById<SwitchImageButton>(R.id.qiuji).isChecked
            }

            R.id.dongji, R.id.dongji1 -> {
                findViewById<SwitchImageButton>(R.id.dongji).toggle()
                dj_c = findViewById<SwitchImageButton>(R.id.dongji).isChecked
            }

            R.id.sn, R.id.sn1 -> {
                findViewById<SwitchImageButton>(R.id.sn).toggle()
                sn_c = findViewById<SwitchImageButton>(R.id.sn).isChecked
            }

            R.id.qn, R.id.qn1 -> {
                findViewById<SwitchImageButton>(R.id.qn).toggle()
                qn_c = findViewById<SwitchImageButton>(R.id.qn).isChecked
            }

            R.id.zn, R.id.zn1 -> {
                findViewById<SwitchImageButton>(R.id.zn).toggle()
                zn_c = findViewById<SwitchImageButton>(R.id.zn).isChecked
            }

            R.id.ln, R.id.ln1 -> {
                findViewById<SwitchImageButton>(R.id.ln).toggle()
                ln_c = findViewById<SwitchImageButton>(R.id.ln).isChecked
            }

            R.id.tv_setting_batch -> {
                // This throws if nextPageKocSpuVo has not been set before the click.
                MsetKeyValueActivity.open(this, nextPageKocSpuVo!!)
            }

            R.id.malladress_linclick -> {
                if (isFromLive) {
                    ToastUtils.showToast(false, "此功能无法编辑")
                    return
                }
                if (showToas()) {
                    return
                }
                // Mall and brand are locked while a promotion is attached, because that promotion
                // was chosen for the current pair.
                if (promotionId != 0L) {
                    ToastUtils.showToast(false, "请先移除当前促销")
                    return
                }
                SearchPromotionStoreActivity.openForResult(this, 1)
            }

            R.id.chose_bq -> {
                BqAct.open(this, hasCheckList, BqAct.BQ_REQUEST_CODE)
            }

            R.id.chose_bq_qg -> {
                BqAct.open(this, hasCheckList1, BqAct.BQ_REQUEST_CODE1)
            }

            // 移除已选的动态标签
            R.id.qp_text_bq0, R.id.qp_text_bq1, R.id.qp_text_bq2 -> {
                // The view's tag holds the chosen label bean, so removing by tag keeps
                // hasCheckList in step with what is shown.
                if (v!!.tag != null) {
                    hasCheckList.remove(v.tag)
                }
                v.visibility = View.GONE
                v.tag = null
                (v as TextView).text = ""
                // When the last dynamic tag is removed, the hint row and the chooser come back.
                if (hasCheckList.size == 0) {
                    findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.VISIBLE
                }
            }

            // 移除已选的轻商品标签
            R.id.qg_text_bq0, R.id.qg_text_bq1, R.id.qg_text_bq2 -> {
                if (v!!.tag != null) {
                    hasCheckList1.remove(v.tag)
                }
                v.visibility = View.GONE
                v.tag = null
                (v as TextView).text = ""
                // Same as above for the goods tags, which use hasCheckList1.
                if (hasCheckList1.size == 0) {
                    findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.GONE
                }
            }

            R.id.all_promotion_type -> {
                if (mBrandId != 0L && mMallId != 0L) {
                    editPromotionPosition = 1
                    SelectPromotionActivity.openForResult(this, mBrandId, mBrandName
                            ?: "", mMallId, mMallName ?: "", promotionBean1, promotionBean2, editPromotionPosition, liveId, singleLiveId)
                } else {
                    ToastUtils.showToast(false, "请先选择商场或品牌")
                }
            }

            R.id.brand_address_info -> {
                if (isFromLive) {
                    ToastUtils.showToast(false, "此功能无法编辑")
                    return
                }
                // Goods picked from the library keep their brand, size and category.
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                if (promotionId != 0L) {
                    ToastUtils.showToast(false, "请先移除当已配置的商场、店铺促销")
                    return
                }
                SearchPromotionStoreActivity.openForResult(this, 2)
            }

            R.id.all_select_size -> {
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                ChooseGoodsSizeDialogs(this, customerSizeStr, sizeViewPagePosition)
                        .setListenerCallBack(object : ChooseGoodsSizeDialogs.OnConfirmSelectSize {
                            override fun onSelectSizeStr(mSizes: String?, position: Int) {
                                findViewById<TextView>(R.id.tv_size_str).text = mSizes ?: ""
                                sizeViewPagePosition = position
                                // customerSizeStr and sizeViewPagePosition are passed back in when
                                // the dialog is next opened.
                                customerSizeStr = mSizes
                                // The dialog result overwrote the text, so the custom-size label
                                // is put back while isZc is on.
                                if (isZc) {
                                    findViewById<TextView>(R.id.tv_size_str).text = "自定义尺码," + findViewById<TextView>(R.id.tv_size_str).text.toString()
                                }
                            }
                        }).show(supportFragmentManager, "ChooseSize")
            }

            R.id.fenlei -> {
                if (isFromLibrary) {
                    ToastUtils.showToast(false, "从商品库选择的商品不支持修改")
                    return
                }
                if (showToas()) {
                    return
                }
                // The category is loaded through the presenter; flUid stays 0 until one is picked,
                // which blocks publishing.
                presenter.getFl()
            }

            R.id.gq_time -> {
                PromotionDayPickerDialog.Builder()
                        // 默认时间往后推三天
                        .setCurrentMillisecond(DateUtils.getTom0Time() + 259200000)
                        .setMinMillisecond(System.currentTimeMillis())
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(millseconds: Long) {
                                setGqTime(millseconds)
                                findViewById<TextView>(R.id.gq_text).text = TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm")
                            }
                        })
                        .build()
                        .show(supportFragmentManager, "tag")
            }

            R.id.color_spe -> {
                if (showToas()) {
                    return
                }
            }

            R.id.qq_publishbtn -> {

                // Coming from a live, the feed is mandatory: media, title and recommend reason
                // must all be present.
                if (isFromLive) {
                    if ((sListes?.size ?: 0) <= 0) {
                        ToastUtils.showToast(false, "请添加动态图片/视频");
                        return;
                    } else if (findViewById<EditText>(R.id.qpp_dt_title).text.toString().trim().isEmpty()) {
                        ToastUtils.showToast(false, "请添加动态标题");
                        return
                    } else if (findViewById<EditText>(R.id.qpp_edite_yy).text.toString().trim().isEmpty()) {
                        ToastUtils.showToast(false, "请添加动态推荐理由");
                        return
                    }

                    has = true;

                    feedVo.title = findViewById<EditText>(R.id.qpp_dt_title).text.toString()
                    feedVo.recommendReason = findViewById<EditText>(R.id.qpp_edite_yy).text.toString()
                    feedVo.type = isMss


                } else if (sListes?.size!! <= 0) {

                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_dt_title).text) || !TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_edite_yy).text)) {
                        ToastUtils.showToast(false, "请添加动态图片/视频");
                        return;
                    }
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_dt_title).text)) {
                    ToastUtils.showToast(false, "请添加动态标题");
                    return
                } else {

                    has = true;

                    feedVo.title = findViewById<EditText>(R.id.qpp_dt_title).text.toString()
                    feedVo.recommendReason = findViewById<EditText>(R.id.qpp_edite_yy).text.toString()
                    feedVo.type = isMss
                }

                // A null sQspListes throws here rather than showing the toast.
                if (sQspListes?.size!! <= 0) {
                    ToastUtils.showToast(false, "轻商品至少一张图片");
                    return;
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_qg_name).text.toString())) {
                    ToastUtils.showToast(false, "请输入商品标题");
                    return
                } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.qpp_qg_ly).text.toString())) {
                    ToastUtils.showToast(false, "请输入轻商品描述");
                    return
                }
                if (mMallId == 0L) {
                    ToastUtils.showToast(false, "请选择商场");
                    return
                }
                if (mBrandId == 0L) {
                    ToastUtils.showToast(false, "请选择品牌");
                    return
                }
                if (flUid == 0L) {
                    ToastUtils.showToast(false, "请选择分类");
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.stoke_n).text)) {
                    ToastUtils.showToast(false, "请输入库存");
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.color_spe).text)) {
                    ToastUtils.showToast(false, "请输入颜色规格");
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                    ToastUtils.showToast(false, "请输入商品价格");
                    return
                }

                //促销价格类型
                if (type == 5 || type == 6 || type == 7 || type == 11) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.cx_price).text.toString())) {
                        ToastUtils.showToast(false, "请输入促销价格");
                        return
                    }
                }

                //判断单个促销是否添加
                if (promotionBean2?.type == 5 || promotionBean2?.type == 6 || promotionBean2?.type == 7 || promotionBean2?.type == 11) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_promotion2).text.toString())) {
                        ToastUtils.showToast(false, "请输入促销价格");
                        return
                    }

                }

                //轻商品发布
                KXIndicatorManager.showLoading(this as Activity, "轻商品发布中,请等待!!!", false)

                // has is set only when the feed part passed its checks. Otherwise just the goods
                // part is sent, and a non-zero activityStyple takes the update path instead of a
                // new publish.
                if (has) {
                    // DONTAI_PUBLISH_TYPE 0 treats sListes[0] as a single video. Any other value
                    // treats every entry in sListes as an image.
                    if (DONTAI_PUBLISH_TYPE == 0) {//视频处理

                        // Over 10 MiB (1024 * 1024 * 10 = 10,485,760 bytes), the first media file
                        // is compressed before upload. Smaller files are published straight from
                        // their path.
                        val file = File(FileUtils.getFilePathByUri(context, sListes!![0].showPath))
                        if (file.length() > 1024 * 1024 * 10) {
                            // The compress progress counter is reset so a second publish attempt
                            // does not start from the previous run's value.
                            press = 0;
                            // The result of compression comes back through handler, so publishing
                            // continues there rather than on the next line.
                            VideoUtils.pressVideo(file, handler)

                        } else {
                            publish(file.path, mutableListOf())
                        }
                    } else {//图片处理
                        val list: MutableList<Uri> = mutableListOf()
                        for (bean in sListes!!) {
                            // A null showPath throws here, after the loading indicator is already
                            // showing.
                            list.add(bean.showPath!!)
                        }
                        for (item in list) {
                            Log.e("----ddsd",item.toString())
                        }
                        presenter
                                .pressImage(list, 0)
                    }
                } else {
                    if (activityStyple != 0L) {
                        updateGoodsPress()
                    } else {
                        publish("", mutableListOf())
                    }
                }

            }

            else -> {
            }

        }
    }

}
