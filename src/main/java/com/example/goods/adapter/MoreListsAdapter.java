/*
 * Binds a list of product results into rows of the moreitem_goodslist layout for a RecyclerView.
 * onCreateViewHolder inflates the binding. onBindViewHolder sets the item and a moreClick helper
 * as layout variables, then fills prices, promotion tags, click listeners and the divider by hand.
 * Buy and pin buttons forward to the onItemClick callback set through setOnItemClick. Tapping the
 * row opens GoodsDetailAct and records a statistics event tagged with the feedId from setFeedId,
 * while setData swaps the whole list and redraws it.
 */
package com.example.goods.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.databinding.library.baseAdapters.BR;
import com.billy.cc.core.component.CC;
import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.databinding.MoreitemGoodslistBinding;
import com.lanrolio.kexin.bean.FeedKocProductResult;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多分类
 */

public class MoreListsAdapter extends RecyclerView.Adapter<MoreListsAdapter.GoodsItemHolder> {

    /**
     * Used for resources, for launching the detail screen and as the context of the CC builder
     * calls in moreClick.
     */
    private Context context;
    /**
     * Backing rows, replaced whole by setData; setData turns null into an empty list so
     * getItemCount can read its size.
     */
    private List<FeedKocProductResult> feedKocProductResults;
    /**
     * Read when each row is bound, so rows bound while it is null get no buy or pin listeners.
     */
    private onItemClick onItemClick;
    /**
     * Sent as dynamic_id with each row-click event; the empty default keeps that parameter
     * non-null when setFeedId is never called.
     */
    private String feedId="";
    public MoreListsAdapter(Context context, List<FeedKocProductResult> feedKocProductResults) {
        this.context = context;
        this.feedKocProductResults = feedKocProductResults;
    }

