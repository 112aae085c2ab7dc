/*
 * Builds a shareable product poster as a full-screen activity, in two stages. toActivity passes a
 * KocSpuVo through the intent. The screen first shows an input form with two comparison price
 * fields and the keyboard raised. The create button hides that form, stores both fields in
 * dwPriceStr and tmPriceStr, and calls makeGoodsData to fill the poster from the product, the
 * logged-in user and those prices. Saving and the bottom bar come from SharePicAct, which this
 * class hooks through getSaveView, showBottomView, hideBottomView and savePic, while canShowTime
 * carries a layout check from makeGoodsData to showBottomView.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.GdKocposterBinding;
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
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class KocPosterDialog extends SharePicAct<GdKocposterBinding> {

    /**
     * Comparison price typed into the kocposterDwPrice field, stored when the create button is
     * pressed; null or empty keeps its row off the poster.
     */
    private String dwPriceStr;
    /**
     * Comparison price typed into the kocposterTmPrice field, stored together with dwPriceStr.
     */
    private String tmPriceStr;
    /**
     * Whether findTime may appear with the bottom view. makeGoodsData sets it 100 ms after filling
     * the poster, clearing it when the time would come within 5 px of the KOC tag, and
     * showBottomView reads it.
     */
    private boolean canShowTime=true;

    /**
     * Starts this screen with the product serialized into the extras under the key kocProduct, the
     * key getLayout reads back.
     */
    public static void toActivity(Context context, KocSpuVo kocSpuVo) {

        Intent intent = new Intent(context, KocPosterDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("kocProduct", kocSpuVo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private KocSpuVo kocProduct;

    @Override
    protected int getLayout() {

        // Reads the product passed by toActivity; the key and the cast must match what toActivity
        // puts.
        kocProduct = (KocSpuVo) getIntent().getExtras().get("kocProduct");

        return R.layout.gd_kocposter;
    }

    @Override
    protected void initDates() {
        // Stretches the window to fill the screen and hides the shared layout's cancel hint view.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.sharehint_canel).setVisibility(View.GONE);

        // Binds the product to the layout and registers this activity as the bottom-bar click
        // handler, whose bill, kocPoster, bPoster and savePic callbacks are overridden below.
        viewDataBinding.setProduct(kocProduct);
        viewDataBinding.setVariable(com.example.goods.BR.btom, new int[]{1, 1, 0, 1, 0, 0, 0, 0});
        viewDataBinding.setVariable(BR.sharebtmclick, this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10);

        // Focus is requested first so that the delayed showSoftInput call at 200 ms has a focused
        // field to attach the keyboard to.
        viewDataBinding.kocposterDwPrice.setFocusable(true);
        viewDataBinding.kocposterDwPrice.setFocusableInTouchMode(true);
        viewDataBinding.kocposterDwPrice.requestFocus();
        // open the keyboard once the window is ready
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) viewDataBinding.kocposterDwPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(viewDataBinding.kocposterDwPrice, 0);
            }
        }, 200);

        // After one second, once layout has run, sizes the scroll container to the measured height
        // of gdRelBillpic so it wraps the poster; measured earlier, that height could still be 0.
        viewDataBinding.all.postDelayed(() -> {
            ViewGroup.LayoutParams linearParams = viewDataBinding.gdCsScroll.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = viewDataBinding.gdRelBillpic.getMeasuredHeight();
            viewDataBinding.gdCsScroll.setLayoutParams(linearParams);

        }, 1000);

        viewDataBinding.gdShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.kocposterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starting state: the input form all is visible, and the poster and the bottom action bar
        // stay hidden until the create button is pressed.
        viewDataBinding.all.setVisibility(View.VISIBLE);
        viewDataBinding.kocposter.setVisibility(View.GONE);
        viewDataBinding.layoutBottomOpts.setVisibility(View.GONE);

        viewDataBinding.btnKocposterCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the form is swapped for the poster, and both
                // prices are read here, before makeGoodsData, which uses them for the comparison
                // rows.
                hideSoftInputMethod();
                viewDataBinding.all.setVisibility(View.GONE);
                viewDataBinding.kocposter.setVisibility(View.VISIBLE);
                viewDataBinding.layoutBottomOpts.setVisibility(View.VISIBLE);
                dwPriceStr = viewDataBinding.kocposterDwPrice.getText().toString();
                tmPriceStr = viewDataBinding.kocposterTmPrice.getText().toString();
                makeGoodsData();
            }
        });

    }

    /**
     * Closes the soft keyboard through the window token of the all view. Nothing is done when the
     * input method reports it is not active, and any exception from the hide call is swallowed.
     */
    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            try {
                imm.hideSoftInputFromWindow(findViewById(R.id.all).getWindowToken(), 0);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Fills every poster view from kocProduct and must run after dwPriceStr and tmPriceStr are
     * stored. A SKU whose groupBuySku equals 1 is treated as a group-buy item: it gets a sharer
     * header and a discount line, and loses the promotion text and the old price.
     */
    private void makeGoodsData() {
        if (kocProduct.getKocSku() != null && kocProduct.getKocSku().getGroupBuySku() != null && kocProduct.getKocSku().getGroupBuySku() == 1) {
            GroupbookingBean groupBuy = kocProduct.getKocSku().getPromotionGroupBuy();
            // Logged-out users get an empty image URL, so the placeholder drawable shows, and a
            // fixed placeholder name.
            if (!LocalUseBean.getLocalUseBean().isLogin()) {
                GlideUtils.loadImageView(getBaseContext(), "", (ImageView) findViewById(R.id.img_user_head), R.drawable.icon_place_holder);
                ((TextView) findViewById(R.id.text_user_name)).setText("客心用户");
            } else {
                GlideUtils.loadImageView(getBaseContext(), LocalUseBean.getLocalUseBean().getUserVo().getIcon(), (ImageView) findViewById(R.id.img_user_head), R.drawable.icon_place_holder);
                ((TextView) findViewById(R.id.text_user_name)).setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName());
            }

            // The group buy's maximum discount becomes a value followed by 折. It is embedded in a
            // fixed sentence and passed to StringUtils.mutColorString together with that discount
            // part and the red colour resource.
            BigDecimal bigDecimal = new BigDecimal(groupBuy.getMaxDiscount());
            String zhekou = UIUtils.bigDecimalToDoublePrice(bigDecimal, 1, "0") + "折";
            String zhekouMsg = "推荐给您一个拼单，下单即享" + zhekou + "优惠";
            ((TextView) findViewById(R.id.text_zhekou)).setText(StringUtils.mutColorString(zhekouMsg, zhekou, R.color.c_ff0f23));

        }

        // The item number row appears only when sn is neither null nor empty.
        if (kocProduct.getSn() == null || kocProduct.getSn().isEmpty()) {
            viewDataBinding.goodsSn.setVisibility(View.GONE);
        } else {
            viewDataBinding.goodsSn.setVisibility(View.VISIBLE);
            viewDataBinding.goodsSn.setText("货号:" + kocProduct.getSn());
        }

        if (kocProduct.getRecommendReason() == null || kocProduct.getRecommendReason().isEmpty()) {
            viewDataBinding.gdPosterReason.setVisibility(View.GONE);
        } else {
            viewDataBinding.gdPosterReason.setVisibility(View.VISIBLE);
            String result = "推荐理由:" + kocProduct.getRecommendReason();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23));
            // Colours the first 5 characters, which are exactly the fixed prefix 推荐理由 and its
            // colon, so the reason itself keeps the default colour.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewDataBinding.gdKocRecommend.setText(spannableStringBuilder);

        }

        if (kocProduct.getKocSku() != null && kocProduct.getKocSku().getGroupBuySku() != null && kocProduct.getKocSku().getGroupBuySku() == 1) {
            viewDataBinding.gdPosterZhekou.setVisibility(View.GONE);
            viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
            viewDataBinding.textConect.setText("联系买手拼单");
        } else {
            viewDataBinding.textConect.setText("联系买手采购");
            // Items that are not group buys show only the product's first promotion string, when
            // there is one.
            if (kocProduct.getPromotionProductStringList().size() > 0) {
                viewDataBinding.gdPosterZhekou.setVisibility(View.VISIBLE);
                String pomotionStr = kocProduct.getPromotionProductStringList().get(0);
                viewDataBinding.gdPosterZhekou.setText(pomotionStr);
            } else {
                viewDataBinding.gdPosterZhekou.setVisibility(View.GONE);
            }

            // The old price shows only when the SKU price differs in value from showPrice.
            // compareTo ignores scale, so 100.0 and 100.00 count as equal and the old price stays
            // hidden.
            if (kocProduct.getKocSku() == null || kocProduct.getKocSku().getPrice() == null) {
                viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
            } else if (kocProduct.getKocSku().getPrice().compareTo(kocProduct.getKocSku().getShowPrice()) == 0) {
                viewDataBinding.gdCsPriceold.setVisibility(View.GONE);

            } else {
                viewDataBinding.gdCsPriceold.setVisibility(View.VISIBLE);

            }
        }

        // The saving line appears only when a comparison price and a SKU both exist and
        // UIUtils.compare of that price with showPrice returns 1. The saving is the plain
        // BigDecimal difference, so 299.00 minus 259.00 produces the text 40.00.
        if (kocProduct.getProductPrice() == null || kocProduct.getProductPrice().getTmallPrice() == null) {
            viewDataBinding.gdPosterTmprice.setVisibility(View.GONE);
        } else if (kocProduct.getKocSku() != null && (UIUtils.compare(kocProduct.getProductPrice().getTmallPrice(), kocProduct.getKocSku().getShowPrice())) == 1) {
            viewDataBinding.gdPosterTmprice.setVisibility(View.VISIBLE);

            String tmallPriceStr = "全网最低价:比天猫省" + kocProduct.getProductPrice().getTmallPrice()
                    .subtract(kocProduct.getKocSku().getShowPrice()).toString() + "元";
            SpannableStringBuilder spannableStringBuilderPrice = new SpannableStringBuilder(tmallPriceStr);
            ForegroundColorSpan foregroundColorSpanPrice = new ForegroundColorSpan(UIUtils.getColor(R.color.c_000000));
            // The black span covers the first 10 characters, the fixed prefix that comes before
            // the saving amount.
            spannableStringBuilderPrice.setSpan(foregroundColorSpanPrice, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewDataBinding.gdPosterTmprice.setText(spannableStringBuilderPrice);
        } else {
            viewDataBinding.gdPosterTmprice.setVisibility(View.GONE);
        }
        // first promotion whose type is shown on the poster
        PromotionListBean promotionListBean = null;
        // The loop condition checks getKocSku again on each pass, so a missing SKU leaves
        // promotionListBean null. Only types 1, 2, 3, 4, 8, 9 and 10 qualify, and the first match
        // wins.
        for (int i = 0; kocProduct.getKocSku() != null && i < kocProduct.getKocSku().getPromotionList().size(); i++) {
            PromotionListBean selBean = kocProduct.getKocSku().getPromotionList().get(i);
            if (selBean.getType() == 1
                    || selBean.getType() == 2 || selBean.getType() == 3
                    || selBean.getType() == 4 || selBean.getType() == 8
                    || selBean.getType() == 9 || selBean.getType() == 10) {
                promotionListBean = selBean;
                break;
            }
        }

        if (promotionListBean == null) {
            viewDataBinding.gdPosterPromotion.setVisibility(View.GONE);
        } else {
            viewDataBinding.gdPosterPromotion.setVisibility(View.VISIBLE);
            // Only the label text before the first semicolon is shown: a;b shows a, and a label
            // with no semicolon is shown whole.
            viewDataBinding.gdPromotionValue.setText(promotionListBean.getLabel().split(";")[0]);
        }

        // Store name and mall name are joined with a middle dot.
        String nameStr = kocProduct.getStore().getName() + "·" + kocProduct.getMall().getName();
        viewDataBinding.gdNameStore.setText(nameStr);

        String goodsName = "";
        // The title is the English brand name, then the brand name, then the product name; each
        // brand part is followed by a space and is skipped when null or empty.
        if (kocProduct.getBrand().getEnglishName() != null && !kocProduct.getBrand().getEnglishName().isEmpty()) {
            goodsName = goodsName + kocProduct.getBrand().getEnglishName() + " ";
        }
        if (kocProduct.getBrand().getName() != null && !kocProduct.getBrand().getName().isEmpty()) {
            goodsName = goodsName + kocProduct.getBrand().getName() + " ";
        }
        goodsName += kocProduct.getName();
        viewDataBinding.gdGoodsName.setText(goodsName);

        BitmapFactory.decodeResource(getResources(), R.mipmap.splash_log);
        // The QR code points to the shared product page with the product uid and the SKU uid, or
        // an empty kocSkuId when there is no SKU. It is drawn 200 dp square and passed a null
        // logo.
        String url = Constants.SHARE_PRODUCTURL+"?productId=" + kocProduct.getUid()+"&kocSkuId="

                +(kocProduct.getKocSku()==null?"":kocProduct.getKocSku().getUid());
        if (!TextUtils.isEmpty(url)) {
            viewDataBinding.gdQr.setImageBitmap(ZxUtils.createDefaultLogoCode(null, 0.28f, url,
                    ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                    ScreenUtils.dp2px(BaseApplication.sApplication, 200)));
        }

        if (kocProduct.getCouponList() != null && kocProduct.getCouponList().size() > 0) {
            List<Coupon> couponList = kocProduct.getCouponList();
            View perferentialsView = LayoutInflater.from(this).inflate(R.layout.item_perferentials, null, false);
            // A compareTo result below 1 means a minimum amount of zero or less, so the template
            // gd_string_lj gets only the amount; otherwise gd_string_mj gets the minimum and the
            // amount. Only the first coupon is described. Amounts are rounded half-up to 2 places
            // and trailing zeros are stripped, so 100.00 prints 100, 5.50 prints 5.5 and 12.345
            // prints 12.35.
            if (couponList.get(0).getMinAmount().compareTo(new BigDecimal(0)) < 1) {
                ((TextView) perferentialsView.findViewById(R.id.item_perferencr_decerpe))
                        .setText(String.format(getResources().getString(R.string.gd_string_lj), couponList.get(0).getAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString().toString()));
            } else {
                ((TextView) perferentialsView.findViewById(R.id.item_perferencr_decerpe))
                        .setText(String.format(getResources().getString(R.string.gd_string_mj), couponList.get(0).getMinAmount().setScale(2, RoundingMode.HALF_UP).
                                stripTrailingZeros().toPlainString().toString(), couponList.get(0).getAmount().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString().toString()));
            }
        }
        if (kocProduct.getKocSku() != null && kocProduct.getKocSku().getPromotionProductStringList() != null) {
            List<String> stringList = kocProduct.getKocSku().getPromotionProductStringList();
            for (int i = 0; i < stringList.size(); i++) {
                View perferentialsView = LayoutInflater.from(this).inflate(R.layout.item_perferentials, null, false);
                ((TextView) perferentialsView.findViewById(R.id.item_perferencr_decerpe)).setText(stringList.get(i));
            }
        }

        try {
            // Formats createdTime with the pattern M月d日 HH:mm; on ParseException the stack trace
            // is printed and findTime keeps its previous text.
            String findTimeStr = "发现时间 " + TimeUtils.formatDate(kocProduct.getCreatedTime().getTime(),"M月d日 HH:mm");
            viewDataBinding.findTime.setText(findTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // hide the time when it would overlap the KOC tag
        viewDataBinding.all.postDelayed(()->{
            // Runs 100 ms later so both views have screen positions. Example: a tag right edge at
            // 400 px and a time left edge at 403 px give 400 > 398, so the time is hidden.
            Rect rectKoc=new Rect();
            viewDataBinding.tagKoc.getGlobalVisibleRect(rectKoc);
            Rect rectTime=new Rect();
            viewDataBinding.findTime.getGlobalVisibleRect(rectTime);
            if (rectKoc.right > rectTime.left - 5) {
                canShowTime=false;
            } else {
                canShowTime=true;
            }
        },100);

        // With both prices, comPrice1 shows the tm price and comPrice2 the dw price. With one
        // price, only comPrice1 shows it with that price's own label. With neither, the whole
        // comparison block is hidden. Each price gets a yen sign prefix.
        if ((tmPriceStr !=null && !tmPriceStr.isEmpty()) || (dwPriceStr!=null && !dwPriceStr.isEmpty())) {
            viewDataBinding.layoutPriceCompare.setVisibility(View.VISIBLE);
            if (tmPriceStr !=null && !tmPriceStr.isEmpty()) {
                if (dwPriceStr!=null && !dwPriceStr.isEmpty()) {
                    viewDataBinding.comPrice2.setVisibility(View.VISIBLE);
                    viewDataBinding.comPrice1.setText("\u00a5" + tmPriceStr + " TM 官方旗舰店");
                    viewDataBinding.comPrice2.setText("\u00a5" + dwPriceStr + " 得物");
                } else {
                    viewDataBinding.comPrice2.setVisibility(View.GONE);
                    viewDataBinding.comPrice1.setText("\u00a5" + tmPriceStr + " TM 官方旗舰店");
                }
            } else {
                viewDataBinding.comPrice2.setVisibility(View.GONE);
                viewDataBinding.comPrice1.setText("\u00a5" + dwPriceStr + " 得物");
            }
        } else {
            viewDataBinding.layoutPriceCompare.setVisibility(View.GONE);
        }

    }

    @Override
    protected View getSaveView() {
        // The poster container is the view SharePicAct captures when saving.
        return viewDataBinding.gdKocPosterpic;
    }

    @Override
    protected void showBottomView() {
        // Shows findTime with the bottom view only when the overlap check left canShowTime true.
        super.showBottomView();
        if (canShowTime){
            viewDataBinding.findTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideBottomView() {
        super.hideBottomView();
        // findTime is hidden every time the bottom view is hidden, whatever canShowTime holds.
        viewDataBinding.findTime.setVisibility(View.GONE);
    }

    @Override
    public void bill() {

    }

    @Override
    public void kocPoster() {

    }

    @Override
    public void bPoster() {

    }

    @Override
    public void savePic() {
        // Closes the screen once the base class has saved the picture.
        super.savePic();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition: no animation for the screen being revealed, and
        // push_bottom_out for this one.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
