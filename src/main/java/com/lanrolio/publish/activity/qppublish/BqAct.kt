/*
 * Lets the user pick at most three labels from a list fetched by BqPresenter, starting from labels
 * chosen earlier, and hands the picks back to the calling activity. open() puts the earlier picks
 * in the "list" extra and starts this screen for a result. initView copies them into checkList and
 * gives checkList to the adapter before the request goes out. showSomeThing then fills the adapter
 * with the loaded labels. Every exit goes through the overridden finish, so the caller always gets
 * RESULT_OK with checkList and hasChange.
 */
package com.lanrolio.publish.activity.qppublish

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import com.netease.nim.uikit.session.StatusBarUtil
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.adapter.BqAdapter
import com.lanrolio.publish.presenter.BqPresenter

import java.util.LinkedList

class BqAct : BaseActivity() {


    private val presenter by lazy { BqPresenter() }

    /**
     * Set whenever a tap adds or removes a label, and read by the caller from the "hasChange"
     * extra. cancle clears it before closing.
     */
    var hasChange = false//进行改变

    var adapter = BqAdapter()

    /**
     * Holds the current picks in the order they were made. Its size drives both the limit of three
     * and the counter text.
     */
    var checkList = LinkedList<LabelBean>()//已经选择过的list

    companion object {
        @JvmStatic
        fun open(context: Context, checkList: LinkedList<LabelBean>, recode: Int) {
            val intent = Intent(context, BqAct::class.java)
            val bundle = Bundle()
            bundle.putSerializable("list", checkList)
            intent.putExtras(bundle)
            (context as BaseActivity).startActivityForResult(intent, recode)
        }

        @JvmField
        val BQ_REQUEST_CODE = 10088

        @JvmField
        val BQ_REQUEST_CODE1 = 10089
    }


    override fun initView() {
        // Earlier picks are optional. When "list" is absent, checkList stays empty and the counter
        // starts at 0/3.
        intent.extras.apply {
            if (this["list"] != null) {
                val list = this["list"] as Collection<LabelBean>
                checkList.addAll(list)
            }
        }
        setBaseContentView(R.layout.lay_bq)

        // Attached only after the content view is set, so the presenter has a finished view to
        // work with.
        presenter.attachView(this)

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        (findViewById<ImageView>(R.id.bq_refresh).drawable as AnimationDrawable).start()

        findViewById<RecyclerView>(R.id.bq_recyclew).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            isFocusable = false
            adapter = this@BqAct.adapter
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as LabelBean
            //如果当前已是选中状态，则取消选中
            if (data.ischeck) {
                data.ischeck = false
                // Removal goes by uid rather than by object, so a matching label from the incoming
                // list is also found.
                removeList(data.uid)
                hasChange = true
                (view.findViewById<View>(R.id.c_img) as ImageView).setImageResource(R.mipmap.item_bq_nc)
            } else {
                // The limit check runs only when adding. With three picks, a fourth tap shows the
                // toast and leaves both the item and checkList unchanged.
                if (checkList.size >= 3) {
                    ToastUtils.showToast(false, "最多只能选择3个！", false)
                    return@setOnItemClickListener
                }
                data.ischeck = true
                checkList.add(data)
                hasChange = true
                (view.findViewById<View>(R.id.c_img) as ImageView).setImageResource(R.mipmap.item_bq_hc)
            }
            // The counter is refreshed on every accepted tap. For example, two picks show 2/3.
            findViewById<TextView>(R.id.bq_complete).text = "完成（${checkList.size}/3）"

        }
        // The adapter gets the existing picks before the data arrives, so it can mark them when
        // the list is set.
        adapter.setHasCheckList(checkList)
        findViewById<TextView>(R.id.bq_complete).text = "完成（${checkList.size}/3）"

        showBaseLoading()
        presenter.getBqList()

        findViewById<ImageView>(R.id.bq_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.bq_complete).setOnClickListener {
            finish()
        }
    }

    fun showSomeThing(t: List<LabelBean>) {
        adapter.setNewData(t)
        adapter.loadMoreEnd()
    }

    override fun finish() {
        // Back and complete both end here, so each of them returns the current checkList and
        // hasChange.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("list", checkList)
        intent.putExtras(bundle)
        intent.putExtra("hasChange", hasChange)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    fun cancle() {
        val dialog = CustomAlertDialog(this)
        dialog.setTitle("返回的话选择将不被保存!")
        dialog.addItem("取消", object : CustomAlertDialog.onSeparateItemClickListener {
            override fun onClick() {
                dialog.dismiss()
            }
        })
        dialog.addItem("确定", object : CustomAlertDialog.onSeparateItemClickListener {
            override fun onClick() {
                // hasChange is cleared before finish, so the result reports no change even though
                // checkList is still attached.
                hasChange = false
                finish()
            }
        })
        dialog.show()
    }

    //根据id删除checklist中的值
    fun removeList(uid: Long) {
        for (info in checkList) {
            if (info.uid == uid) {
                checkList.remove(info)
                // Stops right after the removal, so the for loop never steps the LinkedList
                // iterator again after the list has changed.
                break
            }
        }
    }
}
