/*
 * Holds, per recycled card, the goods list and nested GoodGoodsAdapter that MallDiscountAdapter
 * reuses across binds instead of recreating.
 */
package com.lanrolio.kexin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.cart.order.KocSpuBean;

import java.util.ArrayList;
import java.util.List;

public class MallDiscountViewHolder extends BaseViewHolder {

    public GoodGoodsAdapter mGoodsAdapter;
    /**
     * The nested adapter is built on this exact list, so it must be refilled in place, never
     * reassigned.
     */
    public List<KocSpuBean> list=new ArrayList<>();

    public MallDiscountViewHolder(View view) {
        super(view);
    }

}
