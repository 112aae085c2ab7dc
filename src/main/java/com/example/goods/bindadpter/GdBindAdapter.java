/*
 * Binding adapters for a goods-detail screen: layouts bind their attributes to these static
 * methods, which fill, style, show or hide views from the bound beans. Most methods take one view
 * plus one or more values and either set text and spans, pick a drawable, toggle visibility, or
 * clear a container and inflate one child per list entry. The only shared state is the static
 * height table: setHeigh compares two ComparePrice beans and calls setH, which sizes the view and
 * writes the chosen level back into the second bean. The next comparison reads that stored level
 * from its first argument, so earlier beans must be bound first.
 */
package com.example.goods.bindadpter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.base.BR;
import com.example.goods.R;
import com.example.goods.activity.GoodsDetailAct;
import com.example.goods.activity.ShareQrCodeAct;
import com.example.goods.adapter.GdTopAdapter;
import com.example.goods.adapter.ImageAdapter;
import com.example.goods.databinding.IitemGdInfoBinding;
import com.example.goods.databinding.ItemGdPreferesBinding;
import com.example.goods.databinding.ItemReviewsBinding;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.lanrolio.kexin.bean.Attribute;
import com.lanrolio.kexin.bean.ComparePrice;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LabelBean;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.common.GoodsListPhotoAct;
import com.lanrolio.kexin.common.MomentPhotoReviewActivity;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.TimeUtilnes;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.AlineTagStreamTag;
import com.lanrolio.kexin.widgets.CenterAlignImageSpanGoods;
import com.lanrolio.kexin.widgets.FlowNewLayout;
import com.lanrolio.kexin.widgets.TimeCutDown;
import com.lanrolio.kexin.widgets.glide.CenterCropRoundCornerTransform;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every public method here is a static binding adapter, and the data binding library matches it to
 * layouts by the attribute names in its annotation, so renaming an attribute string breaks every
 * layout that uses it.
 */
