/*
 * Lets the user set a resale price for a KocSpuVo product and then turns it into a poster for the
 * base share activity to save. toActivity passes the product as an extra, and getLayout unpacks it
 * into kocProduct. initDates opens an editing panel that suggests a price about 10% above the
 * group-buy price, or above the show price when there is none. It focuses the price field and
 * shows a discount, a price breakdown and the margin shouyi, and a TextWatcher recomputes those
 * three on each edit using the same rules and feeMoney. The publish button validates the input,
 * writes the price and discount onto the poster, and swaps the editing panel for the poster panel
 * and its bottom options.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.GdBposterSimpleBinding;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;

import java.math.BigDecimal;

// B海报生成
public class BPosterSimpleDialog extends SharePicAct<GdBposterSimpleBinding> {

    /**
     * Assigned only in getLayout; every price calculation reads its KocSku, so it must be set
     * before initDates runs.
     */
    private KocSpuVo kocProduct;

    /**
     * Starts this screen with the product as a Serializable extra under "kocProduct", the key
     * getLayout reads.
     */
    public static void toActivity(Context context, KocSpuVo item) {
        Intent intent = new Intent(context, BPosterSimpleDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("kocProduct", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        Bundle bundle = getIntent().getExtras();
        // Expects the "kocProduct" extra that toActivity sets.
        kocProduct = (KocSpuVo) bundle.get("kocProduct");

        return R.layout.gd_bposter_simple;
    }

    @Override
    protected void initDates() {

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        findViewById(R.id.sharehint_canel).setVisibility(View.GONE);

        viewDataBinding.setProduct(kocProduct);
        viewDataBinding.setVariable(BR.btom, new int[]{1, 1, 0, 1, 0, 0, 0, 0});
        viewDataBinding.setVariable(BR.sharebtmclick, this);// 一些点击事件

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 10);

        // Both bposterClose and gdShareClose close through the overridden finish, so each gets the
        // slide-down exit.
        viewDataBinding.bposterClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One second later, once gdRelBillpic has been measured, the scroll view's height is
        // pinned to that measured height.
        viewDataBinding.all.postDelayed(() -> {

            ViewGroup.LayoutParams layoutParams = viewDataBinding.gdCsScroll.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = viewDataBinding.gdRelBillpic.getMeasuredHeight();
            viewDataBinding.gdCsScroll.setLayoutParams(layoutParams);
        }, 1000);

        viewDataBinding.gdShareClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts in the editing state: all is shown, while the poster panel and bottom options
        // stay hidden until publish succeeds.
        viewDataBinding.all.setVisibility(View.VISIBLE);
        viewDataBinding.bposter.setVisibility(View.GONE);
        viewDataBinding.layoutBottomOpts.setVisibility(View.GONE);
        String price = UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getPrice(), 2, "0");
        viewDataBinding.goodsOrignalPrice.setText("原价  ¥" + price);

        BigDecimal newPrice = null;
        // The suggested price is 1.1 times the group-buy price when that is set and non-zero,
        // otherwise 1.1 times the show price, rounded to a whole number. For example, a show price
        // of 99 gives 108.9, which rounds to 109.
        if (kocProduct.getKocSku().getGroupBuyPrice() == null ||
                kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) == 0) {
            BigDecimal tempPrice = kocProduct.getKocSku().getShowPrice().multiply(new BigDecimal(1.1));
            newPrice = new BigDecimal(Math.round(tempPrice.doubleValue()));

        } else {
            BigDecimal tempPrice =
                    kocProduct.getKocSku().getGroupBuyPrice().multiply(new BigDecimal(1.1));
            newPrice = new BigDecimal(Math.round(tempPrice.doubleValue()));
        }

        // Focus and a keyboard request delayed by 200 ms on the main looper open the keyboard on
        // the price field once the window is ready; setSelection puts the cursor after the
        // prefilled text.
        viewDataBinding.pbposterOrderPrice.setText(UIUtils.bigDecimalToDoublePrice(newPrice, 2, "0"));
        viewDataBinding.pbposterOrderPrice.setFocusable(true);
        viewDataBinding.pbposterOrderPrice.setFocusableInTouchMode(true);
        viewDataBinding.pbposterOrderPrice.requestFocus();
        new Handler(getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) viewDataBinding.pbposterOrderPrice
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(viewDataBinding.pbposterOrderPrice, 0);
            }
        }, 200);

        viewDataBinding.pbposterOrderPrice.
                setSelection(viewDataBinding.pbposterOrderPrice.getText().toString().length());

        // The discount badge shows only when the suggested price is below the original price. The
        // ratio is divided to five decimals with HALF_UP, because an exact BigDecimal divide
        // throws on non-terminating results, and then multiplied by 10: 109 against 200 gives
        // 5.45000 before one-decimal formatting.
        if (newPrice.compareTo(kocProduct.getKocSku().getPrice()) >= 0) {
            viewDataBinding.bposterZhekou.setVisibility(View.GONE);
        } else {
            viewDataBinding.bposterZhekou.setVisibility(View.VISIBLE);
            String zhekou =
                    UIUtils.bigDecimalToDoublePrice(newPrice.divide(kocProduct.getKocSku().getPrice(), 5, BigDecimal.ROUND_HALF_UP)
                            .multiply(new BigDecimal(10)), 1, "0");
            viewDataBinding.bposterZhekou.setText(zhekou + "折");
        }

        // The breakdown reads suggested price minus base price minus service fee. The base is the
        // group-buy price when it is set and non-zero, otherwise the show price, and each term
        // carries its bracketed label.
        String txt = "";
        txt += UIUtils.bigDecimalToDoublePrice(newPrice, 2, "0") + "(代理商售价)-";

        if (kocProduct.getKocSku().getGroupBuyPrice() != null && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
            txt += UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getGroupBuyPrice(), 2, "0");
            txt += "(拼单价)-";
        } else {
            txt += UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getShowPrice(), 2, "0");
            txt += "(客心售价)-";
        }

        BigDecimal fee = feeMoney();
        txt += UIUtils.bigDecimalToDoublePrice(fee, 2, "0");
        txt += "(买手服务费)";
        viewDataBinding.priceDetail.setText(txt);

        // shouyi is the same subtraction as the breakdown. With 109, a show price of 99 and a fee
        // of 20 it is -10, so the else branch shows the loss label with the absolute value 10;
        // exactly zero also takes the else branch.
        BigDecimal shouyi;
        shouyi = newPrice.subtract(kocProduct.getKocSku().getGroupBuyPrice() == null ||
                kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) == 0 ?
                kocProduct.getKocSku().getShowPrice() :
                kocProduct.getKocSku().getGroupBuyPrice())
                .subtract(fee);
        if (shouyi.compareTo(new BigDecimal(0))>0) {
            viewDataBinding.estimatedMoney.setText("预计收入 ¥" + UIUtils.bigDecimalToDoublePrice(shouyi, 2, "0"));
        } else {
            viewDataBinding.estimatedMoney.setText("预计亏损 ¥" + UIUtils.bigDecimalToDoublePrice(shouyi.abs(), 2, "0"));
        }

        // Recomputes the discount, breakdown and shouyi on every change with the same rules as the
        // initial block above, so the two copies must be changed together.
        viewDataBinding.pbposterOrderPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence priceTxt, int start, int before, int count) {

                // This newPrice shadows the suggested price; from here on the typed value alone
                // drives the figures.
                BigDecimal newPrice = null;

                // Empty input, or a lone decimal point, counts as zero and hides the discount.
                if (priceTxt.length() <= 0 || ".".contentEquals(priceTxt)) {
                    newPrice = new BigDecimal(0);
                    viewDataBinding.bposterZhekou.setVisibility(View.GONE);
                } else {
                    // Text reaching this point must parse as a decimal, since new BigDecimal
                    // throws NumberFormatException otherwise; only empty input and a lone dot are
                    // handled before parsing.
                    newPrice = new BigDecimal(priceTxt.toString());

                    // Typed prices at or above the original hide the badge. Lower prices show it,
                    // using the same five-decimal ratio times 10.
                    if (newPrice.compareTo(kocProduct.getKocSku().getPrice()) >= 0) {
                        viewDataBinding.bposterZhekou.setVisibility(View.GONE);
                    } else {

                        String zhekou =
                                UIUtils.bigDecimalToDoublePrice(newPrice.divide(kocProduct.getKocSku().getPrice(), 5, BigDecimal.ROUND_HALF_UP)
                                        .multiply(new BigDecimal(10)), 1, "0");
                        viewDataBinding.bposterZhekou.setVisibility(View.VISIBLE);
                        viewDataBinding.bposterZhekou.setText(zhekou + "折");
                    }
                }

                String txt = "";
                txt += UIUtils.bigDecimalToDoublePrice(newPrice, 2, "0") + "(代理商售价)-";

                if (kocProduct.getKocSku().getGroupBuyPrice() != null &&
                        kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
                    txt += UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getGroupBuyPrice(), 2, "0");
                    txt += "(拼单价)-";
                } else {
                    txt += UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getShowPrice(), 2, "0");
                    txt += "(客心售价)-";
                }

                BigDecimal fee = feeMoney();
                txt += UIUtils.bigDecimalToDoublePrice(fee, 2, "0");
                txt += "(买手服务费)";
                viewDataBinding.priceDetail.setText(txt);

                BigDecimal shouyi = newPrice
                        .subtract(kocProduct.getKocSku().getGroupBuyPrice() == null
                                || kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) == 0 ?
                                kocProduct.getKocSku().getShowPrice() : kocProduct.getKocSku().getGroupBuyPrice())
                        .subtract(fee);
                if (shouyi.compareTo(new BigDecimal(0)) > 0) {
                    viewDataBinding.estimatedMoney.setText("预计收入 ¥"
                            + UIUtils.bigDecimalToDoublePrice(shouyi, 2, "0"));
                } else {
                    viewDataBinding.estimatedMoney.setText("预计亏损 ¥"
                            + UIUtils.bigDecimalToDoublePrice(shouyi.abs(), 2, "0"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Publish hides the keyboard, rejects empty or lone-dot input with a toast, and otherwise
        // renders the typed price onto the poster and switches panels.
        viewDataBinding.qqPublishbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //隐藏软键盘
                hideSoftInputMethod();

                if (viewDataBinding.pbposterOrderPrice == null
                        || viewDataBinding.pbposterOrderPrice.getText().toString().trim().isEmpty()
                        || ".".equals(viewDataBinding.pbposterOrderPrice.getText().toString().trim())) {
                    ToastUtils.showToast(false, "请输下单价格");
                } else {

                    BigDecimal fee;
                    // Here fee holds the typed price, not the service fee from feeMoney.
                    fee = new BigDecimal(viewDataBinding.pbposterOrderPrice.getText().toString().trim());

                    String price = UIUtils.bigDecimalToDoublePrice(fee, 2, "0");
                    SpannableStringBuilder ssb =
                            StringUtils.getSpannable(getBaseContext().getString(com.example.base.R.string.rem_mark) + price, 0, 1, 16);
                    viewDataBinding.gdCsPrice.setText(ssb);

                    // The old price and the discount appear on the poster only when the typed
                    // price is strictly below the original; an equal or higher price hides both.
                    if (kocProduct.getKocSku().getPrice().compareTo(fee) > 0) {
                        viewDataBinding.gdCsPriceold.setVisibility(View.VISIBLE);

                        viewDataBinding.layoutZhekou.setVisibility(View.VISIBLE);
                        String zhekou =
                                UIUtils.bigDecimalToDoublePrice(fee.divide(kocProduct.getKocSku().getPrice(), 5, BigDecimal.ROUND_HALF_UP)
                                        .multiply(new BigDecimal(10)), 1, "0");
                        viewDataBinding.zhekouValue.setText(zhekou);
                    } else {
                        viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
                        viewDataBinding.layoutZhekou.setVisibility(View.GONE);
                    }

                    // This is the only place where the poster panel and bottom options become
                    // visible.
                    viewDataBinding.all.setVisibility(View.GONE);
                    viewDataBinding.bposter.setVisibility(View.VISIBLE);
                    viewDataBinding.layoutBottomOpts.setVisibility(View.VISIBLE);
                }

            }
        });

        // The item number line appears only for a non-null, non-empty sn.
        if (kocProduct.getSn() != null && !kocProduct.getSn().isEmpty()) {
            viewDataBinding.goodsSn.setVisibility(View.VISIBLE);
            viewDataBinding.goodsSn.setText("货号:" + kocProduct.getSn());
        } else {
            viewDataBinding.goodsSn.setVisibility(View.GONE);
        }

        // The title joins the English brand name, the brand name and the product name, with a
        // space after each brand part that is present. For example, an English name "Aa", an empty
        // brand name and a product "Bb" give "Aa Bb".
        String brandName = "";
        if (kocProduct.getBrand().getEnglishName() != null && !kocProduct.getBrand().getEnglishName().isEmpty()) {
            brandName += kocProduct.getBrand().getEnglishName() + " ";
        }
        if (kocProduct.getBrand().getName() != null && !kocProduct.getBrand().getName().isEmpty()) {
            brandName += kocProduct.getBrand().getName() + " ";
        }
        brandName += kocProduct.getName();
        viewDataBinding.gdGoodsName.setText(brandName);
    }

    /**
     * A show price of 100 gives 5, so 20 is returned, while 1000 gives 50, which is returned.
     * compareTo == 1 means strictly greater, so a fee of exactly 20 falls to the else branch,
     * which returns the same value.
     */
    private BigDecimal feeMoney() {

        // 服务费为售价的5%，最低20
        BigDecimal fee = kocProduct.getKocSku().getShowPrice().multiply(new BigDecimal(0.05));
        if (fee.compareTo(new BigDecimal(20)) == 1) {
            return fee;
        } else {
            return new BigDecimal(20);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputMethod() {

        // Hides the keyboard only when the input method reports it is active, using the window
        // token of the all view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            try {
                imm.hideSoftInputFromWindow(findViewById(R.id.all).getWindowToken(), 0);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Gives the base class bposterImg, inside the poster panel, as the view to save.
     */
    @Override
    protected View getSaveView() {
        return viewDataBinding.bposterImg;
    }

    /**
     * Closes the screen right after the base class saves.
     */
    @Override
    public void savePic() {
        super.savePic();
        finish();
    }

    /**
     * Slides the screen down on close; the transition call follows super.finish so it applies to
     * this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * kocPoster, bPoster and bill are no-op overrides here.
     */
    @Override
    public void kocPoster() {

    }

    @Override
    public void bPoster() {

    }

    @Override
    public void bill() {

    }
}
