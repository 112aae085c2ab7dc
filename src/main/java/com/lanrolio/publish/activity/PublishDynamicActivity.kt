/*
 * Lets the user compose a post from one video or up to nine images, a title, an optional
 * description and linked goods, then uploads it as a multipart map. open() passes the starting
 * media and ids as extras. initView() wires the views and then initData() fills selectCoversList,
 * the list that the picker results, the drag grid and the publish step all share. On publish, a
 * large video goes through VideoUtils compression, which reports to handler, and images go through
 * presenter.pressImage, which calls pressSuccess. Both paths end in publishDynamic(), which picks
 * the presenter call from liveId.
 */
package com.lanrolio.publish.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import welrevel.ffmpegcldemo.VideoUtils

import com.billy.cc.core.component.CC
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.common.GlideLoadEngine
import com.lanrolio.kexin.common.GoodsListPhotoAct
import com.lanrolio.kexin.common.MomentPhotoReviewActivity
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.CommentEvent
import com.lanrolio.kexin.utils.ClickUtils
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.KXIndicatorManager
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.VideoFilter
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.lanrolio.kexin.widgets.drag.DragGridView
import com.lanrolio.publish.R
import com.lanrolio.publish.adapter.DynamicGoodsAdapter
import com.lanrolio.publish.adapter.DynamicImageAdapter
import com.lanrolio.publish.presenter.PublishDynamicPresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import okhttp3.MediaType
import okhttp3.RequestBody

class PublishDynamicActivity : BaseActivity() {
    /**
     * These flags are sent to SelectGoodsActivity, read back from its result, and both reset to
     * false once the goods list is emptied.
     */
    var isSelectLeft = false
    var isSelectRight = false
    /**
     * Goods ids kept as strings and parsed to Long when needed; their order is used as the order
     * of the rows in dynamicGoodsAdapter.
     */
    private var kocSkuIds: MutableList<String> = ArrayList()
    private var dynamicGoodsAdapter = DynamicGoodsAdapter(R.layout.item_recycler_view_activity_publish_dynamic_goods)
    internal var confirmDialog: CommonConfirmDialog? = null
    /**
     * Zero means a normal post; any other value sends the upload through upDataLiveFeed and adds
     * the live fields to the form.
     */
    private var liveId = 0L;
    private var singleLiveId = 0L;
    /**
     * Receives VideoUtils messages on the main thread; `what` picks the step: 1 compression
     * finished, 2 and 8 start, 9 gif ready, 10 progress.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The compressed file path replaces the original video, and the upload starts with
                // no image files.
                1 -> {// 压缩完成
                    val videoPath = msg.obj as String
                    KXIndicatorManager.setMessageText("视频处理中100%,请耐心等待")
                    publishDynamic(videoPath, ArrayList())
                }
                2, 8 -> {// 开始处理
                    KXIndicatorManager.showLoading(this@PublishDynamicActivity, "视频处理中", false)
                }
                // Stores the generated gif path, which publishDynamic later uploads and copies to
                // a webp file.
                9 -> {// gif和webp生成完成
                    KXIndicatorManager.dismissLoading()
                    val param = msg.obj as HashMap<String, String>
                    gif_path = param["gifPath"]!!
                }
                // `process` is divided by the duration in whole seconds. For example, process 5
                // and totalTime 20000 ms give 5 / 20 = 0.25 at scale 2, times 100 = 25.00, shown
                // as 25%.
                10 -> {// 处理进度
                    val process = msg.obj as Int
                    // totalTime stays 0 until a video's duration has been read, so progress is not
                    // shown before then.
                    if (totalTime != 0) {
                        val p = BigDecimal(process)
                            .divide(BigDecimal(totalTime / 1000), 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal(100))

                        KXIndicatorManager.setMessageText("视频处理中" + p.intValueExact() + "%,请耐心等待")
                    }
                }
            }
        }
    }

    private var pressTypeImage = 1
    var pressTypeVideo = 0
    /**
     * Starts as video; initData() switches it to image for the "pic" sort, and every later branch
     * compares against the two press type constants.
     */
    var mediaType = pressTypeVideo; // 0 视频 、1 图
    /**
     * Used both when checking before publish and by the title watcher that trims typed text.
     */
    private val titleMaxNum = 20
    private val descriptionMaxNum = 1000