    @NonNull
    @Override
    public GoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets this one layout, which is why onBindViewHolder can cast each holder's
        // binding to MoreitemGoodslistBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.moreitem_goodslist, parent, false);
        return new GoodsItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsItemHolder holder, int position) {
        holder.viewDataBinding.setVariable(BR.feedkocpeoduct, feedKocProductResults.get(position));
        holder.viewDataBinding.setVariable(BR.click, new moreClick());
        // Applies the variables at once, so the layout's own expressions run before the manual
        // view changes below rather than after them.
        holder.viewDataBinding.executePendingBindings();

        MoreitemGoodslistBinding binding = (MoreitemGoodslistBinding) holder.viewDataBinding;
        FeedKocProductResult feedKocProductResult = feedKocProductResults.get(position);

        // A positive group-buy price selects the group-buy look; null or zero falls through to
        // promotion pricing. Prices render as rem_mark plus the amount rounded half-up to two
        // places with trailing zeros removed, e.g. 19.905 gives 19.91, 19.50 gives 19.5 and 20.00
        // gives 20.
        if (feedKocProductResult.getGroupBuyPrice() != null && feedKocProductResult.getGroupBuyPrice().compareTo(BigDecimal.ZERO) > 0) {
            binding.iconGroupGoods.setVisibility(View.VISIBLE);
            BigDecimal groupBuyPrice = feedKocProductResult.getGroupBuyPrice();
            binding.goodsitemTextMoreprice.setText(String.format(context.getResources().getString(com.example.base.R.string.rem_mark)
                    + groupBuyPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            //划去原价
            binding.goodsitemTextMoreoldprice.setVisibility(feedKocProductResult.getPrice() == null ? View.GONE : View.VISIBLE);
            // The struck-out original price shows only when a price exists, and the strikethrough
            // span covers the whole string including the rem_mark prefix.
            if (feedKocProductResult.getPrice() != null) {
                SpannableString ss = new SpannableString(context.getResources().getString(com.example.base.R.string.rem_mark)
                        + feedKocProductResult.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                ss.setSpan(strikethroughSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.goodsitemTextMoreoldprice.setText(ss);
            }
            binding.goodsitemPin.setVisibility(View.VISIBLE);
        } else {
            // Both views are hidden explicitly because a recycled holder may still show them from
            // an earlier group-buy row.
            binding.iconGroupGoods.setVisibility(View.GONE);
            binding.goodsitemPin.setVisibility(View.GONE);
            BigDecimal b = feedKocProductResult.getPromotionPrice();
            // A missing promotion price displays as 0, and that 0 is also what the original price
            // is compared with below.
            if (b == null) {
                b = new BigDecimal(0);
            }
            binding.goodsitemTextMoreprice.setText(String.format(context.getResources().getString(com.example.base.R.string.rem_mark)
                    + b.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));

            BigDecimal price = feedKocProductResult.getPrice();
            BigDecimal promotionPrice = feedKocProductResult.getPromotionPrice();
            // The original price is hidden when absent or equal to the shown price; compareTo
            // ignores scale, so 12.0 and 12.00 count as equal. With promotion 9.9 and price 12 the
            // row shows 9.9 and a struck-out 12; with no promotion price and price 12 it shows 0
            // and a struck-out 12.
            if (price == null) {
                binding.goodsitemTextMoreoldprice.setVisibility(View.GONE);
            } else if (price.compareTo(b) == 0) {
                binding.goodsitemTextMoreoldprice.setVisibility(View.GONE);
            } else {
                binding.goodsitemTextMoreoldprice.setVisibility(View.VISIBLE);
                BigDecimal oldPrice = feedKocProductResult.getPrice();
                if (oldPrice == null) {
                    oldPrice = new BigDecimal(0);
                }
                SpannableString ss = new SpannableString(context.getResources().getString(com.example.base.R.string.rem_mark)
                        + oldPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                ss.setSpan(strikethroughSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.goodsitemTextMoreoldprice.setText(ss);
            }
        }
        // Listeners are attached only when the callback exists at bind time, and setOnItemClick
        // does not rebind, so it should be called before rows are bound. The buy image passes the
        // row's product to onClick, the pin button to onPinClick.
        if (onItemClick != null) {
            ((MoreitemGoodslistBinding)holder.viewDataBinding).goodsitemImgTobuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(v,feedKocProductResults.get(position));
                }
            });
            ((MoreitemGoodslistBinding)holder.viewDataBinding).goodsitemPin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onPinClick(v, feedKocProductResults.get(position));
                    }
                });
        }
        // Row taps open the detail screen by product uid, then log dynamic_koc_spu_click with the
        // spu id, the sku id (empty when null) and the current feedId, running startEvent, the
        // addParames calls and build in that order.
        holder.viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailAct.toActivity(context, feedKocProductResults.get(position).getUid().longValue());
                //记录点击该koc商品
                StatisticsUtils.startEvent("dynamic_koc_spu_click",context);
                StatisticsUtils.addParames("koc_spu_id", String.valueOf(feedKocProductResults.get(position).getUid()));
                StatisticsUtils.addParames("koc_sku_id", feedKocProductResults.get(position).getKocskuid()==null?"":feedKocProductResults.get(position).getKocskuid().toString());

                StatisticsUtils.addParames("dynamic_id", feedId);

                StatisticsUtils.build();
            }
        });

        ((MoreitemGoodslistBinding)holder.viewDataBinding).gdlFlow.removeAllViews(); //重载时清空促销标签
        int padd = ScreenUtils.dp2px(context, 5);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) lp).leftMargin = ScreenUtils.dp2px(context, 10);
        // Tags are rebuilt from scratch on each bind, hence the removeAllViews above; otherwise a
        // recycled row would keep its previous item's tags. Each promotion string becomes a 10sp
        // white TextView on the point_ff3333 drawable with 5dp side padding, and all of them share
        // one layout params object with a 10dp left margin. A null list leaves the row without
        // tags.
        List<String> promotions = feedKocProductResults.get(position).getPromotions();
        if (promotions != null){
            for (int i = 0; i < promotions.size(); i++) {
                String model = promotions.get(i);
                View mProductImage = new TextView(context);
                mProductImage.setBackground(context.getResources().getDrawable(R.drawable.point_ff3333));
                ((TextView) mProductImage).setText(model);
                ((TextView) mProductImage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ((TextView) mProductImage).setTextColor(context.getResources().getColor(R.color.white));
                mProductImage.setPadding(padd, 0, padd, 0);
                ((MoreitemGoodslistBinding)holder.viewDataBinding).gdlFlow.addView(mProductImage, lp); //添加促销标签
            }
        }
       // The divider is hidden only on the last row and shown again otherwise, because a holder
       // recycled from the last position would keep it hidden.
       if (position==feedKocProductResults.size()-1){
           ((MoreitemGoodslistBinding)holder.viewDataBinding).goodsdeitemViewLine.setVisibility(View.GONE);
       }else {
           ((MoreitemGoodslistBinding)holder.viewDataBinding).goodsdeitemViewLine.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public int getItemCount() {
        return feedKocProductResults.size();
    }

    public void setOnItemClick(MoreListsAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Null becomes an empty list; notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<FeedKocProductResult> datas) {
        this.feedKocProductResults = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the buy image and the pin button; each receives the tapped view and that row's
     * product.
     */
    public interface onItemClick {
        void onClick(View v, FeedKocProductResult goodsdetailBean);
        void onPinClick(View v, FeedKocProductResult goodsdetailBean);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach both the generic setVariable and the typed
     * views of the row.
     */
    public class GoodsItemHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding viewDataBinding;

        public GoodsItemHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.viewDataBinding = itemView;
        }
    }
    /**
     * A new instance is set as the layout's click variable on every bind; both methods use the
     * adapter's context.
     */
    public class moreClick {
        public void toKoc(String uuid) {
            // Builds and runs a CC call named AppComponent with action PersonalPageActivity and
            // the given uuid.
            CC.obtainBuilder("AppComponent")
                    .setContext(context)
                    .setActionName("PersonalPageActivity")
                    .addParam("uuid", uuid)
                    .build()
                    .call();
        }

        public void toStore(long uid) {
            // Same call pattern with action MallStoreBrandActivity, type 1, the store uid as
            // storeId and into set to store.
            CC.obtainBuilder("AppComponent")
                    .setContext(context)
                    .setActionName("MallStoreBrandActivity")
                    .addParam("type", 1)
                    .addParam("storeId", uid)
                    .addParam("into", "store")
                    .build()
                    .call();
        }
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
        Log.e("====",feedId);
    }
}
