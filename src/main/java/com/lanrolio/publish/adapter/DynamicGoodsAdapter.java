/*
 * Binds each RowsBean to a row in the list of goods attached to a new post. The row shows a title
 * built from brand and item names, the finder's nickname, a location line, the current and
 * original prices from kocSku, and the goods thumbnail. A tap on the delete icon is passed on to
 * the adapter's child-click listener.
 */
package com.lanrolio.publish.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.publish.R;

import java.util.List;

/**
 * 创建动态商品列表adapter
 */
public class DynamicGoodsAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {
    public DynamicGoodsAdapter(int layoutResId, @Nullable List<RowsBean> data) {
        super(layoutResId, data);
    }

    public DynamicGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RowsBean item) {
        // Title order is brand English name, brand name, then item name, each brand part followed
        // by a space, e.g. "ABC", "Foo", "Bag" gives "ABC Foo Bag"; an empty item name leaves the
        // trailing space.
        String brandName = "";
        if (item.getBrand() != null) {
            if (!TextUtils.isEmpty(item.getBrand().getEnglishName())) {
                brandName = brandName + item.getBrand().getEnglishName() + " ";
            }
            if (!TextUtils.isEmpty(item.getBrand().getName())) {
                brandName = brandName + item.getBrand().getName() + " ";
            }
        }
        brandName = (TextUtils.isEmpty(item.getName()) ? brandName : (brandName + item.getName()));
        helper.setText(R.id.tv_title_item_publish_goods, brandName);
        // The nickname is shown only when both koc and its nickname exist; otherwise the text is
        // cleared.
        if (item.getKoc() != null&&!TextUtils.isEmpty(item.getKoc().getNickName())) {
            helper.setText(R.id.tv_koc_name, String.format(mContext.getString(R.string.finder_name), item.getKoc().getNickName()));
        } else {
            helper.setText(R.id.tv_koc_name, "");
        }
        // Store, mall and city are joined with a middle dot, e.g. "S", "M", "C" gives "S·M·C";
        // with no city the string ends in a dot.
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
        helper.setText(R.id.tv_send_information, String.format(mContext.getString(R.string.send_information), storeName));
        // Prices come only from kocSku, and each price text is set only when its value is
        // non-null.
        if (item.getKocSku() != null) {
            if(item.getKocSku().getShowPrice()!=null){
                helper.setText(R.id.tv_current_price, mContext.getString(R.string.symbol_rmb) + " " + item.getKocSku().getShowPrice().toPlainString());
            }
            if(item.getKocSku().getPrice()!=null){
                helper.setText(R.id.tv_original_price, mContext.getString(R.string.symbol_rmb) + " " + item.getKocSku().getPrice().toPlainString());
            }
            // compareTo ignores BigDecimal scale, so 10.0 and 10.00 count as equal and the
            // original-price layout is hidden; if either price is null or they differ, it is
            // shown.
            if(item.getKocSku().getShowPrice()!=null&&item.getKocSku().getPrice()!=null&&item.getKocSku().getShowPrice().compareTo(item.getKocSku().getPrice())==0){
                helper.setVisible(R.id.rl_original_price_layout, false);
            } else {
                helper.setVisible(R.id.rl_original_price_layout, true);
            }
        }
        ImageView imageView = helper.getView(R.id.iv_goods_item_publish_goods);
        Glide.with(mContext).load(item.getMinPic()).into(imageView);
        // Registers the delete icon so taps reach the child-click listener that the adapter's
        // owner sets.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
