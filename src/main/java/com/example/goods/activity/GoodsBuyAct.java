/*
 * Shows a slide-up purchase picker for one product, where the user picks one value per
 * specification row, sets a quantity and goes on to order confirmation. onCreate reads the product
 * and an optional order item from the intent extras, fills the header from the preselected SKU and
 * builds the chip rows through setSepectification. Tapping a chip writes to the shared
 * specifications and hasChoses arrays. Once every row holds a value, requestSpecific asks the
 * server for the matching SKU, and the reply refreshes the header and the SKU id that the buy
 * button orders. Price, selection and quantity changes are pushed to the launching GoodsDetailsAct
 * held in a static field.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.example.goods.R;
import com.example.goods.api.GoodsApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.Specification;
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.widgets.FlowNewLayout;
import com.lanrolio.kexin.widgets.glide.GlideRoundTransform;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品购买Dialog
 */
public class GoodsBuyAct extends Activity {
    /**
     * Quantity shown between the minus and plus buttons; it starts at 1, the minus button never
     * takes it below 1, and plus has no upper bound.
     */
    private int pisition=1;
    /**
     * Maps a specification row index to that row's chips, so changeUI can reset the siblings of a
     * tapped chip.
     */
    private Map<Integer,List<TextView>> maps=new HashMap<>();
    /**
     * Scratch list for the row being built; it is reassigned for each row and then stored in maps,
     * so after building it holds only the last row's chips.
     */
    private List<TextView> strings;
    /**
     * Copy of the quantity that is sent to the launcher and to the order call; it is set from
     * pisition on every plus or minus tap.
     */
    private int number=1;
    private Long specification1ValueId=null;//规格1
    private Long specification2ValueId=null;//规格2
    private Long specification3ValueId=null;//规格3
    private Long specification4ValueId=null;//规格4
    private Long specification5ValueId=null;//规格5
    /**
     * Last selection confirmed by a server reply; it is static, so it outlives this activity, and
     * an instance opened with type true starts from it.
     */
    private static Long[] hasChes=new Long[5];
    /**
     * Selected value id for each row, indexed by row position; the five fields are still null when
     * this initializer runs, so every slot starts null and later writes go only to the array.
     * setSepectification therefore relies on there being at most five rows.
     */
    private Long[] specifications={specification1ValueId,specification2ValueId,specification3ValueId,specification4ValueId,specification5ValueId};
    /**
     * Display name of the selected value for each row, kept in step with specifications and joined
     * with "-" for the hint line.
     */
    String[] hasChoses=new String[5];
    /**
     * Price last shown; the quantity buttons reuse it when they notify the launcher.
     */
    private String promitePrice;
    /**
     * Selected value names joined with commas, e.g. "Red,XL", reused in the quantity buttons'
     * launcher message.
     */
    private String specifiction;
    /**
     * When true, onCreate replaces the SKU's preselection with hasChes.
     */
    private boolean type;
    /**
     * Holds the spec request subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables=new CompositeDisposable();
    /**
     * SKU id ordered by the buy button and SPU id sent in the spec lookup; both stay 0 when the
     * product has no KocSku.
     */
    private long kocSkuId,kocSpuId;
    /**
     * Receiver of changeChoseUI calls; only the boolean toActivity overload sets it, and every use
     * casts it to GoodsDetailsAct.
     */
    private static Activity activity;
    KocSpuVo data;
    OrderItemVo orderVo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goodsdetailbuy);

        // Extras are read without a null check, so this screen expects to be started through a
        // toActivity method.
        data=(KocSpuVo)getIntent().getExtras().get("data");
        // Null when opened through the boolean overload; the orderVo overload puts no "type", so
        // the next line reads false.
        orderVo=(OrderItemVo)getIntent().getExtras().get("orderVo");
        type=getIntent().getExtras().getBoolean("type");
        // Fades in the backdrop over 500 ms while the panel slides up; fillAfter keeps the panel
        // at its end position once its animation finishes.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        alphaAnimation.setDuration(500);
        findViewById(R.id.goodsdetail_rel_btombuy).startAnimation(alphaAnimation);
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.bottom_in_250);
        animation.setFillAfter(true);
        findViewById(R.id.goodsdetail_real_btt).startAnimation(animation);
        // Seeds the selection from an existing order item; the block below replaces these values
        // whenever the product carries a KocSku.
        if(orderVo!=null){
            specifications[0] = orderVo.getSpecification1ValueId();
            specifications[1] = orderVo.getSpecification2ValueId();
            specifications[2] = orderVo.getSpecification3ValueId();
            specifications[3] = orderVo.getSpecification4ValueId();
            specifications[4] = orderVo.getSpecification5ValueId();

        }

        if(data!=null){
            if(data.getKocSku()!=null){
                kocSkuId=data.getKocSku().getUid();
                kocSpuId=data.getKocSku().getKocSpuId();
                // Mended: set without its binding, the bound layout leaves a tag on the icon that Glide refuses.
                findViewById(R.id.goodsdetail_tobuy_icon).setTag(null);
                Glide.with(this).load(data.getKocSku().getMinPic()).centerCrop().transform(new GlideRoundTransform(this,5)).into(((ImageView)findViewById(R.id.goodsdetail_tobuy_icon)));
                promitePrice=String.valueOf(data.getKocSku().getPromotionPrice());
                // The text is the mark string followed by the promotion price. The first character
                // gets 11dp and everything after the first "." gets 12dp, so for a price text of
                // 19.90 only "90" is resized. With no "." in the text, indexOf gives -1 and the
                // second span covers the whole string.
                Spannable spannable= new SpannableStringBuilder(getResources().getString(R.string.rem_mark)+data.getKocSku().getPromotionPrice());
                spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(this,11)),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(this,12)),(spannable.toString().indexOf(".")+1),spannable.toString().length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView)findViewById(R.id.goodsdetail_tobuy_price)).setText(spannable);
                ((TextView)findViewById(R.id.goodsdetail_tobuy_hasnumber)).setText(String.format(getResources().getString(R.string.goodsdetail_string_hasnumber), String.valueOf(data.getKocSku().getStock())));
                // Joins the non-empty value names with "-" and then drops the trailing dash, e.g.
                // "Red-XL-" becomes "Red-XL".
                StringBuffer stringBuffer=new StringBuffer();
                if(!TextUtils.isEmpty(data.getKocSku().getSpecification1Name()))
                    stringBuffer.append(data.getKocSku().getSpecification1Name()+"-");
                if(!TextUtils.isEmpty(data.getKocSku().getSpecification2Name()))
                    stringBuffer.append(data.getKocSku().getSpecification2Name()+"-");
                if(!TextUtils.isEmpty(data.getKocSku().getSpecification3Name()))
                    stringBuffer.append(data.getKocSku().getSpecification3Name()+"-");
                if(!TextUtils.isEmpty(data.getKocSku().getSpecification4Name()))
                    stringBuffer.append(data.getKocSku().getSpecification4Name()+"-");
                if(!TextUtils.isEmpty(data.getKocSku().getSpecification5Name()))
                    stringBuffer.append(data.getKocSku().getSpecification5Name()+"-");
                if(stringBuffer.length()>0)
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                ((TextView)findViewById(R.id.goodsdetail_tobuy_hints)).setText(String.format(getResources().getString(R.string.goodslist_string_hachecks),stringBuffer.toString()));
                // Same names joined with commas for the launcher message, e.g. "Red,XL".
                specifiction=stringBuffer.toString().replace("-",",");
                // The SKU's own value ids decide which chips start highlighted; they override any
                // order item values set above.
                specifications[0]=data.getKocSku().getSpecification1ValueId();
                specifications[1]=data.getKocSku().getSpecification2ValueId();
                specifications[2]=data.getKocSku().getSpecification3ValueId();
                specifications[3]=data.getKocSku().getSpecification4ValueId();
                specifications[4]=data.getKocSku().getSpecification5ValueId();
            }
            // Restores the last server-confirmed selection instead; every slot is null if no
            // lookup has succeeded yet in this process.
            if(type){
                specifications[0]=hasChes[0];
                specifications[1]=hasChes[1];
                specifications[2]=hasChes[2];
                specifications[3]=hasChes[3];
                specifications[4]=hasChes[4];
            }
            // The specification list is read for its size, so it has to be non-null here.
            setSepectification((ViewGroup)findViewById(R.id.goodsdetail_lin_tobuy),data.getSpecificationList());

        }
        // The backdrop tap and the cancel button share one close path: the panel slides out, and
        // the activity finishes only when that animation ends, with a fade transition swapped in.
        findViewById(R.id.goodsdetail_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(GoodsBuyAct.this,R.anim.bottom_out_250);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finish();
                        overridePendingTransition(R.anim.alpha_in_250,R.anim.alpha_out_250);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                findViewById(R.id.goodsdetail_real_btt).startAnimation(animation);
            }
        });
        findViewById(R.id.goodsdetail_tobuy_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(GoodsBuyAct.this,R.anim.bottom_out_250);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finish();
                        overridePendingTransition(R.anim.alpha_in_250,R.anim.alpha_out_250);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                findViewById(R.id.goodsdetail_real_btt).startAnimation(animation);
            }
        });
        findViewById(R.id.goodsdetail_tobuy_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at least one item must stay selected
                if(pisition<=1)
                    return;
                ((TextView)findViewById(R.id.goodsdetail_tobuy_numbers)).setText(String.valueOf(--pisition));
                number=pisition;
                // The launcher is notified only when one was registered; the message is the
                // comma-joined names plus the quantity, e.g. "Red,XL,2件".
                if(activity!=null)
                ((GoodsDetailsAct)activity).changeChoseUI(promitePrice,specifiction+","+number+"件");
            }
        });
        findViewById(R.id.goodsdetail_tobuy_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView)findViewById(R.id.goodsdetail_tobuy_numbers)).setText(String.valueOf(++pisition));
                number=pisition;
                if(activity!=null)
                ((GoodsDetailsAct)activity).changeChoseUI(promitePrice,specifiction+","+number+"件");
            }
        });
        findViewById(R.id.goodsdetail_tobuy_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the picker, then asks the CartComponent module to open its confirm-order
                // action with type 1, the current SKU id and the quantity. kocSkuId comes from the
                // latest server reply, or from the preselected SKU if no reply has arrived.
                finish();
                CC.obtainBuilder("CartComponent").setContext(GoodsBuyAct.this)
                        .addParam("type",1)
                        .addParam("kocSkuId",kocSkuId)
                        .addParam("count",number)
                        .setActionName("orderSureAct_nocart")
                        .build()
                        .call();
            }
        });
    }
    /**
     * Rebuilds one row per Specification inside viewGroup, each with a title, a "choose" hint and
     * a flow of value chips. A chip starts highlighted when its uid matches the row's slot in
     * specifications. When the rows are built, the launcher receives the price and the preselected
     * names.
     */
    private void setSepectification(ViewGroup viewGroup, List<Specification> list){
        viewGroup.removeAllViews();
        StringBuffer buffer=new StringBuffer();
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams.setMargins(10, 5, 10, 5);//4个参数按顺序分别是左上右下

        // Row index i also serves as the slot index into specifications and hasChoses.
        for(int i=0;i<list.size();i++){
            strings=new ArrayList<>();
            // Inside the loop this local shadows the KocSpuVo field; after the loop, data means
            // the product again.
            final Specification data=list.get(i);
            final View view= LayoutInflater.from(this).inflate(R.layout.item_flow,null,false);
            ((TextView) view.findViewById(R.id.goodsitembuy_text_sizehint)).setText(data.getName());
            ((TextView) view.findViewById(R.id.goodsitembuy_text_sizehint)).setTextColor(getResources().getColor(R.color.c_111111));
            ((TextView) view.findViewById(R.id.goodsitembuy_text_sizehints)).setText(String.format(getResources().getString(R.string.goodsitembuy_string_chosehint),data.getName()));
            ((TextView) view.findViewById(R.id.goodsitembuy_text_sizehints)).setTextColor(getResources().getColor(R.color.c_ff3333));
            ((FlowNewLayout)view.findViewById(R.id.goodsitembuy_fram_sizes)).removeAllViews();
            // A row whose value list is null gets a title and hint but no chips.
            for(int j=0;data.getSpecificationValueList()!=null&&j<data.getSpecificationValueList().size();j++){
                // k and l capture the row and chip index for the click listener.
                final int k=i;
                final TextView textView=new TextView(this);
                final int l=j;
                textView.setText(data.getSpecificationValueList().get(j).getName());
                textView.setTextColor(getResources().getColor(R.color.c_111111));
                textView.setPadding(ScreenUtils.dp2px(this,15),ScreenUtils.dp2px(this,5),ScreenUtils.dp2px(this,15),ScreenUtils.dp2px(this,5));
                // Both branches mark a chip selected when its uid equals the row's stored id: red
                // background and text, the row hint hidden, and the name recorded in hasChoses and
                // appended to buffer. Every other chip gets the grey background.
                if(orderVo!=null) {
                    if(specifications[i]!=null){
                        if(specifications[i].equals(data.getSpecificationValueList().get(j).getUid())){
                            textView.setBackground(getResources().getDrawable(R.drawable.bg_point_ff0f23));
                            textView.setTextColor(getResources().getColor(R.color.c_ff0f23));
                            buffer.append(data.getSpecificationValueList().get(j).getName()+",");
                            ((TextView)view.findViewById(R.id.goodsitembuy_text_sizehints)).setVisibility(View.GONE);
                            hasChoses[i]=data.getSpecificationValueList().get(j).getName();
                        }else{
                            textView.setBackground(getResources().getDrawable(R.drawable.point_e5e5e5));
                        }
                    }else{
                        textView.setBackground(getResources().getDrawable(R.drawable.point_e5e5e5));
                    }

                }else {
                    if (specifications[i] != null) {
                        if (specifications[i].equals(data.getSpecificationValueList().get(j).getUid())) {
                            textView.setBackground(getResources().getDrawable(R.drawable.bg_point_ff0f23));
                            textView.setTextColor(getResources().getColor(R.color.c_ff0f23));
                            ((TextView) view.findViewById(R.id.goodsitembuy_text_sizehints)).setVisibility(View.GONE);
                            hasChoses[i] = data.getSpecificationValueList().get(j).getName();
                            buffer.append(data.getSpecificationValueList().get(j).getName() + ",");
                        } else {
                            textView.setBackground(getResources().getDrawable(R.drawable.point_e5e5e5));
                        }
                    } else {
                        textView.setBackground(getResources().getDrawable(R.drawable.point_e5e5e5));
                    }
                }
                textView.setTag(false);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip's text colour is its selection state: c_111111 means
                        // unselected, so this tap selects it, and any other colour means this tap
                        // clears it.
                        int color=textView.getCurrentTextColor();
                        v.setBackground(color==getResources().getColor(R.color.c_111111)?getResources().getDrawable(R.drawable.bg_point_ff0f23):getResources().getDrawable(R.drawable.point_e5e5e5));
                        ((TextView)v).setTextColor(color==getResources().getColor(R.color.c_111111)?getResources().getColor(R.color.c_ff0f23):getResources().getColor(R.color.c_111111));
                        if(color==getResources().getColor(R.color.c_111111)){
                            ((TextView)view.findViewById(R.id.goodsitembuy_text_sizehints)).setVisibility(View.GONE);
                        }else{
                            ((TextView)view.findViewById(R.id.goodsitembuy_text_sizehints)).setVisibility(View.VISIBLE);
                        }
                        // Resets the row's other chips so that at most one stays selected in each
                        // row.
                        changeUI(k,l);
                        // Stores the chip's uid and name when selecting, or nulls when clearing; a
                        // null slot keeps requestSpecific from firing until that row is chosen
                        // again.
                        setSupficiId(k,color==getResources().getColor(R.color.c_111111)?data.getSpecificationValueList().get(l).getUid():null,color==getResources().getColor(R.color.c_111111)?data.getSpecificationValueList().get(l).getName():null);
                        // list.size() tells requestSpecific how many leading slots must be filled.
                        requestSpecific(list.size());
                    }
                });
                strings.add(textView);
                ((FlowNewLayout)view.findViewById(R.id.goodsitembuy_fram_sizes)).addView(textView,LayoutParams);
            }
            maps.put(i,strings);
            ((LinearLayout)viewGroup).addView(view);
        }
        // Trims the trailing comma, e.g. "Red,XL," becomes "Red,XL".
        if(buffer.length()>0)
        buffer.deleteCharAt(buffer.length()-1);
        // Sends the SKU's promotion price, or the product's own price when there is no SKU,
        // together with the names and quantity, e.g. "Red,XL,1件".
        if(activity!=null)
        ((GoodsDetailsAct)activity).changeChoseUI(data.getKocSku()!=null?String.valueOf(data.getKocSku().getPromotionPrice()):data.getPromotionPrice().toString(),buffer.toString()+","+number+"件");
    }
    /**
     * Records one row's choice; a null id marks the row as unchosen.
     */
    private void setSupficiId(int pisition,Long id,String name){
        specifications[pisition]=id;
        hasChoses[pisition]=name;
    }


    /**
     * Returns early unless the first size slots all hold an id, so a partial selection never
     * reaches the server. The hint joins the non-null names with "-" only when slot 0 is set, e.g.
     * {"Red", null, "XL"} gives "Red-XL".
     */
    private void requestSpecific(int size){
        for(int i=0;i<size;i++){
            if(specifications[i]==null)
                return;
        }
        String hint=null;
        if(hasChoses[0]!=null){
            hint=hasChoses[0];
            for(int j=1;j<hasChoses.length;j++){
                if(hasChoses[j]!=null)
                    hint=hint+"-"+hasChoses[j];
            }
        }
        if(!TextUtils.isEmpty(hint)){
            ((TextView)findViewById(R.id.goodsdetail_tobuy_hints)).setText(String.format(getResources().getString(R.string.goodslist_string_hachecks),hint));
        }
        requestSpecifiactions();
    }
    /**
     * Passes all five slots; slots past the last row are null.
     */
    private void requestSpecifiactions(){
        getSpecications(kocSpuId,specifications[0],specifications[1],specifications[2],specifications[3],specifications[4]);
    }
    /**
     * Looks up the SKU that matches the chosen value ids and, on a reply with data, refreshes the
     * header, the launcher's summary, the quantity message and the ordered SKU.
     */
    public void getSpecications(Long kocSpuId,Long specification1ValueId,Long specification2ValueId,Long specification3ValueId,Long specification4ValueId,Long specification5ValueId) {
        GoodsApi.getInstance().getProdecuSpec(new BaseObserver<HttpResult<SpecificationdadetailVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so onDestroy can cancel a pending request before its reply touches this
                // activity's views.
                disposables.add(d);
            }
            @Override
            public void onNext(HttpResult<SpecificationdadetailVo> specificationdaHttpResult) {
                // A reply without data leaves the header, the SKU id and hasChes unchanged.
                if(specificationdaHttpResult.getData()!=null){
                    // From here on, the buy button orders this SKU.
                    kocSkuId=specificationdaHttpResult.getData().getUid();
                    Glide.with(GoodsBuyAct.this).load(specificationdaHttpResult.getData().getMinPic()).centerCrop().transform(new GlideRoundTransform(GoodsBuyAct.this,5)).into(((ImageView)findViewById(R.id.goodsdetail_tobuy_icon)));
                    Spannable spannable= new SpannableStringBuilder(getResources().getString(R.string.rem_mark)+specificationdaHttpResult.getData().getPromotionPrice().toString());
                    spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(GoodsBuyAct.this,11)),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Same span rule as in onCreate: the first character gets 11dp, and the text
                    // after the first "." gets 12dp.
                    spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(GoodsBuyAct.this,12)),(spannable.toString().indexOf(".")+1),spannable.toString().length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ((TextView)findViewById(R.id.goodsdetail_tobuy_price)).setText(spannable);
                    ((TextView)findViewById(R.id.goodsdetail_tobuy_hasnumber)).setText(String.format(getResources().getString(R.string.goodsdetail_string_hasnumber), String.valueOf(specificationdaHttpResult.getData().getStock())));
                    StringBuffer stringBuffer=new StringBuffer();
                    if(!TextUtils.isEmpty(specificationdaHttpResult.getData().getSpecification1Name()))
                        stringBuffer.append(specificationdaHttpResult.getData().getSpecification1Name()+"-");
                    if(!TextUtils.isEmpty(specificationdaHttpResult.getData().getSpecification2Name()))
                        stringBuffer.append(specificationdaHttpResult.getData().getSpecification2Name()+"-");
                    if(!TextUtils.isEmpty(specificationdaHttpResult.getData().getSpecification3Name()))
                        stringBuffer.append(specificationdaHttpResult.getData().getSpecification3Name()+"-");
                    if(!TextUtils.isEmpty(specificationdaHttpResult.getData().getSpecification4Name()))
                        stringBuffer.append(specificationdaHttpResult.getData().getSpecification4Name()+"-");
                    if(!TextUtils.isEmpty(specificationdaHttpResult.getData().getSpecification5Name()))
                        stringBuffer.append(specificationdaHttpResult.getData().getSpecification5Name()+"-");
                    if(stringBuffer.length()>0)
                        stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    if(activity!=null)
                    ((GoodsDetailsAct)activity).changeChoseUI(specificationdaHttpResult.getData().getPromotionPrice().toString(),stringBuffer.toString().replaceAll("-",",")+","+number+"件");
                    // Refreshes the price and names that the quantity buttons send.
                    promitePrice=specificationdaHttpResult.getData().getPromotionPrice().toString();
                    specifiction=stringBuffer.toString().replace("-",",");
                    // Saves this confirmed selection in the static array, so a later instance
                    // opened with type true can restore it.
                    hasChes[0]=specifications[0];
                    hasChes[1]=specifications[1];
                    hasChes[2]=specifications[2];
                    hasChes[3]=specifications[3];
                    hasChes[4]=specifications[4];
                }
            }
            @Override
            public void onError(Throwable e) {
                // Only BaseObserver's default error handling runs; the header keeps showing the
                // previous SKU.
                super.onError(e);

            }
            @Override
            public void onComplete() {
            }
        },kocSpuId,specification1ValueId,specification2ValueId,specification3ValueId,specification4ValueId,specification5ValueId);
    }

    @Override
    protected void onDestroy() {
        // Cancels any spec request still in flight.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Resets every chip in row pisition except index c to the unselected look; the tapped chip
     * keeps the style its own listener gave it. pisition must be a row that setSepectification
     * built, since otherwise maps.get returns null.
     */
    private void changeUI(int pisition,int c){
        List<TextView> views=maps.get(pisition);
        for(int i=0;i<views.size();i++){
            if(i!=c) {
                views.get(i).setBackground(getResources().getDrawable(R.drawable.point_e5e5e5));
                views.get(i).setTextColor(getResources().getColor(R.color.c_111111));
            }
        }
    }
    /**
     * Opens the picker and registers activity as the receiver of changeChoseUI calls; because
     * every use casts it, the receiver must be a GoodsDetailsAct. data1 becomes the type flag.
     */
    public static void toActivity(final Activity activity, KocSpuVo data,boolean data1) {
        // Static, so it stays set after this picker finishes and is reused by later instances.
        GoodsBuyAct.activity=activity;
        Intent intent = new Intent(activity, GoodsBuyAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        bundle.putBoolean("type",data1);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * Opens the picker with the selection preset from orderVo; this overload leaves the static
     * launcher as it was and puts no "type", so onCreate reads false.
     */
    public static void toActivity(final Activity activity, KocSpuVo data,OrderItemVo orderVo) {
        Intent intent = new Intent(activity, GoodsBuyAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        bundle.putSerializable("orderVo",orderVo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
