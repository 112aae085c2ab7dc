/*
 * Shows a bottom dialog listing quick replies, loaded through FastReplyDialogPresenter, whose
 * results come back through showDataList, deleteSuccess and fastReplyTopSuccess. Row clicks travel
 * from FastReplyAdapter into onItemChildClick, which deletes, edits, moves to top or sends the
 * text. Sending goes to customerMessage and then dismisses the dialog. Creating and editing reuse
 * one EditFastReplyDialog, which calls back onCreateFastReply or onUpdateFastReply to change the
 * adapter in place. Dismissing clears customerMessage, so later row taps send nothing.
 */
package com.lanrolio.kexin.utils.fastreply

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.CustomerMessage
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.FastReplyBean
import com.lanrolio.kexin.currentbase.LoadingLayout
import com.lanrolio.kexin.widgets.recyclerview.HorizontalDividerItemDecoration

import java.util.Collections

import kotlin.LazyThreadSafetyMode

/**
 * Explanation:快捷回复弹窗
 */
@SuppressLint("ValidFragment")
class FastReplyDialog(private var mContext: Context?, private var customerMessage: CustomerMessage?) : DialogFragment(), BaseQuickAdapter.OnItemChildClickListener, EditFastReplyDialog.EditClick {
    // The system recreates the dialog (after a rotation or a restored process) through this one.
    constructor() : this(null, null)

    private var rootView: View? = null
    private var newCreate: View? = null
    private var close: View? = null
    private var editFastReplyDialog: EditFastReplyDialog? = null
    private var mRecyclerView: RecyclerView? = null
    private var fastReplyAdapter: FastReplyAdapter? = null
    var mLoading: LoadingLayout? = null
    /**
     * Click handlers index this list with the adapter position they receive.
     */
    private var arrayList: ArrayList<FastReplyBean> = ArrayList()
    /**
     * 获取 presenter
     */
    private val presenter: FastReplyDialogPresenter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        FastReplyDialogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 始终隐藏软键盘
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_NoTitle)
        // A recreated dialog has no context or chat to reply to, so it closes instead of showing.
        if (mContext == null) {
            // Turning showsDialog off before dismiss keeps the fragment from trying to show a
            // dialog window it has no context for.
            showsDialog = false
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog.window
        // Full width, 70% of screen height: on a 1920 px tall screen the window is 1344 px high.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (context!!.resources.displayMetrics.heightPixels * 0.7).toInt())
        // 设置窗口位置
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_fast_reply, null)
        return rootView!!
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before loadData runs at the end of this method, so the presenter has a view to
        // report to.
        presenter.attachView(this)

        newCreate = rootView?.findViewById(R.id.tv_new_create)
        close = rootView?.findViewById(R.id.iv_close)
        mLoading = rootView?.findViewById(R.id.mLoading)

        mRecyclerView = rootView?.findViewById(com.example.message.R.id.mRecyclerView)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The loading state stays up until the presenter reports; empty and error states both
        // retry through loadData.
        mLoading?.showLoading()
        mLoading?.addEmptyRefreshListener(object : LoadingLayout.EmptyRefreshListener {
            override fun emptyRefresh() {
                loadData()
            }
        })
        mLoading?.addErrorRefreshListener(object : LoadingLayout.ErrorRefreshListener {
            override fun errorRefresh() {
                loadData()
            }
        })

        mRecyclerView?.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .margin(0, 0)
                .colorResId(R.color.c_e5e5e5)
                .sizeResId(R.dimen.dp_size_05).build())

        // Passing this as the listener routes every row child click to onItemChildClick.
        fastReplyAdapter = FastReplyAdapter(arrayList, this)
        mRecyclerView?.adapter = fastReplyAdapter

        // A long press on a row sends its text through the long-message callback, with null
        // content sent as empty text. It then closes the dialog and returns true to consume the
        // press.
        fastReplyAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            customerMessage?.onCustomerItemLongMessage(arrayList[position].content ?: "")
            dismiss()
            true
        }

        newCreate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Create mode passes no bean, so the editor opens without prefilled text.
                checkNull()
                editFastReplyDialog?.show()
                editFastReplyDialog?.setType(EditFastReplyDialog.EditType.CREATE)
                editFastReplyDialog?.setTitle("创建快捷回复")
                editFastReplyDialog?.setEdit(null)
            }

        })
        close?.setOnClickListener({
            dismiss()
        })
        loadData()
    }

    /**
     * 获取数据
     */
    private fun loadData() {
        // Reloads the whole list; the retry listeners also call this.
        presenter.getFastReplyDataList()
    }

    /**
     * 设置 null
     */
    private fun setNull() {
        // After this, every customerMessage call in this class does nothing.
        if (customerMessage != null) {
            customerMessage = null
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        setNull()
    }

    private fun checkNull(){
        if(editFastReplyDialog==null){
            // Built once and reused for every later create and edit.
            editFastReplyDialog = EditFastReplyDialog(mContext!!,this)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean: FastReplyBean = arrayList[position]
        when (view!!.id) {
            R.id.btn_delete -> {
                // The row is removed only when the presenter calls deleteSuccess, not here.
                presenter.removeFastReply(bean.uid, position)
            }
            R.id.iv_edit -> {
                checkNull()
                if(editFastReplyDialog!=null){
                    editFastReplyDialog?.show()
                    editFastReplyDialog?.setType(EditFastReplyDialog.EditType.UPDATE)
                    // The position travels through the editor and comes back in onUpdateFastReply.
                    editFastReplyDialog?.setPosition(position)
                    editFastReplyDialog?.setTitle("编辑快捷回复")
                    editFastReplyDialog?.setEdit(bean)
                }
            }
            R.id.select_top -> {
                presenter.fastReplyTop(bean.uid, position)
            }
            R.id.root -> {
                // A plain tap sends the content and closes, unlike the long press it does not turn
                // a null content into empty text.
                customerMessage?.onCustomerItemMessage(bean.content)
                dismiss()
            }
        }

    }

    override fun onCreateFastReply(item: FastReplyBean) {
        // A new reply goes in at index 0 and the list scrolls there so it is visible.
        fastReplyAdapter?.addData(0, item)
        mRecyclerView?.scrollToPosition(0)
    }

    override fun onUpdateFastReply(item: FastReplyBean, position: Int) {
        // Replaces only the row at the position passed through the editor.
        fastReplyAdapter?.setData(position, item)
    }

    /**
     * 删除成功
     */
    fun deleteSuccess(position: Int) {
        fastReplyAdapter?.remove(position)
    }

    /**
     * 展示数据
     */
    fun showDataList(arrayList: List<FastReplyBean>) {
        // Clears, redraws, then appends, so the new list replaces the old one entirely: 5 old rows
        // and 3 new items leave 3 rows.
        fastReplyAdapter?.data?.clear()
        fastReplyAdapter?.notifyDataSetChanged()
        fastReplyAdapter?.addData(arrayList)
    }

    fun fastReplyTopSuccess(position: Int) {
        // This swaps rather than moves: with [A, B, C, D] and position 2 the list becomes [C, B,
        // A, D].
        Collections.swap(arrayList, 0, position)
        fastReplyAdapter?.notifyDataSetChanged()
    }

}
