package com.lanrolio.publish.activity.qppublish

import android.content.Intent
import android.content.pm.ActivityInfo
import android.support.v4.widget.NestedScrollView
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.common.GlideLoadEngine
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.PriceInputDialog
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.FilterUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.VideoFilter
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.drag.DragGridView
import com.lanrolio.publish.R
import com.lanrolio.publish.adapter.DynamicImageAdapter1
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.math.BigDecimal

/**
 * Publishing screen with two draggable media grids, each holding at most 9 items. sListes backs
 * the banner grid and sQspListes the review grid. It also opens a price dialog per promotion type,
 * and PriceInputDialog reports back through InputDialogClick.
 */
class QpPblishAct : BaseActivity(), View.OnClickListener, PriceInputDialog.InputDialogClick {

    private var DONTAI_PUBLISH_TYPE: Int = 0
    private var type: Int = 0

    //banner适配器
    var coversAdapter: DynamicImageAdapter1? = null
    var qAdapter: DynamicImageAdapter1? = null
    //banner数据
    var sListes = ArrayList<SelectBean>()
    //轻评数据
    var sQspListes = ArrayList<SelectBean>()

    //点击活动显示弹窗，渲染标题数据
    fun promotionInput(promotion: Promotion, edit: EditText) {
        // There is no else branch, so promotion types other than 5, 6, 7, 11 and 12 open nothing.
        when {
            //商品打折
            (promotion.type == 5) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Zhekou)
                dialog.setTitle("请输入商品折扣")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //客心补贴
            (promotion.type == 6) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Butie)
                dialog.setTitle("请输入客心补贴价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //一口价
            (promotion.type == 7) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Yikoujia)
                dialog.setTitle("请输入一口价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
            //类型11不弹窗
            (promotion.type == 11) -> {

            }
            //套装
            (promotion.type == 12) -> {
                val dialog = PriceInputDialog(this, this)
                dialog.show()
                dialog.setType(PriceInputDialog.DialogType.Input_Taozhuang)
                dialog.setTitle("请输入套装价")
                if (edit.text != null && !TextUtils.isEmpty(edit.text.toString()) && edit.text.toString().toDouble() > 0) {
                    dialog.setValue(BigDecimal(edit.text.toString().toDouble()))
                } else {
                    dialog.setValue(null)
                }
            }
        }
    }

    private fun initDTRview() {
        // The capacity of 9 matches the 9 - sListes.size limit used when picking images.
        coversAdapter = DynamicImageAdapter1(this, 9)
        coversAdapter!!.setNeed(true)
        coversAdapter!!.setListener(DTRDragListener(this))
        coversAdapter!!.setInitList(sListes)
        var dragGrid = findViewById<DragGridView>(R.id.qpp_dra_photos)
        dragGrid.isEnabled = true
        dragGrid.setScrollView(findViewById(R.id.qpp_scrollview) as NestedScrollView)
        dragGrid.setAdapter(coversAdapter)
        var dragGridListen = findViewById<DragGridView>(R.id.qpp_dra_photos)
        dragGridListen.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // An empty list gives nothing to preview.
                if (sListes.size == 0) {
                    return
                }
                if (sListes?.get(i)?.type == 1) {
                    val intent = Intent(this@QpPblishAct, GoodsListPhotoAct::class.java)
                    var list = ArrayList<String>()
                    // Each item contributes showPath if set, otherwise uploadPath. Items with
                    // neither are left out of the preview list.
                    sListes.forEach {
                        if (it.showPath != null) {
                            list.add(it.showPath.toString())
                        } else if (it.uploadPath != null) {
                            list.add(it.uploadPath.toString())
                        }
                    }
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, list)
                    intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, i)
                    intent.putExtra("isSave", false)
                    startActivity(intent)
                } else if (sListes?.get(i)?.type == 2) {
                    var filePath = FileUtils.getFilePathByUri(context, sListes[0].showPath)
                    val file = File(filePath)
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", file.path)
                            .build()
                            .call()
                }
            }
        })
        //动态标题
        findViewById<EditText>(R.id.qpp_dt_title).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Setting the truncated text fires this watcher again with exactly 40
                    // characters, which sets the counter to "0". For example, pasting 45
                    // characters keeps the first 40, moves the cursor to the end and shows the
                    // toast once.
                    if (s.length > 40) {
                        findViewById<EditText>(R.id.qpp_dt_title).setText(s.toString().substring(0, 40))
                        findViewById<EditText>(R.id.qpp_dt_title).setSelection(40)
                        ToastUtils.showToast(false, "标题字数超出范围！")
                        return
                    }
                    // Shows the characters still allowed. For example, 12 typed shows "28".
                    findViewById<TextView>(R.id.qpp_text_sy).text = "${40 - s.length}"
                } else {
                    findViewById<TextView>(R.id.qpp_text_sy).text = "40"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //动态自定义规格
        var color = findViewById<EditText>(R.id.color_spe)
        // Accepts letters, digits, underscore, hyphen, CJK ideographs in the range u4e00 to u9fa5
        // and punctuation, up to 1000 characters.
        color.filters = arrayOf(FilterUtil.getInputFilter("[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"), InputFilter.LengthFilter(1000))
        //获取滚动事件
        findViewById<EditText>(R.id.qpp_edite_yy).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // While the text box can still scroll either way, the outer NestedScrollView is
                // told not to steal the gesture. The request is released on ACTION_UP. Returning
                // false lets the EditText keep handling the touch itself.
                if (findViewById<EditText>(R.id.qpp_edite_yy).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_edite_yy).canScrollVertically(1)) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
    }

    private fun initQReview() {
        // The review grid also holds 9, matching the 9 - sQspListes.size limit in
        // toSelectPic(type).
        qAdapter = DynamicImageAdapter1(this, 9)
        qAdapter!!.setListener(QReviewDragListener(this))
        qAdapter!!.setInitList(sQspListes)
        var dragGrid = findViewById<DragGridView>(R.id.qpp_dra_photos1)
        dragGrid.isEnabled = true
        dragGrid.setScrollView(findViewById(R.id.qpp_scrollview) as NestedScrollView)
        dragGrid.setAdapter(qAdapter)
        val dragGridListen = findViewById<DragGridView>(R.id.qpp_dra_photos1)
        dragGridListen.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Positions at or past the end of the review list are ignored.
                if (sQspListes.size < 0 || i >= sQspListes.size) {
                    return
                }
                if (sQspListes?.get(i)?.type == 1) {
                    val intent = Intent(this@QpPblishAct, GoodsListPhotoAct::class.java)
                    var list = ArrayList<String>()
                    sQspListes.forEach {
                        if (it.showPath != null) {
                            list.add(it.showPath.toString())
                        } else if (it.uploadPath != null) {
                            list.add(it.uploadPath.toString())
                        }
                    }
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES, list)
                    intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, i)
                    intent.putExtra("isSave", false)
                    startActivity(intent)
                } else if (sQspListes?.get(i)?.type == 2) {
                    var filePath = FileUtils.getFilePathByUri(context, sQspListes[0].showPath)
                    val file = File(filePath)
                    CC.obtainBuilder("GoodsComponent")
                            .setContext(this@QpPblishAct)
                            .setActionName("VideoPreViewAct")
                            .addParam("videoString", file.path)
                            .build()
                            .call()
                }
            }
        })
        //标题
        findViewById<EditText>(R.id.qpp_qg_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Same 40-character cap as the other title. The re-entrant call after
                    // truncation leaves the counter at "0".
                    if (s.length > 40) {
                        findViewById<EditText>(R.id.qpp_qg_name).setText(s.toString().substring(0, 40))
                        findViewById<EditText>(R.id.qpp_qg_name).setSelection(40)
                        ToastUtils.showToast(false, "标题字数超出范围！")
                        return
                    }
                    findViewById<TextView>(R.id.qg_text_sy).text = "${40 - s.length}"
                } else {
                    findViewById<TextView>(R.id.qg_text_sy).text = "40"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //获取滚动事件
        findViewById<EditText>(R.id.qpp_qg_ly).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Same inner-scroll handling as the dynamic text box, applied to this review text
                // field.
                if (findViewById<EditText>(R.id.qpp_qg_ly).canScrollVertically(-1) || findViewById<EditText>(R.id.qpp_qg_ly).canScrollVertically(1)) {
                    findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        findViewById<NestedScrollView>(R.id.qpp_scrollview).requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
    }

    /**
     *  打开相册
     *  根据DONTAI_PUBLISH_TYPE判定走那个入口
     */
    internal fun toSelectPic() {
        val creator = Matisse.from(this)
            //选择视频或图片
            .choose(if (DONTAI_PUBLISH_TYPE == 0) MimeType.ofVideo() else MimeType.ofImage(), false)
            //只显示所选类型
            .showSingleMediaType(true)
            //打开相机
            .capture(DONTAI_PUBLISH_TYPE != 0)
            //图片存储形式
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.lanrolio.kexin.filter.MyFileProvider"
                )
            )
            //主题
            .theme(R.style.Matisse_Dracula)
            //显示数字
            .countable(true)
            //最大选择值
            .maxSelectable(if (DONTAI_PUBLISH_TYPE == 0) 1 else {
                // Images fill up to the 9 slots of the banner grid. For example, with 4 already
                // chosen, at most 5 more can be picked.
                9 - sListes.size
            })
            //选择过滤器
            .addFilter(if (DONTAI_PUBLISH_TYPE == 0) VideoFilter(5444, 9600, 524288000, 31000) else ToSelectPicFilter())
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            //缩略图
            .thumbnailScale(0.5f)
            //加载方式
            .imageEngine(GlideV4Engine())
            .forResult(if (DONTAI_PUBLISH_TYPE != 0) 2 else 1)
    }

    /**
     * type == 0  选择视频
     * type != 0  选择图片（可拍照）
     */
    internal fun toSelectPic(type: Int) {
        // This picker serves the review grid. The parameter type chooses video or images, in place
        // of DONTAI_PUBLISH_TYPE.
        var creator = Matisse.from(this)
                .choose(if (type == 0) MimeType.ofVideo() else MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .capture(type != 0)
                .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
                .countable(true)
                .maxSelectable(if (type == 0) 1 else {
                    // Same 9-slot cap, counted against the review list. For example, 7 chosen
                    // leaves 2.
                    9 - sQspListes.size
                })
                .thumbnailScale(0.85f)
                .addFilter(if (type == 0) VideoFilter(5444, 9600, 524288000, 31000) else ToSelectPicFilter2())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                //缩略图
                .thumbnailScale(0.5f)
                //加载方式
                .imageEngine(GlideLoadEngine())
                .forResult(if (type == 0) 3 else 4)
    }
}
