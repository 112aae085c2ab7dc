/*
 * Binds a KocSpuBean into a BaseQuickAdapter row. The current and original prices come from the
 * item's KocSku and are formatted to two places, and the original price is hidden when it equals
 * the shown price. The item's minPic is loaded by Glide as a bitmap.
 */
package com.lanrolio.kexin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.base.R;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;
import com.lanrolio.kexin.utils.UIUtils;

import java.util.List;

public class GoodGoodsAdapter extends BaseQuickAdapter<KocSpuBean, BaseViewHolder> {
    public GoodGoodsAdapter(int layoutResId, @Nullable List<KocSpuBean> data) {
        super(layoutResId, data);
    }

    public GoodGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KocSpuBean item) {
        if (item == null) {
            return;
        }

        // Reset to visible on every bind, since a recycled row may have been hidden for an earlier
        // item.
        helper.getView(R.id.rl_original_price_layout).setVisibility(View.VISIBLE);
        if (item.getKocSku() != null) {
            helper.setText(R.id.tv_current_price,item.getKocSku().getShowPrice() != null ? UIUtils.bigDecimalToDoublePrice(item.getKocSku().getShowPrice(),2,""):"")//显示价格
                    .setText(R.id.tv_original_price,  item.getKocSku().getPrice() != null ? UIUtils.bigDecimalToDoublePrice(item.getKocSku().getPrice(),2,""):"");//原价
            // The prices are compared only when both exist; if one is missing, the original price
            // stays visible with empty text.
            if(item.getKocSku().getShowPrice() != null && item.getKocSku().getPrice() != null){
                // INVISIBLE rather than GONE keeps the layout's space, so the row does not shift.
                if(item.getKocSku().getShowPrice().compareTo(item.getKocSku().getPrice()) == 0){
                    //如果原价跟显示价格一样，隐藏原价视图
                    helper.getView(R.id.rl_original_price_layout).setVisibility(View.INVISIBLE);
                }
            }
        }



        // Runs even when KocSku is null, so the picture still loads without prices.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getMinPic())
                .into((ImageView) helper.getView(R.id.iv_goods_item_good_goods));

    }
}
