/*
 * A vertical RecyclerView that shows discount rows through CartDiscountInfoAdapter, passing it the
 * colour used for the amount. Each setData call builds a fresh adapter, and a null list shows
 * nothing.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lanrolio.kexin.adapter.CartDiscountInfoAdapter;
import com.lanrolio.kexin.bean.cart.order.BaseCartDiscountInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的优惠明细：每条优惠一行（名称、说明、优惠金额），金额用红色。
 * 只负责内容，显示或隐藏由调用方决定。
 */
public class CartDiscountInfo<T extends BaseCartDiscountInfoBean> extends RecyclerView {

    private static final int RIGHT_COLOR = Color.parseColor("#FF0F23");

    public CartDiscountInfo(Context context) {
        this(context, null);
    }

    public CartDiscountInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // 放在列表的条目里，不单独滚动
        setNestedScrollingEnabled(false);
        // Not focusable, so it does not take focus from the list it sits in.
        setFocusable(false);
    }

    public void setData(List<T> list) {
        setAdapter(new CartDiscountInfoAdapter<T>(list == null ? new ArrayList<T>() : list, RIGHT_COLOR));
    }
}