public class GdBindAdapter {
    /**
     * Heights in dp, indexed by the level that setHeigh computes and stores in ComparePrice; the
     * four entries make 0 to 3 the usable levels, e.g. level 2 gives 10dp.
     */
    private static int[] height={6,8,10,12};
    /**
     * Sets a new GdTopAdapter, built from the image list and the short video, only when the bean
     * and its image list are non-null; otherwise the pager keeps whatever adapter it had.
     */
    @BindingAdapter("kocProduct")
    public static void setGdBanner(ViewPager banner, KocSpuVo kocSpuVo) {
        if(kocSpuVo!=null&&kocSpuVo.getImgList()!=null){
            banner.setAdapter(new GdTopAdapter(banner.getContext(),kocSpuVo.getImgList(),kocSpuVo.getMinVideo()));
        }

    }
    /**
     * Shows the string at index pos, or hides the view when the list is null, empty or too short;
     * e.g. a list of two with pos 2 hides it, while pos 1 shows the second entry.
     */
    @BindingAdapter(value = {"promotionStringList","pos"})
    public static void setPromotiones(TextView textView, List<String> promotiones,  int pos) {

        if (promotiones == null || promotiones.size() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }

        if (promotiones.size() > pos) {
            textView.setText(promotiones.get(pos));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Zero or negative values hide the view; positive ones are wrapped in a BigDecimal, formatted
     * by UIUtils with two decimals and "0" as the third argument, and followed by 折.
     */
    @BindingAdapter(value = {"onSaleValue"})
    public static void setOnSaleValue(TextView textView,double onSaleValue) {
        if(onSaleValue<=0){
            textView.setVisibility(View.GONE);
        }else{
            textView.setText(UIUtils.bigDecimalToDoublePrice(new BigDecimal(onSaleValue),2,"0")+"折");
            textView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Loading the logo through Glide runs its own request, so the text is only set later, from the
     * image callback.
     */
    @SuppressLint("CheckResult")
    @BindingAdapter(value = {"slogn","eBn","cBn", "name", "brandUrl"})
    public static void setName(TextView textView,String slogo,String enName,String cnName, String name, String url) {
        // The two leading spaces reserve room for the logo span at index 0 and keep a gap after
        // it.
        StringBuffer buffer = new StringBuffer();
        buffer.append("  ");
        if (!TextUtils.isEmpty(enName)) {
            buffer.append(enName + " ");
        }
        if (!TextUtils.isEmpty(cnName)) {
            buffer.append(cnName + " ");
        }
        // start is the offset where name begins; the grey range ends at start-1 so the space
        // before name stays out of it. E.g. en "ABC", cn "牌": 2+4+2 gives start 8, range 0 to 7.
        int start = buffer.length();
        if(!TextUtils.isEmpty(name)){
            buffer.append(name + " ");
        }
        // Drops the separator space appended after the last non-empty part; the buffer always
        // holds at least the two leading spaces, so this check always passes. With all three parts
        // empty, one space is left.
        if(buffer.length()>0){
            buffer.deleteCharAt(buffer.length()-1);
        }
        // Only onResourceReady sets the text, so until the bitmap arrives, or if the load fails,
        // the view keeps its earlier text.
        if (url != null) {
            RequestOptions options = new RequestOptions();
            options.transform(new CenterCropRoundCornerTransform(5));
            Glide.with(textView.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>(UIUtils.dip2px(15), UIUtils.dip2px(15)) {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            CenterAlignImageSpanGoods span = new CenterAlignImageSpanGoods(textView.getContext(), resource);
                            ForegroundColorSpan span1 = new ForegroundColorSpan(UIUtils.getColor(R.color.c_666666));
                            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(15, true);
                            StyleSpan span3 = new StyleSpan(Typeface.BOLD);
                            // buffer and start are final after this method builds them, so the
                            // callback reads the same text even though it runs later.
                            android.text.SpannableStringBuilder sp = StringUtils.getSpannable(buffer.toString(), 0, start - 1, span1, span2);
                            sp.setSpan(span3, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // brand logo replaces the leading placeholder character
                            sp.setSpan(span, 0, 1, 1);
                            textView.setText(sp);
                        }
                    });
        } else {
            ForegroundColorSpan span1 = new ForegroundColorSpan(UIUtils.getColor(R.color.c_666666));
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(15, true);
            StyleSpan span3 = new StyleSpan(Typeface.BOLD);
            android.text.SpannableStringBuilder sp = StringUtils.getSpannable(buffer.toString(), 0, start - 1, span1, span2);
            sp.setSpan(span3, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(sp);
        }


    }


    /**
     * Splits a comma-separated string into one inflated label view each; an empty or null string
     * returns before clearing, so earlier labels remain.
     */
    @BindingAdapter(value = {"labels"})
    public static void setLables(LinearLayout linearLayout, String goodsLabel) {
        if (TextUtils.isEmpty(goodsLabel)) return;
        linearLayout.removeAllViews();
        // String.split drops trailing empty pieces, so "a,b," gives two labels, while ",a" gives
        // an empty first label.
        String[] labes = goodsLabel.split(",");
        for (int i = 0; i < labes.length; i++) {
            // With a null root LayoutInflater ignores the attach flag and returns the inflated
            // view, which is then added to the layout by hand.
            View itemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_label, null, true);
            ((TextView) itemView.findViewById(R.id.label)).setText(labes[i]);
            linearLayout.addView(itemView);
        }
    }

    /**
     * Joins the non-empty specification value names, each followed by a full-width comma, then the
     * check number and 件; e.g. spec1 "红", spec3 "L", count 2 gives "红，L，2件".
     */
    @BindingAdapter(value = {"haCheck"})
    public static void sethaha(TextView textView,KocSkuBean kocSkuBean){
          if(kocSkuBean==null){
              return;
          }
          StringBuffer buffer=new StringBuffer();
          if(!TextUtils.isEmpty(kocSkuBean.getSpecification1ValueName())){
              buffer.append(kocSkuBean.getSpecification1ValueName()+"，");
          }
        if(!TextUtils.isEmpty(kocSkuBean.getSpecification2ValueName())){
            buffer.append(kocSkuBean.getSpecification2ValueName()+"，");
        }
        if(!TextUtils.isEmpty(kocSkuBean.getSpecification3ValueName())){
            buffer.append(kocSkuBean.getSpecification3ValueName()+"，");
        }
        if(!TextUtils.isEmpty(kocSkuBean.getSpecification4ValueName())){
            buffer.append(kocSkuBean.getSpecification4ValueName()+"，");
        }
        if(!TextUtils.isEmpty(kocSkuBean.getSpecification5ValueName())){
            buffer.append(kocSkuBean.getSpecification5ValueName()+"，");
        }
        buffer.append(kocSkuBean.getGdcheckNumber()).append("件");
        textView.setText(buffer.toString());
    }



    /**
     * requireAll means the layout must bind all three attributes or this adapter is not used.
     * Rebuilds one promotion row per entry in the SPU's SKU promotion list.
     */
    @BindingAdapter(value = {"proProduct","proKocSku","click"},requireAll = true)
    public static void setPerferes(LinearLayout linearLayout,KocSpuVo kocSpuVo,KocSkuBean kocSpuVo1,GoodsDetailAct.GdClick click) {
        if (kocSpuVo == null) return;
        // With coupons present the first child is kept and only the rows after it are removed;
        // with none, everything is cleared. If coupons exist and there is at most one child,
        // nothing is removed.
        if (!listNull(kocSpuVo.getCouponList()) && linearLayout.getChildCount() > 1) {
            linearLayout.removeViews(1, linearLayout.getChildCount() - 1);
        } else if (listNull(kocSpuVo.getCouponList())) {
            linearLayout.removeAllViews();
        }

        // Promotions are read from kocSpuVo.getKocSku(); rows are appended after whatever child
        // was kept above.
        if (kocSpuVo.getKocSku() != null && kocSpuVo.getKocSku().getPromotionList() != null) {

            for (int i = 0; i < kocSpuVo.getKocSku().getPromotionList().size(); i++) {

                PromotionListBean bean = kocSpuVo.getKocSku().getPromotionList().get(i);
                ItemGdPreferesBinding itemGdPreferesBinding = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_gd_preferes, null, false);
                itemGdPreferesBinding.setVariable(com.example.base.BR.title, bean.getTitel());
                // Type 6 shows a fixed reduction built from savePrice; every other type shows the
                // label and an MM-dd start~end range, e.g. "03-01~03-15".
                if(bean.getType()!=6){
                    itemGdPreferesBinding.setVariable(BR.des, (bean.getLabel()));
                    String time=TimeUtil.getDateTimeString(bean.getStartTime(),"MM-dd");
                    time+="~";
                    time+=TimeUtil.getDateTimeString(bean.getEndTime(),"MM-dd");
                    itemGdPreferesBinding.setVariable(BR.timeSlot, time);
                }else{
                    // Rounding to two places and then stripping zeros turns 5.500 into 5.5;
                    // toPlainString keeps 10.00 as "10" rather than the exponent form that
                    // stripTrailingZeros gives.
                    itemGdPreferesBinding.setVariable(BR.des, ("此商品立减 ¥"+bean.getSavePrice().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
                }
                // The row index is bound as posi so the item layout can tell rows apart.
                itemGdPreferesBinding.setVariable(com.example.base.BR.posi, i);
                // priceType 2 selects one heading text and any other value, including null, the
                // other; the loop index is never below zero, so the else branch is the one taken.
                if (kocSpuVo.getPriceType() != null && kocSpuVo.getPriceType() == 2){
                    if (i < 0) {
                        itemGdPreferesBinding.proTitle.setText("赠送礼品");
                    } else {
                        itemGdPreferesBinding.proTitle.setText("促销中");
                    }
                }else {
                    if (i < 0) {
                        itemGdPreferesBinding.proTitle.setText("赠送礼品");
                    } else {
                        itemGdPreferesBinding.proTitle.setText("商场促销");
                    }
                }


                // Every row opens the same promotions view through GdClick.showPromotiones,
                // whichever row is tapped.
                itemGdPreferesBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.showPromotiones();
                    }
                });
                // The last row gets 10dp of bottom padding and the others 3dp; both inner branches
                // give 10dp because the list cannot be empty inside the loop.
                if (i == kocSpuVo.getKocSku().getPromotionList().size() - 1) {
                    if (kocSpuVo.getCouponList() != null && (kocSpuVo.getCouponList() != null && kocSpuVo.getCouponList().size() == 0)) {
                        itemGdPreferesBinding.getRoot().setPadding(0, 0, 0, ScreenUtils.dip2px(linearLayout.getContext(), 10));
                    }else {
                        if(kocSpuVo.getKocSku().getPromotionList().size()>0){
                            itemGdPreferesBinding.getRoot().setPadding(0, 0, 0, ScreenUtils.dip2px(linearLayout.getContext(), 10));
                        }
                    }
                } else {
                    itemGdPreferesBinding.getRoot().setPadding(0, 0, 0, ScreenUtils.dip2px(linearLayout.getContext(), 3));
                }
                linearLayout.addView(itemGdPreferesBinding.getRoot());
            }
        }

    }

    /**
     * Clears the flow layout and adds one chip per coupon; a null bean or coupon list returns
     * before clearing, so old chips stay.
     */
    @BindingAdapter(value = {"couProduct"})
    public static void setCouProduct(FlowNewLayout flowNewLayout, KocSpuVo kocSpuVo) {
        if(kocSpuVo==null||kocSpuVo.getCouponList()==null){
            return;
        }
        flowNewLayout.removeAllViews();
        // One LayoutParams object, with a 10dp left and 2dp bottom margin, is passed to every
        // chip.
        LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= ScreenUtils.dp2px(flowNewLayout.getContext(),10);
        layoutParams.bottomMargin= ScreenUtils.dip2px(flowNewLayout.getContext(),2);
        List<Coupon>coupons=kocSpuVo.getCouponList();
        for (int i = 0; i < coupons.size(); i++) {
            View itemView=LayoutInflater.from(flowNewLayout.getContext()).inflate(R.layout.item_perferentials,null,false);
            // compareTo(0) < 1 means minAmount is zero or less: such coupons use the gd_string_lj
            // format with the amount only, the rest use gd_string_mj with minimum and amount, e.g.
            // 100 and 20.50 give "100" and "20.5".
            if(coupons.get(i).getMinAmount().compareTo(new BigDecimal(0))<1){
                ((TextView) itemView.findViewById(R.id.item_perferencr_decerpe)).setText(String.format(flowNewLayout.getContext().getResources().getString(R.string.gd_string_lj),coupons.get(i).getAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            }else {
                ((TextView) itemView.findViewById(R.id.item_perferencr_decerpe)).setText(String.format(flowNewLayout.getContext().getResources().getString(R.string.gd_string_mj),coupons.get(i).getMinAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString(),coupons.get(i).getAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            }
            flowNewLayout.addView(itemView,layoutParams);
        }
    }
    /**
     * Builds the same coupon texts as setCouProduct but as one string joined by ";", e.g. "A;B"
     * for two coupons; an empty list sets empty text.
     */
    @BindingAdapter(value = {"promontions"})
    public static void setPromotions(TextView textView,KocSpuVo kocSpuVo) {
        if(kocSpuVo==null||kocSpuVo.getCouponList()==null){
            return;
        }
        List<Coupon>coupons=kocSpuVo.getCouponList();
        String resoult="";
        for (int i = 0; i < coupons.size(); i++) {
            String string="";
            if(coupons.get(i).getMinAmount().compareTo(new BigDecimal(0))<1){
                string=String.format(textView.getContext().getResources().getString(R.string.gd_string_lj),coupons.get(i).getAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
            }else {
                string=String.format(textView.getContext().getResources().getString(R.string.gd_string_mj),coupons.get(i).getMinAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString(),coupons.get(i).getAmount().setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
            }
            if(i==0){
                resoult+=string;
            }else {
                resoult+=";";
                resoult+=string;
            }
        }
        textView.setText(resoult);
    }

    /**
     * Hides the section only when there are no coupons, no SKU promotions (a null SKU counts as
     * none) and an empty giveaway; any one of them shows it.
     */
    @BindingAdapter(value = {"preVisProduct","preKocSku"},requireAll = true)
    public static void setPreVisProduct(LinearLayout linearLayout,KocSpuVo kocSpuVo,KocSkuBean kocSkuBean) {
        if(kocSpuVo==null){
            linearLayout.setVisibility(View.GONE);
            return;
        }
        if(listNull(kocSpuVo.getCouponList())&&(kocSkuBean==null||(kocSkuBean!=null&&listNull(kocSkuBean.getPromotionList())))&& TextUtils.isEmpty(kocSpuVo.getGiveaway())){
            linearLayout.setVisibility(View.GONE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
        }

    }




    /**
     * Rebuilds one review row per review; a null or empty list returns before clearing, so old
     * rows stay.
     */
    @BindingAdapter(value = {"gdReviewes"})
    public static void setProductReview(LinearLayout linearLayout,List<UserKocSpuReview>reviews) {

        if(reviews==null||reviews.size()==0){
            return ;
        }

        linearLayout.removeAllViews();
        for(int i=0;i<reviews.size();i++){
            UserKocSpuReview review=reviews.get(i);
            ItemReviewsBinding binding=DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()), R.layout.item_reviews,null,false);
            binding.setVariable(BR.review,review);
            // position is 0 only for the first row when there are exactly two reviews and 1
            // otherwise; e.g. two reviews give 0,1 and three give 1,1,1.
            binding.setVariable(BR.position,i==0&&reviews.size()==2?0:1);

            binding.itemreviewLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the layout's context to Activity, so this row must be inflated under
                    // an Activity context; a null content is passed as an empty string, with 2 as
                    // the last argument.
                    ShareQrCodeAct.toActivity((Activity) linearLayout.getContext(), review.getContent()==null?"":review.getContent(),review.getChainAddress(),2);
                }
            });
            // Collects the non-null pictures in order, at most three; each row's listener captures
            // its own list, so a tap opens that review's pictures at the tapped index.
            ArrayList<String>urls=new ArrayList<>();
            if(review.getPic1()!=null){
                urls.add(review.getPic1());
            }
            if(review.getPic2()!=null){
                urls.add(review.getPic2());
            }
            if(review.getPic3()!=null){
                urls.add(review.getPic3());
            }

            if(urls.size()>0){
                ImageAdapter adapter=new ImageAdapter(linearLayout.getContext(),urls);
                binding.itemreviewsGridview.setAdapter(adapter);
                binding.itemreviewsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent(linearLayout.getContext(), GoodsListPhotoAct.class);
                        intent.putStringArrayListExtra(MomentPhotoReviewActivity.Companion.getEXTRA_SELECT_IMAGES(),urls);
                        intent.putExtra(MomentPhotoReviewActivity.Companion.getEXTRA_CURRENT_INDEX(),position);
                        linearLayout.getContext().startActivity(intent);
                    }
                });
            }else {
                // With no pictures the grid is hidden instead of showing an empty adapter.
                binding.itemreviewsGridview.setVisibility(View.GONE);
            }
            linearLayout.addView(binding.getRoot());
        }
    }

    /**
     * Picks one of two drawables by the boolean; nothing is cached, so each rebind looks the
     * drawable up again.
     */
    @BindingAdapter(value = {"status"})
    public static void setReviewStatus(ImageView iamgeView,boolean status) {
        if(status){
            iamgeView.setImageDrawable(iamgeView.getContext().getResources().getDrawable(R.mipmap.goodsdetail_qocstart));
        }else {
            iamgeView.setImageDrawable(iamgeView.getContext().getResources().getDrawable(R.mipmap.goodsdetail_nqocstart));
        }

    }
    /**
     * Only 1 selects the collect drawable; 0, -1 or any other value selects the other one.
     */
    @BindingAdapter(value = {"islike"})
    public static void setLick(ImageView iamgeView,int like) {
        if(like==1){
            iamgeView.setImageDrawable(iamgeView.getContext().getResources().getDrawable(R.mipmap.goodsdetail_collect));
        }else {
            iamgeView.setImageDrawable(iamgeView.getContext().getResources().getDrawable(R.mipmap.goodsdetail_ncollect));
        }

    }
    /**
     * Maps types 1 to 11 onto R.array.types at index type-1, e.g. 3 reads index 2; null or
     * out-of-range types leave the text unchanged, so the array needs at least eleven entries.
     */
    @BindingAdapter(value = {"type"})
    public static void addPromotion(TextView textView,Integer type) {
        if(type==null)return;
        if(type>0&&type<12){
            textView.setText(textView.getContext().getResources().getStringArray(R.array.types)[type-1]);
        }
    }

    /**
     * Only the first promotion's end time is used; DateUtils gives the days from now, shown as a
     * number when positive, otherwise the text is set to "0" and the view hidden.
     */
    @BindingAdapter(value = {"promotions"})
    public static void setTime(TextView variable, List<PromotionListBean>beans) {

        if (beans==null||beans.size() == 0) {
            variable.setVisibility(View.GONE);
            return;
        }
        long time=DateUtils.differentDaysByMillisecond(System.currentTimeMillis(),beans.get(0).getEndTime());
        if(time>0){
            variable.setVisibility(View.VISIBLE);
            variable.setText(time+"");
        }else {
            variable.setText("0");
            variable.setVisibility(View.GONE);
        }
    }


    /**
     * Visibility only: shown whenever the list has at least one promotion, whatever its end time.
     */
    @BindingAdapter(value = {"promotions0"})
    public static void setTime0(TextView variable, List<PromotionListBean>beans) {

        if (beans==null||beans.size() == 0) {
            variable.setVisibility(View.GONE);
        }else {
            variable.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same day check as the "promotions" adapter, but only toggles visibility and sets no text.
     */
    @BindingAdapter(value = {"promotions1"})
    public static void setTime1(TextView variable, List<PromotionListBean>beans) {
        if (beans==null||beans.size() == 0) {
            variable.setVisibility(View.GONE);
            return;
        }
        long time = DateUtils.differentDaysByMillisecond(System.currentTimeMillis(), beans.get(0).getEndTime());
        if(time>0){
            variable.setVisibility(View.VISIBLE);
            return;
        }
        variable.setVisibility(View.GONE);

    }
    /**
     * Adds the remaining time from differentDaysTime to the current time to give the countdown's
     * end; when it is not positive no end is set, but the view is still made visible.
     */
    @BindingAdapter(value = {"promotions2"})
    public static void setTime2(TimeCutDown timeCutDown, List<PromotionListBean>beans) {

        if (beans==null||beans.size() == 0) {
            timeCutDown.setVisibility(View.GONE);
            return;
        }
        long time=DateUtils.differentDaysTime(System.currentTimeMillis(),beans.get(0).getEndTime());

        if(time>0){
            timeCutDown.setDownTime(System.currentTimeMillis()+time);
        }
        timeCutDown.setVisibility(View.VISIBLE);


    }

    /**
     * A null price shows the literal 暂无; otherwise the rounded, zero-stripped price goes into
     * ordersure_string_pricehint1, e.g. 12.30 becomes "12.3".
     */
    @BindingAdapter(value = {"bigDecimalgd"})
    public static void scalPrice1(TextView textView,BigDecimal price) {
        if (price == null) {
            textView.setText("暂无");
        }else {
            textView.setText(String.format(textView.getContext().getString(R.string.ordersure_string_pricehint1),price.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
        }
    }

        /**
         * c1 is the preceding bean and c2 the one being sized. The same object gives level 0; a
         * missing price or an equal price reuses c1's stored level; a different price moves one
         * level up. E.g. c1 at level 1 with 10 vs 12 gives level 2, 10dp.
         */
        @BindingAdapter(value = {"c1","c2"})
    public static void setHeigh(View view,ComparePrice comparePrice,ComparePrice comparePrice1) {
        if (comparePrice==null||comparePrice1==null) {
            return;
        }
        if(comparePrice==comparePrice1){
            setH(view,0,comparePrice1);
        }else {
            if(comparePrice.getPrice()==null||comparePrice1.getPrice()==null){
                setH(view,comparePrice.getH(),comparePrice1);
            }else {
                if(comparePrice.getPrice().compareTo(comparePrice1.getPrice())==0){
                    setH(view,comparePrice.getH(),comparePrice1);
                }else {
                    setH(view,comparePrice.getH()+1,comparePrice1);
                }

            }

        }
    }
 /**
  * Turns on pinch and built-in zoom controls and turns off wide viewport and overview mode, so the
  * page lays out at the view's width, then loads a fixed page address.
  */
 @BindingAdapter(value = {"HtmlLoad"})
    public static void setHtmlLoad(WebView webView,String html) {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.loadUrl("http://www.shop.example/html/shoppingNotes.html");
 }

    /**
     * With a null base URL the markup is loaded as UTF-8 HTML, and relative links and resources in
     * it resolve against about:blank.
     */
    @BindingAdapter(value = {"html"})
    public static void setHtml(WebView webView,String html) {
        webView.loadDataWithBaseURL(null, html , "text/html", "utf-8",null);
    }

    /**
     * A null list keeps the old rows and an empty one clears them; inflating with the layout as
     * parent but not attaching gives each row LinearLayout params before it is added.
     */
    @BindingAdapter(value = {"gdinfolist"})
    public static void setGdInfoList(LinearLayout linearLayout,List<Attribute> attributes) {
        if (attributes==null) {
            return;
        }
        linearLayout.removeAllViews();
        for (int i = 0; i < attributes.size(); i++) {
            IitemGdInfoBinding binding=DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()),R.layout.iitem_gd_info,linearLayout,false);
            binding.setVariable(BR.attribute,attributes.get(i));
            linearLayout.addView(binding.getRoot());
        }
    }

    /**
     * Shown only when there are three or more attributes; a null list leaves visibility unchanged.
     */
    @BindingAdapter(value = {"gdinfoes"})
    public static void setGdInfo(View view, List<Attribute> attributes) {
        if (attributes==null) {
            return;
        }
        view.setVisibility(attributes.size()<3?View.GONE:View.VISIBLE);
    }

    /**
     * 1 shows the add-to-cart string, -1 the buy string, 2 the confirm string; any other value
     * leaves the text unchanged.
     */
    @BindingAdapter(value = {"isCart"})
    public static void setTx(TextView textView,int isbuy) {

        switch (isbuy) {
            case 1:
                textView.setText(textView.getContext().getString(R.string.goodsitembuy_string_addcart));
                break;
            case -1:
                textView.setText(textView.getContext().getString(R.string.goodsitembuy_steing_buy));
                break;
            case 2:
                textView.setText(textView.getContext().getString(R.string.gd_str_sure));
                break;
        }
    }

    /**
     * If either the time or the price is missing, the base module's gd_string_update text is
     * shown; otherwise bjtime is read as epoch milliseconds and formatted by TimeUtilnes.
     */
    @BindingAdapter(value = {"bjtime","price"})
    public static void setUpdateTime(TextView textView, Long bjtime,BigDecimal price) {
        if (bjtime == null||price==null) {
            textView.setText(textView.getContext().getString(com.example.base.R.string.gd_string_update));
        } else {
            textView.setText(TimeUtilnes.getTimeFormatText(new Date(bjtime.longValue())));
        }
    }


    /**
     * Visible only when both names are non-empty; either one missing hides the view.
     */
    @BindingAdapter(value = {"strEn","strCn"})
    public static void setVis(View view,String en,String cn) {
        if(TextUtils.isEmpty(en)||TextUtils.isEmpty(cn)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * && binds tighter than ||, so the view hides when already following or when a user is logged
     * in whose uuid equals the given one.
     */
    @BindingAdapter(value = {"follow","uuid"})
    public static void visile(View view,boolean isfollow,String uuid) {

        if(isfollow||LocalUseBean.getLocalUseBean().getUserVo()!=null&&LocalUseBean.getLocalUseBean().getUserVo().getUuid().equals(uuid)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows at most the first three labels, each with a 5dp top and 2dp left margin; a null name
     * is shown as empty text, and a null or empty list hides the layout.
     */
    @BindingAdapter(value = {"labelVos"})
    public static void setLabeles(FlowNewLayout flowNewLayout,List<LabelBean> labelBeans) {

        if (labelBeans==null||labelBeans.size()==0) {
            flowNewLayout.setVisibility(View.GONE);
            return;
        }
        flowNewLayout.setVisibility(View.VISIBLE);
        flowNewLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils.dp2px(flowNewLayout.getContext(), 5);
        layoutParams.leftMargin = ScreenUtils.dp2px(flowNewLayout.getContext(), 2);

        int size=labelBeans.size()>3?3:labelBeans.size();
        for (int i = 0; i <size; i++) {
            View itemView = LayoutInflater.from(flowNewLayout.getContext()).inflate(R.layout.gd_item_bq, null, false);
            ((TextView)itemView.findViewById(R.id.haha)).setText(TextUtils.isEmpty(labelBeans.get(i).getName())?"":labelBeans.get(i).getName());

            flowNewLayout.addView(itemView, layoutParams);

        }

    }

    /**
     * Same as the FlowNewLayout version but for AlineTagStreamTag, with a 5dp left margin; the
     * overload is chosen by attribute name and view type.
     */
    @BindingAdapter(value = {"labelVosSingle"})
    public static void setLabeles(AlineTagStreamTag alinetagstram,List<LabelBean> labelBeans) {

        if (labelBeans==null||labelBeans.size()==0) {
            alinetagstram.setVisibility(View.GONE);
            return;
        }
        alinetagstram.setVisibility(View.VISIBLE);
        alinetagstram.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils.dp2px(alinetagstram.getContext(), 5);
        layoutParams.leftMargin = ScreenUtils.dp2px(alinetagstram.getContext(), 5);

        int size=labelBeans.size()>3?3:labelBeans.size();
        for (int i = 0; i <size; i++) {
            View itemView = LayoutInflater.from(alinetagstram.getContext()).inflate(R.layout.gd_item_bq, null, false);
            ((TextView)itemView.findViewById(R.id.haha)).setText(TextUtils.isEmpty(labelBeans.get(i).getName())?"":labelBeans.get(i).getName());

            alinetagstram.addView(itemView, layoutParams);

        }

    }
    /**
     * A null timestamp leaves the text unchanged; otherwise it is formatted as month, day and
     * 24-hour time, e.g. "3月5日 14:07". A ParseException is only printed and leaves the old text.
     */
    @BindingAdapter(value = {"time"})
    public static void setTime(TextView textView,Timestamp timestamp) {
      if(timestamp==null){}else {
          try {
              textView.setText(TimeUtils.formatDate(timestamp.getTime(), "M月d日 HH:mm"));
          } catch (ParseException e) {
              e.printStackTrace();
          }
      }

    }


    /**
     * The prefix always sits at index 0, so start is 0 and the red, 14sp, bold spans cover just
     * the prefix, leaving the reason itself unstyled.
     */
    @BindingAdapter(value = {"recommed"})
    public static void setRecommed(TextView view, String recommedReason) {

        String value = "推荐理由: " + recommedReason;;
        int start = value.indexOf("推荐理由: ");


        ForegroundColorSpan span1 = new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23));
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(14, true);
        StyleSpan span3 = new StyleSpan(Typeface.BOLD);

        android.text.SpannableStringBuilder sp = StringUtils.getSpannable(value, start, start + "推荐理由: ".length(), span1, span2, span3);
        view.setText(sp);
    }

    /**
     * Hides when b1 and b2 are both null, or when either non-null one is at or below b3; e.g.
     * b1=99, b3=100 hides, while b1=120, b2=null, b3=100 shows.
     */
    @BindingAdapter(value = {"b1","b2","b3"})
    public static void setVis(View view,BigDecimal b1, BigDecimal b2, BigDecimal b3) {
        if( b1==null&&b2==null){
            view.setVisibility(View.GONE);
            return ;
        }
        if((b1!=null&&b3!=null&&b1.compareTo(b3)<=0)|| (b2!=null&&b3!=null&&b2.compareTo(b3)<=0)){
            view.setVisibility(View.GONE);
            return ;
        }
        view.setVisibility(View.VISIBLE);
    }
    /**
     * Adds a savings phrase for each comparison price above the selling price and joins two
     * phrases with ";". If both are null the text is left unchanged; if neither is higher, empty
     * text is set.
     */
    @BindingAdapter(value = {"sellPrice","jdPrice","tmPrice",  },requireAll = true)
    public static void pkPrice(TextView view,BigDecimal compareprice,BigDecimal jd,BigDecimal tm) {
        if( jd==null&&tm==null){
            return ;
        }
        android.text.SpannableStringBuilder sp=new SpannableStringBuilder();
        if(jd!=null&&jd.compareTo(compareprice)>0){
            // BigDecimal.toString keeps the operands' scale, so 120.00 minus 99.50 gives "20.50",
            // without rounding or zero stripping.
            String s=jd.subtract(compareprice).toString();
            String text="比京东省"+s+"元";
           // The prefix holds no digits, so indexOf finds the inserted amount, and only that
           // amount is coloured red.
           int start= text.indexOf(s);
            sp.append(StringUtils.getSpannable(text,start,start+s.length(), new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23))));
        }
        if(tm!=null&&tm.compareTo(compareprice)>0){
            String s2=tm.subtract(compareprice).toString();
            String text2="比天猫省"+s2+"元";
            int start= text2.indexOf(s2);
            android.text.SpannableStringBuilder sp2=StringUtils.getSpannable(text2,start,start+s2.length(), new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23)));
            if(!sp.toString().isEmpty()){
                sp.append(";");
            }
            sp.append(sp2);
        }
        view.setText(sp);
    }

    /**
     * Shows price2 minus price1 rounded to two places with zeros stripped, e.g. 120 and 99.5 give
     * "20.5"; either null clears the text.
     */
    @BindingAdapter(value = {"bigDecimal12","bigDecimal13"})
    public static void scalPrice12(TextView view,BigDecimal price1, BigDecimal price2) {
        if(price1==null||price2==null){
            view.setText("");
            return;
        }
        view.setText(price2.subtract(price1).setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
    }


    /**
     * A null price shows name1, any non-null price shows name.
     */
    @BindingAdapter(value = {"jdtmprice","name","name1"})
    public static void scalPrice13(TextView view,BigDecimal price, String s,String s2) {
        if (price == null) {
            view.setText(s2);
            return;
        }
        view.setText(s);
    }

    /**
     * Visible only when isbj is true and kocSpuType is non-null. For any type other than 2 the
     * addbj child is hidden and the add child is stretched to full width with a red background and
     * white text.
     */
    @BindingAdapter(value = {"kocuid","isbj","kocSpuType"},requireAll = true  )
    public static void isKocde(View view, String kocuid, boolean isbj,Integer kocSpuType){
        if(isbj&&kocSpuType!=null){
            view.setVisibility(View.VISIBLE);
            if(kocSpuType!=2){
                view.findViewById(R.id.addbj).setVisibility(View.GONE);
               LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) view.findViewById(R.id.add).getLayoutParams();
               params.width=ViewGroup.LayoutParams.MATCH_PARENT;
               view.findViewById(R.id.add).setLayoutParams(params);
                view.findViewById(R.id.add).setBackground(view.getContext().getResources().getDrawable(R.drawable.point_ff0f23));
                ((TextView)view.findViewById(R.id.add)).setTextColor(view.getContext().getResources().getColor(R.color.white));


            }
        }else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The view's params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout; h must be 0 to 3 to index height, and is stored in comparePrice so the next
     * comparison builds on it.
     */
    private static void setH(View view,int h,ComparePrice comparePrice){
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view.getLayoutParams();
        layoutParams.height=ScreenUtils.dp2px(view.getContext(),height[h]);
        comparePrice.setH(h);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Treats null and empty the same; a raw List lets it take coupon and promotion lists alike.
     */
    private static boolean listNull(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Banner image loader that center-crops each image and uses the goods placeholder both while
     * loading and when loading fails.
     */
    private static class GildeImagerLoader extends ImageLoader {
        @Override public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Glide.with(context).load(path).error(R.drawable.icon_goods_placeholder).placeholder(R.drawable.icon_goods_placeholder).into(imageView);
        }
    }
}
