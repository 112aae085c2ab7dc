/*
 * Lets a seller set an order price, a slogan and a WeChat id for the product passed in the
 * launching intent, and turns them into a shareable poster. initDates starts in an editing state,
 * where every edit to the price field recomputes the discount, the price breakdown and the
 * estimated income or loss. The publish button checks the inputs, saves the slogan and WeChat id
 * to the "bposter" preferences, then switches to the poster state. getSaveView hands that poster
 * view to the SharePicAct base. kocProduct is only assigned in getLayout, and initDates
 * dereferences it throughout, so getLayout must run before initDates.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.goods.databinding.GdBposterBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.cart.order.PromotionListBean;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;

import java.math.BigDecimal;

public class BPosterDialog extends SharePicAct<GdBposterBinding> {

   /**
    * Read from the intent extras in getLayout; every price, name and promotion shown here comes
    * from it and its SKU.
    */
   private KocSpuVo kocProduct;
   /**
    * Mirrors the promotion checkbox; read only when the poster is built, together with
    * hasPromotion.
    */
   private boolean showPromotion = false;
   /**
    * Mirrors the user-info checkbox; on publish it decides whether gdShareKoc appears on the
    * poster.
    */
   private boolean showMyKexinInfo = false;
   /**
    * Set by makePromotionView; the promotion block shows on the poster only if this and
    * showPromotion are both true.
    */
   private boolean hasPromotion = false;

   /**
    * The product goes in as a Serializable under "kocProduct", the same key getLayout reads, so
    * the two keys must stay in step.
    */
   public static void toActivity(Context context, KocSpuVo kocProduct) {
      Intent intent = new Intent(context, BPosterDialog.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("kocProduct", kocProduct);
      intent.putExtras(bundle);
      context.startActivity(intent);
   }

   @Override
   protected void initDates() {
      // Stretches the window to fill the screen.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      findViewById(R.id.sharehint_canel).setVisibility(View.GONE);
      viewDataBinding.setProduct(kocProduct);
      viewDataBinding.setVariable(BR.btom, new int[]{1, 1, 0, 1, 0, 0, 0, 0});
      // Sets this activity as the binding's share-button click target.
      viewDataBinding.setVariable(BR.sharebtmclick, this);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.leftMargin = ScreenUtils.dp2px(this, 10);
      // Waits one second so gdRelBillpic has been laid out and measured, then sizes the scroll
      // container to its height. Reading the height before layout would give 0.
      viewDataBinding.all.postDelayed(() -> {
         ViewGroup.LayoutParams layoutParams = viewDataBinding.gdCsScroll.getLayoutParams();
         layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
         layoutParams.height = viewDataBinding.gdRelBillpic.getMeasuredHeight() ;
         viewDataBinding.gdCsScroll.setLayoutParams(layoutParams);
      }, 1000);
      // Both close buttons call finish, so each plays the slide-down exit animation set in the
      // finish override.
      viewDataBinding.gdShareClose.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            BPosterDialog.this.finish();
         }
      });
      viewDataBinding.bposterClose.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            BPosterDialog.this.finish();
         }
      });
      // Starts in the editing state: the form is visible and the poster and its bottom options are
      // hidden. The publish handler reverses all three.
      viewDataBinding.all.setVisibility(View.VISIBLE);
      viewDataBinding.bposter.setVisibility(View.GONE);
      viewDataBinding.layoutBottomOpts.setVisibility(View.GONE);
      // Restores the WeChat id and slogan saved by the last publish. The slogan falls back to a
      // default greeting the first time.
      SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "bposter");
      viewDataBinding.bposterWechat.setText(sharedPreferences.getString("wechat", ""));
      viewDataBinding.bposterSlogn.setText(sharedPreferences.getString("slogn", "欢迎添加微信好友咨询购买"));
      // The article-number row shows only when the product has a non-empty sn.
      if (null != kocProduct.getSn() && !kocProduct.getSn().isEmpty()) {
         viewDataBinding.goodsSn.setVisibility(View.VISIBLE);
         viewDataBinding.goodsSn.setText("货号:" + kocProduct.getSn());
      } else {
         viewDataBinding.goodsSn.setVisibility(View.GONE);
      }
      String originalPrice = UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getPrice(), 2,"0");
      viewDataBinding.goodsOrignalPrice.setText("原价  ¥" + originalPrice);
      // Suggested order price: group-buy price (or show price) plus 10%, rounded
      BigDecimal orderPrice;
      // The group-buy price is the base only when it is non-null and not zero; otherwise the show
      // price is used. For example, a group-buy price of 100 times 1.10 gives about 110.0, which
      // rounds to 110. A show price of 99.5 gives 109.45, which rounds to 109. Math.round returns
      // a long, so the result is a whole number with scale 0.
      if (kocProduct.getKocSku().getGroupBuyPrice() != null && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
         BigDecimal divideprice = kocProduct.getKocSku().getGroupBuyPrice();
         BigDecimal rate = new BigDecimal(1.10D);
         divideprice = divideprice.multiply(rate);
         orderPrice = new BigDecimal(Math.round(divideprice.doubleValue()));
      } else {
         BigDecimal divideprice = kocProduct.getKocSku().getShowPrice();
         BigDecimal rate = new BigDecimal(1.10D);
         divideprice = divideprice.multiply(rate);
         orderPrice = new BigDecimal(Math.round(divideprice.doubleValue()));
      }
      // Pre-fills the editable price field with the suggested price at two decimals.
      viewDataBinding.pbposterOrderPrice.setText(UIUtils.bigDecimalToDoublePrice(orderPrice,2,"0"));
      // Focuses the price field. After a 200 ms delay the keyboard is asked to open on it, and the
      // cursor is moved to the end of the pre-filled text.
      viewDataBinding.pbposterOrderPrice.setFocusable(true);
      viewDataBinding.pbposterOrderPrice.setFocusableInTouchMode(true);
      viewDataBinding.pbposterOrderPrice.requestFocus();
      new Handler(getMainLooper()).postDelayed(new Runnable() {
         @Override
         public void run() {
            InputMethodManager inputManager =
                    (InputMethodManager) viewDataBinding.pbposterOrderPrice.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(viewDataBinding.pbposterOrderPrice, 0);
         }
      }, 200);
      viewDataBinding.pbposterOrderPrice.setSelection(viewDataBinding.pbposterOrderPrice.getText().toString().length());
      // A discount label shows only when the order price is below the SKU list price. For example,
      // 110 against 200: 110/200 at scale 5 with rounding mode 4 (half-up) is 0.55000, times 10 is
      // 5.5, shown as "5.5折".
      if (orderPrice.compareTo(kocProduct.getKocSku().getPrice()) >= 0) {
         viewDataBinding.bposterZhekou.setVisibility(View.GONE);
      } else {
         viewDataBinding.bposterZhekou.setVisibility(View.VISIBLE);
         String bd = UIUtils.bigDecimalToDoublePrice(orderPrice.divide
                 (kocProduct.getKocSku().getPrice(), 5, 4).multiply(new BigDecimal(10)),1, "0");
         viewDataBinding.bposterZhekou.setText(bd + "折");
      }
      // Breakdown text in the form "order price(agent price)-base price(group-buy or store
      // price)-fee(service fee)". The base price uses the same group-buy-or-show-price rule as the
      // suggested price.
      String priceDetail = UIUtils.bigDecimalToDoublePrice(orderPrice,2, "0") + "(代理商售价)-";
      if (kocProduct.getKocSku().getGroupBuyPrice() != null
              && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
         priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getGroupBuyPrice()
                 ,2, "0");
         priceDetail = priceDetail + "(拼单价)-";
      } else {
         priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getShowPrice()
                 ,2, "0");
         priceDetail = priceDetail + "(客心售价)-";
      }
      priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(feeMoney(),2, "0");
      priceDetail = priceDetail + "(买手服务费)";
      viewDataBinding.priceDetail.setText(priceDetail);
      // Estimated result is order price minus base price minus service fee. For example, order
      // 110, group-buy 100 and show price 300 give a fee of 20, so the result is -10 and the
      // screen shows a loss of 10.00. A result of exactly 0 also takes the loss branch and shows
      // 0.00.
      BigDecimal zheng = orderPrice;
      if (kocProduct.getKocSku().getGroupBuyPrice() != null
              && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
         zheng = zheng.subtract(kocProduct.getKocSku().getGroupBuyPrice());
      } else {
         zheng = zheng.subtract(kocProduct.getKocSku().getShowPrice());
      }
      zheng = zheng.subtract(feeMoney());
      if (zheng.compareTo(new BigDecimal(0)) > 0) {
         viewDataBinding.estimatedMoney.setText("预计收入 ¥" + UIUtils.bigDecimalToDoublePrice(zheng,2, "0"));
      }
      else {
         viewDataBinding.estimatedMoney.setText("预计亏损 ¥" + UIUtils.bigDecimalToDoublePrice(zheng.abs()
                 ,2, "0"));
      }
      // Repeats the discount, breakdown and estimate calculations from above on every keystroke. A
      // change to one formula has to be made in both places.
      viewDataBinding.pbposterOrderPrice.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            BigDecimal orderPrice;
            // An empty field counts as a price of 0 and hides the discount label. The breakdown
            // and estimate below still run, so they show a loss equal to base price plus fee.
            if (charSequence.length() <= 0) {
               viewDataBinding.bposterZhekou.setVisibility(View.GONE);
               orderPrice = new BigDecimal(0);
            } else {
               // Text that does not parse as a plain decimal, such as a lone ".", counts as 0.
               try {
                  orderPrice = new BigDecimal(charSequence.toString());
               } catch (NumberFormatException e) {
                  orderPrice = new BigDecimal(0);
               }
               if (orderPrice.compareTo(kocProduct.getKocSku().getPrice()) >= 0) {
                  viewDataBinding.bposterZhekou.setVisibility(View.GONE);
               } else {
                  String bd = UIUtils.bigDecimalToDoublePrice(orderPrice.divide
                          (kocProduct.getPrice(), 5, 4).multiply(new BigDecimal(10)),1, "0");
                  viewDataBinding.bposterZhekou.setVisibility(View.VISIBLE);
                  viewDataBinding.bposterZhekou.setText( bd + "折");
               }
            }
            String priceDetail = UIUtils.bigDecimalToDoublePrice(orderPrice,2, "0") + "(代理商售价)-";
            if (kocProduct.getKocSku().getGroupBuyPrice() != null
                    && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
               priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getGroupBuyPrice()
                       ,2, "0");
               priceDetail = priceDetail + "(拼单价)-";
            } else {
               priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(kocProduct.getKocSku().getShowPrice()
                       ,2, "0");
               priceDetail = priceDetail + "(客心售价)-";
            }
            priceDetail = priceDetail + UIUtils.bigDecimalToDoublePrice(feeMoney(),2, "0");
            priceDetail = priceDetail + "(买手服务费)";
            viewDataBinding.priceDetail.setText(priceDetail);
            BigDecimal zheng = orderPrice;
            if (kocProduct.getKocSku().getGroupBuyPrice() != null
                    && kocProduct.getKocSku().getGroupBuyPrice().compareTo(new BigDecimal(0)) != 0) {
               zheng = zheng.subtract(kocProduct.getKocSku().getGroupBuyPrice());
            } else {
               zheng = zheng.subtract(kocProduct.getKocSku().getShowPrice());
            }
            zheng = zheng.subtract(feeMoney());
            if (zheng.compareTo(new BigDecimal(0)) > 0) {
               viewDataBinding.estimatedMoney.setText("预计收入 ¥" + UIUtils.bigDecimalToDoublePrice(zheng,2, "0"));
            }
            else {
               viewDataBinding.estimatedMoney.setText("预计亏损 ¥" + UIUtils.bigDecimalToDoublePrice(zheng.abs()
                       ,2, "0"));
            }
         }

         @Override
         public void afterTextChanged(Editable editable) {

         }
      });
      // Makes the slogan field editable, forces the keyboard visible for this window, and moves
      // the cursor to the end of the text.
      viewDataBinding.btnChangeWord.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            viewDataBinding.bposterSlogn.setFocusable(true);
            viewDataBinding.bposterSlogn.setFocusableInTouchMode(true);
            viewDataBinding.bposterSlogn.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            viewDataBinding.bposterSlogn.setSelection(viewDataBinding.bposterSlogn.getText().toString().length());
         }
      });
      // Tapping the whole row flips the checkbox and copies the new state into showPromotion. The
      // flag only takes effect on the next publish.
      viewDataBinding.layoutPromotionInfo.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            boolean checked = viewDataBinding.bposterPromotionInfoShow.isChecked();
            viewDataBinding.bposterPromotionInfoShow.setChecked(!checked);
            showPromotion = !checked;
         }
      });
      viewDataBinding.layoutUserInfo.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            boolean checked = viewDataBinding.bposterUserInfoShow.isChecked();
            viewDataBinding.bposterUserInfoShow.setChecked(!checked);
            showMyKexinInfo = !checked;
         }
      });
      // Publish: hides the keyboard, validates the price and slogan, saves the inputs, then fills
      // and shows the poster. Either failed check shows a toast and leaves the form in place.
      viewDataBinding.qqPublishbtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            hideSoftInputMethod();
            if (viewDataBinding.pbposterOrderPrice == null
                    || viewDataBinding.pbposterOrderPrice.getText().toString().trim().isEmpty()
                    || ".".equals(viewDataBinding.pbposterOrderPrice.getText().toString().trim())) {
               ToastUtils.showToast(false, "请输下单价格");
               return;
            }
            if (viewDataBinding.bposterSlogn == null
                    || viewDataBinding.bposterSlogn.getText().toString().trim().isEmpty()) {
               ToastUtils.showToast(false, "请输入宣传语");
               return;
            }
            // Both values are saved before the poster is built, even an empty WeChat id, so the
            // next opening pre-fills whatever was entered here.
            SharedPreferences sharedPreferences = SharedPreferencesUtils
                .getSharedPreferences(BaseApplication.sApplication, "bposter");
            sharedPreferences.edit().putString("wechat", viewDataBinding.bposterWechat.getText().toString()).apply();
            sharedPreferences.edit().putString("slogn", viewDataBinding.bposterSlogn.getText().toString()).apply();
            // Emptiness and a lone "." were checked above; the field takes only decimal text.
            BigDecimal dealPrice = new BigDecimal(viewDataBinding.pbposterOrderPrice.getText().toString().trim());
            // The poster price is the rem_mark string followed by the deal price at two decimals,
            // styled through StringUtils.getSpannable.
            SpannableStringBuilder spannableStringBuilder = StringUtils.getSpannable(getBaseContext().getString
                    (com.example.base.R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(dealPrice,2,"0")
                    , 0, 1,16);
            viewDataBinding.gdCsPrice.setText(spannableStringBuilder);
            // The crossed-out old price and the discount badge appear only when the deal price is
            // strictly below the SKU price. The badge uses the same divide-at-scale-5, half-up,
            // times-10 formula as the form.
            if (kocProduct.getKocSku().getPrice().compareTo(dealPrice) > 0) {
               viewDataBinding.gdCsPriceold.setVisibility(View.VISIBLE);
               viewDataBinding.gdPosterZhekou.setVisibility(View.VISIBLE);
               String zhekou = UIUtils.bigDecimalToDoublePrice(dealPrice.divide
                       (kocProduct.getKocSku().getPrice(), 5, 4).multiply(new BigDecimal(10)),1, "0");
               viewDataBinding.gdPosterZhekou.setText(zhekou + "折");
            }
            else {
               viewDataBinding.gdCsPriceold.setVisibility(View.GONE);
               viewDataBinding.gdPosterZhekou.setVisibility(View.GONE);
            }
            // Switches from the form to the poster and its bottom options, mirroring the initial
            // state set in initDates.
            viewDataBinding.all.setVisibility(View.GONE);
            viewDataBinding.bposter.setVisibility(View.VISIBLE);
            viewDataBinding.layoutBottomOpts.setVisibility(View.VISIBLE);
            // As with the form, waits one second for bposterImg to be measured, sizes the poster
            // scroll to its height, and only then reveals the WeChat row.
            viewDataBinding.all.postDelayed(() -> {
               ViewGroup.LayoutParams layoutParams = viewDataBinding.gdBposterScroll.getLayoutParams();
               layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
               layoutParams.height = viewDataBinding.bposterImg.getMeasuredHeight() ;
               viewDataBinding.gdBposterScroll.setLayoutParams(layoutParams);
               viewDataBinding.layoutWechat.setVisibility(View.VISIBLE);
            }, 1000);
            if (showMyKexinInfo) {
               viewDataBinding.gdShareKoc.setVisibility(View.VISIBLE);
            } else {
               viewDataBinding.gdShareKoc.setVisibility(View.GONE);
            }
            if (showPromotion && hasPromotion) {
               viewDataBinding.gdPosterPromotion.setVisibility(View.VISIBLE);
            } else {
               viewDataBinding.gdPosterPromotion.setVisibility(View.GONE);
            }
            // Builds the comparison-price line from the priceDw and priceTm fields. If both are
            // empty the line is hidden. If only one is filled, only that one is shown. If both are
            // filled, the TM price comes first and they are joined with "丨".
            if (viewDataBinding.priceDw.getText().toString() == null
                    || viewDataBinding.priceDw.getText().toString().isEmpty()) {
               if (viewDataBinding.priceTm.getText().toString() == null
                       || viewDataBinding.priceTm.getText().toString().isEmpty()) {
                  viewDataBinding.layoutComparePrice.setVisibility(View.GONE);
               } else {
                  viewDataBinding.layoutComparePrice.setVisibility(View.VISIBLE);
                  viewDataBinding.posterComPrice.setText("TM官方旗舰店 ¥"
                          + viewDataBinding.priceTm.getText().toString());
               }
            } else {
               if (viewDataBinding.priceTm.getText().toString() == null
                       || viewDataBinding.priceTm.getText().toString().isEmpty()) {
                  viewDataBinding.layoutComparePrice.setVisibility(View.VISIBLE);
                  viewDataBinding.posterComPrice.setText("得物 ¥"
                          + viewDataBinding.priceDw.getText().toString());
               } else {
                  viewDataBinding.layoutComparePrice.setVisibility(View.VISIBLE);
                  viewDataBinding.posterComPrice.setText("TM官方旗舰店 ¥"
                          + viewDataBinding.priceTm.getText().toString()
                          + "丨得物 ¥"
                          + viewDataBinding.priceDw.getText().toString());
               }
            }
            // With no WeChat id the poster label is cleared; otherwise it is prefixed with "微信号：".
            if (viewDataBinding.bposterWechat.getText() == null
                    || viewDataBinding.bposterWechat.getText().toString().isEmpty()) {
               viewDataBinding.bposterUserWechat.setText("");
            } else {
               String wechat = viewDataBinding.bposterWechat.getText().toString();
               viewDataBinding.bposterUserWechat.setText("微信号：" + wechat);
            }
            // The poster slogan is copied untrimmed; the trim was used only for the emptiness
            // check.
            String slogn = viewDataBinding.bposterSlogn.getText().toString();
            viewDataBinding.bposterWechatSlogn.setText(slogn);
         }
      });
      // The store line is the store name and the mall name joined by "·".
      String storename = kocProduct.getStore().getName() + "·" + kocProduct.getMall().getName();
      viewDataBinding.gdNameStore.setText(storename);
      // The goods title is the brand's English name, then its local name, then the product name.
      // Each brand part is added, with a trailing space, only when it is non-null and non-empty.
      String goodsnamestr = "";
      if (kocProduct.getBrand().getEnglishName() != null
              && !kocProduct.getBrand().getEnglishName().isEmpty()) {
         goodsnamestr = goodsnamestr + kocProduct.getBrand().getEnglishName() + " ";
      }
      if (kocProduct.getBrand().getName() != null
              && !kocProduct.getBrand().getName().isEmpty()) {
         goodsnamestr = goodsnamestr + kocProduct.getBrand().getName() + " ";
      }
      goodsnamestr = goodsnamestr + kocProduct.getName();
      viewDataBinding.gdGoodsName.setText(goodsnamestr);
      // Runs last, after every listener is attached, and sets hasPromotion before any publish can
      // read it.
      makePromotionView();
   }

   // Service fee: 5% of the show price, at least 20
   private BigDecimal feeMoney() {
      // Because only a fee strictly above 20 is returned as is, a fee of exactly 20 also takes the
      // minimum branch. For example, a show price of 300 gives 15, so 20 is returned. A show price
      // of 1000 gives about 50, which is returned unrounded and formatted to two decimals wherever
      // it is shown.
      BigDecimal showPrice = kocProduct.getKocSku().getShowPrice();
      BigDecimal rate = new BigDecimal(0.05D);
      BigDecimal fee = showPrice.multiply(rate);
      if (fee.compareTo(new BigDecimal(20)) > 0) {
         return fee;
      }
      else {
         return new BigDecimal(20);
      }
   }

   /**
    * Takes the first promotion in list order whose type is 1, 2, 3, 4, 8, 9 or 10, and shows its
    * label. Any later matches and other types are ignored. The SKU's promotion list must be
    * non-null, since its size is read directly.
    */
   private void makePromotionView() {
      PromotionListBean pb = null;
      for (int i = 0; i < kocProduct.getKocSku().getPromotionList().size(); i++) {
         PromotionListBean item = kocProduct.getKocSku().getPromotionList().get(i);
         if (item.getType() == 1
            || item.getType() == 2
            || item.getType() == 3
            || item.getType() == 4
            || item.getType() == 8
            || item.getType() == 9
            || item.getType() == 10) {
            pb = item;
            break;
         }
      }
      // With no matching promotion the block is hidden and hasPromotion is false. Publish then
      // keeps it hidden even if the user ticked the promotion box.
      if (pb == null) {
         viewDataBinding.gdPosterPromotion.setVisibility(View.GONE);
         hasPromotion = false;
      } else {
         viewDataBinding.gdPosterPromotion.setVisibility(View.VISIBLE);
         viewDataBinding.gdPromotionValue.setText(pb.getLabel());
         hasPromotion = true;
      }
   }

   /**
    * Hides the keyboard using the window token of the "all" form view. Any exception from the
    * input manager is caught and ignored.
    */
   private void hideSoftInputMethod() {
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm.isActive()) {
         try {
            imm.hideSoftInputFromWindow(findViewById(R.id.all).getWindowToken(), 0);
         } catch (Exception e) {

         }
      }
   }

   @Override
   protected int getLayout() {
      // The launching intent must carry extras; an intent not built by toActivity leaves bundle
      // null and this line throws.
      Bundle bundle = getIntent().getExtras();
      kocProduct = (KocSpuVo) bundle.get("kocProduct");
      return R.layout.gd_bposter;
   }

   @Override
   protected View getSaveView() {
      // The poster image root is the view handed to the base class as the one to save.
      return viewDataBinding.bposterImg;
   }

   /**
    * Closes the screen once the base class has saved the poster.
    */
   @Override
   public void savePic() {
      super.savePic();
      finish();
   }

   /**
    * These share options do nothing on this screen.
    */
   @Override
   public void bPoster() {

   }

   @Override
   public void bill() {
   }

   @Override
   public void kocPoster() {
   }

   /**
    * Hides the WeChat row and redraws the poster scroll and image so the change shows at once;
    * showBottomView undoes it the same way.
    */
   @Override
   protected void hideBottomView() {
      viewDataBinding.layoutWechat.setVisibility(View.GONE);
      viewDataBinding.gdBposterScroll.invalidate();
      viewDataBinding.bposterImg.invalidate();
   }

   @Override
   protected void showBottomView() {
      viewDataBinding.layoutWechat.setVisibility(View.VISIBLE);
      viewDataBinding.gdBposterScroll.invalidate();
      viewDataBinding.bposterImg.invalidate();
   }

   @Override
   public void finish() {
      // Closes with no enter animation for the screen underneath and a slide-out-to-bottom
      // animation for this one.
      super.finish();
      overridePendingTransition(0, R.anim.push_bottom_out);
   }
}
