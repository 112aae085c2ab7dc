/*
 * Binds one promotion card per Promotion in a recycled list. Each card shows its counts, the saved
 * amount, the time left, a store- or mall-style header, and a nested four-column grid of the
 * promotion's goods. Each MallDiscountViewHolder keeps its own goods list and nested adapter, so
 * the grid is built once per holder and refreshed on later binds. Taps on a goods cell reach
 * GoodsItemClickListener with 1-based card and goods positions, while taps on the header go
 * through BaseQuickAdapter's child-click mechanism.
 */
package com.lanrolio.kexin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.R;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.widgets.CountDownView;
import com.lanrolio.kexin.widgets.SpacesItemDecoration;

import java.util.Date;
import java.util.List;

public class MallDiscountAdapter extends BaseQuickAdapter<Promotion, MallDiscountViewHolder> {

    /**
     * May stay null; the goods click handler checks it before each call.
     */
    GoodsItemClickListener goodsItemClickListener;

    public MallDiscountAdapter(int layoutResId, @Nullable List<Promotion> data) {
        super(layoutResId, data);
    }

    public MallDiscountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MallDiscountViewHolder helper, Promotion item) {
        // Each count is turned into text by appending it to an empty string, then substituted into
        // its string resource with String.format.
        helper.setText(R.id.tv_description_item_mall_discount, item.getDescription())
                .setText(R.id.tv_discount_number, String.format(mContext.getString(R.string.discount_goods_number), item.getTotalKocSpuCount() + ""))
                .setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.saled_goods_number), item.getHotKocSpuCount() + ""))
                .setText(R.id.tv_join_people_number, String.format(mContext.getString(R.string.join_people_number), item.getJoinCount() + ""));
        // A null saving shows "0". toPlainString keeps values out of exponent form, so a
        // BigDecimal of 1E+2 prints as "100".
        helper.setText(R.id.tv_save_number, String.format(mContext.getString(R.string.saved_money_number), item.getSaveMoney() != null ? item.getSaveMoney().toPlainString() : "0"));
        String mallName = "", storeName = "", cityName = "";
        // A missing store or mall puts the literal text "null" into the header string built below.
        storeName = item.getStore() != null ? item.getStore().getName() : "null";
        mallName = item.getMall() != null ? item.getMall().getName() : "null";
        // The city's own city field takes priority over its name. If both are empty, cityName
        // stays "".
        if (item.getCity() != null) {
            if (!TextUtils.isEmpty(item.getCity().getCity())) {
                cityName = item.getCity().getCity();
            } else if (!TextUtils.isEmpty(item.getCity().getName())) {
                cityName = item.getCity().getName();
            }
        }
        // With no end time, -1 is passed as the end moment, and DateUtils' day count decides the
        // branch below.
        int days = DateUtils.differentDaysByMillisecond(new Date().getTime(), item.getEndTime() != null ? item.getEndTime().getTime() : -1);
        // More than 5 days uses the "still" wording, 1 to 5 uses the "only" wording (3 days gives
        // left_days_only with "3"), 0 starts a live countdown, and any negative value shows the
        // ended text.
        if (days > 5) {
            helper.setText(R.id.tv_left_time, String.format(mContext.getString(R.string.left_days_still), days + ""));
        } else if (days >= 1) {
            helper.setText(R.id.tv_left_time, String.format(mContext.getString(R.string.left_days_only), days + ""));
        } else if (days >= 0) {
            // In this layout, tv_left_time is a CountDownView, which counts from now to the
            // promotion's end time in milliseconds.
            CountDownView countDownView = helper.getView(R.id.tv_left_time);
            countDownView.setCountDownTime(item.getEndTime().getTime(), new Date().getTime());
        } else {
            helper.setText(R.id.tv_left_time, mContext.getString(R.string.promotion_end));
        }
        // Header taps are delivered through the adapter's OnItemChildClickListener, not through
        // GoodsItemClickListener.
        helper.addOnClickListener(R.id.tv_mall_name_activity_mall_discount);
        // Scope type 2 gets store styling and scope type 3 gets mall styling. No other value
        // changes the background, logo or header here.
        if (item.getScopeType() != 1) {
            if (item.getScopeType() == 2) {
                //门店
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_bg_store_mall_discount)).into((ImageView) helper.getView(R.id.iv_bg_mall_discount));
                // An empty string is given to Glide when the promotion has no store.
                Glide.with(mContext).load(item.getStore() != null ? item.getStore().getLogo() : "").into((ImageView) helper.getView(R.id.iv_mall_logo));
                // For example, a store "A" in a mall "B" shows as "A·B".
                helper.setText(R.id.tv_mall_name_activity_mall_discount, storeName + "·" + mallName);
            } else if (item.getScopeType() == 3) {
                //购物中心
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_bg_mall_discount)).into((ImageView) helper.getView(R.id.iv_bg_mall_discount));
                Glide.with(mContext).load(item.getMall() != null ? item.getMall().getLogo() : "").into((ImageView) helper.getView(R.id.iv_mall_logo));
                // The mall name is joined to the city name chosen above, for example "B·C".
                helper.setText(R.id.tv_mall_name_activity_mall_discount, mallName + "·" + cityName);
            }
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_item_mall_discount);
        // The holder's list is cleared and refilled in place, because the nested adapter was built
        // on this same list object. A new list would not reach it through notifyDataSetChanged.
        helper.list.clear();
        if (item.getKocSpus() != null) {
            helper.list.addAll(item.getKocSpus());
        }
        // Only the first bind of a holder builds the adapter and sets up the RecyclerView. Calling
        // initRecyclerView on every bind would stack another item decoration each time.
        if (helper.mGoodsAdapter == null) {
            helper.mGoodsAdapter = new GoodGoodsAdapter(R.layout.item_recycler_view_good_goods, helper.list);
            initRecyclerView(recyclerView);
            recyclerView.setAdapter(helper.mGoodsAdapter);
        } else {
            helper.mGoodsAdapter.notifyDataSetChanged();
        }
        //item内商品点击
        helper.mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KocSpuBean kocSpuBean = (KocSpuBean) adapter.getData().get(position);
                if (kocSpuBean != null) {
                    if (goodsItemClickListener != null) {
                        goodsItemClickListener.onGoodsItemClicked(kocSpuBean, helper.getAdapterPosition() + 1, position + 1);
                    }
                }
            }
        });
    }

    /**
     * Four columns are used. Nested scrolling is off so the outer list handles scrolling, and the
     * item animator is removed so notifyDataSetChanged refreshes without animating.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(null);
        // Passes the column count 4, the screen width less 60dp and 70dp, all converted to pixels
        // by ScreenUtils.
        final SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(4, ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 60), ScreenUtils.dp2px(mContext, 70));
        recyclerView.addItemDecoration(spacesItemDecoration);
    }

    public void setGoodsItemClickListener(GoodsItemClickListener listener) {
        this.goodsItemClickListener = listener;
    }

    /**
     * Both positions are 1-based: the card's adapter position plus one and the goods index within
     * the card plus one.
     */
    public interface GoodsItemClickListener {
        void onGoodsItemClicked(KocSpuBean kocSpus, int adapterPosition, int itemPosition);
    }

}
