/*
 * A dialog that collects a stock quantity, a spec image or both for a batch setting and hands them
 * to a callback on confirm. Picking an image runs a chain: the Matisse picker returns one image,
 * UCrop crops it square into the cache, CompressHelper shrinks it, and the upload's returned URL
 * becomes `photoUrl` and the shown preview. The delete button clears `photoUrl` and brings back
 * the select button. Use the secondary constructor and then `setOnResultValues` before showing the
 * dialog, since every lifecycle step uses `mContext`.
 */
package com.lanrolio.publish.activity.qppublish.mset.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.KxWidthToast
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.lanrolio.publish.R
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import okhttp3.RequestBody

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * description:保存批量设置的值
 */
@SuppressLint("ValidFragment")
class DialogMsetKeyValue() : android.support.v4.app.DialogFragment(), View.OnClickListener {
    /**
     * The host activity inflates the view, supplies resources and the loading indicator, and
     * launches the picker and the cropper; only the secondary constructor sets it.
     */
    lateinit var mContext: BaseActivity

    // The system recreates the dialog (after a rotation or a restored process) through the one
    // without arguments.
    constructor(mContext: BaseActivity) : this() {
        this.mContext = mContext
    }

    private var rootView: View? = null
    private var editText: EditText? = null
    private var btnTextView: TextView? = null
    private var allCover: FrameLayout? = null
    private var allBtnSelectCover: LinearLayout? = null
    private var ivCoverPhoto: ImageView? = null
    private var ivDeleteBtn: ImageView? = null
    private var ivClose: ImageView? = null

    /**
     * This request code differs from `UCrop.REQUEST_CROP`, so `onActivityResult` can tell a picker
     * result from a crop result.
     */
    private val PHOTO_RESULT_CODE = 1001 //选择照片标识符
    /**
     * This holds the server URL of the uploaded image, or null when no image is set; only a
     * successful upload sets it and the delete button clears it.
     */
    private var photoUrl: String? = null
    private var onResultValue: onResultValues? = null

