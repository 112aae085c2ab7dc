/*
 * Binds the user's coupons, showing for each its value, its use condition, title, description and
 * date range, then one of two states. A used (useStatus 2) or expired coupon gets a faded left
 * panel, a stamp image and swipe-to-delete, which reports the coupon uid through onDeleteItem. Any
 * other coupon gets an action button styled by coupon type that opens search. removeSm removes the
 * row whose uid matches, letting a caller drop a row after deleting it elsewhere.
 */
package com.lanrolio.kexin.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mine.R;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.MyCouponBean;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.widgets.SwipeMenuLayout;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class MyperferencesAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    /**
     * Delete callback. It may be null, and it is only wired into rows bound after it is set.
     */
    private onDeleteItem onDeleteItem;

    public MyperferencesAdapter(List<MyCouponBean> data) {
        super(R.layout.item_perences, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        if (item.getCoupon() != null) {
            Coupon coupon = item.getCoupon();
            // The remark view is hidden for type 5, whose value is shown as a percentage instead.
            helper.getView(R.id.remark).setVisibility(coupon.getType() != 5 ? View.VISIBLE : View.GONE);
            if (coupon.getType() != 5) {
                // Amounts need at most two decimals, since setScale(2) with no rounding mode
                // throws otherwise. For example, 20.50 becomes "20.5" and 100.00 becomes "100".
                helper.setText(R.id.numbers, (coupon.getAmount() == null ? "0" : coupon.getAmount().setScale(2).stripTrailingZeros().toPlainString().toString()));
            } else {
                // For a service discount of 0.85: 1 − 0.85 = 0.15, times 100 gives "15.00", which
                // goes through StringUtils.subZeroAndDot between "减" and "%".
                SpannableStringBuilder span = new SpannableStringBuilder("减" +
                        StringUtils.subZeroAndDot(BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(coupon.getServiceDiscount()))).multiply(new BigDecimal(100)).toPlainString()) + "%");
                // The first character ("减") and the last ("%") are sized at 15dp.
                span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(mContext, 15)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(mContext, 15)), span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.numbers, span);
            }


            // Types 5 and 6 get a fixed exclusion note instead of a spending threshold.
            if (coupon.getType() != 5 && coupon.getType() != 6) {
                // A null or zero minimum shows "无门槛". A minimum of 100.00 is formatted as "100"
                // into the howcan1 template.
                if (coupon.getMinAmount() != null && coupon.getMinAmount().compareTo(new BigDecimal(0)) != 0) {
                    helper.setText(R.id.conditions, String.format(mContext.getResources().getString(R.string.goodsdetails_string_howcan1), coupon.getMinAmount().setScale(2).stripTrailingZeros().toPlainString().toString()));
                } else {
                    helper.setText(R.id.conditions, "无门槛");
                }
            } else {
                helper.setText(R.id.conditions, "部分特殊商品除外");
            }
            helper.setText(R.id.title, coupon.getName() == null ? "" : coupon.getName());
            helper.setText(R.id.cont, coupon.getDescription() == null ? "" : coupon.getDescription());
            // Both dates are formatted as yyyy.MM.dd and joined by "-". A ParseException is
            // printed and leaves the view's previous text.
            if (coupon.getStartTime() != null && coupon.getEndTime() != null) {
                try {
                    helper.setText(R.id.time, TimeUtils.formatDate(coupon.getStartTime().getTime(), "yyyy.MM.dd") + "-" + TimeUtils.formatDate(coupon.getEndTime().getTime(), "yyyy.MM.dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only used or expired coupons can be swiped to delete.
        if (item.getUseStatus() == 2 || (item.getCoupon() != null && item.getCoupon().isCouponExpired())) {
            //已领取，两种状态，1、过期 2、已使用
            (helper.getView(R.id.item_lin_left)).setBackground(mContext.getResources().getDrawable(R.mipmap.itemrefence_noleft));
            // When a coupon is both expired and used, the haduse request is started last on the
            // same ImageView.
            if (item.getCoupon() != null && item.getCoupon().isCouponExpired()) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.outtime))
                        .into((ImageView) helper.getView(R.id.hasget));
            }
            if (item.getUseStatus() == 2) {
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.haduse))
                        .into((ImageView) helper.getView(R.id.hasget));
            }
            helper.getView(R.id.canget).setVisibility(View.GONE);
            helper.getView(R.id.hasget).setVisibility(View.VISIBLE);
            ((SwipeMenuLayout) helper.getView(R.id.swipemenu_layout)).setSwipeEnable(true);
            // Listener attached only when a delete callback was set before this bind.
            if (onDeleteItem != null)
                helper.getView(R.id.perences_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDeleteItem.onDeleteItem(item.getUid());
                    }
                });
        } else {
            // Types 5 and 6 get green styling with "可用商品". All other types get blue styling with
            // "立即使用".
            if (item.getCoupon() != null) {
                if (item.getCoupon().getType() != 5 && item.getCoupon().getType() != 6) {
                    helper.setBackgroundRes(R.id.item_lin_left, R.mipmap.itemrefence_left);
                    helper.setText(R.id.canget, "立即使用");
                    helper.setTextColor(R.id.canget, mContext.getResources().getColor(R.color.c_0079f3));
                    helper.setBackgroundRes(R.id.canget, R.drawable.circle_0070f3);
                } else {
                    helper.setBackgroundRes(R.id.item_lin_left, R.mipmap.gd_service);
                    helper.setText(R.id.canget, "可用商品");
                    helper.setTextColor(R.id.canget, mContext.getResources().getColor(R.color.c_0ece96));
                    helper.setBackgroundRes(R.id.canget, R.drawable.point_0ece96);
                }
            }
            helper.getView(R.id.hasget).setVisibility(View.GONE);
            helper.getView(R.id.canget).setVisibility(View.VISIBLE);
            ((SwipeMenuLayout) helper.getView(R.id.swipemenu_layout)).setSwipeEnable(false);
            helper.getView(R.id.canget).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every usable coupon opens the same search through JumpUtils, whatever its
                    // type.
                    JumpUtils.openSearch(mContext, mContext.getString(R.string.brand_goods), 1, "", 0);
                }
            });
        }

    }

    public void setOnDeleteItem(com.lanrolio.kexin.adapter.MyperferencesAdapter.onDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    public interface onDeleteItem {
        void onDeleteItem(long id);
    }

    /**
     * Linear search by uid that removes the first match and returns whether any row was removed.
     * couponid must not be null, since equals is called on it.
     */
    public boolean removeSm(Long couponid) {
        Integer poi = null;
        for (int i = 0; i < getData().size(); i++) {
            if (couponid.equals(getData().get(i).getUid())) {
                poi = i;
                break;
            }
        }
        if (poi != null) {
            remove(poi);
        }
        return poi == null ? false : true;
    }
}
