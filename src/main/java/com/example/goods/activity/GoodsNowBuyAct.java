/*
 * Shows a full-screen purchase sheet for one product. The user picks one value for each
 * specification (up to five slots), sets a quantity, and then buys now, adds to cart, starts a
 * group-buy order or hands the choice back to the caller. onCreate reads the product and mode
 * flags from the launching intent, builds a default selection in kocSku, starts the sku-list
 * request and inflates one row of option chips per specification. Each chip click writes its value
 * into kocSku through setKocSku, and changInfo then matches kocSku against the fetched sku list to
 * refresh stock, prices and the group-buy tip. The fields count, kocSku and kocSkus are shared by
 * the click handlers, and BackData returns kocSku and count as the activity result.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.billy.cc.core.component.CC;
import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.api.GoodsApi;
import com.example.goods.databinding.ItemFlowBinding;
import com.example.goods.databinding.ItemTobuyBinding;
import com.example.goods.databinding.LayoutGoodsdetailbuyBinding;
import com.example.goods.dialog.PurchaseCustomerSizeGoodsDialog;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.CustomObervable.CoustomObservable;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.ColorsBeans;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSkuBean;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.ProductPrice;
import com.lanrolio.kexin.bean.Specification;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.GoodsDetailsCashierGoodsNumberInputFilter;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.FlowNewLayout;
import com.lanrolio.kexin.widgets.TextWatcherImplement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GoodsNowBuyAct extends Activity {
    /**
     * Request code passed to startActivityForResult in toActivity, so the launching activity can
     * tell this sheet's result, set by BackData, apart from others.
     */
    public final static int ACTIVITY_UPDATE = 10001;
    //购买数量
    private int count = 1;

    //加入购物车使用，
    private int isCart = -1;

    //团购专用 0 普通商品 1 团购 2 拼团
    private int isGroupbooking = 0;

    /**
     * Binding for the whole sheet; every view change in this class goes through it.
     */
    LayoutGoodsdetailbuyBinding goodsdetailBinding;
    /**
     * Product read from the intent extras; when it is null, no sku is built and no sku list is
     * requested.
     */
    KocSpuVo kocProduct;
    /**
     * All skus of the product as returned by getSkues. changInfo looks up the current selection in
     * this list, and its first entry also supplies the group-buy data.
     */
    private List<KocSkuBean> kocSkus;
    /**
     * Current selection: one value id and name per specification slot, plus the stock, prices and
     * promotion data that changInfo sets. It is bound to the layout as kocsku and is what BackData
     * sends back.
     */
    private KocSkuBean kocSku;
    /**
     * Specifications of the product, each holding its selectable values; list index i maps to slot
     * i of kocSku.
     */
    private List<Specification> specificationList;
    /**
     * Value 1 selects the dark drawables and white text; any other value uses the light ones. It
     * defaults to 1 when the extra is missing.
     */
    private int theme;

    /**
     * Single handler instance, bound to the layout and also called from the listeners set up in
     * onCreate.
     */
    private NowBuyClick click = new NowBuyClick();

    /**
     * Packs the product as a Serializable plus three int flags. onCreate reads them back under the
     * same keys, so the keys here and there must match.
     */
    public static void toActivity(Activity activity, KocSpuVo kocProduct, int theme, int iscart, int isGroupbooking) {
        Intent intent = new Intent(activity, GoodsNowBuyAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("kocProduct", kocProduct);
        intent.putExtras(bundle);
        intent.putExtra("theme", theme);
        intent.putExtra("isCart", iscart);
        intent.putExtra("isGroupbooking", isGroupbooking);
        activity.startActivityForResult(intent, ACTIVITY_UPDATE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goodsdetailBinding = DataBindingUtil.setContentView(this, R.layout.layout_goodsdetailbuy);
        // Forces the window to fill the screen in both directions after the content view is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Every intent key read here has a default except the product; a missing product leaves
        // kocSku null.
        kocProduct = (KocSpuVo) getIntent().getExtras().get("kocProduct");
        theme = getIntent().getIntExtra("theme", 1);
        isCart = getIntent().getIntExtra("isCart", -1);
        isGroupbooking = getIntent().getIntExtra("isGroupbooking", 0);

        if (kocProduct != null) {
            specificationList = kocProduct.getSpecificationList();
            // A preselected sku on the product wins; otherwise buildKocSku fills each slot with
            // the first value of its specification.
            kocSku = kocProduct.getKocSku() == null ? buildKocSku(specificationList) : kocProduct.getKocSku();
        }

        // These variables are flushed by executePendingBindings further down, before the button
        // text and visibility overrides are applied.
        goodsdetailBinding.setVariable(BR.kocsku, kocSku);
        goodsdetailBinding.setVariable(BR.click, click);
        goodsdetailBinding.setVariable(BR.iscart, isCart);
        goodsdetailBinding.setVariable(BR.theme, theme);
        goodsdetailBinding.setVariable(BR.isGroupbooking, isGroupbooking);

        // Starts as an empty list so that changInfo, triggered by a chip click before the response
        // arrives, finds no match instead of failing on null.
        kocSkus = new ArrayList<KocSkuBean>();

        // Keeps count in step with the quantity field. Empty text counts as 1, so clearing "12"
        // leaves the field blank but count at 1. Digits are limited by the input filter set below.
        goodsdetailBinding.goodsdetailTobuyNumbers.addTextChangedListener(new TextWatcherImplement() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!charSequence.toString().isEmpty()) {
                    GoodsNowBuyAct.this.count = Integer.parseInt(charSequence.toString());
                } else {
                    GoodsNowBuyAct.this.count = 1;
                }
            }
        });

        // The IME Go action only closes the keyboard and consumes the event; any other action
        // falls through to the default handling.
        goodsdetailBinding.goodsdetailTobuyNumbers.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                SystemUtil.hideSoftInputFromWindow(GoodsNowBuyAct.this);
                return true;
            }
            return false;
        });


        // The request runs asynchronously; its result lands in kocSkus and triggers changInfo when
        // it arrives.
        getSkues();

        // Must run after kocSku is set, because each chip's initial checked state is read from
        // kocSku.
        ergodicSpecificationFather();

        // Starts with a maximum of 100; changInfo later lowers or raises it to the matched sku's
        // stock.
        cashierGoodsNumberInputFilter = new GoodsDetailsCashierGoodsNumberInputFilter(100);

        goodsdetailBinding.goodsdetailTobuyNumbers.setFilters(new InputFilter[]{cashierGoodsNumberInputFilter});
        // Theme 1 also wires the now-buy button. Group-buy mode 1 sends it to groupbookingBuy; any
        // other mode sends it to goodsBuy(-1), which opens order confirmation directly.
        if (theme == 1) {
            goodsdetailBinding.goodsdetailTobuyNumbers.setBackgroundResource(R.drawable.circle_e6ffffff);
            setOtherTheme();
            goodsdetailBinding.bookingTip.setTextColor(getResources().getColor(R.color.white));
            if (isGroupbooking == 1) {
                goodsdetailBinding.goodsdetailTobuyNowbuy.setBackground(getResources().getDrawable(R.mipmap.loginact_btn));
                goodsdetailBinding.goodsdetailTobuyNowbuy.setText("拼单购买");
                goodsdetailBinding.goodsdetailTobuyNowbuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsNowBuyAct.this.click.groupbookingBuy();
                    }
                });
            } else {
                goodsdetailBinding.goodsdetailTobuyNowbuy.setBackground(getResources().getDrawable(R.mipmap.goodsnowbuy_nowbuysmall));
                goodsdetailBinding.goodsdetailTobuyNowbuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.goodsBuy(-1);
                    }
                });
            }
        } else {
            goodsdetailBinding.goodsdetailTobuyNumbers.setBackgroundResource(R.drawable.point_e5e5e5);
            goodsdetailBinding.goodsdetailTobuyAdd.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_details_add));
            goodsdetailBinding.goodsdetailTobuyCut.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_details_cut));
            goodsdetailBinding.bookingTip.setTextColor(getResources().getColor(R.color.c_111111));
        }

        // Applies the bound variables now, so the text, background and visibility changes below
        // are made on views that already hold the bound state.
        goodsdetailBinding.executePendingBindings();

        // The main button depends on the mode. Mode 1 starts a group order and hides the booking
        // tip and countdown. Mode 2 uses the isCart action and also wires bookingOnlyBuy to add to
        // cart. Any other mode uses only the isCart action.
        if (isGroupbooking == 1) {
            goodsdetailBinding.bookingTip.setVisibility(View.GONE);
            goodsdetailBinding.bookingTime.setVisibility(View.GONE);
            goodsdetailBinding.goodsdetailTobuyBuy.setText("拼单购买");
            goodsdetailBinding.goodsdetailTobuyBuy.setBackground(getResources().getDrawable(R.mipmap.loginact_btn));
            goodsdetailBinding.goodsdetailTobuyBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.groupbookingBuy();
                }
            });
        } else {
            if (isGroupbooking == 2) {
                goodsdetailBinding.goodsdetailTobuyBuy.setBackground(getResources().getDrawable(R.mipmap.goodsnowbuy_nowbuysmall));
                goodsdetailBinding.goodsdetailTobuyBuy.setText("立即购买");
                goodsdetailBinding.goodsdetailTobuyBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.goodsBuy(isCart);
                    }
                });
                goodsdetailBinding.bookingOnlyBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always goes through the add-to-cart path, whatever isCart the sheet was
                        // opened with.
                        click.goodsBuy(1);
                    }
                });
            } else {
                goodsdetailBinding.goodsdetailTobuyBuy.setBackground(getResources().getDrawable(R.mipmap.loginact_btn));
                goodsdetailBinding.goodsdetailTobuyBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click.goodsBuy(isCart);
                    }
                });
            }
        }
    }

    /**
     * 初始化第一个sku信息
     */
    private KocSkuBean buildKocSku(List<Specification> specification) {
        // Fills at most five slots and stops at the first specification with no values, so later
        // slots stay unset. Example: color [red, blue], size [] and fit [slim] give only slot 1 =
        // red.
        KocSkuBean kocSku = new KocSkuBean();
        for (int i = 0; i < specification.size(); i++) {
            // kocSku and specificationObservables both have exactly five slots.
            if (i == 5) {
                break;
            }
            Specification specs = specification.get(i);

            // A break rather than continue, so one empty specification ends the scan.
            if (specs.getSpecificationValueList() == null || specs.getSpecificationValueList().size() <= 0) {
                break;
            }

            switch (i) {
                case 0:
                    kocSku.setSpecification1ValueName(specs.getSpecificationValueList().get(0).getName());
                    kocSku.setSpecification1ValueId(specs.getSpecificationValueList().get(0).getUid());
                    break;
                case 1:
                    kocSku.setSpecification2ValueName(specs.getSpecificationValueList().get(0).getName());
                    kocSku.setSpecification2ValueId(specs.getSpecificationValueList().get(0).getUid());
                    break;
                case 2:
                    kocSku.setSpecification3ValueName(specs.getSpecificationValueList().get(0).getName());
                    kocSku.setSpecification3ValueId(specs.getSpecificationValueList().get(0).getUid());
                    break;
                case 3:
                    kocSku.setSpecification4ValueName(specs.getSpecificationValueList().get(0).getName());
                    kocSku.setSpecification4ValueId(specs.getSpecificationValueList().get(0).getUid());
                    break;
                case 4:
                    kocSku.setSpecification5ValueName(specs.getSpecificationValueList().get(0).getName());
                    kocSku.setSpecification5ValueId(specs.getSpecificationValueList().get(0).getUid());
                    break;
            }
        }
        return kocSku;
    }


    /**
     * One observable per specification slot. Each chip in slot i registers with the matching
     * observable, and a click broadcasts the clicked uid to all chips in that slot.
     */
    CoustomObservable<Long> textViews1 = new CoustomObservable<>();
    CoustomObservable<Long> textViews2 = new CoustomObservable<>();
    CoustomObservable<Long> textViews3 = new CoustomObservable<>();
    CoustomObservable<Long> textViews4 = new CoustomObservable<>();
    CoustomObservable<Long> textViews5 = new CoustomObservable<>();
    /**
     * Indexed by specification position; addAllItemes reads this array, so only positions 0 to 4
     * have an observable.
     */
    CoustomObservable[] specificationObservables = new CoustomObservable[]{textViews1, textViews2, textViews3, textViews4, textViews5};

    /**
     * Theme 1 variants of the close, add and cut icons and the group tag colors; it is only called
     * from the theme 1 branch of onCreate.
     */
    private void setOtherTheme() {
        goodsdetailBinding.goodsdetailTobuyCanle.setImageDrawable(getResources().getDrawable(R.mipmap.close));
        goodsdetailBinding.goodsdetailTobuyAdd.setBackground(getResources().getDrawable(R.mipmap.add));
        goodsdetailBinding.goodsdetailTobuyCut.setBackground(getResources().getDrawable(R.mipmap.cut));
        goodsdetailBinding.groupTagStr.setRtBackground(getResources().getColor(R.color.c_ff0f23));
        goodsdetailBinding.groupTagStr.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Walks the list backwards and inserts each row at index 0, so the rows appear in list order
     * above any children already in the container. For specs A, B, C: C goes in first, then B
     * gives B,C, then A gives A,B,C.
     */
    private void ergodicSpecificationFather() {
        if (specificationList == null) {
            return;
        }

        for (int i = specificationList.size() - 1; i >= 0; i--) {
            Specification item = specificationList.get(i);
            // Inflated with the application context and no parent; layout params come from the
            // container when addView is called.
            ItemFlowBinding itemFlowBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.sApplication), R.layout.item_flow, null, false);
            itemFlowBinding.setVariable(BR.specification, item);
            itemFlowBinding.setVariable(BR.thteme, theme);
            if (item != null) {
                // The specification named "颜色规格" gets the shorter label "规格"; every other
                // specification shows its own name.
                if (item.getName().equals("颜色规格")) {
                    itemFlowBinding.goodsitembuyTextSizehint.setText("规格");
                } else {
                    itemFlowBinding.goodsitembuyTextSizehint.setText(item.getName());
                }
            } else {
                itemFlowBinding.goodsitembuyTextSizehint.setText("");
            }
            // Passes index i so that the chips in this row write to slot i of kocSku and use
            // specificationObservables[i].
            addAllItemes(item.getSpecificationValueList(), itemFlowBinding.goodsitembuyFramSizes, i);
            goodsdetailBinding.goodsdetailLinTobuy.addView(itemFlowBinding.getRoot(), 0);
        }
    }

    /**
     * 为某一规格添加全部可选值
     */
    private void addAllItemes(List<ColorsBeans> data, final FlowNewLayout flowLayout, final int position) {
        // A null value list leaves the row with a label and no chips.
        if (data == null) {
            return;
        }
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the spacing is not scaled by screen density.
        itemLayoutParams.setMargins(10, 5, 10, 5);
        for (int i = 0; i < data.size(); i++) {
            final ColorsBeans item = data.get(i);
            ItemTobuyBinding finalViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.sApplication), R.layout.item_tobuy, null, false);
            finalViewDataBinding.setVariable(BR.name, item.getName());

            finalViewDataBinding.setVariable(BR.theme, theme);

            // Long.equals compares values, so a chip starts checked when its uid equals the slot's
            // current value id. An unset slot returns null, and every chip in it starts unchecked.
            finalViewDataBinding.setVariable(BR.check, item.getUid().equals(getKocSkuSpecification(position)));

            // Registration must happen before any click, because the notify on click reaches only
            // the chips that are registered.
            specificationObservables[position].register(finalViewDataBinding.customtext);

            // The uid stored here is what the click handler casts back to Long and sends to the
            // slot's observers.
            finalViewDataBinding.customtext.setTag(R.id.uid, item.getUid());
            finalViewDataBinding.customtext.setTag(R.id.theme, theme);
            finalViewDataBinding.customtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Long currentdateBean = (Long) view.getTag(R.id.uid);

                    //关键代码，进行单选逻辑的变化
                    specificationObservables[position].notifyObsevers(currentdateBean);

                    //关键代码，根据选择的规格，修改购买Sku信息 并显示对应的信息
                    GoodsNowBuyAct.this.setKocSku(position, currentdateBean, finalViewDataBinding.customtext.getText().toString());
                    // The order matters: the slot in kocSku is updated first, then changInfo
                    // matches the new combination and redraws prices and stock.
                    GoodsNowBuyAct.this.changInfo();
                    // The custom-size dialog appears only for the chip labelled "自定义尺码", and only
                    // while the stored "noPrompt" flag is not true.
                    if (finalViewDataBinding.customtext.getText().toString().equals("自定义尺码") && !SharedPreferencesUtils.getBoolean(GoodsNowBuyAct.this, "noPrompt")) {
                        new PurchaseCustomerSizeGoodsDialog(GoodsNowBuyAct.this).show();
                    }
                }
            });
            flowLayout.addView(finalViewDataBinding.getRoot(), itemLayoutParams);
        }
    }

    //点击每一个规格属性之后，根据选择的规格，修改购买Sku信息
    private void changInfo() {
        // The first fetched sku whose getSpeAlls() value equals that of the current selection
        // counts as a match, and copyKocSku is called on it with the selection.
        boolean isContent = false;

        for (KocSkuBean bean : kocSkus) {
            if (bean.getSpeAlls().equals(kocSku.getSpeAlls())) {
                bean.copyKocSku(kocSku);
                // Setting the text also fires the watcher, which parses "1" back into count; count
                // is set explicitly here as well.
                goodsdetailBinding.goodsdetailTobuyNumbers.setText("1");
                count = 1;
                // Caps typed quantities at the matched sku's stock; for stock 3 the filter blocks
                // values above 3 (per its max), and addOrcur also stops at 3.
                cashierGoodsNumberInputFilter.setMaxNumber(bean.getStock());//更新内存输入框库存
                //重置购买数量
                isContent = true;
                break;
            }
        }
        // No match: stock drops to 0, all prices and promotions are cleared, the image field ends
        // as "-1", and the product gets an empty ProductPrice, so the bound views show no price.
        if (!isContent) {
            kocSku.setMinPic(null);
            kocSku.setStock(0);
            kocSku.setShowPrice(null);
            kocSku.setPrice(null);
            kocSku.setVipPrice(null);
            kocSku.setPromotionProductStringList(null);
            kocSku.setPromotionList(null);
            kocSku.setMinPic("-1");
            kocProduct.setProductPrice(new ProductPrice());
        }

        // Group-buy data always comes from the first list entry, whichever sku matched; with no
        // list yet (or an empty one) kocSku keeps its own.
        if (!kocSkus.isEmpty()) {
            kocSku.setGroupBuySku(kocSkus.get(0).getGroupBuySku());
            kocSku.setPromotionGroupBuy(kocSkus.get(0).getPromotionGroupBuy());
        }

        // Rebinds kocSku so the layout picks up the copied or cleared fields before the tip and
        // price views are set by hand below.
        goodsdetailBinding.setVariable(BR.kocsku, kocSku);
        goodsdetailBinding.executePendingBindings();
        // The group-buy tip and group price are shown only in mode 1 with a promotion present;
        // otherwise the regular price path in the else branch runs.
        if (isGroupbooking == 1 && kocSku.getPromotionGroupBuy() != null) {
            //团购
            goodsdetailBinding.layoutTip.setVisibility(View.VISIBLE);
            goodsdetailBinding.bookingTip.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.tag_pin_red, 0, 0, 0);
            // Promotion type 12 shows a countdown plus a day count; every other type goes through
            // the completion-level logic below.
            if (kocSku.getPromotionGroupBuy().getPromotionType() == 12) {
                goodsdetailBinding.bookingTip.setVisibility(View.VISIBLE);
                goodsdetailBinding.bookingTime.setVisibility(View.VISIBLE);
                // The countdown target is the current time plus the remaining milliseconds; when
                // nothing remains, the countdown is hidden.
                Long millisecond = DateUtils.differentDaysTime(System.currentTimeMillis(), kocSku.getPromotionGroupBuy().getEndTime().getTime());
                if (millisecond > 0) {
                    goodsdetailBinding.bookingTime.setDownTime(System.currentTimeMillis() + millisecond);
                } else {
                    goodsdetailBinding.bookingTime.setVisibility(View.GONE);
                }
                // Whole days left. For 3 days the tip reads "拼成一套即享优惠，时间仅剩3天" with "3天" in red;
                // for 0 days it falls back to text without a day count.
                Integer dif = DateUtils.differentDaysByMillisecond(new Date().getTime(), kocSku.getPromotionGroupBuy().getEndTime().getTime());
                if (dif > 0) {
                    String difStr = dif + "天";
                    String str = "拼成一套即享优惠，时间仅剩" + difStr;
                    goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, difStr, R.color.c_ff0f23));
                } else {
                    if (millisecond > 0) {
                        String str = "拼成一套即享优惠，时间仅剩";
                        goodsdetailBinding.bookingTip.setText(str);
                    } else {
                        String str = "拼成一套即享优惠";
                        goodsdetailBinding.bookingTip.setText(str);
                    }
                }
            } else {
                // A completed level picks label1, label2, or label3 for level 3 and above, and
                // keeps the text before the first "-". A label starting "8.5-" gives
                // "下单即享8.5折优惠，拼单已达成".
                if (kocSku.getPromotionGroupBuy().getCompleteLevelNum() > 0) {
                    String discount = "";
                    if (kocSku.getPromotionGroupBuy().getCompleteLevelNum() == 1) {
                        discount = kocSku.getPromotionGroupBuy().getLabel1().split("-")[0];
                    } else if (kocSku.getPromotionGroupBuy().getCompleteLevelNum() == 2) {
                        discount = kocSku.getPromotionGroupBuy().getLabel2().split("-")[0];
                    } else {
                        discount = kocSku.getPromotionGroupBuy().getLabel3().split("-")[0];
                    }
                    String str = "下单即享" + discount + "折优惠，拼单已达成";
                    goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, discount, R.color.c_ff0f23));
                    goodsdetailBinding.bookingTip.setVisibility(View.VISIBLE);
                    goodsdetailBinding.bookingTime.setVisibility(View.GONE);
                } else {
                    // The group is not complete yet: show the countdown and describe how far the
                    // group is from completing.
                    goodsdetailBinding.bookingTip.setVisibility(View.VISIBLE);
                    goodsdetailBinding.bookingTime.setVisibility(View.VISIBLE);
                    Long millisecond = DateUtils.differentDaysTime(System.currentTimeMillis(), kocSku.getPromotionGroupBuy().getEndTime().getTime());
                    if (millisecond > 0) {
                        goodsdetailBinding.bookingTime.setDownTime(System.currentTimeMillis() + millisecond);
                    }
                    Integer dif = DateUtils.differentDaysByMillisecond(new Date().getTime(), kocSku.getPromotionGroupBuy().getEndTime().getTime());
                    if (dif > 0) {
                        String difStr = dif + "天";
                        String str = "";
                        // Types 1 and 2 describe the shortfall as an amount in 元; types 3 and 4
                        // describe it as a number of items. Other types leave the tip text
                        // unchanged.
                        if (kocSku.getPromotionGroupBuy().getPromotionType() == 1 ||
                                kocSku.getPromotionGroupBuy().getPromotionType() == 2) {
                            // Formats the missing amount to two decimals before appending "元", so
                            // both the amount and the day count can be colored red.
                            String num = UIUtils.bigDecimalToDoublePrice(kocSku.getPromotionGroupBuy().getSuccessProductAmountDiff1(), 2, "0") + "元";
                            str = "还差" + num + "拼成，时间仅剩" + difStr;
                            ArrayList<String> difStrs = new ArrayList<>();
                            difStrs.add(num);
                            difStrs.add(difStr);
                            ArrayList<Integer> difColors = new ArrayList<>();
                            difColors.add(R.color.c_ff0f23);
                            difColors.add(R.color.c_ff0f23);
                            goodsdetailBinding.bookingTip.setText(StringUtils.mutColorStringArr(str, difStrs, difColors));
                        } else if (kocSku.getPromotionGroupBuy().getPromotionType() == 3 ||
                                kocSku.getPromotionGroupBuy().getPromotionType() == 4) {
                            // A shortfall of exactly one item means this order completes the
                            // group, so no count is shown.
                            if (kocSku.getPromotionGroupBuy().getSuccessProductNumDiff1() == 1) {
                                str = "下单即可拼成功，时间仅剩" + difStr;
                                goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, difStr, R.color.c_ff0f23));
                            } else {
                                String num = kocSku.getPromotionGroupBuy().getSuccessProductNumDiff1() + "件";
                                str = "还差" + num + "拼成，时间仅剩" + difStr;
                                ArrayList<String> difStrs = new ArrayList<>();
                                difStrs.add(num);
                                difStrs.add(difStr);
                                ArrayList<Integer> difColors = new ArrayList<>();
                                difColors.add(R.color.c_ff0f23);
                                difColors.add(R.color.c_ff0f23);
                                goodsdetailBinding.bookingTip.setText(StringUtils.mutColorStringArr(str, difStrs, difColors));
                            }
                        }
                    } else {
                        if (kocSku.getPromotionGroupBuy().getPromotionType() == 1 ||
                                kocSku.getPromotionGroupBuy().getPromotionType() == 2) {

                            String num = UIUtils.bigDecimalToDoublePrice(kocSku.getPromotionGroupBuy().getSuccessProductAmountDiff1(), 2, "0") + "元";
                            String str = "还差" + num + "拼成，时间仅剩";
                            goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, num, R.color.c_ff0f23));
                        } else if (kocSku.getPromotionGroupBuy().getPromotionType() == 3 ||
                                kocSku.getPromotionGroupBuy().getPromotionType() == 4) {
                            if (kocSku.getPromotionGroupBuy().getSuccessProductNumDiff1() == 1) {
                                String str = "下单即可拼成功，时间仅剩";
                                goodsdetailBinding.bookingTip.setText(str);
                            } else {
                                String num = kocSku.getPromotionGroupBuy().getSuccessProductNumDiff1() + "件";
                                String str = "还差" + num + "拼成，时间仅剩";
                                goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, num, R.color.c_ff0f23));
                            }
                        }
                    }
                }
            }
            // In group-buy mode the main price is the group-buy price, prefixed with the rem_mark
            // string.
            SpannableStringBuilder spannable = StringUtils.getSpannable(getBaseContext().getString(R.string.rem_mark)
                    + UIUtils.bigDecimalToDoublePrice(kocSku.getGroupBuyPrice(), 2, "0"), 0, 1, 11);
            goodsdetailBinding.goodsdetailTobuyPrice.setText(spannable);

            if (kocSku.getPrice() != null) {
                goodsdetailBinding.goodsdetailTobuyOldprice.setVisibility(View.VISIBLE);
                // Rounds half-up to two places, then drops trailing zeros: 59.995 gives 60.00,
                // which becomes 6E+1 after stripping, and toPlainString prints it as "60".
                SpannableString originPrice_SpannableString = new SpannableString(getResources().getString(R.string.rem_mark) + kocSku.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                originPrice_SpannableString.setSpan(strikethroughSpan, 0, originPrice_SpannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置中划线并加刪除线
                goodsdetailBinding.goodsdetailTobuyOldprice.setText(originPrice_SpannableString);
            }
        } else {
            String discount = "";
            // Mode 2 shows "参与拼单可享受X折优惠，更便宜" with X taken from the promotion label when
            // completeStatus is 2, and from the minimum discount otherwise. The tip icon is
            // removed.
            if (isGroupbooking == 2) {
                goodsdetailBinding.layoutTip.setVisibility(View.VISIBLE);
                goodsdetailBinding.bookingTip.setVisibility(View.VISIBLE);
                goodsdetailBinding.bookingTime.setVisibility(View.GONE);
                if (kocSku.getPromotionGroupBuy().getCompleteStatus() == 2) {
                    discount = kocSku.getPromotionGroupBuy().getLabel();
                } else {
                    discount = kocSku.getPromotionGroupBuy().getMinDiscount() + "";
                }
                String str = "参与拼单可享受" + discount + "折优惠，更便宜";
                goodsdetailBinding.bookingTip.setText(StringUtils.mutColorString(str, discount, R.color.c_ff0f23));
                goodsdetailBinding.bookingTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Plain purchases hide the whole tip area.
                goodsdetailBinding.layoutTip.setVisibility(View.GONE);
            }
            // Outside group-buy mode the main price is showPrice; unmatched selections have it set
            // to null by the no-match branch above.
            SpannableStringBuilder spannable = StringUtils.getSpannable(getBaseContext().getString(com.example.base.R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(kocSku.getShowPrice(), 2, "0"), 0, 1, 11);
            goodsdetailBinding.goodsdetailTobuyPrice.setText(spannable);

            // 所选规格无对应sku时价格为空，不显示原价
            if (kocSku.getPrice() == null || kocSku.getShowPrice() == null
                    || kocSku.getPrice().compareTo(kocSku.getShowPrice()) == 0) {
                // compareTo ignores scale, so a price of 99 and a show price of 99.00 count as
                // equal and the struck-through price is hidden.
                goodsdetailBinding.goodsdetailTobuyOldprice.setVisibility(View.GONE);
            } else {
                goodsdetailBinding.goodsdetailTobuyOldprice.setVisibility(View.VISIBLE);
            }
            if (kocSku.getPrice() != null) {
                SpannableString originPrice_SpannableString = new SpannableString(getBaseContext().getResources().getString(com.example.base.R.string.rem_mark) + kocSku.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                originPrice_SpannableString.setSpan(strikethroughSpan, 0, originPrice_SpannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置中划线并加刪除线
                goodsdetailBinding.goodsdetailTobuyOldprice.setText(originPrice_SpannableString);
            }
        }

    }

    //判断是否显示底部下一步按钮的背景
    private void setBtnBg() {
        // Grey background when stock is 0 or less, normal button image otherwise; with no
        // selection it does nothing.
        if (kocSku == null) {
            return;
        }
        if (theme == 1) {
            goodsdetailBinding.goodsdetailTobuyNowbuy.setBackground(getResources().getDrawable(kocSku.getStock() <= 0 ?
                    R.drawable.point_4d4c4b : R.mipmap.goodsnowbuy_nowbuysmall));
        } else {
            // In isCart 2 mode the main button always keeps the active background, whatever the
            // stock.
            if (isCart == 2) {
                goodsdetailBinding.goodsdetailTobuyBuy.setBackground(getResources().getDrawable(R.mipmap.loginact_btn));

                return;
            }
            goodsdetailBinding.goodsdetailTobuyBuy.setBackground(getResources().getDrawable(kocSku.getStock() <= 0 ?
                    R.drawable.point_4d4c4b : R.mipmap.loginact_btn));
        }
    }


    //获取当前选定的值
    private Long getKocSkuSpecification(int position) {
        // Positions 0 to 4 map to slots 1 to 5; any other position returns null, which leaves
        // chips unchecked.
        switch (position) {
            case 0:
                return kocSku.getSpecification1ValueId();
            case 1:
                return kocSku.getSpecification2ValueId();
            case 2:
                return kocSku.getSpecification3ValueId();
            case 3:
                return kocSku.getSpecification4ValueId();
            case 4:
                return kocSku.getSpecification5ValueId();
        }
        return null;
    }

    //设置当前选定的值
    private void setKocSku(int position, Long valueid, String valueName) {
        // Writes both the id and the display name into the slot; positions outside 0 to 4 change
        // nothing.
        switch (position) {
            case 0:
                kocSku.setSpecification1ValueId(valueid);
                kocSku.setSpecification1ValueName(valueName);
                break;
            case 1:
                kocSku.setSpecification2ValueId(valueid);
                kocSku.setSpecification2ValueName(valueName);
                break;
            case 2:
                kocSku.setSpecification3ValueId(valueid);
                kocSku.setSpecification3ValueName(valueName);
                break;
            case 3:
                kocSku.setSpecification4ValueId(valueid);
                kocSku.setSpecification4ValueName(valueName);
                break;
            case 4:
                kocSku.setSpecification5ValueId(valueid);
                kocSku.setSpecification5ValueName(valueName);
                break;
        }
    }

    /**
     * Holds only the latest subscription from getSkues or addCart, and onDestroy disposes of that
     * one.
     */
    Disposable disposable;

    private void getSkues() {
        // Without a product no request is made, so kocSkus stays empty and every selection finds
        // no match.
        if (kocProduct == null) return;
        KXIndicatorManager.showLoading(this);
        GoodsApi.getInstance().getKocSkuList(new Observer<HttpResult<List<KocSkuBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<List<KocSkuBean>> beanHttpResult) {
                KXIndicatorManager.dismissLoading();
                // Success needs code 200 and non-null data; the list is then replaced and
                // changInfo applies the current selection to it. Any other response shows the
                // server message and leaves the list unchanged.
                if (beanHttpResult.getCode() == 200 && beanHttpResult.getData() != null) {
                    kocSkus = beanHttpResult.getData();
                    changInfo();
                } else {
                    ToastUtils.showToast(GoodsNowBuyAct.this, false, beanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only hide the loading indicator; no message is shown and kocSkus stays
                // as it was.
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        }, kocProduct.getUid());
    }

    /**
     * Created in onCreate with a maximum of 100 and updated by changInfo; it must exist before
     * changInfo can run.
     */
    private GoodsDetailsCashierGoodsNumberInputFilter cashierGoodsNumberInputFilter;

    /**
     * Handlers exposed to the layout through BR.click; the listeners in onCreate also call
     * goodsBuy and groupbookingBuy on this instance.
     */
    public class NowBuyClick {
        public void finish() {
            // Except in isCart 2 mode, closing still hands the current selection and count back to
            // the caller.
            if (isCart != 2) {
                BackData();
            }
            GoodsNowBuyAct.this.finish();
        }

        /**
         * Keeps count within 1 and the sku's stock. With stock 2 and count 2, add leaves 2; with
         * stock 0, add never moves past 1.
         */
        public void addOrcur(boolean isAdd) {
            if (isAdd) {
                if (count + 1 <= kocSku.getStock()) {
                    count++;
                }
            } else {
                if ((count - 1) >= 1) {
                    count--;
                }
            }

            // Writing the text fires the watcher, which parses the same value back into count.
            goodsdetailBinding.goodsdetailTobuyNumbers.setText(String.valueOf(count));
            goodsdetailBinding.goodsdetailTobuyNumbers.setSelection(goodsdetailBinding.goodsdetailTobuyNumbers.getText().toString().length());//将光标移至文字末尾
        }


        public void showGoodImg(String str) {
        }


        /**
         * iscart 1 adds to cart, -1 records an event and opens order confirmation, and 2 returns
         * the selection to the caller. Actions 1 and -1 do nothing when stock is 0 or less; any
         * other value does nothing at all.
         */
        public void goodsBuy(int iscart) {
            if (iscart == 1) {
                if (kocSku.getStock() <= 0) return;
                addCart();
            } else if (iscart == -1) {
                if (kocSku.getStock() <= 0) return;

                StatisticsUtils.startEvent("add_to_cart_a", GoodsNowBuyAct.this);
                StatisticsUtils.addParames("koc_spu_id", kocProduct != null ? (kocProduct.getUid() + "") : "");
                StatisticsUtils.addParames("koc_sku_id", kocSku != null ? (kocSku.getUid() + "") : "");
                StatisticsUtils.build();


                // Opens order confirmation through the CC component with type 1, the sku id and
                // the quantity; missing live ids are sent as -1.
                CC.obtainBuilder("CartComponent")
                        .setActionName("orderSureAct_nocart")
                        .setContext(GoodsNowBuyAct.this)
                        .addParam("type", 1)
                        .addParam("kocSkuId", kocSku.getUid() )
                        .addParam("count", count)
                        .addParam("liveId", kocProduct != null && kocProduct.getLiveId() != null ? kocProduct.getLiveId() : -1)
                        .addParam("singleLiveId", kocProduct != null && kocProduct.getSingleLive() != null ? kocProduct.getSingleLive() : -1)
                        .build()
                        .call();


                // The extra live-room event is recorded only for products with a live id when
                // comeFromPageType is non-zero. Type 1 uses the live-square event name; any other
                // non-zero value uses the live-room one.
                if (kocProduct.getLiveId() != null && StatisticsUtils.comeFromPageType != 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("koc_spu_id", kocProduct != null ? (kocProduct.getUid() + "") : "");
                    map.put("koc_sku_id", kocSku != null ? (kocSku.getUid() + "") : "");
                    map.put("live_id", kocProduct.getLiveId() + "");
                    StatisticsUtils.onEvent(GoodsNowBuyAct.this, StatisticsUtils.comeFromPageType == 1 ? "live_square_add_cart_b" : "live_add_cart_b", map);
                }
                GoodsNowBuyAct.this.finish();
            } else if (iscart == 2) {
                BackData();
                GoodsNowBuyAct.this.finish();
            }
        }

        /**
         * Same order confirmation call as goodsBuy(-1), without a stock check, plus groupBuyId,
         * which is -1 when the sku has no group-buy promotion.
         */
        public void groupbookingBuy() {
            CC.obtainBuilder("CartComponent")
                    .setActionName("orderSureAct_nocart")
                    .setContext(GoodsNowBuyAct.this)
                    .addParam("type", 1)
                    .addParam("kocSkuId", kocSku.getUid() )
                    .addParam("count", count)
                    .addParam("liveId", kocProduct != null && kocProduct.getLiveId() != null ? kocProduct.getLiveId() : -1)
                    .addParam("singleLiveId", kocProduct != null && kocProduct.getSingleLive() != null ? kocProduct.getSingleLive() : -1)
                    .addParam("groupBuyId", kocSku.getPromotionGroupBuy() != null ? kocSku.getPromotionGroupBuy().getUid() : -1)
                    .build()
                    .call();
            GoodsNowBuyAct.this.finish();
        }

    }

    //添加到购物车
    private void addCart() {
        // The sheet closes only on code 200; loading is dismissed on both the success and the
        // error path.
        KXIndicatorManager.showLoading(this);
        Observer observer = new Observer<HttpResult<JsonObject>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    LocalUseBean.getLocalUseBean().setHasAddCart(true);
                    ToastUtils.showToast(true, GoodsNowBuyAct.this.getResources().getString(R.string.addcart_sucess));
                    GoodsNowBuyAct.this.finish();
                } else {
                    ToastUtils.showToast(GoodsNowBuyAct.this, false, jsonObjectHttpResult.getMessage());
                }
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        };

        // The request tagged with statistics data is used only when source and location1 are set
        // and the product carries a preset sku with a uid. The event reports that preset sku's
        // uid, while the request sends the current selection's uid.
        if (StatisticsUtils.source != -1 && StatisticsUtils.location1 != -1 && kocProduct.getKocSku() != null && kocProduct.getKocSku().getUid() != null) {
            StatisticsUtils.startEvent("add_to_cart_b", this);
            StatisticsUtils.addParames("koc_spu_id", kocProduct.getUid().toString());
            StatisticsUtils.addParames("koc_sku_id", kocProduct.getKocSku().getUid().toString());
            StatisticsUtils.addParames("label_id", StatisticsUtils.labelId.toString());
            StatisticsUtils.addParames("source", String.valueOf(StatisticsUtils.source));
            StatisticsUtils.addParames("location1", String.valueOf(StatisticsUtils.location1));
            StatisticsUtils.build();

            // Live ids are included only when the product has a live id other than -1; otherwise
            // the shorter request form is used.
            if (kocProduct != null && kocProduct.getLiveId() != null && kocProduct.getLiveId() != -1) {
                BaseApi.getInstance().requestAddCartGoods(observer, kocSku.getUid(), count,
                        StatisticsUtils.labelId, StatisticsUtils.fromKocSpuView, StatisticsUtils.source,
                        StatisticsUtils.location1,
                        kocProduct != null ? kocProduct.getLiveId() : -1,
                        kocProduct != null ? kocProduct.getSingleLive() : -1);
            } else {
                BaseApi.getInstance().requestAddCartGoods(observer, kocSku.getUid(), count,
                        StatisticsUtils.labelId, StatisticsUtils.fromKocSpuView, StatisticsUtils.source,
                        StatisticsUtils.location1);
            }
        } else if (kocProduct != null && kocProduct.getLiveId() != null && kocProduct.getLiveId() != -1) {
            BaseApi.getInstance().requestAddCartGoods(observer, kocSku.getUid(), count,
                    kocProduct != null ? kocProduct.getLiveId() : -1,
                    kocProduct != null ? kocProduct.getSingleLive() : -1);
        } else {
            BaseApi.getInstance().requestAddCartGoods(observer, kocSku.getUid(), count);
        }
    }


    //deliver information
    public void BackData() {
        // Sets RESULT_OK with the selection under "kocSku" and the quantity under "number"; it
        // does not close the activity.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("kocSku", kocSku);
        intent.putExtras(bundle);
        intent.putExtra("number", count);
        this.setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key records the result before the default handling closes the sheet, except in
        // isCart 2 mode, where no result is set.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isCart != 2) {//处理事件
            BackData();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared page type so later screens do not inherit this sheet's value.
        StatisticsUtils.comeFromPageType = 0;
        // Disposes only the most recent subscription; its callbacks then stop reaching this
        // finished activity.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void finish() {
        super.finish();
        // The shared statistics fields are reset only when fromKocSpuView is 2; other values leave
        // them for the next screen.
        if (StatisticsUtils.fromKocSpuView == 2) {
            StatisticsUtils.labelId = -1L;
            StatisticsUtils.source = -1;
            StatisticsUtils.location1 = -1;
            StatisticsUtils.fromKocSpuView = -1;
        }
        // No enter animation for the screen underneath, and the push_bottom_out animation for this
        // sheet as it closes.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

}
