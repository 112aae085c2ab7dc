/*
 * Bottom-sheet dialog that lets the user pick a report reason from a list loaded from the server.
 * The constructor inflates the layout, wires ReportAdapter into the ListView and starts the reason
 * request at once. While the request runs, a loading overlay covers the list. Once reasons arrive
 * they fill the adapter, and picking one tints the finish button. Tapping finish hands the
 * adapter's selected reason to requestReportResult, which shows a success or failure toast.
 * onCreate then turns the window into a full-width panel pinned to the bottom.
 */
package com.lanrolio.kexin.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.base.R
import com.lanrolio.kexin.application.BaseApplication
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.ReasonBean
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CommonReportDialog(context: Context, val type: Int, private val functionId: Long) : Dialog(context, R.style.Dialog) {

    /**
     * Always assigned in init, so the later non-null assertion in onNext holds.
     */
    private var reportAdapter: ReportAdapter? = null
    private lateinit var mList: ListView
    /**
     * Overlay shown until non-empty reasons arrive, or until a submit with no selected reason.
     */
    private lateinit var mLoadingView: FrameLayout
    private lateinit var tvClose: TextView
    private lateinit var tvFinish: TextView

    init {
        setContentView(R.layout.report_dialog)

        findViewById<RelativeLayout>(R.id.all_title).visibility = View.VISIBLE
        mLoadingView = findViewById(R.id.mLoading)
        mList = findViewById(R.id.mList)
        tvClose = findViewById(R.id.tv_close)
        tvFinish = findViewById(R.id.tv_finish)

        reportAdapter = ReportAdapter(context)

        // The adapter calls back when a reason is chosen; the colour is only set here and is never
        // reset in this class.
        reportAdapter?.setIsSelectContent(object : IsSelectContent {
            override fun selectContext() {
                tvFinish.setTextColor(UIUtils.getColor(R.color.color_yellow_b39729))
            }

        })

        tvClose.setOnClickListener {
            this.dismiss()
        }
        tvFinish.setOnClickListener {
            mLoadingView.setBackgroundColor(context.resources.getColor(R.color.transparent))
            requestReportResult(reportAdapter?.getSelectReason())
        }
        mList.adapter = reportAdapter
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The request starts at construction, possibly before show(), which is why onNext checks
        // isShowing.
        getReportInfo()
    }

    /**
     * A null pair hides the overlay and shows the failure toast. A non-null pair only shows the
     * thank-you toast and leaves the overlay as it is.
     */
    private fun requestReportResult(pair: Pair<Long, String>?) {
        if (pair == null) {
            mLoadingView.visibility = View.GONE
            ToastUtils.showToast(BaseApplication.sApplication, false, "举报失败")
            return
        }

        ToastUtils.showToast(BaseApplication.sApplication, true, "谢谢您得举报，我们会在24小时内处理")
    }

    /**
     * Fetches the reason list through BaseApi with the argument 1; results arrive in the
     * observer's onNext.
     */
    fun getReportInfo() {
        BaseApi.getInstance().getRePortInfo(object : Observer<HttpResult<List<ReasonBean>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResult<List<ReasonBean>>) {
                // If the list is empty, or the dialog is not showing at that moment, the overlay
                // stays visible and the adapter keeps its old data.
                if (t.data.isNotEmpty() && isShowing) {
                    mLoadingView.visibility = View.GONE
                    reportAdapter!!.setData(t.data)
                }
            }

            override fun onError(e: Throwable) {
                // A failure is only logged, so the overlay stays over the empty list.
                Log.e("举报信息请求失败", e.message)
            }

        }, 1)
    }

    interface IsSelectContent {
        fun selectContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup happens here rather than in init, so these attributes are applied when the
        // dialog is created.
        window?.setWindowAnimations(R.style.selectWhy)

        val params = window?.attributes
        val dm = context.resources.displayMetrics
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        params?.gravity = Gravity.BOTTOM
        // Pushing the edited attributes through onWindowAttributesChanged applies full width,
        // content height and bottom gravity to the window.
        onWindowAttributesChanged(params)

    }

}
