/*
 * Binds each order (OrderVo) to a row of the order list. It fills in the shop owner, store
 * address, status, action button and goods block, and wires clicks to the order detail screen, the
 * after-sales screen, payment and CC component calls. The isReturn flag picks one of two paths:
 * normal orders take their status text and button from status, while return orders take theirs
 * from returnStatus and open the after-sales state screen. Callers get payment and more-button
 * events through the toPay and onMoreClick listeners set with the setters. They push an updated
 * order back with resetVo, which rebinds the matching rows.
 */
package io.norrorel.orders.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.OrderItemVo;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.widgets.glide.GlideCircleTransform;
import com.lanrolio.kexin.widgets.glide.GlideRoundTransform;

import io.norrorel.orders.R;
import io.norrorel.orders.activity.OrderDetailAct;
import io.norrorel.orders.activity.aftersales.afterstate.AfterSalesStateActivity;
import io.norrorel.orders.widgets.CustomPopupWindow;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderVo,BaseViewHolder> {

    /**
     * Set through setOnMoreClick; while it is null, tapping the more icon does nothing.
     */
    private onMoreClick onMoreClick;

    private CustomPopupWindow customPopupWindow;

    /**
     * Overwritten on every bind, so it holds the root of whichever row was bound most recently,
     * not the root of any particular order.
     */
    private View rootView;

    /**
     * Set through setToPay; only the status-1 button calls it, and nothing happens while it is
     * null.
     */
    private toPay toPay;

    /**
     * Every row inflates R.layout.item_orderl, whatever layoutRes value is passed.
     */
    public OrderListAdapter(int layoutRes, @Nullable List<OrderVo> data) {
        super(R.layout.item_orderl, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderVo item) {

        rootView = helper.getView(R.id.orderitem_lin_rootview);

        //店主图标
        Glide.with(mContext)
                .load(item.getKocIcon())
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView)(helper.getView(R.id.orderitem_img_qocicon)));

        //店主姓名
        ((TextView) helper.getView(R.id.orderitem_text_qocname)).setText(item.getKocName()==null? "":item.getKocName());

        //地址
        StringBuffer addressBuffer = new StringBuffer();
        // Non-empty parts are joined with a middle dot, so store "A", mall "B" and city "C" give
        // "A·B·C".
        if (!TextUtils.isEmpty(item.getStoreName()))
            addressBuffer.append(item.getStoreName().concat("·"));
        if (!TextUtils.isEmpty(item.getMallName()))
            addressBuffer.append(item.getMallName().concat("·"));
        if (!TextUtils.isEmpty(item.getCityName()))
            addressBuffer.append(item.getCityName());
        ((TextView) helper.getView(R.id.orderitem_text_storeadress)).setText(addressBuffer.toString());

        // Rows are recycled, so the more icon is made visible again before the status-2 and return
        // branches hide it; otherwise a row hidden once would stay hidden. For normal orders,
        // status 1..6 then indexes goodsdetail_status at status-1, so status 3 reads entry 2. A
        // status outside that range leaves the status text as the recycled view had it.
        helper.getView(R.id.orderitem_img_more).setVisibility(View.VISIBLE);

        //判断是否为退货  0 正常  其他 退货流程
        if (item.getIsReturn()==0) {
            //判断当前状态
            if (item.getStatus() > 0 && item.getStatus() <= 6)
            ((TextView)helper.getView(R.id.orderitem_text_status)).setText(mContext.getResources().getStringArray(R.array.goodsdetail_status)[item.getStatus()-1]);

            // Status 1 shows the pay button. Its click hands the order uid and the holder's
            // position, read at tap time, to the toPay listener.
            if (item.getStatus()==1){
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_tobuy));
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked at click time, so one registered after binding
                        // still gets the event.
                        if (toPay!=null){
                            toPay.onClick(item.getUid(),helper.getPosition());
                        }
                    }
                });
            }else if (item.getStatus()==2){//再次购买
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_buyagin));
                // Statuses 2 to 6 share the buy-again button, which calls GoodsDetailsAct in
                // GoodsComponent with the order's first item as the "ordervo" parameter.
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("GoodsComponent")
                                .setActionName("GoodsDetailsAct")
                                .setContext(mContext)
                                .addParam("ordervo",item.getOrderItems().get(0))
                                .build()
                                .call();
                    }
                });
                // Among normal orders only status 2 hides the more icon; statuses 3 to 6 keep it
                // visible from the reset above.
                helper.getView(R.id.orderitem_img_more).setVisibility(View.GONE);
            }else if (item.getStatus()==3){
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_buyagin));
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("GoodsComponent")
                                .setActionName("GoodsDetailsAct")
                                .setContext(mContext)
                                .addParam("ordervo",item.getOrderItems().get(0))
                                .build()
                                .call();
                    }
                });
            }else if (item.getStatus()==4){
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_buyagin));
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("GoodsComponent")
                                .setActionName("GoodsDetailsAct")
                                .setContext(mContext)
                                .addParam("ordervo",item.getOrderItems().get(0))
                                .build()
                                .call();
                    }
                });
            }else if (item.getStatus()==5){
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_buyagin));
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("GoodsComponent")
                                .setActionName("GoodsDetailsAct")
                                .setContext(mContext)
                                .addParam("ordervo",item.getOrderItems().get(0))
                                .build()
                                .call();
                    }
                });
            }else if (item.getStatus()==6){
                ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_buyagin));
                helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CC.obtainBuilder("GoodsComponent")
                                .setActionName("GoodsDetailsAct")
                                .setContext(mContext)
                                .addParam("ordervo",item.getOrderItems().get(0))
                                .build()
                                .call();
                    }
                });
            }
        }else {//退货流程
            // Return orders map returnStatus 1..3 onto goodsdetail_shstatus at index
            // returnStatus-1, so 2 reads entry 1; the button always reads as after-sales whatever
            // the return status.
            if (item.getReturnStatus() >0 && item.getReturnStatus() <= 3)
                ((TextView)helper.getView(R.id.orderitem_text_status)).setText(mContext.getResources().getStringArray(R.array.goodsdetail_shstatus)[item.getReturnStatus()-1]);


            ((TextView)(helper.getView(R.id.orderitem_text_btn))).setText(mContext.getResources().getString(R.string.orderlist_string_aftermarket));
            helper.getView(R.id.orderitem_text_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the after-sales state screen for this order's uid, with false as the
                    // third argument.
                    AfterSalesStateActivity.Companion.open(mContext, item.getUid(), false);
                }
            });
            // Return orders never show the more icon.
            helper.getView(R.id.orderitem_img_more).setVisibility(View.GONE);
        }

        //点击事件
        helper.getView(R.id.orderitem_lin_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row root opens the order detail screen with the whole OrderVo.
                OrderDetailAct.toActivity(mContext, item);
            }
        });



        // The shop-owner area calls PersonalPageActivity in AppComponent with the order's uid
        // under the key "uuid".
        helper.getView(R.id.itemorder_koc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("AppComponent")
                        .setContext(mContext)
                        .setActionName("PersonalPageActivity")
                        .addParam("uuid",item.getUid())
                        .build()
                        .call();

            }
        });

        // The store area calls showActivity2 in AppComponent with the order's store id under the
        // key "store".
        helper.getView(R.id.itemorder_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CC.obtainBuilder("AppComponent")
                        .setContext(mContext)
                        .setActionName("showActivity2")
                        .addParam("store",item.getStoreId())
                        .build()
                        .call();
            }
        });
