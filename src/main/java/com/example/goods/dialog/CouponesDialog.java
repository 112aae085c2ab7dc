/*
 * Shows a dialog that lists a product's coupons in sections: unclaimed coupons in gdLinCoup,
 * claimed coupons and non-service entries in gdLinCoup1, and service coupons in gdLinService. The
 * constructor builds every row once through initView, which fills the lists and then calls
 * changUiVisible to show or hide each section's header and container. Tapping an unclaimed row
 * claims it through getNetCoupones after a login check, and a 200 response moves that same row
 * view from the unclaimed list to the claimed one. noHasView and isHasget are the shared state
 * that changUiVisible reads to decide visibility.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.example.base.databinding.DialogCouponesBinding;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.api.GoodsApi;
import com.example.goods.databinding.ItGdCsBinding;
import com.example.goods.databinding.ItemperenceGoodsdetailBinding;
import com.lanrolio.kexin.bean.Coupon;
import com.lanrolio.kexin.bean.CouponServiceVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.dialog.BaseDialog;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponesDialog extends BaseDialog<DialogCouponesBinding> {
    List<Coupon> coupons;
    List<CouponServiceVo> couponServiceVos;
    /**
     * Maps each coupon uid still shown as unclaimed to its row view; its size decides whether the
     * unclaimed section is visible, so an entry must be removed whenever its row moves.
     */
    private HashMap<Long, View> noHasView = new HashMap<>();
    /**
     * Becomes true once any row is placed in gdLinCoup1 and is never set back to false in this
     * class.
     */
    private boolean isHasget = false;
    public CouponesDialog(@NonNull Context context, List<Coupon> coupons, List<CouponServiceVo> couponServiceVos) {
        super(context);
        // Null lists are replaced with empty ones so the loops below can call size() without
        // checks.
        this.coupons = coupons == null ? new ArrayList<>() : coupons;
        this.couponServiceVos = couponServiceVos == null ? new ArrayList<>() : couponServiceVos;
        initWindow();
        // Rows are built here in the constructor rather than in init(), which is empty, so they
        // exist before the dialog is shown.
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_coupones;
    }

    @Override
    protected void init() {
    }

    private void initView() {
        for (int i = 0; i < coupons.size(); i++) {
            ItemperenceGoodsdetailBinding itemperenceGoodsdetailBinding = (ItemperenceGoodsdetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.itemperence_goodsdetail, null, false);
            itemperenceGoodsdetailBinding.setCoupone(coupons.get(i));
            itemperenceGoodsdetailBinding.getRoot().setTag(coupons.get(i).getUid());
            // Claimed coupons open the brand goods search and close the dialog; unclaimed ones are
            // recorded in noHasView and try to claim on tap.
            if (coupons.get(i).isReceiveCoupon()) {
                viewdatabinding.gdLinCoup1.addView(itemperenceGoodsdetailBinding.getRoot());
                itemperenceGoodsdetailBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CoupDialogClick().toCoupDetail();
                    }
                });
                isHasget = true;
            } else {
                viewdatabinding.gdLinCoup.addView(itemperenceGoodsdetailBinding.getRoot());
                noHasView.put(coupons.get(i).getUid(), itemperenceGoodsdetailBinding.getRoot());
                // The loop index is copied to a local the listener can capture; the coupon is read
                // from the list at click time.
                int couponIndex = i;
                itemperenceGoodsdetailBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CoupDialogClick().getCoupones(coupons.get(couponIndex).getUid());
                    }
                });
            }
        }
        // Service rows are added before changUiVisible so its visibility decision counts them.
        initCouponesServiceList();
        changUiVisible();
        viewdatabinding.dialgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CoupDialogClick().dismiss();
            }
        });
    }

    private void initCouponesServiceList() {
        if (couponServiceVos == null) {
            return;
        }
        for(int i=0;i<couponServiceVos.size();i++){
            // Types 5 and 6 become service rows; any other type is shown as already claimed. For
            // example, a type 5 entry goes to gdLinService, while a type 2 entry gets its receive
            // flag set and goes to gdLinCoup1.
            if (couponServiceVos.get(i).getCoupon().getType() == 5||couponServiceVos.get(i).getCoupon().getType() == 6){
                ItGdCsBinding itGdCsBinding =(ItGdCsBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.it_gd_cs, null, false);
                itGdCsBinding.setCoupone(couponServiceVos.get(i).getCoupon());
                viewdatabinding.gdLinService.addView(itGdCsBinding.getRoot());
                itGdCsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CoupDialogClick().toService();
                    }
                });
            }else{
                ItemperenceGoodsdetailBinding itemperenceGoodsdetailBinding = (ItemperenceGoodsdetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.itemperence_goodsdetail, null, false);
                // This changes the Coupon object held by the passed-in list, not a copy made here.
                couponServiceVos.get(i).getCoupon().setReceiveCoupon(true);
                itemperenceGoodsdetailBinding.setCoupone(couponServiceVos.get(i).getCoupon());
                viewdatabinding.gdLinCoup1.addView(itemperenceGoodsdetailBinding.getRoot());
                itemperenceGoodsdetailBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CoupDialogClick().toCoupDetail();
                    }
                });
                isHasget = true;
            }
        }
    }

    @Override
    protected int layoutHeight() {
        // Height is 70 percent of the screen height, truncated to int and then converted with
        // px2dp; a 2000 px screen gives 1400 px before conversion.
        return ScreenUtils.px2dp(getContext(), (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7));
    }

    /**
     * A new instance is created for each click; every method acts on the enclosing dialog and its
     * context.
     */
    public class CoupDialogClick {
        public void getCoupones(long uid){
            // If the user is not logged in, isLogin opens the login screen and no request is sent,
            // so the user must tap again afterwards.
            if (isLogin()) {
                getNetCoupones(uid);
            }
        }
        public void toCoupDetail(){
            JumpUtils.openSearch(context,context.getString(R.string.brand_goods), 1,"",0);
            dismiss();
        }
        public void dismiss(){
            CouponesDialog.this.dismiss();
        }
        public void toService(){
            // Unlike toCoupDetail, this leaves the dialog open.
            JumpUtils.openSearch(context,context.getString(R.string.brand_goods), 1,"",0);
        }

    }
    public void getNetCoupones(long uid) {
        GoodsApi.getInstance()
                .addCoupones(new BaseObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> httpResult) {
                        if (httpResult.getCode() == 200) {
                            ToastUtils.showToast(true,getContext().getResources().getString(R.string.addcoupones_sucess));
                            // Updates the model so the coupon's state matches its moved row; only
                            // the first coupon with this uid is changed.
                            for(Coupon coupon:coupons){
                                if (coupon.getUid() ==uid){
                                    coupon.setReceiveCoupon(true);
                                    break;
                                }
                            }
                            View view = noHasView.get(uid);
                            // The view is null when the uid is no longer in noHasView, such as a
                            // second success for the same coupon; then only the visibility refresh
                            // runs.
                            if (view!=null) {
                                noHasView.remove(uid);
                               viewdatabinding.gdLinCoup.removeView(view);
                               // The listener is replaced so the moved row opens the search
                               // instead of claiming again.
                               view.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       new CoupDialogClick().toCoupDetail();
                                   }
                               });
                               viewdatabinding.gdLinCoup1.addView(view);
                               isHasget = true;
                            }
                            changUiVisible();
                        }else{
                            // On a non-200 code the server message is shown as a failure toast and
                            // the row stays unclaimed.
                            ToastUtils.showToast(false,httpResult.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to BaseObserver; the rows and visibility do not change.
                        super.onError(e);
                    }
                }, uid);

    }
    private void changUiVisible(){
        // A non-empty service list on its own makes the claimed section visible.
        if(couponServiceVos!=null&&couponServiceVos.size()>0){
            isHasget = true;
        }
        // The unclaimed header and list are hidden once noHasView is empty, for example right
        // after the last unclaimed coupon is claimed.
        viewdatabinding.perfenceStatus.setVisibility(noHasView.size() > 0 ? View.VISIBLE : View.GONE);
        viewdatabinding.gdLinCoup.setVisibility(noHasView.size() > 0 ? View.VISIBLE : View.GONE);
        viewdatabinding.perfenceStatus1.setVisibility(isHasget? View.VISIBLE : View.GONE);
        viewdatabinding.gdLinCoup1.setVisibility(isHasget ? View.VISIBLE : View.GONE);

    }
    private boolean isLogin() {
        // When not logged in, the LoginAct action of AppComponent is called through CC and false
        // is returned.
        if (!LocalUseBean.getLocalUseBean().isLogin()) {
            //未登录
            CC.obtainBuilder("AppComponent")
                    .setContext(context)
                    .setActionName("LoginAct")
                    .build().call();
            return false;
        } else {
            return true;
        }
    }
}
