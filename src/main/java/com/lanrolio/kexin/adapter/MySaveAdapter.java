/*
 * Binds saved-goods rows inflated from item_save. Each row shows the price with a currency mark,
 * two images, the chain address, either the subsidy price or the monthly sales, the mall and goods
 * names, and a discount label. Tapping a row asks the GoodsComponent component, through CC, to
 * show the goods page for that item's kocId.
 */
package com.lanrolio.kexin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mine.R;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class MySaveAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {


    public MySaveAdapter(int layoutResId, @Nullable List<RowsBean> data) {
        super(R.layout.item_save, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RowsBean item) {
        // A null holder or item leaves the row untouched.
        if (helper == null || item == null) {
            return;
        }
        // A null price shows the currency mark followed by "0".
        helper.setText(R.id.tv_price,
                mContext.getResources().getString(R.string.rem_mark)+(item.getPrice() == null ? "0" : item.getPrice().toString()));
        GlideUtils.loadImageView(mContext, item.getPic1Url(), (ImageView) helper.getView(R.id.store_big_icon));
        GlideUtils.loadImageView(mContext, item.getMinPic(), (ImageView) helper.getView(R.id.store_small_icon));
        helper.setText(R.id.tv_code, item.getChainAddress() == null ? "" : item.getChainAddress());
        // Whether a kocSku is present decides which of the two labels shows. Both visibilities are
        // set on every bind, so a recycled row never keeps the other state.
        if (item.getKocSku() != null) {
            helper.setVisible(R.id.tv_sales, false);
            helper.setVisible(R.id.tv_full_reduction, true);
            // The subsidy label is the fixed prefix, the currency mark and the sku's allowance
            // price concatenated.
            helper.setText(R.id.tv_full_reduction, "客心补贴价"+mContext.getResources().getString(R.string.rem_mark) + item.getKocSku().getAllowancePrice());
        }else  {
            helper.setVisible(R.id.tv_sales, true);
            helper.setVisible(R.id.tv_full_reduction, false);
            helper.setText(R.id.tv_sales, "销量"+item.getMonthSale());
        }
        TextView storeName = (TextView) helper.getView(R.id.store_name);
        storeName.setText(item.getMallName() == null ? "" : item.getMallName());
        TextView storeTitle = (TextView) helper.getView(R.id.store_title);
        storeTitle.setText(item.getName() == null ? "" : item.getName());
        // The label is computed only when both prices exist. Otherwise it is set to "" so a
        // recycled row loses any earlier label.
        if (item.getPromotionPrice() != null && item.getPrice() != null) {
            TextView textView = helper.getView(R.id.tv_discount);
            // The quotient is rounded up (ROUND_CEILING) to two decimals. For example,
            // 79.00 / 100.00 = 0.79, times 10 gives "7.9折". A zero
            // price throws ArithmeticException.
            BigDecimal bigDecimal = item.getPromotionPrice().divide(item.getPrice(), 2, BigDecimal.ROUND_CEILING).multiply(new BigDecimal(10))
                    .setScale(1, BigDecimal.ROUND_CEILING);
            textView.setText(bigDecimal.toString() + "折");
        } else {
            helper.setText(R.id.tv_discount, "");
        }
        // The click listener is replaced on every bind. The final item is captured, so each row
        // opens its own kocId.
        helper.getView(R.id.rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("GoodsComponent")
                        .setContext(mContext)
                        .setActionName("showActivity")
                        .addParam("kocProductId", item.getKocId())
                        .build()
                        .call();
            }
        });
    }

}