    /**
     * Holds the chosen media in display order; for video only element 0 is used.
     */
    var selectCoversList = ArrayList<SelectBean>()
    var coversAdapter: DynamicImageAdapter? = null
    /**
     * Video duration in milliseconds, read from MediaMetadataRetriever.
     */
    private var totalTime = 0
    /**
     * Set to 1 for the "video" sort and 9 otherwise, so it caps both the grid and how many items
     * the picker may add.
     */
    var maxPhotos = 9
    private var webp_Flag = false
    private var webp_path = ""
    private var gif_path = ""

    /**
     * The request code decides the branch in onActivityResult: 1 treats the result as a single
     * video, and 2 appends every returned item.
     */
    private val REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1 // 从相册选取单个
    private val REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM = 2 // 从相册选取多个

    var presenter = PublishDynamicPresenter()

    /**
     * initPicRecyclerView() must run before initData(), because initData() dereferences
     * coversAdapter with !!.
     */
    override fun initView() {
        presenter.attachView(this)
        // With ADJUST_PAN, the window pans to keep the focused field visible instead of resizing
        // the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setBaseContentView(R.layout.activity_publish_dynamic)
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.ll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        liveId = intent.getLongExtra("liveId", 0)
        singleLiveId = intent.getLongExtra("singleLiveId", 0)

        val userType = LocalUseBean.getLocalUseBean().userVo.type
        // For user types 1 and 6 the buyer switch stays hidden. publishDynamic only sends
        // isKocShow while the switch is visible, so this choice also decides whether that field is
        // uploaded.
        if (userType != null && userType == 1 || userType != null && userType == 6) {
            findViewById<TextView>(R.id.tv_describe_buyer).visibility = View.GONE
            findViewById<SwitchImageButton>(R.id.switch_message_button).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_describe_buyer).visibility = View.VISIBLE
            findViewById<SwitchImageButton>(R.id.switch_message_button).visibility = View.VISIBLE
            findViewById<SwitchImageButton>(R.id.switch_message_button).setOnClickListener{
                findViewById<SwitchImageButton>(R.id.switch_message_button).isChecked = !findViewById<SwitchImageButton>(R.id.switch_message_button).isChecked
            }
        }

        Log.e("currentLiveId",liveId.toString())
        Log.e("currentLiveId",singleLiveId.toString())

