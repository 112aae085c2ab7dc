/*
 * Shows a QR share sheet whose code encodes a browser address rather than the raw chain text. The
 * address is CHAIN_BROWSER_URL, then a search path picked by status, then the chain value.
 * initDates fills the on-screen sheet and stores that address in the webStr field, adding a leader
 * parameter for a logged-in group-buy leader. The stored field is what shareUrl copies and what
 * jumpBlockChainBrowser opens. getSaveView builds a separate detached layout with a fixed size and
 * its own local address. Fields are filled in getLayout from the starting intent, so later methods
 * depend on it having run.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.goods.BR;
import com.example.goods.JumpUtils;
import com.example.goods.R;
import com.example.goods.databinding.LayoutShareQrcodeHintBinding;
import com.example.goods.databinding.LayoutShareqrcodeBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.ZxUtils;

/**
 * Description : 二维码分享
 */
public class ShareQrCodeAct extends SharePicAct<LayoutShareQrcodeHintBinding> {
    private String str = "";
    private String chain = "";
    private int status = 0;
    /**
     * Null until initDates assigns it; shareUrl and jumpBlockChainBrowser both read it.
     */
    private String webStr;

    /**
     * Set to this activity in getLayout and used by shareUrl as the context for copying.
     */
    private Context context = null;

    @Override
    protected int getLayout() {
        context = this;
        str = getIntent().getStringExtra("title");
        chain = getIntent().getStringExtra("chain");
        status = getIntent().getIntExtra("status", 0);
        return R.layout.layout_share_qrcode_hint;
    }


    @Override
    protected View getSaveView() {
        LayoutShareqrcodeBinding viewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_shareqrcode, null, false);
        // Works on a local copy of webStr, so the field used by shareUrl and jump is kept. The
        // saved image's code never carries the leader parameter added in initDates.
        String webStr = this.webStr;
        // For status 0 to 5 the local address is rebuilt from the constants and chain, so any
        // leader parameter in the field is dropped. For any other status no icon or title is set
        // here, and the local keeps the field's value.
        switch (status) {
            case 0://商品
                Glide.with(this).load(R.mipmap.icon_share_type_goods_detail).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_GOODS + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
            case 1://动态
                Glide.with(this).load(R.mipmap.icon_share_type_dynamic).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_DYNAMIC + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
            case 2://订单
                Glide.with(this).load(R.mipmap.icon_share_type_comment).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_ORDER + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
            case 3://店铺
                Glide.with(this).load(R.mipmap.icon_share_type_koc).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_USER + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
            // Same address as status 2, with a different icon.
            case 4:
                Glide.with(this).load(R.mipmap.icon_share_type_order).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_ORDER + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
            // Same address as status 3, with a different icon.
            case 5://个人
                Glide.with(this).load(R.mipmap.icon_share_type_user).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_USER + chain;
                viewDataBinding.tvContentDetail.setText(str);
                break;
        }

