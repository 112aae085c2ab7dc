/*
 * Binding adapters for the purchase sheet. The first joins a SKU's specification value names, up
 * to five of them, into a hyphen-separated label. It shows that label through a formatted string
 * resource and hides the view when no name is set. The second picks a specification chip's text
 * colour and background from its checked flag and a style type.
 */
package com.example.goods.bindadpter;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.goods.R;
import com.lanrolio.kexin.bean.KocSkuBean;

/**
 * 产品规格已选
 * 规格背景样式
 */
public class GoodsBuyBindAdapter {

    @BindingAdapter(value = {"kocsku"})
    public static void setKocSku(TextView view, KocSkuBean kocSkuBean ){
        // A null bean leaves the view's text and visibility as they were.
        if (null==kocSkuBean){
            return;
        }
        // Each non-empty name is appended with a trailing hyphen, and the last hyphen is trimmed
        // afterwards. For example, "Red" and "XL" build "Red-XL-", which becomes "Red-XL"; empty
        // names in between leave no gap.
        StringBuffer attr=new StringBuffer();
        if (!TextUtils.isEmpty(kocSkuBean.getSpecification1ValueName())){
            attr.append(kocSkuBean.getSpecification1ValueName()+"-");
        }
        if (!TextUtils.isEmpty(kocSkuBean.getSpecification2ValueName())){
            attr.append(kocSkuBean.getSpecification2ValueName()+"-");
        }
        if (!TextUtils.isEmpty(kocSkuBean.getSpecification3ValueName())){
            attr.append(kocSkuBean.getSpecification3ValueName()+"-");
        }
        if (!TextUtils.isEmpty(kocSkuBean.getSpecification4ValueName())){
            attr.append(kocSkuBean.getSpecification4ValueName()+"-");
        }
        if (!TextUtils.isEmpty(kocSkuBean.getSpecification5ValueName())){
            attr.append(kocSkuBean.getSpecification5ValueName()+"-");
        }
        // This guard is needed because deleteCharAt(-1) on an empty buffer would throw.
        if (attr.length()>0){
            attr.deleteCharAt(attr.length() - 1);
        }
        view.setText(String.format(view.getContext().getResources().getString(R.string.goodslist_string_hachecks),attr.toString()));
        // Visibility is decided after trimming. The formatted text is set even when the label is
        // empty and the view is hidden.
        view.setVisibility(attr.length()==0?View.GONE:View.VISIBLE);
    }
    /**
     * 规格选中样式
     * @param type 1 为规格弹框里的 2 商品详情规格样式
     */
    @BindingAdapter(value = {"check","theme"})
    public static void setTheme(TextView view, boolean check,int type){
        // Type 1 keeps white text and switches only the background. Type 2 switches both the text
        // colour and the background. Any other type leaves the view untouched.
        switch (type){
            case 1:
                view.setTextColor(view.getContext().getResources().getColor(R.color.white));
                view.setBackground(check?view.getContext().getResources().getDrawable(R.drawable.point_ff3333):view.getContext().getResources().getDrawable(R.drawable.circle_wite));
                break;
            case 2:
                view.setTextColor(check?view.getContext().getResources().getColor(R.color.c_ff0f23):view.getContext().getResources().getColor(R.color.c_111111));
                view.setBackground(check?view.getContext().getResources().getDrawable(R.drawable.bg_point_ff0f23):view.getContext().getResources().getDrawable(R.drawable.point_e5e5e5));
                break;
            default:
                break;
        }
    }

}
