/*
 * A bottom sheet dialog that loads promotion types from the server and lists them. Tapping a row
 * passes that bean to OnItemCloseListener and closes the dialog. The init block builds the views,
 * registers the retry callbacks on LoadingLayout and starts the first fetch, so the request is
 * already running when the dialog is constructed, before show. When a response has code 200 and a
 * non-empty list, beans whose code equals selectPromotionCode are flagged before they are
 * appended. Any other outcome shows the error state.
 */
package com.lanrolio.publish.activity.lightgods.creatediscount.adapter.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.WindowManager

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.PromotionDiscountBean
import com.lanrolio.kexin.currentbase.LoadingLayout
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.widgets.recyclerview.HorizontalDividerItemDecoration
import com.lanrolio.publish.R
import com.lanrolio.publish.api.PublishApi

class ChooseGoodsPromotionTypeDialog(context: Context, var selectPromotionCode: Int, onItemCloseListener: OnItemCloseListener)
    : Dialog(context, R.style.Dialog), LoadingLayout.EmptyRefreshListener, LoadingLayout.ErrorRefreshListener {

    /**
     * Receives the tapped bean. It is called just before the dialog dismisses itself.
     */
    interface OnItemCloseListener {
        fun callBack(promotionDiscountBean: PromotionDiscountBean)
    }

    private var mRecyclew: RecyclerView? = null
    private var loadingLayout: LoadingLayout? = null
    private var chooseGoodsPromotionTypeAdapter: ChooseGoodsPromotionTypeAdapter?= null
    /**
     * An empty list given to the adapter as its starting data.
     */
    val linkedMapOf = ArrayList<PromotionDiscountBean>()

    init {
        setContentView(R.layout.dialog_choose_promotion_type)
        mRecyclew = findViewById(R.id.mRecyclerView)
        loadingLayout = findViewById(R.id.loading_layout)
        loadingLayout?.showLoading()
        loadingLayout?.addEmptyRefreshListener(this)
        loadingLayout?.addErrorRefreshListener(this)
        mRecyclew?.layoutManager = LinearLayoutManager(context)
        mRecyclew?.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.c_f7f7f7)
                .sizeResId(R.dimen.dp_size_05)
                .build())
        chooseGoodsPromotionTypeAdapter = ChooseGoodsPromotionTypeAdapter(linkedMapOf)
        mRecyclew?.adapter = chooseGoodsPromotionTypeAdapter
        // The callback runs first and dismiss follows, so the listener can still read dialog
        // state.
        chooseGoodsPromotionTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemCloseListener.callBack(adapter.getItem(position) as PromotionDiscountBean)
            dismiss()
        }
        //获取促销类型
        getPromotionDiscount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //具体 theme中定义
        window?.setWindowAnimations(R.style.selectWhy)
        val lp = window?.attributes
        val d = context.resources.displayMetrics
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a screen 1920 pixels tall gives a dialog height of 1344 pixels.
        lp?.height = (d.heightPixels * 0.7).toInt()
        lp?.gravity = Gravity.BOTTOM
        // Pushing the changed attributes back applies the width, height and bottom gravity to the
        // window.
        onWindowAttributesChanged(lp)
    }

    /**
     * 获取促销类型
     */
    fun getPromotionDiscount() {
        // Resets to loading so that a retry from the error or empty state shows progress again.
        loadingLayout?.showLoading()
        val o = object : BaseObserver<HttpResult<MutableList<PromotionDiscountBean>>>(){
            override fun onNext(t: HttpResult<MutableList<PromotionDiscountBean>>) {
                // Only a code of 200 counts as success; a null code or any other value falls
                // through to the error state.
                if (t.code != null && t.code == 200) {
                    // A null or empty list shows the error view, not the empty view.
                    if (t.data != null && t.data!!.isNotEmpty()) {
                        loadingLayout?.showContent()
                        for (promotionDiscountBean in t.data) {
                            // Every bean with a matching code is flagged. If none matches, no row
                            // appears selected.
                            if (promotionDiscountBean.code == selectPromotionCode) {
                                promotionDiscountBean.isSelcet = true
                            }
                        }
                        chooseGoodsPromotionTypeAdapter?.addData(t.data)
                    } else {
                        loadingLayout?.showError()
                    }
                } else {
                    loadingLayout?.showError()
                }
            }

            // Network or parsing failures run the base handling first and then show the error
            // state.
            override fun onError(e: Throwable) {
                super.onError(e)
                loadingLayout?.showError()
            }
        }

        PublishApi.getInstance().getPromotionDiscountList(o)
    }

    /**
     * Both retry hooks from LoadingLayout simply run the same fetch again.
     */
    override fun errorRefresh() {
        getPromotionDiscount()
    }

    override fun emptyRefresh() {
        getPromotionDiscount()
    }

}