        viewDataBinding.tvChainCodeActivityShareQrcode.setText(chain);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.splash_log);
        // The code is drawn only from a non-empty address; with a null or empty address, ivQrcode
        // keeps what its layout gives it.
        if (!TextUtils.isEmpty(webStr)) {
            Bitmap createDefaultLogoCode = ZxUtils.createDefaultLogoCode
                    (logoBitmap, 0.30f, webStr, ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                            ScreenUtils.dp2px(BaseApplication.sApplication, 200));
            viewDataBinding.ivQrcode.setImageBitmap(createDefaultLogoCode);
        }
        // Uses a fixed 307 by 407 dp size for the detached root, unlike the on-screen sheet, which
        // fills the window.
        int width = ScreenUtils.dp2px(BaseApplication.sApplication, 307);
        int height = ScreenUtils.dp2px(BaseApplication.sApplication, 407);
        layoutView(viewDataBinding.getRoot(), width, height);
        return viewDataBinding.getRoot();
    }

    @Override
    public void bPoster() {

    }

    @Override
    public void kocPoster() {

    }

    @Override
    protected void initDates() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewDataBinding.setVariable(com.example.goods.BR.sharebtmclick, this);
        viewDataBinding.setVariable(BR.sharecodeclick, new ShareCodeClick());
        viewDataBinding.setVariable(BR.btom, new int[]{1, 1, 1, 1, 0, 0, 0, 0});

        // For the leader check, the user record must exist, be logged in and have
        // getIsGroupBuyLeader equal to 1; any other value leaves isGroupBuy false.
        LocalUseBean localUseBean = LocalUseBean.getLocalUseBean();
        boolean isGroupBuy = false;
        // 是否是团长
        if (null != localUseBean && LocalUseBean.getLocalUseBean().isLogin() && LocalUseBean.getLocalUseBean().getUserVo().getIsGroupBuyLeader() == 1) {
            isGroupBuy = true;
        }

        // Same status mapping as in getSaveView, but here the result goes into the webStr field,
        // so the copy and browser actions see it.
        switch (status) {
            case 0://商品
                Glide.with(this).load(R.mipmap.icon_share_type_goods_detail).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_GOODS + chain;
                break;
            case 1://动态
                Glide.with(this).load(R.mipmap.icon_share_type_dynamic).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_DYNAMIC + chain;
                break;
            case 2://订单
                Glide.with(this).load(R.mipmap.icon_share_type_comment).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_ORDER + chain;
                break;
            case 3://店铺
                Glide.with(this).load(R.mipmap.icon_share_type_koc).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_USER + chain;
                break;
            case 4:
                Glide.with(this).load(R.mipmap.icon_share_type_order).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_ORDER + chain;
                break;
            case 5://个人
                Glide.with(this).load(R.mipmap.icon_share_type_user).into(viewDataBinding.ivShareType);
                webStr = Constants.CHAIN_BROWSER_URL + Constants.SEARCH_USER + chain;
                break;
        }
        // Appends the user's uuid with a leading '&': an address X becomes "X&groupbuyleaderUuid="
        // followed by the uuid. Only this stored field carries the parameter.
        if (isGroupBuy) {
            webStr = webStr + "&groupbuyleaderUuid=" + LocalUseBean.getLocalUseBean().getUserVo().getUuid();
        }

        viewDataBinding.tvContentDetail.setText(str);
        viewDataBinding.tvChainCodeActivityShareQrcode.setText(chain);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.splash_log);
        // Unlike in getSaveView, the on-screen code encodes the address including any leader
        // parameter.
        if (!TextUtils.isEmpty(webStr)) {
            Bitmap createDefaultLogoCode = ZxUtils.createDefaultLogoCode
                    (logoBitmap, 0.30f, webStr, ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                            ScreenUtils.dp2px(BaseApplication.sApplication, 200));
            viewDataBinding.ivQrcode.setImageBitmap(createDefaultLogoCode);
        }
    }

    private String getStatus() {
        Resources resources = getResources();
        switch (status) {
            case 0:
                return resources.getString(R.string.goods);
            case 1:
                return resources.getString(R.string.dynamic);
            case 2:
                return resources.getString(R.string.order);
            case 3:
                return resources.getString(R.string.store);
            case 4:
                return resources.getString(R.string.brand);
            case 5:
                return resources.getString(R.string.koc);
            default:
                return resources.getString(R.string.goods);
        }
    }

    @Override
    public void bill() {

    }

    public static void toActivity(Activity context, String str, String chain, int status) {
        Intent intent = new Intent(context, ShareQrCodeAct.class);
        intent.putExtra("title", str);
        intent.putExtra("chain", chain);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void hideBottomView() {
    }

    @Override
    protected void showBottomView() {
    }

    /**
     * Bound to the hint layout as sharecodeclick. copyAdress does nothing when chain is null,
     * empty or only whitespace.
     */
    public class ShareCodeClick {
        public void copyAdress() {
            if (chain != null && !"".equals(chain.trim())) {
                CommonUtils.copySomething(ShareQrCodeAct.this, "", chain);
            }
        }

        /**
         * Opens the stored address in a web screen titled with the kexin_block_chain string, then
         * closes this sheet.
         */
        public void jumpBlockChainBrowser() {
            JumpUtils.openWebAct(ShareQrCodeAct.this, getString(R.string.kexin_block_chain), webStr, false);
            finish();
        }
    }

    @Override
    public void canel() {
        super.canel();
    }

    /**
     * Copies the stored address, with any leader parameter, using the context saved in getLayout.
     */
    @Override
    public void shareUrl() {
        CommonUtils.copySomething(context, "", webStr);
    }
}