        setListener()
        initPicRecyclerView()
        initGoodsRecyclerView()
        initAdapter()
        initData()
    }

    /**
     * Wires the back confirmation, goods selection, publish validation and the two text fields.
     */
    private fun setListener() {
        findViewById<LinearLayout>(R.id.ll_select_koc_spu).setOnClickListener {
            SelectGoodsActivity.open(this, kocSkuIds, isSelectLeft, isSelectRight)
        }
        findViewById<ImageView>(R.id.iv_back_activity_publish_dynamic).setOnClickListener {
            // The back arrow only finishes after the user confirms; close and cancel just dismiss
            // the dialog.
            confirmDialog = CommonConfirmDialog(this, "动态还未发布，确定返回？", null, "取消", "确定", true)
            confirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickClose() {
                }

                override fun onClickCancel() {

                }

                override fun onClickConfirm() {
                    finish()
                }

            })
                .show()
        }
        // Checks run in order: title present, title length at most 20, goods or a live id, and at
        // least one media item. The first failure shows a toast and stops.
        findViewById<TextView>(R.id.tv_publish_activity_publish_dynamic).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_title_dynamic).text)) {
                ToastUtils.showToast(context, true, "请输入标题")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_title_dynamic).text.length > titleMaxNum) {
                ToastUtils.showToast(context, true, "标题字数超出范围！")
                return@setOnClickListener
            }
            // A live post may be published without any goods.
            if (kocSkuIds.size == 0 && liveId == 0L) {
                ToastUtils.showToast(context, true, "请添加商品")
                return@setOnClickListener
            }
            if (selectCoversList.size == 0) {
                ToastUtils.showToast(context, true, if (mediaType == pressTypeVideo) "请添加视频" else "请添加图片")
                return@setOnClickListener
            }
            // Videos over 10 * 1024 * 1024 = 10485760 bytes are compressed first, and handler
            // message 1 later calls publishDynamic. Smaller files are uploaded directly from their
            // resolved path.
            if (mediaType == pressTypeVideo) {
                val path = FileUtils.getFilePathByUri(context, selectCoversList[0].showPath)
                val file = File(path)
                if (file.length() > 10 * 1024 * 1024) {
                    VideoUtils.pressVideo(file, handler)
                } else {
                    publishDynamic(file.path, ArrayList())
                }
            } else {
                // Images are compressed by the presenter, which hands the files back through
                // pressSuccess; the loading indicator shown here stays up through the upload.
                val path: ArrayList<Uri> = ArrayList()
                for (p in selectCoversList) {
                    path.add(p.showPath!!)
                }
                KXIndicatorManager.showLoading(this@PublishDynamicActivity, "发布中，请耐心等待", false)
                presenter.pressImage(path)
            }

        }
        findViewById<EditText>(R.id.et_title_dynamic).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Text over 20 characters is cut to 20 and the cursor moved to the end.
                    // setText fires this watcher again with length 20, which then sets the counter
                    // to 0.
                    if (s.length > titleMaxNum) {
                        findViewById<EditText>(R.id.et_title_dynamic).setText(s.toString().substring(0, 20))
                        findViewById<EditText>(R.id.et_title_dynamic).setSelection(20)
                        ToastUtils.showToast(false, "标题字数超出范围！")
                        return
                    }
                    findViewById<TextView>(R.id.tv_left_number).text = "" + (titleMaxNum - s.length)
                } else {
                    findViewById<TextView>(R.id.tv_left_number).text = "" + titleMaxNum
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // While the description can scroll either way, the outer NestedScrollView is told not to
        // intercept, so the drag scrolls the text. ACTION_UP releases this, and returning false
        // leaves normal EditText touch handling in place.
        findViewById<EditText>(R.id.et_description).setOnTouchListener { v, event ->
            if (findViewById<EditText>(R.id.et_description).canScrollVertically(-1) || findViewById<EditText>(R.id.et_description).canScrollVertically(
                    1
                )
            ) {
                findViewById<NestedScrollView>(R.id.mScrollView).requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    findViewById<NestedScrollView>(R.id.mScrollView).requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        findViewById<EditText>(R.id.et_description).addTextChangedListener(object : TextWatcher {
            // Only warns past 1000 characters; the text is not trimmed and the publish check does
            // not test its length.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > descriptionMaxNum) {
                        ToastUtils.showToast(false, "心得字数超出范围！")
                        return
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    private fun initPicRecyclerView() {
        // The sort extra fixes the media limit before the adapter is created with it.
        maxPhotos = when (intent.getStringExtra("sort")) {
            "video" -> {
                1
            }
            else -> {
                9
            }
        }
        coversAdapter = DynamicImageAdapter(this, maxPhotos)
        coversAdapter!!.setListener(object : BaseDragListener<SelectBean> {
            // Removes the item and resets the adapter from the shared list.
            override fun onItemDeleteClick(index: Int) {
                selectCoversList.removeAt(index)
                coversAdapter!!.setInitList(selectCoversList)
            }

            override fun onItemAddClick() {
                // The picker opens only after all three permissions are granted. On a fresh grant,
                // the returned list must have the same size as permissionsArray.
                if (!PermissionUtils.hasPermissions(context, permissionsArray)) {
                    val listener = object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissions: List<String>?) {
                            // The picker gets 1 for video, otherwise the remaining slots; for
                            // example 9 - 4 selected = 5.
                            if (permissions == null || permissionsArray.size != permissions.size) {
                                return
                            }
                            //打开相册
                            selectPic(if (mediaType == pressTypeVideo) 1 else maxPhotos - selectCoversList.size)
                        }

                        override fun onPermissionDenied(permissions: MutableList<String>?) {

                        }

                    }
                    PermissionUtils.requestRuntimePermission(
                        context,
                        listener,
                        permissionsArray
                    )
                } else {
                    selectPic(if (mediaType == pressTypeVideo) 1 else maxPhotos - selectCoversList.size)
                }
            }

            // Updates selectCoversList in place after a drag, so its order matches the grid and
            // the other methods keep using the same list object.
            override fun moveChange(selectedList: ArrayList<SelectBean>) {
                selectCoversList.clear()
                selectCoversList.addAll(selectedList)
            }
        })
        // The grid gets the NestedScrollView so dragging can work inside the scrolling page.
        coversAdapter!!.setInitList(selectCoversList)
        findViewById<DragGridView>(R.id.photos).isEnabled = true
        findViewById<DragGridView>(R.id.photos).setScrollView(findViewById(R.id.mScrollView))
        findViewById<DragGridView>(R.id.photos).setAdapter(coversAdapter)
        // A tap on the video opens a preview through the CC component call. A tap on an image
        // opens GoodsListPhotoAct at the tapped position.
        findViewById<DragGridView>(R.id.photos).setOnItemClickListener { _, _, position, _ ->
            if (mediaType == pressTypeVideo) {// 视频
                val file = File(FileUtils.getFilePathByUri(context, selectCoversList[0].showPath))
                CC.obtainBuilder("GoodsComponent")
                    .setContext(this@PublishDynamicActivity)
                    .setActionName("VideoPreViewAct")
                    .addParam("videoString", file.path)
                    .build()
                    .call()
            } else {// 图片
                // Items whose showPath is null are skipped, so `position` matches the list only
                // when every item has a path.
                val intent = Intent(this@PublishDynamicActivity, GoodsListPhotoAct::class.java)
                val selectListUrl = arrayListOf<String>()
                selectCoversList.forEach {
                    if (it.showPath != null) {
                        selectListUrl.add(it.showPath.toString())
                    }
                }
                intent.putStringArrayListExtra(
                    MomentPhotoReviewActivity.EXTRA_SELECT_IMAGES,
                    selectListUrl
                )
                intent.putExtra(MomentPhotoReviewActivity.EXTRA_CURRENT_INDEX, position)
                // Passes isSave as false to the photo viewer.
                intent.putExtra("isSave",false)
                startActivity(intent)
            }

        }
    }

    private fun initGoodsRecyclerView() {
        // The goods list has no item animator and is not focusable.
        findViewById<RecyclerView>(R.id.recycler_view_add_good_activity_publish_dynamic).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view_add_good_activity_publish_dynamic).itemAnimator = null
        findViewById<RecyclerView>(R.id.recycler_view_add_good_activity_publish_dynamic).isFocusable = false
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recycler_view_add_good_activity_publish_dynamic).adapter = dynamicGoodsAdapter
        // Deleting a goods row removes its id from kocSkuIds and then removes the row at that same
        // index.
        dynamicGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // Repeated fast taps are ignored.
                    if (ClickUtils.isFastClick()) {
                        return@setOnItemChildClickListener
                    }
                    val deleteItem = adapter.data[position] as RowsBean
                    var deletePosition = -1
                    // Matches the row's kocSku.uid against each id parsed to Long, and stops at
                    // the first match.
                    for ((index,value) in kocSkuIds.withIndex()) {
                        if (deleteItem.kocSku.uid == value.toLong()) {
                            deletePosition = index
                            kocSkuIds.removeAt(index)
                            break
                        }
                    }
                    // The row list is rebuilt from a copy, then the adapter is cleared, notified
                    // and refilled, so the display shows the list after the removal.
                    val deleteList: MutableList<RowsBean> = ArrayList()
                    deleteList.addAll(dynamicGoodsAdapter.data)
                    deleteList.removeAt(deletePosition)
                    dynamicGoodsAdapter.data.clear()
                    dynamicGoodsAdapter.notifyDataSetChanged()
                    dynamicGoodsAdapter.addData(deleteList)
                    // The counter label is refreshed from the adapter size after the rebuild.
                    findViewById<TextView>(R.id.tv_add_goods).text = String.format(getString(R.string.add_goods_number, adapter.data.size))
                    // When no goods remain, both selection flags go back to false, so the next
                    // SelectGoodsActivity opens with neither side selected.
                    if (dynamicGoodsAdapter.data.size == 0) {
                        if (isSelectLeft) {
                            isSelectLeft = false
                        }
                        if (isSelectRight) {
                            isSelectRight = false
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun initData() {
        // Seeds the media from the launch extras; any other sort leaves the list empty and
        // mediaType at video.
        when(intent.getStringExtra("sort")) {
            "video" -> {
                mediaType = pressTypeVideo
                val path = intent.getParcelableArrayListExtra<Uri>("pathArrayList")

                var retriever = MediaMetadataRetriever()
                // Reads the first video's duration in milliseconds into totalTime, which the
                // progress calculation needs.
                retriever.setDataSource(context, path!![0])
                val time : String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                totalTime = Integer.parseInt(time)
                Log.e(TAG, "totalTime = " + totalTime)
                selectCoversList.add(SelectBean(path[0], null, 1))
                coversAdapter!!.setInitList(selectCoversList)

                // Missing extras become "", because open() only writes these paths when they are
                // non-empty.
                this.webp_path = intent.getStringExtra("webpPath") ?: ""
                this.gif_path = intent.getStringExtra("gifPath") ?: ""
            }
            "pic" -> {
                mediaType = pressTypeImage
                val path = intent.getParcelableArrayListExtra<Uri>("pathArrayList")
                for (p in path!!) {
                    selectCoversList.add(SelectBean(p, null, 1))
                }
                coversAdapter!!.setInitList(selectCoversList)
            }
        }
        // Tells the adapter which media type to render, after the list has been filled.
        coversAdapter?.setIsVideo(mediaType)
    }

    /**
     * Declared as a property, so it is initialised at construction and can be used from any
     * callback.
     */
    private val permissionsArray = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Opens the picker for `selectSize` items. In video mode it is video only, with no camera, no
     * counters and a VideoFilter built from fixed limits. In image mode the camera is allowed and
     * items are numbered. Since webp_Flag is only ever false here, video requests use code 1 and
     * image requests use code 2.
     */
    fun selectPic(selectSize: Int) { // 包括拍照和相册
        // Camera captures are saved through the given FileProvider authority so the picker can
        // return their Uri.
        Matisse.from(this)
            .choose(if (mediaType == pressTypeVideo) MimeType.ofVideo() else MimeType.ofImage(), true)
            .showSingleMediaType(true)
            .capture(if (mediaType == pressTypeVideo) false else true)
            .captureStrategy(CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider"))
            .theme(R.style.Matisse_Zhihu)
            .countable(if (mediaType == pressTypeVideo) false else true)
            .maxSelectable(selectSize)
            .addFilter(
                if (mediaType == pressTypeVideo) VideoFilter(
                    5444,
                    9600,
                    500 * 1024 * 1024,
                    30 * 1000 + 1000
                )
                else object : Filter() {
                    // Restricts this filter to WEBP, PNG, JPEG and BMP.
                    override fun constraintTypes(): Set<MimeType> {
                        return object : HashSet<MimeType>() {
                            init {
                                add(MimeType.WEBP)
                                add(MimeType.PNG)
                                add(MimeType.JPEG)
                                add(MimeType.BMP)
                            }
                        }
                    }

                    // Returning null accepts every item, so beyond the type check this filter
                    // rejects nothing.
                    override fun filter(context: Context, item: Item): IncapableCause? {
                        return null
                    }
                }
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.5f) // for better performance
            .imageEngine(GlideLoadEngine())
            .forResult(if (mediaType == pressTypeVideo && !webp_Flag) REQUEST_CODE_CHOOSE_PHOTO_ALBUM else REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM)
    }

    /**
     * Handles three request codes: a single video, appended images, and the goods selection.
     * Results with no data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        Log.e(TAG, "requestCode = " + requestCode + ",resultCode = " + resultCode)
        // Starts gif generation for the new video, which reports back through handler message 9.
        // Then it reads the duration and adds the video to the list.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM) {
            Log.e(TAG, "ok")
            val result = Matisse.obtainResult(data)
            if (result == null || result.size == 0) {
                return
            }
            val path = FileUtils.getFilePathByUri(context, result[0])
            if (path != null) {
                VideoUtils.getGif(File(path), handler)
            }
            val uri = result[0]
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            // The duration is stored again here because a newly picked video replaces the value
            // read in initData.
            totalTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
            selectCoversList.add(SelectBean(uri, null, 1))
            coversAdapter!!.setInitList(selectCoversList)
        } else if (requestCode == REQUEST_CODE_CHOOSE_MULTIPLE_TPHOTO_ALBUM){
            // Every returned Uri is appended after the items already selected.
            val result = Matisse.obtainResult(data)
            val listPath = Matisse.obtainPathResult(data)
            for (p in listPath) {
                Log.e(TAG,p)
            }
            if (result == null || result.size == 0 ) {
                return
            }
            for (p in result) {
                Log.e(TAG, "p.path = " + p.path)
                selectCoversList.add(SelectBean(p, null, 1))
            }
            coversAdapter!!.setInitList(selectCoversList)
        } else if (requestCode == SelectGoodsActivity.REQUEST_CODE_SELECT_KOC_SPU) {
            // Replaces the selected ids and flags with the values SelectGoodsActivity returned.
            kocSkuIds.clear()
            kocSkuIds = data.getStringArrayListExtra("skuIds") as MutableList<String>
            isSelectLeft = data.getBooleanExtra("isSelectLeft", false)
            isSelectRight = data.getBooleanExtra("isSelectRight", false)
            // A non-empty selection loads the rows through the presenter, which calls
            // loadAddGoodsListSuccess. An empty one clears the rows and sets the counter to 0.
            if (kocSkuIds.isNotEmpty()) {
                val ids: MutableList<Long> = ArrayList()
                for (skuId in kocSkuIds) {
                    ids.add(skuId.toLong())
                }
                showLoading()
                presenter.getAddGoodsList(ids)
            } else {
                dynamicGoodsAdapter.data.clear()
                dynamicGoodsAdapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.tv_add_goods).text = String.format(getString(R.string.add_goods_number, 0))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter when the activity is destroyed.
        presenter.detachView()
    }

    /**
     * Replaces all goods rows with the loaded list and updates the count label.
     */
    fun loadAddGoodsListSuccess(rowsBeanList: List<RowsBean>) {
        dynamicGoodsAdapter.setNewData(rowsBeanList)
        findViewById<TextView>(R.id.tv_add_goods).text =
            String.format(getString(R.string.add_goods_number, rowsBeanList.size))
    }

    /**
     * Called with the compressed images; the video path is passed as "" because image posts do not
     * use it.
     */
    fun pressSuccess(files: List<File>) {
        publishDynamic("", files)
    }

    /**
     * Posts event 101 so listeners can react to the new post, then closes the screen.
     */
    fun publishDynamicSuccess() {
        // 101: 动态发布事件
        AppEventBus.getDefault().post(CommentEvent(101, CommentBean()))
        finish()
    }

    /**
     * Shows a confirm-only dialog, with an empty cancel label; closing it finishes the activity.
     */
    fun updateSuccess() {
        KXIndicatorManager.dismissLoading()
        confirmDialog = CommonConfirmDialog(this, "动态发布成功", null, "", "确定", false)
        confirmDialog!!.setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                override fun onClickClose() {

                }

                override fun onClickCancel() {

                }

                override fun onClickConfirm() {
                    finish()
                }

            })
            .show()
    }

    /**
     * Hides the loading indicator and shows the server message.
     */
    fun updateFailed(msg: String) {
        KXIndicatorManager.dismissLoading()
        ToastUtils.showToast(context, false, msg)
    }

    /**
     * Builds the multipart form on an IO thread, because this work copies and reads files. It then
     * delivers the form on the main thread to one presenter call.
     */
    private fun publishDynamic(videoPath: String, imgList: List<File>) {
        KXIndicatorManager.showLoading(this@PublishDynamicActivity, "发布中，请耐心等待", false)
        Observable.create(object : ObservableOnSubscribe<HashMap<String, RequestBody>> {
            @SuppressLint("CheckResult")
            override fun subscribe(emitter: ObservableEmitter<HashMap<String, RequestBody>>) {
                val map = HashMap<String, RequestBody>()
                var type = 0
                // Video posts send type 1 and attach the video, a webp file and the gif. Image
                // posts send type 0 and attach the files numbered from pic1.
                if (mediaType == pressTypeVideo) {
                    type = 1
                    val videoFile = File(videoPath)
                    val videoGif = File(gif_path)
                    // Every "gif" in the path becomes "webp"; for example "/cache/a.gif" becomes
                    // "/cache/a.webp".
                    val videoWebP = File(gif_path.replace("gif", "webp", false))
                    // The webp file is filled with a copy of the gif bytes before both are
                    // attached.
                    FileUtils.copyFile(videoGif, videoWebP)
                    var requestFile = RequestBody.create(MediaType.parse("video/mp4"), videoFile)
                    // The key puts a filename after the field name, so when it is written inside
                    // the part's quoted name the part also carries a file name.
                    map.put("video\";filename=\"" + videoFile.name, requestFile)
                    requestFile = RequestBody.create(MediaType.parse("image/webp"), videoWebP)
                    map.put("videoWebp\";filename=\"" + videoWebP.name, requestFile)
                    requestFile = RequestBody.create(MediaType.parse("image/gif"), videoGif)
                    map.put("videoGif\";filename=\"" + videoGif.name, requestFile)
                } else if (mediaType == pressTypeImage) { // 图片
                    type = 0
                    var i = 0
                    for (file in imgList) {
                        i++
                        val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
                        // Every image is labelled image/png, whatever its real type.
                        map.put("pic" + i + "\";filename=\"" + file.name, requestFile)
                    }
                }
                var i = 0
                // Goods ids are sent as numbered text fields, starting from kocSkuId1.
                for (kocSkuId in kocSkuIds) {
                    i++
                    map.put(
                        "kocSkuId$i",
                        RequestBody.create(MediaType.parse("text/plain"), kocSkuId.toString() + "")
                    )
                }
                if (liveId != 0L) {
                    UIUtils.addParameter(map, "liveId", liveId)
                    UIUtils.addParameter(map, "singleLiveId", singleLiveId)
                    // For a live post, liveType is 4 when goods are attached and 1 when none are.
                    UIUtils.addParameter(map, "liveType", if (kocSkuIds.size != 0) 4 else 1)
                }
                map.put(
                    "title",
                    RequestBody.create(
                        MediaType.parse("text/plain"),
                        findViewById<EditText>(R.id.et_title_dynamic).text?.toString() ?: ""
                    )
                )
                map.put("type", RequestBody.create(MediaType.parse("text/plain"), type.toString() + ""))
                // The description is sent only when it is non-empty.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_description).text)) {
                    map.put(
                        "description",
                        RequestBody.create(MediaType.parse("text/plain"), findViewById<EditText>(R.id.et_description).text.toString())
                    )
                }
                // isKocShow is sent as "1" or "0" only when the switch is visible, which depends
                // on the user type checked in initView.
                if(findViewById<SwitchImageButton>(R.id.switch_message_button).visibility == View.VISIBLE){
                    map.put(
                        "isKocShow",
                        RequestBody.create(MediaType.parse("text/plain"), if(findViewById<SwitchImageButton>(R.id.switch_message_button).isChecked) "1" else "0")
                    )
                }
                // Emits the map once.
                emitter.onNext(map)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<HashMap<String, RequestBody>> {
                // A liveId of 0 sends the form to updateDynamic; any other value sends it to
                // upDataLiveFeed.
                override fun onNext(map: HashMap<String, RequestBody>) {
                    if(liveId == 0L) {
                        presenter.updateDynamic(map)
                    } else {
                        presenter.upDataLiveFeed(map)
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // A failure while building the form only hides the loading indicator and logs the
                // error.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    KXIndicatorManager.dismissLoading()
                }
            })

    }

    companion object {
        /**
         * Starts this screen. sort is "video" or "pic"; leaving liveId at 0 makes the post a
         * normal one.
         */
        fun open(
            context: Context,
            sort: String,
            pathArrayList: ArrayList<Uri>,
            kocSkuId: Long = -1,
            webpPath: String = "",
            gifPath: String = "",
            liveId: Long = 0,
            singleLiveId: Long = 0
            ) {
            val intent = Intent(context, PublishDynamicActivity::class.java)
            intent.putExtra("sort", sort)
            intent.putParcelableArrayListExtra("pathArrayList", pathArrayList)
            // Empty paths are not written, and initData then falls back to "".
            if (!TextUtils.isEmpty(webpPath)) {
                intent.putExtra("webpPath", webpPath)
            }
            if (!TextUtils.isEmpty(gifPath)) {
                intent.putExtra("gifPath", gifPath)
            }
            intent.putExtra("kocSkuId", kocSkuId)
            intent.putExtra("liveId", liveId)
            intent.putExtra("singleLiveId", singleLiveId)
            context.startActivity(intent)
        }
    }
}