//遍历子条目
        if (item.getOrderItems() != null) {
            // Every pass writes to the same views of the row, so once the loop ends they show the
            // values of the last item in the list.
            for (int i = 0; i < item.getOrderItems().size(); i++) {
                OrderItemVo vo = item.getOrderItems().get(i);

                //商品图标
                Glide.with(mContext)
                        .load(vo.getKocSkuPic())
                        .centerCrop()
                        .transform(new GlideRoundTransform(mContext, 5))
                        .into((ImageView) helper.getView(R.id.orderitem_img_goodsicon));

                //商品名称
                ((TextView) helper.getView(R.id.orderitem_text_goodsname)).setText(vo.getKocSkuName()==null?"":vo.getKocSkuName());
                //规格
                StringBuffer normsBuffer = new StringBuffer();
                // Each non-empty specification name is followed by "-", and the final dash is
                // removed below, so "Red" and "XL" become "Red-XL-" and then "Red-XL".
                if (!TextUtils.isEmpty(vo.getSpecification1Name()))
                    normsBuffer.append(vo.getSpecification1Name().concat("-"));
                if (!TextUtils.isEmpty(vo.getSpecification2Name()))
                    normsBuffer.append(vo.getSpecification2Name().concat("-"));
                if (!TextUtils.isEmpty(vo.getSpecification3Name()))
                    normsBuffer.append(vo.getSpecification3Name().concat("-"));
                if (!TextUtils.isEmpty(vo.getSpecification4Name()))
                    normsBuffer.append(vo.getSpecification4Name().concat("-"));
                if (!TextUtils.isEmpty(vo.getSpecification5Name()))
                    normsBuffer.append(vo.getSpecification5Name().concat("-"));
                // Guards the trailing-dash removal so that an item with no specifications shows an
                // empty string.
                if (normsBuffer.length() > 0) {
                    normsBuffer.deleteCharAt(normsBuffer.length() - 1);
                }
                ((TextView) helper.getView(R.id.orderitem_text_goodsnorms)).setText(normsBuffer.toString());

                ((TextView) helper.getView(R.id.orderitem_text_price)).setText(mContext.getResources().getString(R.string.rem_mark)+(vo.getKocSkuPrice()==null?"0.00":vo.getKocSkuPrice().toString()));//单价
                ((TextView) helper.getView(R.id.orderitem_text_goodsnumber)).setText("×" + vo.getKocSkuQuantity());//单个的数量

                //计算商品总价
                BigDecimal subtotal = new BigDecimal(0);
                // A null price leaves the subtotal at 0, and a null quantity counts as 1. With
                // price 12.50 and quantity 3, the product keeps the price's scale of two and shows
                // 37.50.
                if (vo.getKocSkuPrice() != null) {
                    subtotal = vo.getKocSkuPrice().multiply(BigDecimal.valueOf(vo.getKocSkuQuantity() == null ? 1 : vo.getKocSkuQuantity()));
                }
                //数量*单价 = 小计
                ((TextView) helper.getView(R.id.orderitem_text_goodstotalprice)).setText(mContext.getResources().getString(R.string.rem_mark)+subtotal.toString());//小计

                //邮费
                ((TextView) helper.getView(R.id.orderitem_text_mailprice)).setText(mContext.getResources().getString(R.string.rem_mark)+(vo.getFreightAmount() == null ? "包邮" : vo.getFreightAmount().toString()));
                //优惠券数量
                helper.getView(R.id.orderitem_text_coupon).setVisibility(View.GONE);

                ((TextView) helper.getView(R.id.orderitem_text_couponprice)).setVisibility(View.GONE);
                //优惠价格
                ((TextView) helper.getView(R.id.orderitem_text_couponprice)).setText(mContext.getResources().getString(R.string.rem_mark)+(vo.getCouponAmount() == null ? "0.00" : vo.getCouponAmount().toString()));
                //真实价格
                ((TextView) helper.getView(R.id.orderitem_text_pricerel)).setText(mContext.getResources().getString(R.string.rem_mark)+(vo.getRealAmount() == null ? "0.00" : vo.getRealAmount().toString()));
                //时间
                if (vo.getCreatedTime()!=null){
                    // A null created time leaves the time view untouched. On a ParseException the
                    // stack trace is printed, and the view likewise keeps its previous text.
                    try {
                        ((TextView)(helper.getView(R.id.orderitem_text_time))).setText(TimeUtils.formatDate(vo.getCreatedTime().getTime(),"MM-dd HH-mm-ss"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        }


        // The more icon hands the tapped view and the order to onMoreClick, which is checked at
        // click time.
        helper.getView(R.id.orderitem_img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClick !=null)onMoreClick.onClick(v,item);
            }
        });

    }


    /**
     * Replaces any earlier listener; passing null makes the more icon's clicks do nothing.
     */
    public void setOnMoreClick(onMoreClick listener){
        this.onMoreClick =listener;
    }
    //更多按钮的回调
    public interface onMoreClick {
        void onClick(View view,OrderVo vo);
    }

    /**
     * Replaces every entry whose uid equals the given order's uid, and notifies only those
     * positions so that just their rows rebind. A null order, or a uid with no match, changes
     * nothing.
     */
    public void resetVo(OrderVo vo) {
        if (vo != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (vo.getUid().equals(mData.get(i).getUid())) {
                    mData.set(i, vo);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Replaces any earlier pay listener; null makes the pay button do nothing.
     */
    public void setToPay(toPay toPay){
        this.toPay = toPay;
    }
    public interface toPay{
        /**
         * Receives the order uid and the adapter position read when the pay button was tapped.
         */
        void onClick(long uid,int position);
    }
}
