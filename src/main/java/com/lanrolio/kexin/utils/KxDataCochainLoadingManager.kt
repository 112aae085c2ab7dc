/*
 * Shows one bottom-anchored GIF dialog over an Activity and turns success or error text into a
 * toast. The object keeps at most one dialog in progressDialog. showLoading dismisses any previous
 * dialog before building a new one, and a successful dismissLoading nulls the reference so
 * isShowDialog then returns false. The dialog closes from its close view, from the GIF's animation
 * listener, or when a message is shown, and the dismiss listener passed to showLoading runs on any
 * of these paths.
 */
package com.lanrolio.kexin.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.support.annotation.StringRes
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.example.base.R
import kotlin.jvm.JvmStatic
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

@SuppressLint("StaticFieldLeak")
object KxDataCochainLoadingManager {
    private var progressDialog: Dialog? = null
    /**
     * Handler() binds to the looper of the thread that first initializes this object, so posts
     * from showMsg run on that thread.
     */
    private val handler: Handler = Handler()
    private lateinit var animationImageView: GifImageView

    /**
     * 显示
     *
     * @param activity
     * @param msg
     */
    @JvmStatic
    fun showLoading(activity: Activity, msg: String, dismissListener: android.content.DialogInterface.OnDismissListener?) {
        showLoading(activity, false, msg, dismissListener)
    }

    /**
     * 显示
     *
     * @param activity
     * @param msg
     */
    @JvmStatic
    fun showLoading(activity: Activity, msg: String) {
        showLoading(activity, false, msg, null)
    }

    /**
     * 隐藏
     */
    fun dismissLoading() {
        // A failing dismiss is swallowed and leaves the reference set, so isShowDialog may still
        // consult the old dialog.
        progressDialog?.run {
            try {
                dismiss()
                progressDialog = null
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 加载动画
     *
     * @param activity   当前activity
     * @param cancel     是否可取消
     * @param msg        提示内容
     * @param dismissListener 取消监听
     */
    fun showLoading(activity: Activity?, cancel: Boolean, msg: String, dismissListener: android.content.DialogInterface.OnDismissListener?) {
        // A null activity makes the whole call do nothing, so the earlier dialog is not dismissed
        // either.
        activity?.run host@{
            dismissLoading()
            try {
                progressDialog = Dialog(this, R.style.Dialog)
                progressDialog?.run {
                    setContentView(R.layout.kx_data_cochain_animtion)
                    // The !! sits inside the try, so a dialog without a window ends in
                    // printStackTrace and is never shown.
                    this.window!!.let {
                        it.setWindowAnimations(R.style.selectWhy)
                        val wl = it.attributes
                        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Full width plus bottom gravity pins the content as a strip along the
                        // bottom edge of the screen.
                        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
                        wl.gravity = Gravity.BOTTOM
                        onWindowAttributesChanged(wl)
                    }

                    animationImageView = findViewById(R.id.iv_animation)
                    findViewById<View>(R.id.iv_close).setOnClickListener {
                        dismissLoading()
                    }
                    progressDialog?.setOnDismissListener(dismissListener)
                    val gifFromResource = GifDrawable(this@host.resources, R.drawable.jif_cochain)
                    animationImageView.setImageDrawable(gifFromResource)
                    gifFromResource.let {
                        // reset restarts the GIF from its first frame, and the listener fires when
                        // a loop of the animation completes, which closes the dialog after one
                        // pass.
                        it.reset()
                        it.addAnimationListener {
                            dismissLoading()
                        }
                    }
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 成功消息
     *
     * @param msg
     */
    fun showSuccess(@StringRes msg: Int) {
        showMsg(UIUtils.getString(msg), true)
    }

    /**
     * 成功消息
     *
     * @param msg
     */
    fun showSuccess(msg: String) {
        showMsg(msg, true)
    }

    /**
     * 错误消息
     *
     * @param msg
     */
    fun showError(msg: Int) {
        showMsg(UIUtils.getString(msg), false)
    }

    /**
     * 错误消息
     *
     * @param msg
     */
    fun showError(msg: String) {
        showMsg(msg, false)
    }

    /**
     * 显示消息
     *
     * @param msg       消息
     * @param isSuccess 是否是成功消息
     */
    private fun showMsg(msg: String, isSuccess: Boolean) {
        dismissLoading()
        // This check comes after the dismiss, so an empty message still closes the dialog but
        // shows no toast.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // Off the main thread, the toast is posted through handler instead of being shown
        // directly.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post { showToast(msg, isSuccess) }
        } else {
            showToast(msg, isSuccess)
        }
    }

    @JvmStatic
    fun isShowDialog(): Boolean {
        try {
            // With no dialog the block is skipped and false is returned.
            progressDialog?.run {
                return isShowing
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @param msg       消息
     * @param isSuccess 是否是成功消息
     */
    private fun showToast(msg: String, isSuccess: Boolean) {
        SmallToast.showToast(msg)
    }

}
