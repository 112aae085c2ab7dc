/*
 * Shows the delivery companies held in LocalUseBean as a list and returns the one the user taps to
 * the caller as an activity result. open() starts the screen for a result with the CHOOSELOGISTICS
 * request code. initView builds the list and fills it from LocalUseBean, or closes at once when
 * there is nothing to show. onItemClick puts the company's name, beforeUrl and afterUrl into the
 * result extras and finishes with RESULT_OK, so the caller reads these three keys in
 * onActivityResult.
 */
package com.example.cart.activity.order.buyerordersdetails.logisticeInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.cart.R
import com.lanrolio.kexin.bean.DeliveryCompany
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.widgets.recyclerview.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_choose_logistics.*

import org.jetbrains.anko.startActivityForResult

class ChooseLogisticsActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * Request code the caller's onActivityResult must match to receive the chosen company.
         */
        var CHOOSELOGISTICS = 104
        /**
         * The cast needs a BaseActivity; any other Context, or null, makes the cast throw instead
         * of starting the screen.
         */
        fun open(context: Context?) {
            (context as BaseActivity).startActivityForResult<ChooseLogisticsActivity>(CHOOSELOGISTICS)
        }
    }

    /**
     * Backing list shared with the adapter; it starts empty and is filled only through
     * adapter.addData.
     */
    private var listaData = ArrayList<DeliveryCompany>()

    private var adapter: ChooseLogisticsAdapter? = null
    override fun initView() {
        super.initView()

        setBaseContentView(R.layout.activity_choose_logistics)
        StatusBarUtil.setPaddingSmart(this, rll_title)
        icon_back.setOnClickListener { finish() }

        // 白色状态栏关键代码
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)

        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.c_f7f7f7)
                .sizeResId(R.dimen.dp_size_05)
                .build())

        // The adapter is attached before the data check so the RecyclerView has an adapter even on
        // the early finish path.
        adapter = ChooseLogisticsAdapter(listaData)
        mRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(this)


        val localBean = LocalUseBean.getLocalUseBean()
        // A null or empty company list finishes without calling setResult, so the caller gets
        // RESULT_CANCELED and no extras.
        if (localBean?.deliveryCompany == null || LocalUseBean.getLocalUseBean().deliveryCompany.size <= 0) {
            finish()
            return
        }


        // addData appends the companies to the adapter's list and refreshes the rows in one step.
        adapter!!.addData(LocalUseBean.getLocalUseBean()!!.deliveryCompany)
    }

    // 选择物流
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes every row holds a DeliveryCompany; a null adapter makes it throw.
        val bean = adapter?.getItem(position) as DeliveryCompany
        val intent = Intent()
        // The caller reads back these three extras by these exact keys.
        intent.putExtra("name", bean.name)
        intent.putExtra("beforeUrl", bean.beforeUrl)
        intent.putExtra("afterUrl", bean.afterUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
