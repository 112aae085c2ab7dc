/*
 * Builds a shareable shipment poster for one order item as a full-screen activity. toActivity
 * passes an OrderItemsBean through the intent and getLayout reads it back. initDates then fills in
 * the product image, the title, and the carrier with its tracking number. It also looks up the
 * carrier among LocalUseBean's delivery companies to build a tracking link drawn as a QR code.
 * Saving and the bottom bar come from SharePicAct, and getSaveView picks the view that is
 * captured.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.LogisticPosterBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.DeliveryCompany;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.cart.order.OrderItemsBean;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.ZxUtils;

import java.util.List;

public class LogisticsPosterDialog extends SharePicAct<LogisticPosterBinding> {

    /**
     * Serializes the item under the key orderItem, the same key getLayout reads back.
     */
    public static void toActivity(Context context, OrderItemsBean orderItemsBean) {
        Intent intent = new Intent(context, LogisticsPosterDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderItem", orderItemsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    OrderItemsBean orderItem;

    @Override
    protected int getLayout() {
        orderItem = (OrderItemsBean) getIntent().getExtras().get("orderItem");

        return R.layout.logistic_poster;
    }

    @Override
    protected void initDates() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.sharehint_canel).setVisibility(View.GONE);

        viewDataBinding.setVariable(com.example.goods.BR.btom, new int[]{0, 0, 0, 1, 0, 0, 0, 0});
        viewDataBinding.setVariable(BR.sharebtmclick, this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10);

        // A missing SKU thumbnail loads an empty URL, so the cart placeholder drawable is shown.
        if (orderItem.getKocSku().getMinPic() != null) {
            GlideUtils.loadImageView(this, orderItem.getKocSku().getMinPic(), viewDataBinding.gdCsSkuimg, R.drawable.icon_cart_placeholder);
        } else {
            GlideUtils.loadImageView(this, "", viewDataBinding.gdCsSkuimg, R.drawable.icon_cart_placeholder);
        }

        String goodsName = "";
        // Brand parts are added when they are not null, each followed by a space; empty names are
        // not skipped, so an empty English name still adds a leading space.
        if (orderItem.getBrand() != null&&orderItem.getBrand().getEnglishName()!=null) {
            goodsName = goodsName + orderItem.getBrand().getEnglishName() + " ";
        }
        if (orderItem.getBrand() != null&&orderItem.getBrand().getName()!=null) {
            goodsName = goodsName + orderItem.getBrand().getName() + " ";
        }
        goodsName += orderItem.getKocSpu().getName();
        viewDataBinding.gdGoodsName.setText(goodsName);

        // Shows the carrier text and the tracking number separated by a space.
        viewDataBinding.logisticInfo.setText(orderItem.getDeliveryCompany() + " " + orderItem.getDeliverySn());

        BitmapFactory.decodeResource(getResources(), R.mipmap.splash_log);
        // tracking link of the matching delivery company: prefix + delivery number + suffix
        String url = "";
        // A company matches when the item's carrier text contains its name. There is no break, so
        // the last matching company in the list sets the link, built as its prefix, the tracking
        // number and its suffix. With no match url stays empty and no QR code is drawn.
        List<DeliveryCompany> companyList = LocalUseBean.getLocalUseBean().getDeliveryCompany();
        for (int i = 0; i < companyList.size(); i++) {
            DeliveryCompany deliveryCompany = companyList.get(i);
            if (orderItem.getDeliveryCompany().contains(deliveryCompany.getName())) {
                url = deliveryCompany.getBeforeUrl() + orderItem.getDeliverySn() + deliveryCompany.getAfterUrl();
            }
        }

        if (!TextUtils.isEmpty(url)) {
            viewDataBinding.logicQr.setImageBitmap(ZxUtils.createDefaultLogoCode(null, 0.28f, url,
                    ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                    ScreenUtils.dp2px(BaseApplication.sApplication, 200)));
        }

        // After one second, when the poster image has been measured, sizes the scroll container to
        // the image's height.
        viewDataBinding.logisticPoster.postDelayed(()->{
            ViewGroup.LayoutParams linearParams = viewDataBinding.gdLogisticposterScroll.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = viewDataBinding.logisticPosterImg.getMeasuredHeight();
            viewDataBinding.gdLogisticposterScroll.setLayoutParams(linearParams);
        },1000);

        viewDataBinding.logsticPosterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected View getSaveView() {
        // logisticPosterImg is the view SharePicAct captures on save.
        return viewDataBinding.logisticPosterImg;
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
        super.savePic();
        // Closes the screen after the base class has saved the picture.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit uses push_bottom_out, with no animation for the screen underneath.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }


}
