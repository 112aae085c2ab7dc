/*
 * Shows a paged list of promotions for one brand and mall, lets the user tick a promotion for one
 * of two slots, and returns that slot's pick to the calling activity. comeFromPromotionPosition
 * decides which slot clicks and the confirm button use, while the other slot's pick stays fixed.
 * SelectPromotionPresenter fetches each page and calls back into loadPromotionSuccess, which
 * appends rows, re-ticks rows whose uid matches a held pick, and advances currentPage. Empty or
 * failed pages go to mDateEmptyLayout. Editing a row opens CreatePromotionActivity, and a returned
 * result starts a refresh.
 */
package com.lanrolio.publish.activity.lightgods.selectdiscount

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.DefaultItemAnimator
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.adapter.MyBaseListFragment
import com.lanrolio.kexin.adapter.SelectPromotionAdapter
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.Promotion
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.utils.KxWidthToast
import com.lanrolio.kexin.utils.NetUtil
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.lightgods.creatediscount.CreatePromotionActivity

import java.io.Serializable

/**
 * 选择促销
 */
class SelectPromotionFragment : MyBaseListFragment<SelectPromotionAdapter>() {

    /**
     * Created on first use; initView attaches this fragment as the presenter's view so that
     * callbacks can reach loadPromotionSuccess and mDateEmptyLayout.
     */
    private val presenterSelect: SelectPromotionPresenter by lazy { SelectPromotionPresenter() }

    var brandId: Long = 0

    var mallId: Long = 0

    /**
     * Picks for slot 1 and slot 2. They survive reloads because loadPromotionSuccess re-matches
     * them by uid.
     */
    var promotionBean1: Promotion? = null
    var promotionBean2: Promotion? = null

    private val mList: MutableList<Promotion> = mutableListOf()

    /**
     * Page to request next. onRefresh resets it to 1, and it only goes up when the server reports
     * another page.
     */
    var currentPage: Int = 1

    /**
     * When this is 1, clicks and confirm use slot 1; any other value uses slot 2.
     */
    var comeFromPromotionPosition = 1

    /**
     * List index of each slot's ticked row, or -1 for none. It is used to untick the old row and
     * to block ticking a row the other slot holds.
     */
    private var pitchUpPosition1: Int = -1
    private var pitchUpPosition2: Int = -1

    override fun initLayout() = R.layout.fragment_select_promotion

    override fun onRefresh() {
        if (!isAdded) return
        // Cleared because indexes from the old list are stale; loadPromotionSuccess finds them
        // again by uid.
        pitchUpPosition1 = -1
        pitchUpPosition2 = -1
        if (NetUtil.isNetConnected(requireActivity())) {
            currentPage = 1
            presenterSelect.getData(currentPage, Constants.PAGE_SIZE, brandId, mallId)
        } else {
            showSuccess("网络加载失败")
            // The full-page error appears only when nothing is on screen yet; otherwise the old
            // rows stay.
            if (currentPage == 1 && !isContentShow) {
                showBaseNetError()
            }
            refreshComplete()
        }
    }

