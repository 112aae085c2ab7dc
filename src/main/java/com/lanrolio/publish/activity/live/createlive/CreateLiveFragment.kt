/*
 * Fragment form for starting a live broadcast now, scheduling one, or editing an existing one. The
 * host sets type and liveId before use: type 1 shows the start and schedule buttons, any other
 * value shows the update button, and type 3 makes lazyLoad fetch the existing live so
 * showLiveDetailsInfo can fill the form. The cover is chosen with Matisse, cropped square with
 * UCrop and held in imageUri. Start time, mall id and the store list come from a picker dialog, a
 * search activity result and a SelectStoreFragment. submitFilter validates the form, compresses
 * the cover when it must be sent, and hands off to compressSuccess. compressSuccess builds the
 * multipart request for the presenter, and requestSuccess finishes the host activity with
 * RESULT_OK once a result arrives.
 */
package com.lanrolio.publish.activity.live.createlive

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.Editable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.bean.CustomerLiveSelectStoreBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.promotion.PromotionDayPickerDialog
import com.lanrolio.kexin.currentbase.BaseFragment
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.TimeUtils
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.kexin.widgets.NotifyingListenerScrollView
import com.lanrolio.kexin.widgets.SettingItemLayout
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.SearchPromotionStoreActivity
import com.lanrolio.publish.activity.live.selectpromotion.SelectStoreFragment
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class CreateLiveFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created on first access and attached to this fragment in initView, so any presenter call
     * made before initView would reach an unattached presenter.
     */
    private val presenter by lazy { CreateLivePresenter() }

    /**
     * Local URI of the cropped cover. It is set only from the UCrop result and cleared when the
     * cover is deleted, and it is the source that submitFilter compresses.
     */
    private var imageUri: Uri? = null

    /**
     * Zero means no mall is chosen yet, and submitFilter rejects that. It is filled from the mall
     * search result or from the loaded live details.
     */
    private var mallLocationId: Long = 0

    /**
     * Epoch milliseconds chosen in the picker or loaded in edit mode. Zero counts as unset and
     * blocks submission.
     */
    private var startTime: Long = 0

    /**
     * Picks which buttons initView shows. Only the value 3 triggers loading an existing live in
     * lazyLoad.
     */
    var type = 1

    /**
     * Id of the live being edited. lazyLoad uses it to load details, and in edit mode it is sent
     * as "uid".
     */
    var liveId: Long = 0

    /**
     * Becomes true only when the cover delete button is pressed. In edit mode it decides whether a
     * new cover file is compressed and uploaded.
     */
    private var isUpdatePhoto = false

    override fun initLayout(): Int {
        return R.layout.fragment_create_live
    }

    /**
     * Styles the three setting rows and wires every clickable view to onClick before choosing the
     * button set from type.
     */
    override fun initView() {
        presenter.attachView(this)
        view?.findViewById<SettingItemLayout>(R.id.sil_setting_start_time)?.apply {
            setSubTitletColor(R.color.c_999999)
            setSubTitleSize(13)
            setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        }
        view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.apply {
            setSubTitletColor(R.color.c_999999)
            setSubTitleSize(13)
            setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        }
        view?.findViewById<SettingItemLayout>(R.id.sil_add_live_mall)?.apply {
            setSubTitletColor(R.color.c_999999)
            setSubTitleSize(13)
            setTitleRightDrawable(null, null, mContext.resources.getDrawable(R.drawable.icon_right), null)
        }

        view?.findViewById<EditText>(R.id.ett_live_title)?.apply {
            addTextChangedListener(object : TextWatcherImplement() {
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Shows the live character count of the title, for example a 7-character title
                    // displays "7/20".
                    view?.findViewById<TextView>(R.id.tv_str_number_hit)?.text = "${s.toString().length}/20"
                }
            })
        }

        view?.findViewById<EditText>(R.id.ett_live_description)?.apply {
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // When the description box can scroll in either direction, the parent scroll
                    // view is told not to steal the gesture, so the text scrolls inside its own
                    // box. Interception is allowed again on ACTION_UP. Returning false lets the
                    // EditText still handle the touch.
                    if (view?.findViewById<EditText>(R.id.ett_live_description)!!.canScrollVertically(-1) || view?.findViewById<EditText>(R.id.ett_live_description)!!.canScrollVertically(1)) {
                        view?.findViewById<NotifyingListenerScrollView>(R.id.mScrollView)?.requestDisallowInterceptTouchEvent(true)
                        if (event!!.action == MotionEvent.ACTION_UP) {
                            view?.findViewById<NotifyingListenerScrollView>(R.id.mScrollView)?.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    return false
                }
            })
        }

        view?.findViewById<TextView>(R.id.btn_start_live)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.btn_will_live)?.setOnClickListener(this)
        view?.findViewById<SettingItemLayout>(R.id.sil_add_live_mall)?.setOnClickListener(this)
        view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.all_btn_select_cover)?.setOnClickListener(this)
        view?.findViewById<SettingItemLayout>(R.id.sil_setting_start_time)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.btn_will_live)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.btn_update_live)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv_del_cover)?.setOnClickListener(this)
        if (type == 1) {
            view?.findViewById<TextView>(R.id.btn_start_live)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.btn_will_live)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.btn_update_live)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.btn_start_live)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.btn_will_live)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.btn_update_live)?.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Each of the three action buttons passes a createType: 1 starts now, 2 schedules, and 3
        // updates an existing live. submitFilter and compressSuccess branch on this value.
        when (v!!.id) {
            R.id.btn_will_live -> {
                submitFilter(2)
            }
            R.id.btn_update_live -> {
                submitFilter(3)
            }
            R.id.btn_start_live -> {
                submitFilter(1)
            }
            R.id.sil_add_live_mall -> {
                SearchPromotionStoreActivity.openForResult(requireActivity(), 2)
            }
            R.id.sil_select_live_mall -> {
                SearchPromotionStoreActivity.openForResult(requireActivity(), 1)
            }
            R.id.iv_del_cover -> {
                // Deleting the cover hides the preview frame. Because submitFilter checks that
                // frame's visibility, the form cannot be submitted again until a new cover is
                // cropped.
                view?.findViewById<LinearLayout>(R.id.all_btn_select_cover)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.all_cover)?.visibility = View.GONE
                imageUri = null
                isUpdatePhoto = true
            }
            R.id.sil_setting_start_time -> {
                // The picker allows times from 10 minutes ahead up to 30 days ahead. These are now
                // + 600,000 ms and now + 30 × 86,400,000 = 2,592,000,000 ms, and both bounds are
                // computed when the dialog opens.
                PromotionDayPickerDialog.Builder()
                        .setMinMillisecond(System.currentTimeMillis() + 60 * 1000 * 10)
                        .setMaxMillisecond(System.currentTimeMillis() + 60 * 60 * 24 * 1000 * 30L)
                        .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                        .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                        .setCyclic(false)
                        .setWheelItemTextSize(18)
                        .setCallBack(object : OnDateSetListener {
                            override fun onDateSet(millseconds: Long) {
                                startTime = millseconds
                                view?.findViewById<SettingItemLayout>(R.id.sil_setting_start_time)?.setSubTitle(TimeUtils.formatDate(millseconds, "yyyy-MM-dd HH:mm"))
                                view?.findViewById<SettingItemLayout>(R.id.sil_setting_start_time)?.setSubTitletColor(R.color.c_111111)
                            }

                        }).build().show(childFragmentManager, "PromotionStartPickerDialog")
            }
            R.id.all_btn_select_cover -> {
                // The picker opens only when storage read, storage write and camera are all
                // granted. A partial grant list, or a null one, silently does nothing, and a
                // denial does nothing as well.
                if (PermissionUtils.hasPermissions(this, permissionsArray)) {
                    takePhoto()
                } else {
                    PermissionUtils.requestRuntimePermission(this, object : PermissionUtils.OnPermissionListener {
                        override fun onPermissionGranted(permissionList: List<String>?) {

                            val permissionNum = permissionsArray.size
                            if (permissionList == null || permissionNum != permissionList.size) {
                                return
                            }
                            takePhoto()
                        }

                        override fun onPermissionDenied(data: List<String>?) {
                        }

                    }, permissionsArray)
                }
            }
        }
    }

    /**
     * Initialized when the fragment is constructed, so it is ready before any click can read it.
     */
    private val permissionsArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)

    fun takePhoto() {
        // Opens a single-selection image picker limited to JPEG, PNG, BMP and WEBP, with camera
        // capture through the named file provider. The result returns to onActivityResult under
        // Constants.REQUEST_PICK.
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
     * Checks the fields in this order and stops at the first failure with a toast: title, visible
     * cover, start time, mall, and a non-empty store list.
     */
    fun submitFilter(createType: Int) {
        if (view?.findViewById<EditText>(R.id.ett_live_title)!!.text.toString().isEmpty()) {
            ToastUtils.showToast(false, "请填写直播标题")
            return
        }
        if (view?.findViewById<FrameLayout>(R.id.all_cover)!!.visibility == View.GONE) {
            ToastUtils.showToast(false, "请选择直播封面")
            return
        }

        if (startTime == 0L) {
            ToastUtils.showToast(false, "请填写直播开始时间")
            return
        }
        if (mallLocationId == 0L) {
            ToastUtils.showToast(false, "请选择直播所在商场")
            return
        }
        if (view?.findViewById<SelectStoreFragment>(R.id.select_recyclerview)?.getDataList() == null || view?.findViewById<SelectStoreFragment>(R.id.select_recyclerview)!!.getDataList()!!.isEmpty()) {
            ToastUtils.showToast(false, "请添加去往的店铺")
            return
        } else {
            showLoading()
            // In edit mode the cover is compressed and re-sent only when the old one was removed
            // with the delete button. Otherwise compressSuccess runs with no file. Every other
            // path compresses imageUri to at most 800×800 at quality 100.
            if (createType == 3 && !isUpdatePhoto) {
                compressSuccess(null, createType)
            } else {
                // The compression runs on the subscribing thread, because no subscribeOn is
                // applied, and results are delivered on the main thread.
                Observable.create(Observable.OnSubscribe<File> { subscriber ->
                    try {
                        val file: File = CompressHelper.Builder(requireContext())
                                .setMaxHeight(800f)
                                .setMaxWidth(800f)
                                .setQuality(100)
                                .build()
                                .compressToFile(imageUri)
                        Log.e("currentPath", file.path)
                        subscriber.onNext(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        subscriber.onError(e)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<File>() {
                            override fun onNext(file: File?) {
                                compressSuccess(file!!, createType)
                            }

                            // A failed compression only hides the loading indicator, so the user
                            // gets no message and the request is never sent.
                            override fun onError(e: Throwable?) {
                                hideLoading()
                            }

                            override fun onCompleted() {

                            }

                        })
            }
        }
    }

    /**
     * Serializes the form into one JSON string under the "live" part, plus an optional "file"
     * image part. For example, createType 2 with two stores gives status 2, the picked startTime,
     * mallId, and a singleLives array of two objects.
     */
    fun compressSuccess(file: File?, createType: Int) {
        val json = JSONObject().apply {
            // Update (3) is sent with status 2, while 1 and 2 pass through unchanged.
            put("status", if (createType == 3) 2 else createType)
            // Starting now ignores the picked time and sends the current time.
            put("startTime", if (createType == 1) System.currentTimeMillis() else startTime)
            if (view?.findViewById<EditText>(R.id.ett_live_description)!!.text.toString().isNotEmpty())
                put("description", view!!.findViewById<EditText>(R.id.ett_live_description)!!.text.toString())
            put("label", view!!.findViewById<EditText>(R.id.ett_live_title)!!.text.toString())
            put("mallId", mallLocationId)
            if (createType == 3) {
                put("uid", liveId)
            }
            val singleLivesJsonArray = JSONArray()
            // Each store entry repeats the form's mallId. Its description is added only when the
            // text is not blank after trimming.
            view?.findViewById<SelectStoreFragment>(R.id.select_recyclerview)?.getDataList()?.forEach {
                singleLivesJsonArray.add(JSONObject().apply {
                    put("mallId", mallLocationId)
                    put("brandId", it.uid)
                    if (it.cuEditText != null && it.cuEditText!!.trim().isNotEmpty()) {
                        val edit = it.cuEditText ?: ""
                        put("description", edit)
                    }
                })
            }
            put("singleLives", singleLivesJsonArray)
        }.toString()

        val requestBodyMap: HashMap<String, RequestBody> = HashMap()

        UIUtils.addParameter(requestBodyMap, "live", json)

        if (null != file)
            UIUtils.addParameterImage(requestBodyMap, "file", file)

        // createType is passed along so the outcome can be told apart when requestSuccess is
        // reached.
        presenter.getCreatePromotionResult(requestBodyMap, createType)


    }

    /**
     * Only edit mode (type 3) loads anything here. Other modes begin with an empty form.
     */
    override fun lazyLoad() {
        if (type == 3) {//编辑
            showBaseLoading()
            presenter.getLiveDetailsData(liveId)
        }
    }

    /**
     * Fills the form from a loaded live and marks the cover area as present, so an unchanged edit
     * passes the cover check without a local imageUri.
     */
    fun showLiveDetailsInfo(data: LiveDetailsBean) {
        view?.findViewById<LinearLayout>(R.id.all_btn_select_cover)?.visibility = View.GONE
        view?.findViewById<FrameLayout>(R.id.all_cover)?.visibility = View.VISIBLE

        GlideUtils.loadImageView(context, data.backgroundUrl ?: "", view?.findViewById(R.id.iv_cover_photo),
                R.drawable.icon_goods_placeholder)

        view?.findViewById<EditText>(R.id.ett_live_title)?.setText(data.label ?: "")
        view?.findViewById<EditText>(R.id.ett_live_description)?.setText(data.description ?: "")

        // A missing start time becomes 0, so submitFilter would reject the form until a new time
        // is picked.
        startTime = data.startTime ?: 0L
        view?.findViewById<SettingItemLayout>(R.id.sil_setting_start_time)?.setSubTitle(TimeUtils.formatDate(data.startTime
                ?: 0L, "yyyy-MM-dd HH:mm"))

        view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.setSubTitle(data.mall?.name ?: "")
        view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.setSubTitletColor(R.color.c_111111)
        mallLocationId = data.mallId

        val listData = ArrayList<CustomerLiveSelectStoreBean>()
        // The store list is replaced only when the loaded live has stores. Each display name is
        // built as "englishName name", and with both parts null it becomes a single space.
        if (data.singleLives != null && data.singleLives.isNotEmpty()) {
            data.singleLives.forEach {
                listData.add(
                        CustomerLiveSelectStoreBean(
                                it.backgroundUrl,
                                it.description,
                                false,
                                it.brandId,
                                "${it.brand?.englishName ?: ""} ${it.brand?.name
                                        ?: ""}"
                        )
                )
            }

            view?.findViewById<SelectStoreFragment>(R.id.select_recyclerview)?.setDataList(listData)
        }
    }

    /**
     * Both retry hooks simply rerun lazyLoad, so they reload only in edit mode.
     */
    override fun errorRefresh() {
        lazyLoad()
    }

    override fun emptyRefresh() {
        lazyLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result delivered without an Intent is ignored, whatever its request code.
        if (data == null) return
        if (requestCode == Constants.REQUEST_PICK) {
            val matissPath = Matisse.obtainResult(data)
            // Only the first picked image is used. It is cropped with an equal 2:2 aspect ratio,
            // that is a square, into a cache file named after the current milliseconds plus
            // ".jpg".
            if (matissPath.isEmpty()) return
            val options = UCrop.Options()
            options.setToolbarColor(resources.getColor(R.color.c_ffof23))
            options.setStatusBarColor(resources.getColor(R.color.c_ffof23))
            // The crop is started from the host activity, so its result reaches the REQUEST_CROP
            // branch only if that result is delivered to this fragment.
            UCrop.of(matissPath[0], Uri.fromFile(File(requireActivity().cacheDir, System.currentTimeMillis().toString() + ".jpg")))
                    .withOptions(options)
                    .withAspectRatio(2f, 2f)
                    .start(requireActivity())
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Showing the cropped image and storing its URI here is what lets the cover check and
            // the compression in submitFilter succeed.
            val resultUri = UCrop.getOutput(data)
            view?.findViewById<LinearLayout>(R.id.all_btn_select_cover)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.all_cover)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_cover_photo)?.setImageURI(resultUri)
            imageUri = resultUri
        } else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_MALL) {//添加商场
            view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.setSubTitle(data.getStringExtra(SearchPromotionStoreActivity.NAMWKEY) ?: "")
            view?.findViewById<SettingItemLayout>(R.id.sil_select_live_mall)?.setSubTitletColor(R.color.c_111111)
            // A missing id falls back to 0, which leaves the mall unset for validation.
            mallLocationId = data.getLongExtra(SearchPromotionStoreActivity.ID, 0L)

        } else if (requestCode == SearchPromotionStoreActivity.REQUESTCODE_BRAND) {//添加商铺

            // A new store entry starts with an empty description. The id defaults to 0 when the
            // extra is missing.
            val bean = CustomerLiveSelectStoreBean(data.getStringExtra(SearchPromotionStoreActivity.LOGO),
                    "",
                    false,
                    data.getLongExtra(SearchPromotionStoreActivity.ID, 0L),
                    data.getStringExtra(SearchPromotionStoreActivity.STORENAME))
            view?.findViewById<SelectStoreFragment>(R.id.select_recyclerview)?.setDataList(bean)
        }

    }

    /**
     * successType mirrors createType. For 1 and 2 the activity finishes only if the response
     * carries non-null data, while 3 finishes whenever the fragment is still added. Every case
     * shows a success toast first.
     */
    fun requestSuccess(successType: Int, data: HttpResult<Long>?) {

        when (successType) {
            1, 2 -> {
                ToastUtils.showToast(true, if (successType == 1) "创建成功" else "预告发布成功")
                if (isAdded && null != data && data?.data != null) {
                    (requireActivity() as BaseActivity).setResult(Activity.RESULT_OK, Intent())
                    requireActivity().finish()
                }
            }
            3 -> {
                ToastUtils.showToast(true, "编辑成功")
                if (isAdded) {
                    val intent = Intent()
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
        }
    }

}
