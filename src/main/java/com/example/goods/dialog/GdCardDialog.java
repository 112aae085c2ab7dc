/*
 * Builds a shareable product card screen from a KocSpuVo passed in the launch intent, on top of
 * the SharePicAct base that works with the view returned by getSaveView. getLayout reads the
 * product first, so it is set before initDates fills the bound views. For group-buy SKUs the card
 * shows the user's avatar, name and discount sentence; otherwise it shows promotion or discount
 * text and the original price. It also fills the Tmall saving line, promotion label, store, name,
 * creation time and a QR code. Two delayed posts finish the layout: one sizes the scroll area to
 * the card, the other sets canShowTime, which showBottomView reads.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.GdCardshare2Binding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.ZxUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

//这个是小卡片
public class GdCardDialog extends SharePicAct<GdCardshare2Binding> {

    /**
     * Set in getLayout from the "kocProduct" extra that toActivity puts in the bundle; every later
     * method reads it without a null check.
     */
    private KocSpuVo kocProduct;//koc信息
    /**
     * Starts true, so the find time is shown if showBottomView runs before the 100 ms overlap
     * check in initDates has set it.
     */
    private Boolean canShowTime = true;

    @Override
    protected int getLayout() {
        // Runs before initDates, which is why the product is read here; getExtras() returns null
        // when the activity is started without extras, and this line then throws.
        kocProduct = (KocSpuVo) getIntent().getExtras().get("kocProduct");
        return R.layout.gd_cardshare_2;
    }

    @Override
    protected View getSaveView() {
        // The card container gdRelBillpic is the view handed to the base class to save, and it is
        // also the height that the scroll area is later sized to.
        return viewDataBinding.gdRelBillpic;
    }

    @Override
    protected void initDates() {
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Hides the share hint and its cancel view, which are not part of this card.
        findViewById(R.id.sharehint_view).setVisibility(View.GONE);
        findViewById(R.id.sharehint_canel).setVisibility(View.GONE);

        //先赋值
        viewDataBinding.setProduct(kocProduct);//商品赋值能赋一些简单的值
        //abcd earncode postel qrcode
        int[] b = new int[]{1, 1, 0, 1, 0, 0, 0, 0};
        // Passed to the layout as btom; only the first, second and fourth of the eight flags are
        // 1.
        viewDataBinding.setVariable(BR.btom, b);
        viewDataBinding.setVariable(BR.sharebtmclick, this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 10);
        //展示那些，其他的都隐藏0
        //a:价格、名称 b:等待时间 c:成团几人 d:二维码
        if (kocProduct.getKocSku().getGroupBuySku()!=null&&kocProduct.getKocSku().getGroupBuySku() == 1) {
            //展示价格等待时间以及头像，其他隐藏O

            GroupbookingBean gb = kocProduct.getKocSku().getPromotionGroupBuy();
            // When logged out, a placeholder avatar and a generic user name are shown; when logged
            // in, the user's icon and nickname are used.
            if(!LocalUseBean.getLocalUseBean().isLogin()){
                GlideUtils.loadImageView(getBaseContext(),"",findViewById(R.id.img_user_head),R.drawable.icon_place_holder);
                ((TextView)findViewById(R.id.text_user_name)).setText("客心用户" );
            }else {
                GlideUtils.loadImageView(getBaseContext(),LocalUseBean.getLocalUseBean().getUserVo().getIcon(),findViewById(R.id.img_user_head),R.drawable.icon_place_holder);
                ((TextView)findViewById(R.id.text_user_name)).setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName() );
            }
            // The group buy's maxDiscount is formatted through UIUtils.bigDecimalToDoublePrice
            // with 1 and "0", and then 折 is appended.
            String s1 = UIUtils.bigDecimalToDoublePrice(new BigDecimal(gb.getMaxDiscount()), 1, "0")+"折";
            // The discount substring s1 is passed to mutColorString, so only that part of the
            // sentence is tinted with c_ff0f23.
            String str = "推荐给您一个拼单，下单即享"+ s1+"优惠";
            ((TextView)findViewById(R.id.text_zhekou)).setText(StringUtils.mutColorString(str,s1,R.color.c_ff0f23));


        }
        //商品编码
        if (kocProduct.getSn() != null && !kocProduct.getSn().isEmpty()) {
            // The item number row is shown only when sn is non-null and non-empty; otherwise the
            // row is hidden.
            viewDataBinding.goodsSn.setVisibility(View.VISIBLE);
            viewDataBinding.goodsSn.setText("货号:" + kocProduct.getSn());
        } else {
            viewDataBinding.goodsSn.setVisibility(View.GONE);
        }
        //koc推荐理由
        if (kocProduct.getRecommendReason() != null && !kocProduct.getRecommendReason().isEmpty()) {
            viewDataBinding.gdPosterReason.setVisibility(View.VISIBLE);
            // The prefix "推荐理由:" is four characters plus a colon, which is why the colour span
            // below covers indices 0 to 5.
            String content = "推荐理由:" + kocProduct.getRecommendReason();
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewDataBinding.gdKocRecommend.setText(style);
        } else {
            viewDataBinding.gdPosterReason.setVisibility(View.GONE);
        }
        //价格 价格倒退按钮
        if (kocProduct.getKocSku().getGroupBuySku()!=null&&kocProduct.getKocSku().getGroupBuySku() == 1) {
            //拼单或者降价，只展示价格，隐藏其他
            viewDataBinding.gdPosterZhekou.setVisibility(View.GONE);
            // A group-buy SKU never shows the discount label or the struck original price; only
            // its price shows.
            viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
            viewDataBinding.textConect.setText("扫码立即购买");

        } else {
            //正常的商品或者单座
            viewDataBinding.textConect.setText("扫码立即购买");

            //折扣 如果有促销文案，显示促销文案，否则显示折扣数
            if (kocProduct.getPromotionProductStringList().size() > 0 || kocProduct.getDiscountNumber() > 0) {
                // Promotion text wins over the discount number, and only the first string of the
                // list is shown.
                if (kocProduct.getPromotionProductStringList().size() > 0) {
                    viewDataBinding.gdPosterZhekou.setVisibility(View.VISIBLE);
                    String string = kocProduct.getPromotionProductStringList().get(0);
                    viewDataBinding.gdPosterZhekou.setText(string);
                } else if (kocProduct.getDiscountNumber() > 0) {
                    viewDataBinding.gdPosterZhekou.setVisibility(View.VISIBLE);

                    // The discount number is formatted with 2 as the second argument, then 折 is
                    // appended.
                    String s1 = UIUtils.bigDecimalToDoublePrice(new BigDecimal(kocProduct.getDiscountNumber()), 2, "0");
                    viewDataBinding.gdPosterZhekou.setText(s1 + "折");
                }
            } else {
                viewDataBinding.gdPosterZhekou.setVisibility(View.GONE);
            }
            //赋值价格原价和现价
            if (kocProduct.getKocSku().getPrice() == null) {
                // Without a price there is nothing to compare against, so the original price stays
                // hidden.
                viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
            } else {
                // BigDecimal.compareTo ignores scale, so a price of 10.0 and a show price of 10.00
                // count as equal and the original price is hidden.
                if (kocProduct.getKocSku().getPrice().compareTo(kocProduct.getKocSku().getShowPrice()) == 0) {
                    viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
                } else {
                    viewDataBinding.gdCsPriceold.setVisibility(View.VISIBLE);
                }
            }
        }

        //天猫价
        if (kocProduct.getProductPrice() != null && kocProduct.getProductPrice().getTmallPrice() != null) {
            // The line is shown only when UIUtils.compare returns 1 for the Tmall price against
            // showPrice, which the note reads as this card's price being lower.
            if (UIUtils.compare(kocProduct.getProductPrice().getTmallPrice(), kocProduct.getKocSku().getShowPrice()) == 1) {
                //比天猫的价格低
                viewDataBinding.gdPosterTmprice.setVisibility(View.VISIBLE);
                // The saving is the Tmall price minus showPrice, printed with BigDecimal.toString;
                // for example, 199.00 and 159.00 give "全网最低价:比天猫省40.00元".
                String string = "全网最低价:比天猫省" + kocProduct.getProductPrice().getTmallPrice().subtract(kocProduct.getKocSku().getShowPrice()).toString() + "元";
                SpannableStringBuilder style = new SpannableStringBuilder(string);
                // Indices 0 to 10 cover "全网最低价:比天猫省", which is five characters, a colon and four
                // characters, so only the amount and 元 keep the default colour.
                style.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_000000)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewDataBinding.gdPosterTmprice.setText(style);
            } else {
                viewDataBinding.gdPosterTmprice.setVisibility(View.GONE);
            }
        } else {
            viewDataBinding.gdPosterTmprice.setVisibility(View.GONE);
        }
        //优惠活动
        PromotionListBean promotionListBean = null;
        // The loop stops at the first promotion whose type is 1, 2, 3, 4, 8, 9 or 10, so list
        // order decides which one is shown.
        for (int i = 0; i < kocProduct.getKocSku().getPromotionList().size(); i++) {
            PromotionListBean bean = kocProduct.getKocSku().getPromotionList().get(i);
            if (bean.getType()==1 || bean.getType()==2 || bean.getType()==3 || bean.getType()==4 || bean.getType()==8 || bean.getType()==9 || bean.getType()==10) {
                promotionListBean = bean;
                break;
            }
        }
        if (promotionListBean == null) {
            viewDataBinding.gdPosterPromotion.setVisibility(View.GONE);
        } else {
            viewDataBinding.gdPosterPromotion.setVisibility(View.VISIBLE);
            // Only the text before the first ';' of the label is shown; a label without ';' is
            // shown whole.
            viewDataBinding.gdPromotionValue.setText(promotionListBean.getLabel().split(";")[0]);
        }
        //店铺
        String shopNam = kocProduct.getStore().getName() + "·" + kocProduct.getMall().getName();
        // Store and mall names are joined with "·".
        viewDataBinding.gdNameStore.setText(shopNam);
        //名称
        String name = "";
        // Each brand part is added with a trailing space only when non-empty; for example, English
        // "AB", brand "X" and product "Tee" give "AB X Tee", and missing brand names leave just
        // the product name.
        if (kocProduct.getBrand().getEnglishName() != null && !kocProduct.getBrand().getEnglishName().isEmpty()) {
            name = name + kocProduct.getBrand().getEnglishName() + " ";
        }
        if (kocProduct.getBrand().getName() != null && !kocProduct.getBrand().getName().isEmpty()) {
            name = name + kocProduct.getBrand().getName() + " ";
        }
        name = name + kocProduct.getName();
        viewDataBinding.gdGoodsName.setText(name);
        //二维码
        Bitmap logo = BitmapFactory.decodeResource(getResources(),R.mipmap.splash_log);
        // The QR payload is the share URL with productId and kocSkuId as query parameters; a null
        // SKU leaves kocSkuId empty.
        String qrContent = Constants.SHARE_PRODUCTURL+"?productId="+kocProduct.getUid()+"&kocSkuId="+(kocProduct.getKocSku()==null?"":kocProduct.getKocSku().getUid());
        if (!TextUtils.isEmpty(qrContent)) {
            // The code is drawn 200 dp square, with the splash logo and the factor 0.28f passed to
            // ZxUtils.
            Bitmap bitmap = ZxUtils.createDefaultLogoCode(logo,0.28f, (qrContent), ScreenUtils.dp2px(BaseApplication.sApplication,200),ScreenUtils.dp2px(BaseApplication.sApplication,200));
            viewDataBinding.gdQr.setImageBitmap(bitmap);
        }


        //sroll
        viewDataBinding.all.postDelayed(() -> {
            // This waits 1000 ms so the card has been measured; it then matches the scroll area's
            // height to gdRelBillpic's measured height and reveals the bottom area.
            ViewGroup.LayoutParams lp = viewDataBinding.gdCsScroll.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = viewDataBinding.gdRelBillpic.getMeasuredHeight();
            viewDataBinding.gdCsScroll.setLayoutParams(lp);
            viewDataBinding.gdPosterBottom.setVisibility(View.VISIBLE);
        }, 1000);


        //优惠券
        if (kocProduct.getCouponList() != null && kocProduct.getCouponList().size() > 0) {
            List<Coupon> list = kocProduct.getCouponList();
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_perferentials, null, false);
            TextView perferenceDecerpe = inflate.findViewById(R.id.item_perferencr_decerpe);
            if (list.get(0).getMinAmount().compareTo(new BigDecimal(0))<1) {
                perferenceDecerpe.setText(String.format(getResources().getString(R.string.gd_string_lj), list.get(0).getAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            } else {
                perferenceDecerpe.setText(String.format(getResources().getString(R.string.gd_string_mj), list.get(0).getMinAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString(), list.get(0).getAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
            }
        }
        //倒退
        if (kocProduct.getKocSku() != null && kocProduct.getKocSku().getPromotionProductStringList() != null) {
            List<String> list = kocProduct.getKocSku().getPromotionProductStringList();
            for (int i = 0; i < list.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_perferentials, null, false);
                TextView perferenceDecerpe = inflate.findViewById(R.id.item_perferencr_decerpe);
                perferenceDecerpe.setText(list.get(i));
            }
        }
        //时间
        try {
            // The creation time is formatted as "M月d日 HH:mm"; on a ParseException the trace is
            // printed and findTime keeps its layout text.
            String s = "发现时间 " + TimeUtils.formatDate(kocProduct.getCreatedTime().getTime(), "M月d日 HH:mm");
            viewDataBinding.findTime.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //备注
        if (kocProduct.getRecommendReason() != null && kocProduct.getRecommendReason().trim().length() > 0) {
        }
        //关闭
        viewDataBinding.gdShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the finish override, so closing plays the push_bottom_out exit
                // animation.
                finish();
            }
        });


        //计算时间显示处理
        viewDataBinding.all.postDelayed(() -> {
            // After 100 ms, the on-screen rectangles of the KOC tag and the find time are
            // compared.
            Rect rect = new Rect();
            viewDataBinding.tagKoc.getGlobalVisibleRect(rect);
            Rect findTimeRect = new Rect();
            viewDataBinding.findTime.getGlobalVisibleRect(findTimeRect);
            // The time is hidden when the tag's right edge comes within 5 px of the time's left
            // edge; for example, right 300 and left 303 give 300 > 298, so canShowTime becomes
            // false.
            if (rect.right > findTimeRect.left - 5) {
                canShowTime = false;
            } else {
                canShowTime = true;
            }
        }, 100);
    }
    private boolean hasDm() {
        if (kocProduct.getKocSku() != null && kocProduct.getKocSku().getPromotionList() != null) {
            for (int i = 0; i < kocProduct.getKocSku().getPromotionList().size(); i++) {
                PromotionListBean bean = kocProduct.getKocSku().getPromotionList().get(i);
                if (bean.getType() <= 0 || bean.getType() > 4) {
                    continue;
                }
                StringBuffer sb=new StringBuffer();
                if(!TextUtils.isEmpty(bean.getTitel())){
                    sb.append(bean.getTitel()+",");
                }
                if(!TextUtils.isEmpty(bean.getDescription())){
                    sb.append(bean.getDescription()+",");
                }
                if(sb.length() > 1){
                    sb.deleteCharAt(sb.length() - 1);
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void showBottomView() {
        // The find time is restored only if the overlap check allowed it, while the bottom area is
        // always shown; both containers are invalidated so they redraw with the change.
        if (canShowTime){
            viewDataBinding.findTime.setVisibility(View.VISIBLE);
        }
        viewDataBinding.gdPosterBottom.setVisibility(View.VISIBLE);
        viewDataBinding.gdCsScroll.invalidate();
        viewDataBinding.gdRelBillpic.invalidate();
    }

    @Override
    protected void hideBottomView() {
        // Both the find time and the bottom area are removed from the layout, and the containers
        // are invalidated to redraw without them.
        viewDataBinding.findTime.setVisibility(View.GONE);
        viewDataBinding.gdPosterBottom.setVisibility(View.GONE);
        viewDataBinding.gdCsScroll.invalidate();
        viewDataBinding.gdRelBillpic.invalidate();
    }

    /**
     * The entry point: the product is serialized under "kocProduct", the key that getLayout reads
     * back.
     */
    public static void toActivity(Context context, KocSpuVo kocProduct) {
        Intent intent = new Intent(context, GdCardDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("kocProduct", kocProduct);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void savePic() {
        // The card closes once the base class has run its save.
        super.savePic();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is set for the next screen (0), and this screen leaves with
        // push_bottom_out.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public void bPoster() {

    }

    @Override
    public void bill() {

    }

    @Override
    public void kocPoster() {

    }
}
