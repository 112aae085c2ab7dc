package com.lanrolio.publish.activity.qppublish

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import welrevel.ffmpegcldemo.VideoUtils
import com.bumptech.glide.Glide
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.PhotoTailorActivity
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.customViews.RadiuTextView
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.CashierInputFilter
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.activity.lightgods.selectdiscount.SelectPromotionActivity
import com.lanrolio.publish.activity.qppublish.goodslibrary.GoodsFromLibraryActivity
import com.lanrolio.publish.activity.qppublish.mset.MsetKeyValueActivity
import com.lanrolio.publish.adapter.DynamicImageAdapter1
import com.zhihu.matisse.Matisse
import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedList

class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    var coversAdapter: DynamicImageAdapter1? = null
    var qAdapter: DynamicImageAdapter1? = null
    private var videoUrl: Uri? = null
    private var gifTag: Int = 0
    private var uid: Long = 0
    private var nextPageKocSpuVo: KocSpuVo? = null
    private var type: Int = 0
    private var promotionId: Long = 0
    private var promotionBean1: Promotion? = null
    private var promotionBean2: Promotion? = null
    private var isFromLibrary: Boolean = false
    var sListes: ArrayList<SelectBean> = ArrayList()
    var sQspListes: ArrayList<SelectBean> = ArrayList()
    private val hasCheckList = LinkedList<LabelBean>()
    private val hasCheckList1 = LinkedList<LabelBean>()
    private var mMallId: Long = 0//商城id
    private var mMallName: String? = null // 商城名称
    private var mBrandName: String? = null // 品牌名称
    private var mBrandId: Long = 0 //品牌id
    private var editPromotionPosition = 1

    // Handles the results returned by the picker, store, brand, promotion, label and goods screens,
    // and updates the related views and adapters.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch reads from data, so a result that comes back without an Intent is ignored
        // here, whatever its resultCode.
        if (data == null) {
            return
        }
        // Request 1 is a single video for the cover list, and request 3 is the video shown in
        // haharl_pic.
        if (requestCode == 1) {
            Log.e(TAG, "ok")
            val selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                var videoFile = FileUtils.getFilePathByUri(context, selected[0])
                if (videoFile != null) {
                    VideoUtils.getGif(File(videoFile), handler)
                    // gifTag 0 here, and 1 for request 3, records which picker started the GIF
                    // extraction.
                    gifTag = 0
                }

                val p = selected[0]
                val bundle = MediaMetadataRetriever()
                bundle.setDataSource(context, p)
                // Picked media is appended, so sListes keeps what was chosen before.
                sListes?.add(SelectBean(p, null, 2))
                // The cover list is capped at one item for video and nine for images. In this
                // class setIsVideo takes 0 for video and 1 for images.
                coversAdapter!!.maxNumber = 1
                coversAdapter!!.setIsVideo(0)
                coversAdapter!!.initList = sListes
            }

        } else if (requestCode == 2) {
            var selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                selected.forEach { p ->
                    Log.e(TAG, "p.path = ${p.path}")
                    sListes?.add(SelectBean(p, null, 1))
                }
                coversAdapter!!.maxNumber = 9
                coversAdapter!!.setIsVideo(1)
                coversAdapter!!.initList = sListes
            }

        } else if (requestCode == 3) {
            val selected = Matisse.obtainResult(data)
            if (selected != null && selected.size != 0) {
                val videoFile: String? = FileUtils.getFilePathByUri(context, selected[0])
                if (videoFile != null) {
                    VideoUtils.getGif(File(videoFile), handler)
                    gifTag = 1
                }
                val p = selected[0]
                val bundle = MediaMetadataRetriever()
                bundle.setDataSource(context, p)
                if (!TextUtils.isEmpty(p.toString())) {
                    Glide.with(context).load(p).into(findViewById<ImageView>(R.id.hahaiv_item_pic))
                    findViewById<LinearLayout>(R.id.hall_add).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.haharl_pic).visibility = View.VISIBLE
                    videoUrl = p
                }

            }
        } else if (requestCode == 4) {
            // Picked images go to the crop screen first, and the cropped result comes back under
            // PHOTO_LIST_CODE.
            val selected = Matisse.obtainResult(data)
            PhotoTailorActivity.openForResult(this, selected)

        } else if (requestCode == PhotoTailorActivity.PHOTO_LIST_CODE) {
            // Cropped images are appended to sQspListes, which is capped at nine.
            val uriList = data.getParcelableArrayListExtra<Uri>(PhotoTailorActivity.PHOTONAME)
            if (uriList != null && uriList.isNotEmpty()) {
                uriList.forEach { p ->
                    sQspListes?.add(SelectBean(p, null, 1))
                }
                qAdapter!!.maxNumber = 9
                qAdapter?.initList = sQspListes
                qAdapter?.setIsVideo(1)
            }
        } else if (requestCode == 10088) {
            // If hasChange is false, the current labels and views are kept as they are.
            val booleanExtra = data.getBooleanExtra("hasChange", false) // 数据是否更改
            if (booleanExtra) {
                val dataBundle = data.extras
                if (dataBundle != null) {
                    hasCheckList.clear()
                    // The "list" extra is cast unchecked to a LabelBean collection. A wrong type
                    // fails here or when an element is read.
                    hasCheckList.addAll(dataBundle["list"] as Collection<LabelBean>)
                    if (hasCheckList.size > 0) {
                        findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.GONE
                    }
                    // 选中的标签名称展示
                    if (hasCheckList.size > 0) {
                        findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.VISIBLE
                        // Each label fills the TextView child at its own index, so bq_hint_lin2
                        // must hold a TextView child for every label returned.
                        for (i in hasCheckList.indices) {
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).text = "#  " + (if (hasCheckList[i].name != null) hasCheckList[i].name else "") + "  "
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).tag = hasCheckList[i]
                            (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
                        }
                        // 隐藏未使用的标签位
                        if (hasCheckList.size <= 2) {
                            // The range is inclusive and clears the leftover slots up to index 2.
                            // For example, with one label, children 1 and 2 are emptied and
                            // hidden. With three labels nothing is cleared.
                            for (x in hasCheckList.size..2) {
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).text = ""
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).tag = null
                                (findViewById<LinearLayout>(R.id.bq_hint_lin2).getChildAt(x) as TextView).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.bq_hint_lin).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.bq_hint_lin2).visibility = View.GONE
                        // When no labels are left, the empty hint and the chose_bq_qg entry show
                        // again.
                        findViewById<LinearLayout>(R.id.chose_bq_qg).visibility = View.VISIBLE
                    }
                }
            }
        } else if (requestCode == 10089) {
            // This mirrors request 10088 for the qg label row.
            val booleanExtra = data.getBooleanExtra("hasChange", false) // 数据是否更改
            if (booleanExtra) {
                val dataBundle = data.extras
                if (dataBundle != null) {
                    hasCheckList1.clear()
                    hasCheckList1.addAll(dataBundle["list"] as Collection<LabelBean>)
                    // 选中的标签名称展示
                    if (hasCheckList1.size > 0) {
                        findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.VISIBLE
                        for (i in hasCheckList1.indices) {
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).text = "#  " + (if (hasCheckList1[i].name != null) hasCheckList1[i].name else "") + "  "
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).tag = hasCheckList1[i]
                            (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(i) as TextView).visibility = View.VISIBLE
                        }
                        // 隐藏未使用的标签位
                        if (hasCheckList1.size <= 2) {
                            for (x in hasCheckList1.size..2) {
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).text = ""
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).tag = null
                                (findViewById<LinearLayout>(R.id.qg_hint_lin2).getChildAt(x) as TextView).visibility = View.GONE
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.bq_hint_lin_qg).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.qg_hint_lin2).visibility = View.GONE
                    }

                }
            }
        }
        else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_MALL) {
            // A missing name is shown as an empty string. A missing id leaves mMallId at 0.
            mMallName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            findViewById<TextView>(R.id.malladress_hint).text = mMallName ?: ""
            mMallId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)

        }

        else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {
            // Same defaults as the mall: empty name and id 0.
            mBrandName = data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: ""
            findViewById<TextView>(R.id.brand_adress_hint).text = mBrandName ?: ""
            mBrandId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0)

        }
        else if (requestCode == SelectPromotionActivity.REQUEST_SELECT_PROMOTION) {
            val promotion = data.getSerializableExtra(SelectPromotionActivity.CHOOSE_BEAN)

            if (promotion is Promotion) {
                // editPromotionPosition picks which slot, 1 or 2, receives the chosen promotion.
                // Any value other than 1 is treated as slot 2.
                if (editPromotionPosition == 1) {
                    // This throws if the returned promotion has no uid.
                    promotionId = promotion.uid!!
                    findViewById<TextView>(R.id.cx_dec).text = promotion.name ?: ""
                    // A missing startTime is shown as the current time. endTime is passed through
                    // as it is.
                    findViewById<TextView>(R.id.oe_time).text = "" + TimeUtils.formatDate(promotion.startTime ?: Date(System.currentTimeMillis()), "MM-dd  HH:mm") + " 至 " + TimeUtils.formatDate(promotion.endTime, "MM-dd  HH:mm")
                    type = promotion.type!!
                    when (promotion.type) {
                        // Only types 5, 6, 7 and 11 get the editable discount row set up by
                        // setCxLx. All other types hide it.
                        5, 6, 7, 11 -> {
                            setCxLx(promotion.type!!, findViewById<TextView>(R.id.cx_title), findViewById(R.id.cx_price), findViewById<TextView>(R.id.cx_dw))
                            findViewById<LinearLayout>(R.id.cx_parent).visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                        }
                    }
                    // 拼团
                    if (promotion.supportGroupBuy == 1) {
                        findViewById<LinearLayout>(R.id.cx_group).visibility = View.VISIBLE
                        findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.cx_group).visibility = View.GONE
                        findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.GONE
                    }

                    // Type 5 limits the input to money amounts with CashierInputFilter. Other
                    // types drop all filters.
                    if (type == 5) {
                        findViewById<EditText>(R.id.cx_price).setFilters(arrayOf<InputFilter>(CashierInputFilter()))
                    } else {
                        findViewById<EditText>(R.id.cx_price).setFilters(arrayOf<InputFilter>())
                    }
                    this.promotionBean1 = promotion

                    // 任一促销的作用范围为 6 时使用价格类型 1
                    if (promotionBean1?.scopeType == 6 || promotionBean2?.scopeType == 6) {
                        makePriceType(1)
                    } else {
                        makePriceType(2)
                    }

                    // promotionBean1 was assigned just above, so the non-null assertion holds
                    // here.
                    findViewById<TextView>(R.id.cx_group_endtime).text = "" + TimeUtils.formatDate(promotionBean1!!.groupBuyEndTime, "MM-dd  HH:mm")
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                        updatePrice(promotionBean1, promotionBean2, BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()), hashMapOf<String, Number>())
                    }
                } else {

                    this.promotionBean2 = promotion

                    // This is the same rule as for slot 1, checked after promotionBean2 is
                    // assigned so that both slots are seen.
                    if (promotionBean1?.scopeType == 6 || promotionBean2?.scopeType == 6) {
                        makePriceType(1)
                    } else {
                        makePriceType(2)
                    }

                    findViewById<TextView>(R.id.cx_dec_2).text = promotion.description ?: ""
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_111111)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle("" + TimeUtils.formatDate(promotion.startTime
                            ?: Date(System.currentTimeMillis()), "MM-dd  HH:mm") + " 至 " + TimeUtils.formatDate(promotion.endTime, "MM-dd  HH:mm"))

                    when (promotion.type) {
                        5, 6, 7, 11 -> {
                            setCxLx(promotion.type!!, findViewById<TextView>(R.id.tv_left_promotion2_description),
                                    findViewById(R.id.edit_promotion2), findViewById<TextView>(R.id.tv_right_promotion2_description))
                            findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                        }
                    }
                    // 拼团
                    if (promotion.supportGroupBuy == 1) {
                        findViewById<TextView>(R.id.cx_group_price_2).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.VISIBLE
                        findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.cx_group_price_2).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.GONE
                        findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.GONE
                    }
                    if (type == 5) {
                        findViewById<EditText>(R.id.edit_promotion2).setFilters(arrayOf<InputFilter>(CashierInputFilter()))
                    } else {
                        findViewById<EditText>(R.id.edit_promotion2).setFilters(arrayOf<InputFilter>())
                    }
                    findViewById<TextView>(R.id.cx_group_endtime_2).text = "" + TimeUtils.formatDate(promotionBean2!!.groupBuyEndTime, "MM-dd  HH:mm")
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.qsp_edit_price).text.toString())) {
                        updatePrice(promotionBean1, promotionBean2, BigDecimal(findViewById<EditText>(R.id.qsp_edit_price).text.toString().toDouble()), hashMapOf<String, Number>())
                    }

                }
            } else {
                // A missing or non-Promotion extra clears whichever slot editPromotionPosition
                // points to. Slot 1 also resets promotionId and type to 0.
                if (editPromotionPosition == 1) {
                    findViewById<TextView>(R.id.cx_dec).text = ""
                    findViewById<TextView>(R.id.oe_time).text = ""
                    findViewById<LinearLayout>(R.id.cx_parent).visibility = View.GONE
                    promotionId = 0
                    type = 0
                    promotionBean1 = null
                    findViewById<RadiuTextView>(R.id.support_group_1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.cx_group).visibility = View.GONE

                } else {
                    findViewById<TextView>(R.id.cx_dec_2).text = ""
                    findViewById<LinearLayout>(R.id.all_edit_promotion_discount).visibility = View.GONE
                    // The grey colour and placeholder subtitle bring back the empty look of the
                    // slot 2 time row.
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitletColor(R.color.c_999999)
                    findViewById<SettingItemLayout>(R.id.all_promotion2_time).setSubTitle("开始与结束时间")
                    promotionBean2 = null
                    findViewById<RadiuTextView>(R.id.support_group_2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.cx_group_2).visibility = View.GONE

                }
            }
        }
        else if (requestCode == MsetKeyValueActivity.REQUEST_CODE) {
            // Only the kocSkus of the result are copied, and only into an existing
            // nextPageKocSpuVo. If there is none, nothing changes.
            val liveDetailsBean = data.getSerializableExtra(MsetKeyValueActivity.KOCSPUVOBEAN) as KocSpuVo?
            if (liveDetailsBean != null) {
                Log.e("intoss", "${(liveDetailsBean?.kocSkus?.size)}-------")
                nextPageKocSpuVo?.let {
                    it.kocSkus = liveDetailsBean?.kocSkus
                }
            }
        }
        else if (requestCode == 11000) {
            // The returned barcode replaces whatever was typed in goods_barcode.
            findViewById<EditText>(R.id.goods_barcode).setText(data.getStringExtra("barCode"))

        }
        else if (requestCode == GoodsFromLibraryActivity.REQUEST_CODE) {
            // This expects a "spuVo" bundle holding a KocSpuVo under "liveDetailsBean". If either
            // is absent, it throws.
            val spuBean = data.getBundleExtra("spuVo").getSerializable("liveDetailsBean") as KocSpuVo
            // This marks the goods shown below as chosen from the goods library.
            isFromLibrary = true
            showGoods(spuBean)
        }
    }



}
