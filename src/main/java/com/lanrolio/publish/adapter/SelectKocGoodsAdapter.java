/*
 * Binds each RowsBean to a row in a goods picker list, where the check icon shows whether an item
 * can be chosen and whether it is chosen. Only status 3 counts as available; other statuses show a
 * "no goods" label and a cannot-select icon. The title, finder name, location line and prices are
 * built the same way as in DynamicGoodsAdapter. Here the original price is struck through, and it
 * is hidden with GONE when it equals the current price.
 */
package com.lanrolio.publish.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.publish.R;

import java.util.List;

public class SelectKocGoodsAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {
    public SelectKocGoodsAdapter(int layoutResId, @Nullable List<RowsBean> data) {
        super(layoutResId, data);
    }

    public SelectKocGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RowsBean item) {
        String brandName = "";
        // Logs the status of every item as it is bound, using the TAG field inherited from
        // BaseQuickAdapter.
        Log.e(TAG, "" + item.getStatus());
        // Any status other than 3 is shown as unavailable, with the label visible and the
        // cannot-select icon.
        if (item.getStatus() != 3) {
            helper.setVisible(R.id.tv_no_goods, true);
            ((ImageView) helper.getView(R.id.iv_checked)).setImageResource(R.mipmap.icon_item_cannot_select);
        } else {
            helper.setVisible(R.id.tv_no_goods, false);
            ((ImageView) helper.getView(R.id.iv_checked)).setImageResource(R.mipmap.icon_item_not_selected);
            // For available items the icon set just above is replaced right away, so the final
            // icon depends only on isSelectGoods.
            if (!item.isSelectGoods()) {
                ((ImageView) helper.getView(R.id.iv_checked)).setImageResource(R.drawable.icon_not_select);
            } else {
                ((ImageView) helper.getView(R.id.iv_checked)).setImageResource(R.drawable.icon_select);
            }
        }
        if (item.getBrand() != null) {
            if (!TextUtils.isEmpty(item.getBrand().getEnglishName())) {
                brandName = brandName + item.getBrand().getEnglishName() + " ";
            }
            if (!TextUtils.isEmpty(item.getBrand().getName())) {
                brandName = brandName + item.getBrand().getName() + " ";
            }
        }
        // Same title rule as the goods list, e.g. "ABC", "Foo", "Bag" gives "ABC Foo Bag".
        brandName = (TextUtils.isEmpty(item.getName()) ? brandName : (brandName + item.getName()));
        helper.setText(R.id.tv_title_item_select_goods, brandName);
        if (item.getKoc() != null&&!TextUtils.isEmpty(item.getKoc().getNickName())) {
            helper.setText(R.id.tv_koc_name_select_goods, String.format(mContext.getString(R.string.finder_name), item.getKoc().getNickName()));
        } else {
            helper.setText(R.id.tv_koc_name_select_goods, "");
        }
        // Joins store, mall and city with a middle dot; with no city the line ends in a dot.
        String storeName = "";
        if (item.getStore() != null&&!TextUtils.isEmpty(item.getStore().getName())) {
            storeName = storeName + item.getStore().getName() + "\u00B7";
        }
        if (item.getMall() != null&&!TextUtils.isEmpty(item.getMall().getName())) {
            storeName = storeName + item.getMall().getName() + "\u00B7";
        }
        if (item.getCity() != null&&!TextUtils.isEmpty(item.getCity().getCity())) {
            storeName = storeName + item.getCity().getCity();
        }
        helper.setText(R.id.tv_send_information_select_goods, String.format(mContext.getString(R.string.send_information), storeName));
        // Fetched outside the kocSku check, but it is only styled and shown or hidden when kocSku
        // is present.
        TextView textView = helper.getView(R.id.tv_original_price_select_goods);
        if (item.getKocSku() != null) {
            if(item.getKocSku().getShowPrice()!=null){
                helper.setText(R.id.tv_current_price_select_goods, mContext.getString(R.string.symbol_rmb) + " " + item.getKocSku().getShowPrice().toPlainString());
            }
            if(item.getKocSku().getPrice()!=null){
                helper.setText(R.id.tv_original_price_select_goods, mContext.getString(R.string.symbol_rmb) + " " + item.getKocSku().getPrice().toPlainString());
                // setFlags replaces the paint's flags with strike-through plus anti-alias, so the
                // original price is drawn struck through.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // GONE removes the original price from layout when the two prices compare equal,
            // whatever their BigDecimal scale; otherwise it is visible.
            if(item.getKocSku().getShowPrice()!=null&&item.getKocSku().getPrice()!=null&&item.getKocSku().getShowPrice().compareTo(item.getKocSku().getPrice())==0){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
            }
        }
        ImageView imageView = helper.getView(R.id.iv_goods_item_select_goods);
        // Loads the thumbnail through GlideUtils, passing icon_goods_placeholder as the
        // placeholder drawable.
        GlideUtils.loadImageView(mContext,item.getMinPic(),imageView,R.drawable.icon_goods_placeholder);
    }
}
