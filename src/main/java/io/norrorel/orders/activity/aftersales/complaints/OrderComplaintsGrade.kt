/*
 * An Android screen for closing an order complaint with a satisfaction grade, or for viewing a
 * grade that has already been given. The open launcher starts it with a complaintId in the grading
 * mode. The openForKoc launcher starts it with an orderId and hasGrade set to true, in the
 * view-only mode. In grading mode, five rows act as a single-choice group that gradeType keeps
 * track of, and submitCloseComplaint sends that grade with the optional description. On a code 200
 * reply it returns RESULT_OK to the caller. In view-only mode, getComplaintInfo fetches the stored
 * grade and opinion by orderId and fills the result layout.
 */
package io.norrorel.orders.activity.aftersales.complaints

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.billy.cc.core.component.CC
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.order.ComplaintOrderBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener

import io.norrorel.orders.R
import io.norrorel.orders.api.OrderApi
import io.reactivex.disposables.Disposable

import kotlin.jvm.JvmStatic

/**
 * Both launchers use startActivityForResult with Constants.ORDER_COMPLAINT_CLOSE, so the caller
 * gets the close result under that request code.
 */
class OrderComplaintsGrade : BaseActivity() {

    /**
     * Holds the selected grade, from 1 to 5. It starts at 1 to match the toggle of grade_type_1 in
     * initView, and the row click handlers change it from then on. It is sent as is by
     * submitCloseComplaint.
     */
    var gradeType: Int = 1
    /**
     * Stays 0 when the screen is opened through openForKoc, because that launcher puts no
     * complaintId extra.
     */
    var complaintId: Long = 0
    /**
     * Only read from the intent when hasGrade is true. Under open it stays 0, and getComplaintInfo
     * is not called.
     */
    var orderId: Long = 0
    /**
     * Chooses between the two modes of the screen: true for viewing an existing grade, false for
     * submitting a new one.
     */
    var hasGrade: Boolean = false


    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.act_ordercomplaints_grade)
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.grade_qpp_top_bar) as RelativeLayout)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        // The question layout is shown and the result layout hidden by default. The hasGrade
        // branch below swaps the two.
        var layout_complaint_ques = findViewById(R.id.layout_complaint_ques) as RelativeLayout
        layout_complaint_ques.visibility = View.VISIBLE
        var layout_complaint_result = findViewById(R.id.layout_complaint_result) as LinearLayout
        layout_complaint_result.visibility = View.GONE

        complaintId = intent.getLongExtra("complaintId", 0)
        hasGrade = intent.getBooleanExtra("hasGrade", false)

        // In view-only mode, orderId is read and the stored grade is loaded. The result layout
        // then replaces the question layout.
        if (hasGrade) {
            orderId = intent.getLongExtra("orderId", 0)
            getComplaintInfo()
            // 查看投诉详情
            findViewById<LinearLayout>(R.id.view_complaint_detail).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Opens the complaint details through the CC component "OrdersComponent",
                    // action "OrderComplaintsActivity", passing the current orderId and fixed flag
                    // values.
                    CC.obtainBuilder("OrdersComponent")
                        .setContext(this@OrderComplaintsGrade)
                        .setActionName("OrderComplaintsActivity")
                        .addParam("orderId", orderId)
                        .addParam("isComplaint", 1L)
                        .addParam("complaintStatus", 1)
                        .addParam("isKoc", 1)
                        .build()
                        .call()
                }
            })
            layout_complaint_ques.visibility = View.GONE
            layout_complaint_result.visibility = View.VISIBLE
        }

        //hasGrade=true的时候不能提交评价
        if(hasGrade){
            // Hiding the submit button is what keeps submitCloseComplaint from running in
            // view-only mode.
            findViewById<TextView>(R.id.complaint_close_submit).visibility = View.GONE
        }else {
            // Toggles the first grade button so the visible choice agrees with the initial
            // gradeType of 1.
            findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
            findViewById<RelativeLayout>(R.id.grade_ct_type_1).isEnabled = true
            findViewById<RelativeLayout>(R.id.grade_ct_type_2).isEnabled = true
            findViewById<RelativeLayout>(R.id.grady_ct_type_3).isEnabled = true
            findViewById<RelativeLayout>(R.id.grade_ct_type_4).isEnabled = true
            findViewById<RelativeLayout>(R.id.grade_ct_type_5).isEnabled = true
            findViewById<EditText>(R.id.grade_ct_description).isEnabled = true
            findViewById<TextView>(R.id.complaint_close_submit).visibility = View.VISIBLE
        }

        // Each row handler first toggles the button of the current gradeType, then the tapped
        // row's button, and then records the new value. For example, with gradeType 3, tapping row
        // 1 toggles grade_type_3, then grade_type_1, and sets gradeType to 1. Tapping the row that
        // is already selected does nothing, so a choice can be changed but never cleared.
        findViewById<RelativeLayout>(R.id.grade_ct_type_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (gradeType != 1) {
                    if (gradeType == 2) {
                        findViewById<SwitchImageButton>(R.id.grade_type_2).toggle()
                    } else if (gradeType == 3) {
                        findViewById<SwitchImageButton>(R.id.grade_type_3).toggle()
                    } else if (gradeType == 4) {
                        findViewById<SwitchImageButton>(R.id.grade_type_4).toggle()
                    } else if (gradeType == 5) {
                        findViewById<SwitchImageButton>(R.id.grade_type_5).toggle()
                    }
                    findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
                    gradeType = 1
                }
            }
        })
        // Same swap logic as the first row, with 2 as the target grade.
        findViewById<RelativeLayout>(R.id.grade_ct_type_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (gradeType != 2) {
                    if (gradeType == 1) {
                        findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
                    } else if (gradeType == 3) {
                        findViewById<SwitchImageButton>(R.id.grade_type_3).toggle()
                    } else if (gradeType == 4) {
                        findViewById<SwitchImageButton>(R.id.grade_type_4).toggle()
                    } else if (gradeType == 5) {
                        findViewById<SwitchImageButton>(R.id.grade_type_5).toggle()
                    }
                    findViewById<SwitchImageButton>(R.id.grade_type_2).toggle()
                    gradeType = 2
                }
            }
        })
        // The third row has the id grady_ct_type_3, so the id used here must stay the same as the
        // one enabled above.
        findViewById<RelativeLayout>(R.id.grady_ct_type_3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (gradeType != 3) {
                    if (gradeType == 1) {
                        findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
                    } else if (gradeType == 2) {
                        findViewById<SwitchImageButton>(R.id.grade_type_2).toggle()
                    } else if (gradeType == 4) {
                        findViewById<SwitchImageButton>(R.id.grade_type_4).toggle()
                    } else if (gradeType == 5) {
                        findViewById<SwitchImageButton>(R.id.grade_type_5).toggle()
                    }
                    findViewById<SwitchImageButton>(R.id.grade_type_3).toggle()
                    gradeType = 3
                }
            }
        })
        // Same swap logic, with 4 as the target grade.
        findViewById<RelativeLayout>(R.id.grade_ct_type_4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (gradeType != 4) {
                    if (gradeType == 1) {
                        findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
                    } else if (gradeType == 2) {
                        findViewById<SwitchImageButton>(R.id.grade_type_2).toggle()
                    } else if (gradeType == 3) {
                        findViewById<SwitchImageButton>(R.id.grade_type_3).toggle()
                    } else if (gradeType == 5) {
                        findViewById<SwitchImageButton>(R.id.grade_type_5).toggle()
                    }
                    findViewById<SwitchImageButton>(R.id.grade_type_4).toggle()
                    gradeType = 4
                }
            }
        })
        // Same swap logic, with 5 as the target grade.
        findViewById<RelativeLayout>(R.id.grade_ct_type_5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (gradeType != 5) {
                    if (gradeType == 1) {
                        findViewById<SwitchImageButton>(R.id.grade_type_1).toggle()
                    } else if (gradeType == 2) {
                        findViewById<SwitchImageButton>(R.id.grade_type_2).toggle()
                    } else if (gradeType == 3) {
                        findViewById<SwitchImageButton>(R.id.grade_type_3).toggle()
                    } else if (gradeType == 4) {
                        findViewById<SwitchImageButton>(R.id.grade_type_4).toggle()
                    }
                    findViewById<SwitchImageButton>(R.id.grade_type_5).toggle()
                    gradeType = 5
                }
            }
        })
        // In view-only mode, back closes the screen at once. In grading mode, a dialog asks
        // whether to leave without submitting the complaint service; only the confirm button
        // finishes, while cancel and close keep the screen open.
        findViewById<ImageView>(R.id.grade_icon_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(hasGrade){
                    finish()
                }else {
                    CommonConfirmDialog(this@OrderComplaintsGrade, "投诉服务还未提交，确定返回？",null,"取消", "确定", true).
                            setCommonConfirmDialogListener(object : CommonConfirmDialogListener {
                                override fun onClickCancel() {

                                }
                                override fun onClickConfirm() {
                                    finish()
                                }
                                override fun onClickClose() {

                                }
                            }).show()
                }
            }
        })
        // This listener is attached in both modes, but in view-only mode the button is hidden and
        // so cannot be tapped.
        findViewById<TextView>(R.id.complaint_close_submit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                submitCloseComplaint()
            }
        })
    }

    /**
     * Shows the loading state, then asks OrderApi for the complaint of orderId. Loading is hidden
     * in onNext and in onError; a reply whose code is not 200 leaves the result views as the
     * layout set them.
     */
    fun getComplaintInfo() {
        showLoading()
        var observer = object :
                BaseObserver<HttpResult<ComplaintOrderBean>>() {
            override fun onNext(value: HttpResult<ComplaintOrderBean>) {
                hideLoading()
                if (value.code == 200) {
                    // The grade maps to a label: 1 very satisfied, 2 satisfied, 3 average, 4
                    // dissatisfied. Any other value, including 5, shows very dissatisfied. The !!
                    // reads mean a reply with code 200 is expected to carry data.
                    if(value.data!!.evaluateGrade == 1){
                        findViewById<TextView>(R.id.complaint_satisfaction).text = "非常满意"
                    }else if(value.data!!.evaluateGrade == 2){
                        findViewById<TextView>(R.id.complaint_satisfaction).text = "满意"
                    }else if(value.data!!.evaluateGrade == 3){
                        findViewById<TextView>(R.id.complaint_satisfaction).text = "一般"
                    }else if(value.data!!.evaluateGrade == 4){
                        findViewById<TextView>(R.id.complaint_satisfaction).text = "不满意"
                    }else{
                        findViewById<TextView>(R.id.complaint_satisfaction).text = "非常不满意"
                    }
                    // The opinion text is only replaced when the server sent one; otherwise the
                    // layout's own text stays.
                    if(value.data!!.opinion!=null){
                        findViewById<TextView>(R.id.complaint_opin).text=value.data!!.opinion
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }

        }
        OrderApi.getInstance().getComplaint(observer,orderId)
    }



    /**
     * Sends complaintId, gradeType and the description to closeComplaintOrder. Only a code 200
     * reply shows the thank-you message, sets the result and finishes. Any other code just hides
     * loading and leaves the screen open for another attempt.
     */
    fun submitCloseComplaint(){
        showLoading()
        var observer = object :
                BaseObserver<HttpResult<ComplaintOrderBean>>() {
            override fun onNext(value: HttpResult<ComplaintOrderBean>) {
                hideLoading()
                if (value.code == 200) {
                    showSuccess("感谢您的反馈与支持")
                    val intent = Intent()
                    // The caller receives RESULT_OK with the extra "content" set to
                    // "closeComplaintOK", returned under the request code used by both launchers.
                    intent.putExtra("content","closeComplaintOK")
                    setResult(RESULT_OK,intent)
                    finish()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        }
        // An empty description is sent as null rather than as an empty string, so the server sees
        // no text at all when the field is blank.
        if(findViewById<EditText>(R.id.grade_ct_description).text != null && findViewById<EditText>(R.id.grade_ct_description).text.length != 0){
            OrderApi.getInstance().closeComplaintOrder(observer, complaintId, gradeType, findViewById<EditText>(R.id.grade_ct_description).text.toString())
        }else{
            OrderApi.getInstance().closeComplaintOrder(observer, complaintId, gradeType, null)
        }
    }

    /**
     * Both launchers need an Activity because they start the screen for a result.
     */
    companion object {
        @JvmStatic
        fun open(context: Activity,complaintId :Long) {
            // Puts only complaintId, so hasGrade stays false and the screen opens in grading mode
            // with orderId 0.
            var intent = Intent(context, OrderComplaintsGrade::class.java)
            intent.putExtra("complaintId",complaintId)
            context.startActivityForResult(intent, Constants.ORDER_COMPLAINT_CLOSE)
        }

        @JvmStatic
        fun openForKoc(context: Activity, orderId: Long) {
            // Puts orderId and sets hasGrade to true, so the screen opens in view-only mode with
            // complaintId 0.
            var intent = Intent(context, OrderComplaintsGrade::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("hasGrade", true)
            context.startActivityForResult(intent, Constants.ORDER_COMPLAINT_CLOSE)
        }
    }


}
