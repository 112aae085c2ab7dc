/*
 * Builds a dialog listing the promotions attached to a product's SKU, with one inflated row per
 * promotion. The constructor copies the promotion list, then runs initWindow and initView.
 * initView fills each row with its start time, an optional picture, and a cover and name chosen by
 * the promotion's scope type. It then adds labels and either a live countdown or an ended message.
 * Each row's binding receives the promotion bean and a PromoteClick handler, which opens the
 * matching detail screen, logs a statistics event and closes the dialog.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.example.base.BR;
import com.example.base.databinding.DialogCouponesBinding;
import com.example.goods.R;
import com.example.goods.activity.promotion.PromotionActivity;
import com.example.goods.databinding.ItemPromotionDialogBinding;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.customViews.RadiuTextView;
import com.lanrolio.kexin.dialog.BaseDialog;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.TimeUtilnes;
import com.lanrolio.kexin.widgets.AlineTagStreamTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PromoteDialog extends BaseDialog<DialogCouponesBinding> {
    private KocSpuVo kocProduct;
    /**
     * Never null after construction: a missing SKU promotion list becomes an empty list, so
     * initView simply adds no rows.
     */
    private List<PromotionListBean> promotions;

    /**
     * kocProduct and its SKU must be non-null because both are dereferenced before any check.
     * initView runs only after promotions is assigned, since it iterates that list.
     */
    public PromoteDialog(@NonNull Context context, KocSpuVo kocProduct) {
        super(context);
        this.kocProduct = kocProduct;
        promotions = kocProduct.getKocSku().getPromotionList() == null ? new ArrayList<>() : kocProduct.getKocSku().getPromotionList();
        initWindow();
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_coupones;
    }

    @Override
    protected void init() {
        // Makes the container visible that initView later fills with the promotion rows.
        viewdatabinding.gdLinCoup.setVisibility(View.VISIBLE);
        viewdatabinding.dialgTxtTitle.setText("限时促销");
        viewdatabinding.dialgTxtTitle.setTextSize(15);
        viewdatabinding.dialgTxtTitle.getPaint().setFakeBoldText(true);
        viewdatabinding.dialgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Rows are appended to the container in list order, so calling this a second time would add a
     * second set of rows.
     */
    private void initView() {
        if (kocProduct.getPriceType() != null && kocProduct.getPriceType() == 2) {
            viewdatabinding.dialgTxtTitle.setText("限时促销");
        } else {
            viewdatabinding.dialgTxtTitle.setText("限时促销");
        }

        for (int i = 0; i < promotions.size(); i++) {
            PromotionListBean bean = promotions.get(i);
            // attachToRoot is false, so the row is added explicitly at the end of the loop once
            // all its views are filled. The container is passed only so the row's layout params
            // resolve against it.
            ItemPromotionDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.item_promotion_dialog, viewdatabinding.gdLinCoup, false);
            // Any failure while formatting the start time is swallowed, which leaves the row's
            // inflated text instead of aborting the whole dialog.
            try {
                binding.tvPromotionName.setText("开始于" + TimeUtilnes.getCommentTimeFormat(new Date(bean.getStartTime())));
            } catch (Exception e) {

            }
            // The activity picture is shown only for a non-null, non-empty URL; otherwise it is
            // set to GONE and takes no space.
            if (bean.getPic1Url() != null && !bean.getPic1Url().isEmpty()) {
                binding.iconActivity.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getContext(), bean.getPic1Url(), binding.iconActivity);
            } else {
                binding.iconActivity.setVisibility(View.GONE);
            }
            // The scope type picks whose logo and name fill the cover and address: 2 uses the
            // store, 4 the brand, 6 the KOC, and 3 the mall logo with the store name. Any other
            // value leaves those views as inflated. A missing owner object yields an empty URL and
            // empty text rather than a null dereference.
            switch (bean.getScopeType()) {
                case 2:
                    // The row is not attached yet, so getRootView returns the row's own root and
                    // the lookup stays inside this row.
                    RadiuTextView textView = binding.layoutPro.getRootView().findViewById(R.id.tv_type);
                    textView.setText("促销中");
                    GlideUtils.loadImageView(context, kocProduct.getStore() == null ? "" : kocProduct.getStore().getLogo(), binding.ivPromotionCover);
                    binding.tvPromotionAddress.setText(kocProduct.getStore() == null ? "" : kocProduct.getStore().getName());
                    break;
                case 3:
                    RadiuTextView textView1 = binding.layoutPro.getRootView().findViewById(R.id.tv_type);
                    textView1.setText("促销中");
                    GlideUtils.loadImageView(context,
                            kocProduct.getMall() == null ? "" : kocProduct.getMall().getLogo(),
                            binding.ivPromotionCover);
                    binding.tvPromotionAddress.setText(kocProduct.getStore() == null ? "" : kocProduct.getStore().getName());

                    break;
                case 4:
                    RadiuTextView textView2 = binding.layoutPro.getRootView().findViewById(R.id.tv_type);
                    textView2.setText("促销中");
                    GlideUtils.loadImageView(context,
                            kocProduct.getBrand() == null ? "" : kocProduct.getBrand().getLogo(),
                            binding.ivPromotionCover);
                    binding.tvPromotionAddress.setText(kocProduct.getBrand() == null ? "" : kocProduct.getBrand().getName());
                    break;

                case 6:
                    RadiuTextView textView3 = binding.layoutPro.getRootView().findViewById(R.id.tv_type);
                    textView3.setText("促销中");
                    GlideUtils.loadImageView(context,
                            kocProduct.getKoc() == null ? "" : kocProduct.getKoc().getIcon(),
                            binding.ivPromotionCover);
                    binding.tvPromotionAddress.setText(kocProduct.getKoc() == null ? "" : kocProduct.getKoc().getNickName());
                    break;
            }

            // Labels are split on semicolons, so "new;hot" becomes two tags. With no label, the
            // self-brief is shown as a single tag.
            if (bean.getLabel() != null && !bean.getLabel().isEmpty()) {
                String[] strings = bean.getLabel().split(";");
                AlineTagStreamTag tagFlowLayout = binding.layoutPro.getRootView().findViewById(R.id.line_labels);
                tagFlowLayout.addSubviews(Arrays.asList(strings), R.layout.gd_item_text, R.id.haha);
            } else {
                AlineTagStreamTag tagFlowLayout = binding.layoutPro.getRootView().findViewById(R.id.line_labels);
                tagFlowLayout.addSubviews(Arrays.asList(bean.getSelfBrief()), R.layout.gd_item_text, R.id.haha);
            }
            // Example: an end time 90 minutes ahead gives time = 5,400,000 ms for the countdown.
            // The day text shows a count only when DateUtils returns more than zero days;
            // otherwise it shows just the prefix.
            if (bean.getEndTime() > System.currentTimeMillis()) {
                binding.cvCountdownViewTest3.setVisibility(View.VISIBLE);
                binding.tvPromotionTime.setVisibility(View.VISIBLE);
                long currentTime = System.currentTimeMillis();
                long time = bean.getEndTime() - currentTime;
                binding.cvCountdownViewTest3.start(time);
                int endLog = DateUtils.differentDaysByMillisecond(new Date().getTime(), bean.getEndTime());
                if (endLog > 0) {
                    binding.tvPromotionTime.setText("仅剩" + endLog + "天");
                } else {
                    binding.tvPromotionTime.setText("仅剩");
                }
            } else {
                // Ended promotions hide the countdown but keep the time text visible so it can
                // carry the end message.
                binding.cvCountdownViewTest3.setVisibility(View.GONE);
                binding.tvPromotionTime.setVisibility(View.VISIBLE);
                binding.tvPromotionTime.setText(String.format(context.getString(com.example.base.R.string.promotion_end)));
            }

            // Hands the bean and a fresh click handler to the row's data-binding variables before
            // the row joins the container.
            binding.setVariable(BR.promotion, bean);
            binding.setVariable(BR.click, new PromoteClick());
            viewdatabinding.gdLinCoup.addView(binding.getRoot());
        }
    }

    @Override
    protected int layoutHeight() {
        // Takes 70% of the screen height in pixels, truncated to int, then converts it to dp. For
        // example, a 2000 px screen gives 1400 px before conversion.
        return ScreenUtils.px2dp(getContext(), (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7));
    }

    /**
     * Declared as an inner class so it can use the dialog's context and dismiss the dialog after
     * navigating.
     */
    public class PromoteClick {
        public void promoteClick(PromotionListBean bean) {
            // Type 6 promotions go through the component router to the orders component's detail
            // action, carrying the whole bean. Every other type opens PromotionActivity by uid.
            if (bean.getType() == 6) {
                CC.obtainBuilder("OrdersComponent")
                        .setActionName("PromoteDetailsAct1")
                        .setContext(getContext())
                        .addParam("promotion", bean)
                        .build().call();
            } else {
                PromotionActivity.Companion.open(getContext(), bean.getUid(), 1);
            }
            HashMap<String, String> params = new HashMap<>();

            // getUid must be non-null here, because toString is called on it directly.
            params.put("promotion_id", bean.getUid().toString());
            params.put("source", String.valueOf(StatisticsUtils.PROMONTION_SOURCE_GOODSINFO_ALERT));
            StatisticsUtils.onEvent(context, "promotion_detail_click", params);
            // Runs after navigation and logging in both branches, so the dialog closes whichever
            // screen opened.
            dismiss();
        }
    }
}
