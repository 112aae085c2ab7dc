/*
 * Screen for editing the signed-in user's profile: nickname, signature, gender, birthday and
 * avatar. initView wires the click handlers and fills the views from the cached user in
 * LocalUseBean through showUserInfoData. onClick opens wheel dialogs, child activities or the
 * image picker, and their results come back through dialog callbacks or onActivityResult. The
 * avatar passes through a permission check, a Matisse pick, a UCrop crop, compression and a
 * presenter upload. isChange records nickname, signature and avatar edits so that leaving the
 * screen can report RESULT_OK to the caller.
 */
package com.lanrolio.kexin.activity.mininfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.view.View

import com.billy.cc.core.component.CC
import com.example.mine.R
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ModifyUserInfoBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.common.birthday.BirthdayPickerDialog
import com.lanrolio.kexin.common.gender.SelectArrayStringListDialog
import com.lanrolio.kexin.common.gender.SelectArrayStringListListener
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.PermissionUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.kexin.widgets.GlideV4Engine
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File
import java.sql.Timestamp
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_edit_user_info_details.*

import okhttp3.RequestBody

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class EditUserInfoDetailsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds -1 until showUserInfoData runs, then 1 or 2, the same codes the gender wheel sends to
     * the presenter.
     */
    var genderCode = -1
    private val presenter = EditUserInfoDetailsPresenter()
    /**
     * lastYear, lastMonth and lastDay cache the birthday with a 1-based month; they seed the date
     * picker and build the yyyy-M-d label.
     */
    private var lastYear: Int = 0
    private var lastMonth: Int = 0
    private var lastDay: Int = 0
    private val REQUESTCODE_CUTTING = 2
    private var IMAGE_FILE_LOCATION =
        "file:///" + Environment.getExternalStorageDirectory().path + "/temp.jpg"//temp file
    private var imageUri =
        Uri.parse(IMAGE_FILE_LOCATION)
    /**
     * Read by both back paths to decide whether the caller gets RESULT_OK; gender and birthday
     * changes do not set it.
     */
    private var isChange = false
    /**
     * The wheel's preselected entry, kept in step with genderCode so the dialog opens on the
     * current gender.
     */
    private var seleceGender = "男"//选择的性别名称
    private var genderList = arrayListOf("男", "女")//可选的性别


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The layout must be set before any synthetic view property below is touched, and the
        // presenter is attached before showUserInfoData runs.
        setBaseContentView(R.layout.activity_edit_user_info_details)
        presenter.attachView(this)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rll_title))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        all_man.setOnClickListener(this)
        all_girl.setOnClickListener(this)
        edit_rel_name.setOnClickListener(this)
        edit_rel_birthday.setOnClickListener(this)
        icon_back.setOnClickListener(this)
        rll_select_photo.setOnClickListener(this)
        edit_rel_signature.setOnClickListener(this)
        showUserInfoData()
    }

    override fun onClick(v: View?) {
        // when compares the clicked view by identity against the synthetic view references.
        when (v) {
            icon_back -> {
                // setResult must come before finish, or the caller would not receive it.
                if (isChange)
                    setResult(RESULT_OK, Intent())
                finish()
            }
            // Both gender rows open the same wheel over genderList.
            all_girl, all_man -> {
                SelectArrayStringListDialog.Builder().setArrayStringList(genderList).setCurrentString(seleceGender)
                    .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                    .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                    .setCyclic(false).setWheelItemTextSize(18).setListener(object : SelectArrayStringListListener {
                        override fun onClickConfirm(index: Int, selectString: String) {
                            // The wheel position is turned into a gender code: index 0 gives 1 and
                            // index 1 gives 2, matching the codes read in showUserInfoData and
                            // changeGenderSuccess.
                            presenter.addGender(index + 1)
                        }
                    }).build().show(supportFragmentManager, "BirthdayPickerDialog")
            }
            edit_rel_name -> {
                SettingNameActivity.openForResult(this, tv_edit_name.text.toString(), SettingNameActivity.EDIT_NICKNAME_CODE)
            }
            edit_rel_birthday -> {
                // clear() zeroes the time fields, so the result is local midnight of the cached
                // date; the month is decremented because Calendar months start at 0, e.g.
                // lastMonth 3 becomes MONTH 2.
                val currentMillisecond = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, lastYear)
                    set(Calendar.MONTH, lastMonth - 1)
                    set(Calendar.DATE, lastDay)
                }.timeInMillis
                BirthdayPickerDialog.Builder()
                    .setMinMillisecond(-48800000)
                    .setMaxMillisecond(System.currentTimeMillis()).setCurrentMillisecond(currentMillisecond)
                    .setWheelItemTextNormalColor(UIUtils.getColor(R.color.c_999999))
                    .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.c_111111))
                    .setCyclic(false).setWheelItemTextSize(18).setCallBack(object : OnDateSetListener {
                        override fun onDateSet(millseconds: Long) {
                            // The picked millis are split back into the cached fields before the
                            // presenter call, so that showSuccess can format the label from them.
                            Calendar.getInstance().apply {
                                clear()
                                timeInMillis = millseconds
                                lastYear = get(Calendar.YEAR)
                                lastMonth = get(Calendar.MONTH) + 1
                                lastDay = get(Calendar.DAY_OF_MONTH)
                            }
                            presenter.addBirthDay(millseconds)
                        }
                    }).build().show(supportFragmentManager, "BirthdayPickerDialog")
            }
            edit_rel_signature -> {
                IndividualResumeActivity.openForResult(
                    this,
                    if (tv_edit_signature.text.toString() != UIUtils.getString(R.string.sign_empty)) tv_edit_signature.text.toString() else UIUtils.getString(
                        R.string.sign_empty
                    ), IndividualResumeActivity.EDIT_DESCRIPTION_CODE
                )
            }
            edit_rel_biding_phone -> {
                // Both binding rows call the same CC action and differ only in the type parameter,
                // 3 here and 1 below.
                CC.obtainBuilder("AppComponent")
                    .setActionName("BindDingPhoneActivity")
                    .addParam("type", 3)
                    .addParam("phonenumber", "")
                    .build()
                    .call()
            }
            edit_rel_biding_wechat -> {
                CC.obtainBuilder("AppComponent")
                    .setActionName("BindDingPhoneActivity")
                    .addParam("type", 1)
                    .addParam("phonenumber", "")
                    .build()
                    .call()
            }

            rll_select_photo -> {
                // All three entries of permissionsArray must already be granted; otherwise they
                // are requested and the picker opens only from the grant callback.
                if (!PermissionUtils.hasPermissions(this, permissionsArray)) {
                    PermissionUtils.requestRuntimePermission(
                        this,
                        object : PermissionUtils.OnPermissionListener {
                            override fun onPermissionGranted(permissionList: List<String>?) {
                                val length = permissionsArray.size
                                // Proceeds only when the granted list has as many entries as were
                                // requested, so a partial grant does not open the picker; a denial
                                // does nothing.
                                if (permissionList != null && length == permissionList.size) {
                                    takePhoto()
                                }
                            }

                            override fun onPermissionDenied(data: List<String>?) {
                            }
                        },
                        permissionsArray
                    )
                } else {
                    takePhoto()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSuccess(birthday: Long?) {
        // A null birthday leaves everything unchanged; otherwise the cached user gets the new
        // Timestamp and the label is built from the fields onDateSet stored, e.g. 1990-3-7 with no
        // zero padding.
        birthday?.let {
            LocalUseBean.getLocalUseBean()?.userVo?.birthday = Timestamp(birthday)
            tv_edit_birthday.text =
                lastYear.toString() + "-" + lastMonth.toString() + "-" + lastDay.toString()
        }

    }

    fun takePhoto() {
        // Allows a single JPEG, PNG, BMP or WEBP image, with in-picker camera capture through the
        // named file provider; the result arrives in onActivityResult as REQUEST_PICK.
        Matisse.from(this)
            .choose(object : HashSet<MimeType>() {
                init {
                    add(MimeType.JPEG)
                    add(MimeType.PNG)
                    add(MimeType.BMP)
                    add(MimeType.WEBP)
                }
            }).showSingleMediaType(true)
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.lanrolio.kexin.filter.MyFileProvider")
            )
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideV4Engine())
            .forResult(Constants.REQUEST_PICK)
    }

    @SuppressLint("SetTextI18n")
    fun showUserInfoData() {
        // A null description or one that is blank after trimming shows the placeholder; any other
        // description is shown untrimmed.
        tv_edit_signature.text =
            if (LocalUseBean.getLocalUseBean()?.userVo?.description == null)
                UIUtils.getString(R.string.sign_empty)
            else {
                if ((LocalUseBean.getLocalUseBean()?.userVo?.description?.trim()?.length ?: 0) == 0) UIUtils.getString(R.string.sign_empty)
                else
                    LocalUseBean.getLocalUseBean()?.userVo?.description ?: ""
            }

        // A null nickname shows a prompt to set one instead.
        tv_edit_name.text =
            if (LocalUseBean.getLocalUseBean()?.userVo?.nickName == null) {
                "去设置"
            } else {
                LocalUseBean.getLocalUseBean()?.userVo?.nickName
            }
        GlideUtils.loadImageView(this, LocalUseBean.getLocalUseBean()?.userVo?.icon, iv_head)

        // Only gender 1 selects the first option; any other value, null included, selects the
        // second.
        if (LocalUseBean.getLocalUseBean()?.userVo?.gender == 1) {
            genderCode = 1
            seleceGender = "男"
            iv_man.setImageResource(R.drawable.icon_select)
            iv_girl.setImageResource(R.drawable.icon_not_select)
        } else {
            seleceGender = "女"
            genderCode = 2
            iv_man.setImageResource(R.drawable.icon_not_select)
            iv_girl.setImageResource(R.drawable.icon_select)
        }

        // With a stored birthday the fields come from its time; without one they are seeded with
        // today, so the picker opens on today while the label shows a prompt.
        if (LocalUseBean.getLocalUseBean()?.userVo?.birthday != null) {
            Calendar.getInstance().apply {
                clear()
                timeInMillis = LocalUseBean.getLocalUseBean()?.userVo?.birthday?.time ?: 0
                lastYear = get(Calendar.YEAR)
                lastMonth = get(Calendar.MONTH) + 1
                lastDay = get(Calendar.DAY_OF_MONTH)
            }
            tv_edit_birthday.text =
                lastYear.toString() + "-" + lastMonth.toString() + "-" + lastDay.toString()

        } else {
            //使用的时当前时间
            var currentTimeMillis = System.currentTimeMillis()
            Calendar.getInstance().apply {
                clear()
                timeInMillis = currentTimeMillis
                lastYear = get(Calendar.YEAR)
                lastMonth = get(Calendar.MONTH) + 1
                lastDay = get(Calendar.DAY_OF_MONTH)
            }
            tv_edit_birthday.text = "去设置"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent is ignored for every request code, so a cancelled pick or crop
        // changes nothing.
        data ?: return
        // These are the request codes passed to SettingNameActivity and IndividualResumeActivity in
        // onClick.
        if (requestCode == SettingNameActivity.EDIT_NICKNAME_CODE) {
            isChange = true
            tv_edit_name.text = data.getStringExtra("content")
        } else if (requestCode == IndividualResumeActivity.EDIT_DESCRIPTION_CODE) {
            isChange = true
            // An empty returned description falls back to the placeholder.
            tv_edit_signature.text =
                if (data.getStringExtra("description").isEmpty()) UIUtils.getString(R.string.sign_empty) else data.getStringExtra(
                    "description"
                )
        } else {

            if (requestCode == Constants.REQUEST_PICK) {
                // Only the first picked URI is used; an empty list ends the flow.
                val pickedUris = Matisse.obtainResult(data)
                if (pickedUris.isEmpty()) {
                    return
                } else {
                    val options = UCrop.Options()
                    options.setToolbarColor(resources.getColor(R.color.c_ffof23))
                    options.setStatusBarColor(resources.getColor(R.color.c_ffof23))
                    // Crops into a new cache file named after the current millis, with an equal
                    // aspect ratio for a square result; UCrop returns with REQUEST_CROP.
                    UCrop.of(
                        pickedUris[0],
                        Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
                    )
                        .withOptions(options)
                        .withAspectRatio(2f, 2f)
                        .start(this)
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A missing crop output returns before the loading indicator is shown.
                val resultUri: Uri = UCrop.getOutput(data) ?: return
                showLoading()
                compressPhoto(resultUri)
            }
        }
    }

    /**
     * Compresses the cropped image and hands the file to the presenter as a multipart upload. No
     * subscribeOn is set, so the compression runs on the thread that subscribes, here the caller
     * of onActivityResult.
     */
    fun compressPhoto(uri: Uri) {

        // The source emits one file or an error and never calls onCompleted, which is why
        // onCompleted is left empty.
        Observable.create<File> {
            try {
                it.onNext(
                    CompressHelper.getDefault(this@EditUserInfoDetailsActivity)
                        .compressToFile(
                            uri
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<File>() {
                override fun onCompleted() {

                }

                override fun onNext(t: File?) {
                    hideLoading()
                    var map = HashMap<String, RequestBody>()
                    // The compressed file is added to the map under the key userCover before
                    // presenter.addCover sends it.
                    UIUtils.addParameterImage(map, "userCover", t!!)
                    presenter.addCover(map)
                }

                // Hides the loading indicator and shows the failure text instead of uploading.
                override fun onError(e: Throwable?) {
                    hideLoading()
                    showSuccess("上传失败")
                }

            })
    }

    /**
     * Stores the returned icon in the cached user, with null becoming an empty string, reloads the
     * avatar and marks the screen as changed.
     */
    fun changeCoverSuccess(t: ModifyUserInfoBean) {
        LocalUseBean.getLocalUseBean()?.userVo?.icon = t.icon ?: ""
        GlideUtils.loadImageView(this, t.icon ?: "", iv_head)
        isChange = true
    }

    /**
     * Same exit as the back icon, so system back also reports edits.
     */
    override fun onBackPressed() {
        if (isChange)
            setResult(RESULT_OK, Intent())
        finish()
    }

    fun changeGenderSuccess(gender: Int) {
        // Repeats the gender branch of showUserInfoData so the radio icons and wheel preselection
        // follow the confirmed value.
        if (gender == 1) {
            genderCode = 1
            seleceGender = "男"
            iv_man.setImageResource(R.drawable.icon_select)
            iv_girl.setImageResource(R.drawable.icon_not_select)
        } else {
            seleceGender = "女"
            genderCode = 2
            iv_man.setImageResource(R.drawable.icon_not_select)
            iv_girl.setImageResource(R.drawable.icon_select)
        }
    }

    /**
     * Initialized with the instance, so onClick can read it even though it is declared last.
     */
    private val permissionsArray =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
}