    /**
     * It returns the dialog so the call can be chained onto the constructor.
     */
    fun setOnResultValues(onResultValue: onResultValues?) : DialogMsetKeyValue{
        this.onResultValue = onResultValue;
        return this;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This acts on the host activity's window, so it keeps the soft keyboard hidden there
        // while the dialog is created.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStyle(DialogFragment.STYLE_NORMAL, 0)
        // A recreated dialog has no activity or callback, so it closes instead of showing.
        if (!::mContext.isInitialized) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog.window
        // The width is 80% of the screen, e.g. 1080 px wide gives `(1080 * 0.8).toInt()` = 864 px;
        // the height wraps the content.
        window.setLayout((mContext.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent and the given container is ignored, so `onResume`
        // sets the window size instead.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_batch_setting, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps don't close the dialog; only the close and confirm buttons call
        // `dismiss`.
        isCancelable = false
        editText = rootView?.findViewById(R.id.edit_batch_number)
        btnTextView = rootView?.findViewById(R.id.btn_confirm)
        allCover = rootView?.findViewById(R.id.all_cover)
        allBtnSelectCover = rootView?.findViewById(R.id.all_btn_select_cover)
        ivCoverPhoto = rootView?.findViewById(R.id.iv_cover_photo)
        ivDeleteBtn = rootView?.findViewById(R.id.iv_del_cover)
        ivClose = rootView?.findViewById(R.id.iv_close)

        ivDeleteBtn?.setOnClickListener(this)
        btnTextView?.setOnClickListener(this)
        allBtnSelectCover?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_del_cover) {//删除图片
            // This returns to the empty state by hiding the preview, showing the select button
            // again and dropping the URL that confirm would send.
            allCover?.visibility = View.GONE;
            allBtnSelectCover?.visibility = View.VISIBLE;
            photoUrl = null
        } else if (v.id == R.id.all_btn_select_cover) {//选择图片
            // This opens a picker for one JPEG, PNG, BMP or WEBP image, with camera capture
            // through the named file provider; the result comes back under `PHOTO_RESULT_CODE`.
            Matisse.from(mContext)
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
                    .forResult(PHOTO_RESULT_CODE)
        } else if (v.id == R.id.btn_confirm) {//确定
            // Confirm needs a number or an uploaded image; with neither, a toast shows and the
            // dialog stays open.
            if (editText?.text.toString().isNullOrEmpty() && photoUrl == null) {
                KxWidthToast.showToast("请设置库存数量或规格图片 ", 15 * 1000);
                return
            }
            if (onResultValue != null) {
                // The text is trimmed only to test for emptiness: "12" sends 12, while blank or
                // space-only text sends null as the number; `photoUrl` is passed as is.
                onResultValue?.onConfirmListener(if (editText?.text.toString().trim().isNotEmpty()) Integer.parseInt(editText?.text.toString()) else null, photoUrl);
            }
            dismiss()
        } else if (v.id == R.id.iv_close) {
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or cropper delivers no data and ends here without changing anything.
        if (data == null) return
        if (requestCode == PHOTO_RESULT_CODE) {
            val urls = Matisse.obtainResult(data)
            // Only the first URI is used, in line with `maxSelectable(1)`.
            if (!urls.isEmpty()) {
                val options = UCrop.Options()
                options.setToolbarColor(resources.getColor(R.color.c_ffof23))
                options.setStatusBarColor(resources.getColor(R.color.c_ffof23))
                // The crop is written to a cache file named by the current milliseconds, and the
                // 2:2 ratio makes it square.
                UCrop.of(urls[0], Uri.fromFile(File(mContext.cacheDir, System.currentTimeMillis().toString() + ".jpg")))
                        .withOptions(options)
                        .withAspectRatio(2f, 2f)
                        .start(mContext)
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {//裁剪结果
            // The URI of the cropped file is what gets compressed and uploaded.
            comPressPhoto(UCrop.getOutput(data))
        }
    }

    /**
     * 压缩图片
     */
    private fun comPressPhoto(imageUri: Uri?) {
        // The loading indicator stays up across compression and upload; a null file, a compression
        // error and both upload callbacks below each call `hideLoading`.
        mContext.showLoading()

        Observable.create(Observable.OnSubscribe<File> { sub ->
            try {
                // The image is scaled to fit within 800×800 at quality 100 before upload.
                sub.onNext(CompressHelper.Builder(requireContext())
                        .setMaxHeight(800f)
                        .setMaxWidth(800f)
                        .setQuality(100)
                        .build()
                        .compressToFile(imageUri))
            } catch (e: Exception) {
                e.printStackTrace()
                // Sending the error to the subscriber lets its `onError` hide the loading
                // indicator; `onCompleted` is never signalled.
                sub.onError(e)
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<File>() {
            override fun onCompleted() {
            }

            override fun onNext(t: File?) {
                // Only a non-null compressed file is uploaded; otherwise the loading indicator is
                // simply hidden.
                if (t != null) {
                    //请求网络获取图片url
                    requestNetPhotoUrl(t)
                } else {
                    mContext.hideLoading()
                }
            }

            override fun onError(e: Throwable?) {
                mContext.hideLoading()
            }

        })
    }

    /**
     * 请求服务器返回图片的url数据
     */
    private fun requestNetPhotoUrl(t: File) {
        // The map holds the multipart body, with the compressed file added under the part name
        // "image".
        val mGoodsDetailNetParams = HashMap<String, RequestBody>()
        UIUtils.addParameterImage(mGoodsDetailNetParams, "image", t)
        val async = object : BaseObserver<HttpResult<String>>() {
            override fun onNext(t: HttpResult<String>) {
                mContext.hideLoading()
                // Only code 200 shows the preview and stores the URL; any other code just hides
                // the loading indicator and keeps the earlier image state.
                if (t.code != null && t.code == 200) {
                    allBtnSelectCover?.visibility = View.GONE;
                    allCover?.visibility = View.VISIBLE;
                    photoUrl = t.data.toString()
                    GlideUtils.loadImageView(mContext, t.data.toString(), ivCoverPhoto, R.drawable.icon_live_small_placeholder)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mContext.hideLoading()
            }
        }
        // The result of the upload comes back through `async` above.
        BaseApi.getInstance().uploadImage(async, mGoodsDetailNetParams)
    }

    /**
     * 用于外部获取参数
     */
    interface onResultValues {
        /**
         * @param goodsNumber 库存
         * @param goodsCover  规格图片
         */
        fun onConfirmListener(goodsNumber: Int?, goodsCover: String?)
    }
}