    override fun initView() {
        super.initView()

        presenterSelect.attachView(this)

        (mRecyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        mRecyclerView?.setFocusable(true)

        // Returns RESULT_OK even with no pick, in which case the intent has no CHOOSE_BEAN extra.
        view!!.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val intent = Intent()
            if (comeFromPromotionPosition == 1) {
                promotionBean1?.let { intent.putExtra(SelectPromotionActivity.CHOOSE_BEAN, it as Serializable) }
            } else {
                promotionBean2?.let { intent.putExtra(SelectPromotionActivity.CHOOSE_BEAN, it as Serializable) }
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        mAdapter = SelectPromotionAdapter(mList)
        adapter = mAdapter!!

        // Requests currentPage, which loadPromotionSuccess has already advanced past the last
        // loaded page.
        mAdapter?.setOnLoadMoreListener({ presenterSelect.getData(currentPage, Constants.PAGE_SIZE, brandId, mallId) }, mRecyclerView)

        val view = View.inflate(mContext, R.layout.mall_store_brand_empty_view, null)
        view.findViewById<TextView>(R.id.tv_without).text = "还没有任何促销哦~"
        view.findViewById<ImageView>(R.id.icon_without).setImageResource(R.drawable.icon_empty_promotion)
        mAdapter?.setEmptyView(view)
        // The empty view stays hidden during the first load, until mDateEmptyLayout reports an
        // empty first page.
        mAdapter?.isUseEmpty(false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val promotion = adapter!!.getItem(position) as Promotion
        if (view!!.id == R.id.iv_select) {
            if (comeFromPromotionPosition == 1) {
                // A row held by the other slot can't be ticked or unticked from this slot.
                if (pitchUpPosition2 == position) return
                if (promotion.isSelectGoods) {
                    promotionBean1 = null
                    promotion.isSelectGoods = false
                    pitchUpPosition1 = -1
                } else {

                    // The other pick blocks the new one when both are types 5–7, or when both are
                    // in 1–4 or 8–10. For example, other type 6 and new type 7 is refused with a
                    // toast, but other type 2 and new type 6 is allowed.
                    if (promotionBean2 != null) {
                        if (checkIsSinglePromotion(promotionBean2!!)) {
                            if (checkIsSinglePromotion(promotion)) {
                                //都点亮后第二个无法点亮
                                KxWidthToast.showToast(getString(R.string.str_promotion_type_double_hit), 1500)
                                return
                            }
                        } else {
                            if (checkIsOverBoughtPromotion(promotionBean2!!) && checkIsOverBoughtPromotion(promotion)) {
                                //都点亮后第二个无法点亮
                                KxWidthToast.showToast(getString(R.string.str_promotion_type_double_hit), 1500)
                                return
                            }
                        }

                    }

                    // The bounds check keeps a stale index from reaching getItem.
                    if (pitchUpPosition1 != -1 && pitchUpPosition1 < adapter.data.size) {
                        val item1 = adapter.getItem(pitchUpPosition1) as Promotion
                        item1.isSelectGoods = false
                    }
                    promotion.isSelectGoods = true
                    promotionBean1 = promotion
                    pitchUpPosition1 = position
                }
            } else {
                if (pitchUpPosition1 == position) return
                if (promotion.isSelectGoods) {
                    promotionBean2 = null
                    promotion.isSelectGoods = false
                    pitchUpPosition2 = -1
                } else {

                    // Same conflict rule as slot 1, with the roles swapped.
                    if (promotionBean1 != null) {
                        if (checkIsSinglePromotion(promotionBean1!!)) {
                            if (checkIsSinglePromotion(promotion)) {
                                //都点亮后第二个无法点亮
                                KxWidthToast.showToast(getString(R.string.str_promotion_type_double_hit), 1500)
                                return
                            }
                        } else {
                            if (checkIsOverBoughtPromotion(promotionBean1!!) && checkIsOverBoughtPromotion(promotion)) {
                                //都点亮后第二个无法点亮
                                KxWidthToast.showToast(getString(R.string.str_promotion_type_double_hit), 1500)
                                return
                            }
                        }

                    }


                    if (pitchUpPosition2 != -1 && pitchUpPosition2 < adapter.data.size) {
                        val item1 = adapter.getItem(pitchUpPosition2) as Promotion
                        item1.isSelectGoods = false
                    }
                    promotion.isSelectGoods = true
                    promotionBean2 = promotion
                    pitchUpPosition2 = position
                }
            }

            // Refreshes the whole list because up to two rows change their tick.
            adapter.notifyDataSetChanged()
        } else if (view.id == R.id.tv_edit_promotion) {
            //编辑
            CreatePromotionActivity.openForResult(requireActivity(), 0L, null, 0L, null, 3, 0L, 0L, promotion)
        }

    }

    /**
     * 单品
     */
    fun checkIsSinglePromotion(promotion: Promotion): Boolean {
        // True only for types 5, 6 and 7. These never overlap the types accepted by
        // checkIsOverBoughtPromotion.
        val type = promotion.type
        return type == 5 || type == 6 || type == 7
    }


    /**
     * 超买
     */
    fun checkIsOverBoughtPromotion(promotion: Promotion): Boolean {
        // Accepts types 1–4 and 8–10.
        val type = promotion.type
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 8 || type == 9 || type == 10
    }

    override fun mDateEmptyLayout() {
        super.mDateEmptyLayout()
        // Only an empty first page clears the list. An empty later page keeps the rows already
        // loaded.
        if (currentPage == 1) {
            mList.clear()
            mAdapter?.isUseEmpty(true)
            mAdapter?.notifyDataSetChanged()
        }
        refreshComplete()
    }

    fun loadPromotionSuccess(httpResult: HttpListResult<Promotion>) {
        // On pull refresh, the old rows are dropped here rather than in onRefresh, so the list
        // stays visible until the response arrives.
        if (smartRefreshLayout.isRefreshing) {
            mList.clear()
            refreshComplete()
        }
        // New rows are appended after the existing ones. For example, with 20 rows loaded, a match
        // at index 3 gets position 23.
        val offset = mList.size
        httpResult.rows.forEachIndexed { index, promotion ->
            if (promotionBean1?.uid == promotion.uid) {
                pitchUpPosition1 = offset + index
                // The held bean is swapped for the row object just loaded, so the tick flag lives
                // on the instance the adapter shows.
                promotionBean1 = promotion
                promotion.isSelectGoods = true
            }
            if (promotionBean2?.uid == promotion.uid) {
                pitchUpPosition2 = offset + index
                promotionBean2 = promotion
                promotion.isSelectGoods = true
            }
        }
        mAdapter?.addData(httpResult.rows)

        if (httpResult.isHasNextPage) {
            mAdapter?.loadMoreComplete()
            currentPage++
        } else {
            mAdapter?.loadMoreEnd()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, and only the edit request code triggers a reload.
        if (data == null) return
        if (requestCode == CreatePromotionActivity.REQUEST_CODE_SELECT_KOC_SPU) {
            // Starts a refresh so the edited promotion is fetched again; held picks are re-ticked
            // by uid.
            smartRefreshLayout.autoRefresh()
        }
    }


}
