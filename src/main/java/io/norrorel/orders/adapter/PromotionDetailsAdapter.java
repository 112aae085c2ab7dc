/*
 * Binds each RowsBean to an item_windows card showing the price, two images, the chain address,
 * store and goods names, a sell-out overlay, a monthly sales count and a discount label. The
 * adapter handles no clicks itself. It registers three child views so that taps reach the host
 * through the adapter's child-click listener.
 */
package io.norrorel.orders.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.utils.GlideUtils;

import io.norrorel.orders.R;

import java.math.BigDecimal;
import java.util.List;

public class PromotionDetailsAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {

    public PromotionDetailsAdapter(@Nullable List<RowsBean> data) {
        super(R.layout.item_windows, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RowsBean item) {
        // If the holder or the item is null, binding is skipped and the recycled views keep what
        // they showed.
        if (helper == null || item == null) {
            return;
        }

        // A null price shows "0" after the currency mark.
        helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.rem_mark) + (item.getPrice() == null ? "0" : item.getPrice().toString()));
        GlideUtils.loadImageView(mContext, item.getPic1Url(), (ImageView) helper.getView(R.id.store_big_icon));
        GlideUtils.loadImageView(mContext, item.getMinPic(), (ImageView) helper.getView(R.id.store_small_icon));
        helper.setText(R.id.tv_code, item.getChainAddress() == null ? "" : item.getChainAddress());

        // Status 1 shows the sell-out overlay; any other status hides it.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.mfl_sell_out, true);
        } else {
            helper.setVisible(R.id.mfl_sell_out, false);
        }


       // When a koc SKU is attached the sales count is hidden; otherwise it reads "销量" followed by
       // the monthly sale figure.
       if (item.getKocSku()!=null){
           helper.setVisible(R.id.tv_sales,false);
       }else {
           helper.setVisible(R.id.tv_sales,true);
           helper.setText(R.id.tv_sales, "销量" + item.getMonthSale());
       }

        helper.setText(R.id.store_name, item.getStoreName() == null ? "" : item.getStoreName());//店铺名称



        helper.setText(R.id.store_title, item.getName() == null ? "" : item.getName());//商品名称

        // The quotient is rounded half-down to two decimals. For example, 79.00 / 100.00 (or 79 /
        // 100) gives 0.79, which becomes 7.90 and then "7.9折".
        if (item.getPromotionPrice()!=null&&item.getPrice()!=null){
            helper.setText(R.id.tv_discount, item.getPromotionPrice().divide(item.getPrice(), 2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_DOWN).toString() + "折");//折扣
        } else {
            // Cleared when either price is missing, so a recycled card doesn't keep an earlier
            // discount.
            helper.setText(R.id.tv_discount, "");
        }

        // These three ids are passed to the library's child-click handling, so taps on them go to
        // the host's item-child click listener.
        helper.addOnClickListener(R.id.mll_code);
        helper.addOnClickListener(R.id.store_info);
        helper.addOnClickListener(R.id.iv_car);
    }

}
