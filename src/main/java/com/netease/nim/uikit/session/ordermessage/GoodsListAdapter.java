/*
 * Shows one order's goods as rows inside a chat message, filling each row with a cover image,
 * title, mall name, current price and a status label taken from a ChatOrderItemsBean. The list is
 * used as given and not copied, so the caller must keep it in place while the adapter is attached.
 * Prices and the click action go through the session listener from NimUIKitImpl. Every row opens
 * the same parent order, using the iskoc flag and parentOrderId fixed at construction.
 */
package com.netease.nim.uikit.session.ordermessage;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.bean.ChatOrderItemsBean;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Read by position in onBindViewHolder and by size in getItemCount.
     */
    private List<ChatOrderItemsBean> datas;
    private Context context;
    /**
     * Identifies the whole order, so every row's click opens this one order and never an
     * item-specific page.
     */
    private long parentOrderId;
    private boolean iskoc;


    public GoodsListAdapter(Context context,List<ChatOrderItemsBean> datas,boolean iskoc,long parentOrderId){
        this.context=context;
        this.datas=datas;
        this.iskoc=iskoc;
        this.parentOrderId=parentOrderId;
    }



    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_inside_goods,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        ChatOrderItemsBean goodsBean = datas.get(i);
        // Glide is tied to the adapter's context, not the row view, so loads follow that context's
        // lifecycle.
        Glide.with(context).load(goodsBean.getMinPic()).into((ImageView) baseViewHolder.getView(R.id.iv_goods_cover));
        baseViewHolder.setText(R.id.tv_goods_name,goodsBean.getTitle());
        baseViewHolder.setText(R.id.tv_goods_address,goodsBean.getMallName());
        // The price text goes through the listener's addParseData with mode 2, and the same mode
        // is used for the original price below.
        baseViewHolder.setText(R.id.tv_price,"¥"+NimUIKitImpl.getSessionListener().addParseData(2,goodsBean.getShowPrice()));
        // The struck-out original price shows only when it is strictly higher than the shown
        // price; an equal or lower value hides the view, so a recycled row never keeps another
        // item's old price.
        if( goodsBean.getOriginalPrice() >  goodsBean.getShowPrice()){
            TextView tvOriginalPrice = baseViewHolder.getView(R.id.tv_original_price);
            baseViewHolder.setVisible(R.id.tv_original_price,true);
            // Setting the flags replaces the paint's existing ones, so anti-aliasing is set again
            // together with strike-through.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriginalPrice.setText("¥"+NimUIKitImpl.getSessionListener().addParseData(2,goodsBean.getOriginalPrice()));
        }else{
            baseViewHolder.setVisible(R.id.tv_original_price,false);
        }
        switch (goodsBean.getStatus()){
            case 1:
                baseViewHolder.setText(R.id.tv_buy_status,"待支付");
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_buy_status,"交易关闭");
                break;
            case 3:
                baseViewHolder.setText(R.id.tv_buy_status,"已下单");
                break;
            case 4:
                baseViewHolder.setText(R.id.tv_buy_status,"采购中");
                break;
            case 5:
                // Only hasSelfTake values 0 and 1 choose a label here.
                if(goodsBean.getHasSelfTake()==0){
                    baseViewHolder.setText(R.id.tv_buy_status,"待收货");
                }else if(goodsBean.getHasSelfTake()==1){
                    baseViewHolder.setText(R.id.tv_buy_status,"待自提");
                }

                break;
            case 6:
                baseViewHolder.setText(R.id.tv_buy_status,"交易成功");
                break;
            case 7:
                baseViewHolder.setText(R.id.tv_buy_status,"完成评价");
                break;
            // Any status outside 1 to 7, including 0 or negative values, falls back to this label.
            default:
                baseViewHolder.setText(R.id.tv_buy_status,"待付款");
                break;
        }
        // Replaced on every bind, so a recycled row only ever holds the listener for the current
        // order.
        baseViewHolder.convertView.setOnClickListener((View view)->{
            NimUIKitImpl.getSessionListener().addOnClickOrderDetails(context,iskoc, parentOrderId);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
