/*
 * Two callbacks that carry a cart item: a plain view click, and a goods-number update that also
 * passes its TextView.
 */
package com.example.cart.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrolio.kexin.bean.cart.CartItemListBean;

public interface OnDeleteChildClickListener {

    void onClickListener(View v, CartItemListBean cartItemList);

    void onUpdateGoodsNumberListener(TextView textView, CartItemListBean cartItemList);
}
