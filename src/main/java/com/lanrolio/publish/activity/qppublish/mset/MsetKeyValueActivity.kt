/*
 * Lets the user edit the stock count and thumbnail image of each SKU in the KocSpuVo passed in
 * through the intent, then hands the edited object back as the activity result. loadData groups
 * the SKUs into NodeMsetBean parents, one per specification1ValueName, each holding SecondMsetBean
 * children, and the node adapter shows that list. A group cover goes through a fixed chain:
 * permission check, Matisse pick, UCrop crop, compression, presenter upload, then showUpLoadImage.
 * photoSelectPosition links the start of that chain to its end. The bulk dialog writes values
 * straight into the rows through onConfirmListener, and the confirm button copies the rows back
 * onto kocSkus by uid.
 */
package com.lanrolio.publish.activity.qppublish.mset

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.bean.mset.NodeMsetBean
import com.lanrolio.kexin.bean.mset.SecondMsetBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.qppublish.mset.adapter.MsetKeyValueNodeAdapter
import com.lanrolio.publish.activity.qppublish.mset.dialog.DialogMsetKeyValue
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import kotlinx.android.synthetic.main.activity_mset_key_value.*

import org.jetbrains.anko.startActivityForResult

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class MsetKeyValueActivity : BaseActivity(), OnItemChildClickListener,
    DialogMsetKeyValue.onResultValues {

    /**
     * The object being edited: it is read from the intent in initView, changed in place by the
     * confirm handler and returned under the same key.
     */
    private var kocSpuVo: KocSpuVo? = null
    private var mAdapter: MsetKeyValueNodeAdapter? = null

    private val presenter by lazy {
        MsetKeyValuePresenter()
    }

    /**
     * Flat list of group nodes: loadData fills it and passes it to the adapter.
     */
    private  var listData:MutableList<BaseNode> = ArrayList()
    // 图片选择下标
    private var photoSelectPosition = 0

    /**
     * All three permissions must be held before the picker opens, because it can also capture from
     * the camera.
     */
    private val permissionsArray = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_mset_key_value)
        presenter.attachView(this)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, mroot_view)
        // A null extra or null kocSkus finishes the activity, since loadData dereferences kocSkus
        // with !!.
        kocSpuVo = intent.getSerializableExtra(KOCSPUVOBEAN) as KocSpuVo?
        if (kocSpuVo?.kocSkus == null){
            finish()
        }
        getViewById<View>(R.id.icon_back).setOnClickListener {
            onBackPressed()
        }

        getViewById<View>(R.id.title_submit).setOnClickListener {
            // -1 makes showUpLoadImage ignore any upload result until a group cover pick sets a
            // real adapter position again.
            photoSelectPosition = -1
            DialogMsetKeyValue(this)
                .setOnResultValues(this)?.show(supportFragmentManager, "MsetKeyValueActivity")
        }

        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = layoutManager
        mAdapter = MsetKeyValueNodeAdapter(listData,this)

        mRecyclerView.adapter = mAdapter

        // Only child rows carry edited values; each child is matched to its SKU by uid before
        // stock and minPic are copied over.
        btn_confirm.setOnClickListener{
            var mList = mAdapter?.data
            if (mList != null) {
                for(i in 0..(mList.size -1)){
                    if (mList[i] is SecondMsetBean){
                        kocSpuVo?.kocSkus?.forEach { kocSku->
                            if (kocSku.uid == (mList[i] as SecondMsetBean).uid){
                                // goodsNumber is kept as text, so this conversion requires a plain
                                // decimal integer string.
                                kocSku.stock = (mList[i] as SecondMsetBean).goodsNumber.toInt()
                                kocSku.minPic = (mList[i] as SecondMsetBean).minPic
                            }
                        }
                    }
                }
            }
            intent.putExtra(KOCSPUVOBEAN, kocSpuVo)
            // The edited KocSpuVo goes back under the same extra key it came in on.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Two passes. The first collects the distinct specification1ValueName values in first-seen
     * order. The second builds one group per name from the SKUs sharing it. For example, SKUs
     * Red/S, Blue/S and Red/M give groups Red (Red-S, Red-M) and Blue (Blue-S).
     */
    override fun loadData() {
        val name: MutableList<String> = mutableListOf()
        kocSpuVo!!.kocSkus.forEach {
            if (name.indexOf(it.specification1ValueName) == -1){
                name.add(it.specification1ValueName)
            }
        }

        name.forEach {  name ->
            val onceValues = kocSpuVo!!.kocSkus.filter {
                name == it.specification1ValueName
            }
            mutableListOf<SecondMsetBean>().apply {
                onceValues.forEach {
                    this.add(SecondMsetBean().apply {
                        this.goodsName = it.specification1ValueName+"-"+it.specification2ValueName
                        this.goodsNumber = it.stock.toString()
                        this.uid = it.uid
                        this.minPic = it.minPic
                    })
                }
            }.also {
                // onceValues is never empty here, because every name came from at least one SKU.
                // The group cover starts as that first SKU's minPic, or an empty string when it is
                // null.
                listData.add(NodeMsetBean(it,onceValues[0].specification1ValueName+" 规格图片",onceValues[0].minPic?: ""))
            }
        }
        mAdapter?.addData(listData)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * position is the adapter position of the clicked group. takePhoto stores it so the uploaded
     * URL can find its way back to this group.
     */
    override fun onClickRootNodeProvider(helper: BaseViewHolder, view: View, data: BaseNode, position: Int, adapter: BaseNodeAdapter) {
        when (view.id) {
            // Only the group cover is cleared; the children keep their minPic, so the confirm
            // handler still writes the old images to the SKUs.
            R.id.iv_del_cover -> { (data as? NodeMsetBean)?.coverUrl =null
                mAdapter?.notifyDataSetChanged()
            }

            R.id.all_btn_select_cover ->{
                // 选择封面图片
                if (!PermissionUtils.hasPermissions(this, permissionsArray)) {
                    PermissionUtils.requestRuntimePermission(this, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: List<String>?) {
                            // A partial grant counts as failure: the granted list must have
                            // exactly as many entries as permissionsArray, three here.
                            if (permissionList == null || permissionsArray.size != permissionList.size) {
                                // 权限申请不成功
                                return
                            }
                            takePhoto(position,data,adapter)
                        }

                        override fun onPermissionDenied(data: List<String>?) {}
                    }, permissionsArray)
                }else{
                    takePhoto(position,data,adapter)
                }

            }
        }
    }

    /**
     * Records the target position, then opens a single-selection image picker (JPEG, PNG, BMP,
     * WEBP) with camera capture through the named file provider; the result comes back to
     * onActivityResult under REQUEST_PICK.
     */
    fun takePhoto(position:Int,data:BaseNode,adapter: BaseNodeAdapter){
        photoSelectPosition = position
        Matisse.from(this)
            .choose(object : HashSet<MimeType>() {
                init {
                    add(MimeType.JPEG)
                    add(MimeType.PNG)
                    add(MimeType.BMP)
                    add(MimeType.WEBP)
                }
            })
            .showSingleMediaType(true)
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideV4Engine())
            .forResult(Constants.REQUEST_PICK)
    }

    /**
     * Two stages share this callback. A pick result starts a crop, and a crop result starts
     * compression. A null intent, such as after a cancel, stops the chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == Constants.REQUEST_PICK) {
            val mSelected = Matisse.obtainResult(data)
            if (mSelected.isNotEmpty()) {
                val options = UCrop.Options()
                options.setToolbarColor(resources.getColor(R.color.c_ffof23))
                options.setStatusBarColor(resources.getColor(R.color.c_ffof23))
                //设置源uri及目标uri
                UCrop.of(mSelected[0], Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg")))
                    .withOptions(options)
                    //长宽比
                    .withAspectRatio(2f, 2f)
                    .start(this)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            comPressPhoto(UCrop.getOutput(data))
        }
    }

    /**
     * Compresses the cropped image into a file of at most 800 by 800 at quality 100. The loading
     * indicator shown here is hidden on a compression error, on a null file, or later by the
     * presenter once the upload finishes.
     */
    private fun comPressPhoto(mSelected: Uri?) {
        showLoading()
        Observable.create<File>(Observable.OnSubscribe<File> { subscriber ->
            try {
                val file = CompressHelper.Builder(this)
                    .setMaxHeight(800f)
                    .setMaxWidth(800f)
                    .setQuality(100)
                    .build()
                    .compressToFile(mSelected)
                subscriber.onNext(file)
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<File>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                hideLoading()
            }

            override fun onNext(file: File?) {
                if (file != null) {
                    presenter.requestNetPhotoUrl(file)
                } else {
                    hideLoading()
                }
            }
        })
    }

    /**
     * 上传图片的结果
     */
    fun showUpLoadImage(url: String) {
        // Position -1 means the result belongs to the bulk dialog path, not to a group row.
        if(photoSelectPosition == -1){
            return
        }
        // The stored position must still point at a group node; a child row at that position is
        // left unchanged.
        if (mAdapter?.getItem(photoSelectPosition) is NodeMsetBean) {
            var mNodeMsetBean =  mAdapter?.getItem(photoSelectPosition) as NodeMsetBean?
            mNodeMsetBean?.coverUrl = url
            // Every child in the group gets the same URL, so confirming applies the group image to
            // each of its SKUs.
            mNodeMsetBean?.childNode?.forEach { node->
                (node as SecondMsetBean).minPic = url
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Applies the dialog's values to every row. With both values given, the cover goes to groups
     * and children and the count to children. With only one given, just that field changes. The
     * count never touches group nodes.
     */
    override fun onConfirmListener(goodsNumber: Int?, goodsCover: String?) {
        if (goodsNumber != null && goodsCover != null ){
            mAdapter?.data?.forEach {
                if (it is SecondMsetBean) {
                    it.minPic = goodsCover
                    it.goodsNumber = goodsNumber.toString()
                }else if (it is NodeMsetBean){
                    it.coverUrl = goodsCover
                }
            }
        }else if (goodsCover != null){
            mAdapter?.data?.forEach {
                if (it is SecondMsetBean) {
                    it.minPic = goodsCover
                }else if (it is NodeMsetBean){
                    it.coverUrl = goodsCover
                }
            }
        }else if (goodsNumber != null){
            mAdapter?.data?.forEach {
                if (it is SecondMsetBean) {
                    it.goodsNumber = goodsNumber.toString()
                }
            }
        }

        mAdapter?.notifyDataSetChanged()
    }

    companion object{
        @JvmField
        val KOCSPUVOBEAN : String = "kocSpuVo"
        /**
         * The context must be a BaseActivity, because of the cast. The edited object returns to
         * that activity's onActivityResult under REQUEST_CODE 1001.
         */
        fun open(context: Context,kocSpuVo: KocSpuVo) {
            (context as BaseActivity).startActivityForResult<MsetKeyValueActivity>(REQUEST_CODE,KOCSPUVOBEAN to kocSpuVo)
        }
        @JvmField
        val REQUEST_CODE = 1001
    }
}
