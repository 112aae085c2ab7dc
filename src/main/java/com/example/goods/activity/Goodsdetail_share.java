/*
 * Presents a share panel for the item described by the ShareVo extra, whose froAct value picks the
 * share URL and, for some values, the eight flags bound into the layout through setBtom. onCreate
 * first picks a flag array from login state, the user's smallBusinessKoc and type. The froAct
 * chain then may replace that array and builds shareUrl from a Constants base, the uid or kocId
 * extra and, for a logged-in user with an invitation code, an invitationCode parameter. The
 * binding routes taps to the ShareBtomClick callbacks here. The WeChat ones fetch the cover image
 * with Glide before calling wechatShare; the others hand over the URL or return a result code to
 * the caller and finish.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.goods.R;
import com.example.goods.databinding.LayoutGoodslistshareBinding;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.share.ShareBtomClick;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.wxapi.InterfaceUtils;
import com.lanrolio.kexin.wxapi.WechatShare;

public class Goodsdetail_share extends Activity implements ShareBtomClick {

    /**
     * Id of the shared item; depending on froAct it fills feedId, productId, promotionId, storeId,
     * mallId, brandId, liveId, labelId or promotionGroupBuyId. Reads 0 when the kocId launcher was
     * used.
     */
    private long uid;
    /**
     * Read only by the froAct 3 and 5 URLs; null when the uid launcher was used.
     */
    private String kocId;
    /**
     * Required: onCreate calls getFroAct on it with no null check, so every launch must supply it.
     */
    private ShareVo shareVo;
    /**
     * Built once in onCreate; stays null for froAct values the chain does not handle, such as 6.
     */
    private String shareUrl;
    /**
     * Read only by the froAct 2 URL as kocSkuId.
     */
    private long skuId;


    /**
     * Cover image from the latest Glide load; null after a failed load, so wechatShare falls back
     * to the bundled share_logo.
     */
    private Bitmap sharePic;

    /**
     * Binding for layout_goodslistshare, the same layout GoodsListShareAct inflates.
     */
    LayoutGoodslistshareBinding viewdata;

    /**
     * Request code used by both launchers; the caller matches onActivityResult on it and reads the
     * result codes defined here.
     */
    public static final int SHARE_CODE=10002;
    public static final int RESULT_BILL=3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewdata = DataBindingUtil.setContentView(this, R.layout.layout_goodslistshare);
        // flags choosing which share buttons are shown
        if (!LocalUseBean.getLocalUseBean().isLogin()) {

            // Logged-out default: flags at indexes 0, 1, 2 and 4 are on, the rest off.
            viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 0, 0,0});
        } else {
            // The null test short-circuits before the == 0 comparison, which would unbox a null
            // value and throw; null and 0 are treated alike, and any other value turns on index 6.
            if (LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() == null ||
                    LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() == 0) {

                // User types 2 and 9 turn on index 7, here and in every later logged-in or froAct
                // 7 and 14 array.
                if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                        LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                    viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 0, 0, 1});
                } else {
                    viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 0, 0, 0});
                }
            } else {
                if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                        LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                    viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 0, 1, 1});
                } else {
                    viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 0, 1, 0});
                }
            }
        }
        viewdata.setSharebtmclick(this);
        getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        shareVo = (ShareVo) getIntent().getSerializableExtra("shareVo");
        uid = getIntent().getLongExtra("uid", 0);
        skuId = getIntent().getLongExtra("skuId", 0);
        kocId = getIntent().getStringExtra("kocId");
        // invite needs login and a non-null invitation code; when true, every URL built below gets
        // an invitationCode parameter.
        boolean invite=LocalUseBean.getLocalUseBean()!=null&&LocalUseBean.getLocalUseBean().isLogin()&&LocalUseBean.getLocalUseBean().getInvitationCode()!=null;
        // isLeader matters only for froAct 2, where it appends the user's uuid as
        // groupbuyleaderUuid.
        boolean isLeader=LocalUseBean.getLocalUseBean()!=null&&LocalUseBean.getLocalUseBean().isLogin()&&LocalUseBean.getLocalUseBean().getUserVo().getIsGroupBuyLeader()==1;
        // Only froAct 1, 2, 7 and 14 replace the flag array chosen above; other values keep it.
        // froAct 1 turns on index 3, leaves index 6 off whatever smallBusinessKoc is, and also
        // binds the dynamic type.
        if (shareVo.getFroAct()==1){//动态
            if(!LocalUseBean.getLocalUseBean().isLogin()){
                viewdata.setBtom(new int[]{1, 1, 1, 1, 1, 0, 0,0});
            }else{
                if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                        LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                    viewdata.setBtom(new int[]{1, 1, 1, 1, 1, 0, 0, 1});
                } else {
                    viewdata.setBtom(new int[]{1, 1, 1, 1, 1, 0, 0, 0});
                }
            }
            viewdata.setDynaType(shareVo.getDynamicType());

            if(invite){
                // Example: uid 42 with invitation code AB12 gives SHARE_FEEDURL followed by
                // ?feedId=42&invitationCode=AB12.
                shareUrl = Constants.SHARE_FEEDURL+"?feedId="+uid+"&invitationCode=" + LocalUseBean.getLocalUseBean().getInvitationCode();
            }else{
                shareUrl = Constants.SHARE_FEEDURL+"?feedId="+uid;
            }

        }else if(shareVo.getFroAct()==2){//商品详情

            // Same choice as the default arrays except that index 5 is turned on.
            if (!LocalUseBean.getLocalUseBean().isLogin()) {
                viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 1, 0,0});
            } else {
                if (LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() == null ||
                        LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() == 0) {

                    if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                            LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                        viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 1, 0, 1});
                    } else {
                        viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 1, 0, 0});
                    }
                } else {
                    if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                            LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                        viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 1, 1, 1});
                    } else {
                        viewdata.setBtom(new int[]{1, 1, 1, 0, 1, 1, 1, 0});
                    }
                }
            }

            // Example: uid 5, skuId 7, a leader with uuid U1 and no invitation code gives
            // SHARE_PRODUCTURL followed by ?productId=5&kocSkuId=7&groupbuyleaderUuid=U1.
            if(invite) {
                if(isLeader)
                    shareUrl = Constants.SHARE_PRODUCTURL+"?productId="+uid+"&kocSkuId="+skuId+"&invitationCode="
                            +LocalUseBean.getLocalUseBean().getInvitationCode()+"&groupbuyleaderUuid="
                            +LocalUseBean.getLocalUseBean().getUserVo().getUuid();
                else
                    shareUrl =  Constants.SHARE_PRODUCTURL+"?productId="+uid+"&kocSkuId="+skuId+"&invitationCode="
                            +LocalUseBean.getLocalUseBean().getInvitationCode();

            }else {
                if(isLeader)
                    shareUrl =  Constants.SHARE_PRODUCTURL+"?productId="+uid+"&kocSkuId="+skuId
                            +"&groupbuyleaderUuid="
                            +LocalUseBean.getLocalUseBean().getUserVo().getUuid();
                else
                    shareUrl = Constants.SHARE_PRODUCTURL+"?productId="+uid+"&kocSkuId="+skuId;
            }


        }else if(shareVo.getFroAct()==3) {
            // froAct 3 and 5 build the same kocId query and differ only in the base URL.
            if(invite){
                shareUrl = Constants.SHARE_KOCURL+"?kocId="+kocId+"&invitationCode=" + LocalUseBean.getLocalUseBean().getInvitationCode();
            }else{
                shareUrl = Constants.SHARE_KOCURL+"?kocId="+kocId;
            }
        }else if(shareVo.getFroAct()==4) {//活动促销
            if(invite){
                shareUrl = Constants.SHARE_PROMOTIONURL+"?promotionId="+uid+"&invitationCode=" + LocalUseBean.getLocalUseBean().getInvitationCode();
            }else{
                shareUrl = Constants.SHARE_PROMOTIONURL+"?promotionId="+uid;
            }
        }else if(shareVo.getFroAct()==5) {
            if(invite){
                shareUrl = Constants.SHARE_ORDINARY+"?kocId="+kocId+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            }else{
                shareUrl = Constants.SHARE_ORDINARY+"?kocId="+kocId;
            }
        }else if(shareVo.getFroAct()==7) {
            // froAct 7 and 14 also turn off index 4, leaving only indexes 0, 1, 2 and possibly 7
            // on.
            if(LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                    LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                viewdata.setBtom(new int[]{1, 1, 1, 0, 0, 0, 0, 1});
            }else {
                viewdata.setBtom(new int[]{1, 1, 1, 0, 0, 0, 0, 0});
            }
            // The base URL comes from shareVo itself instead of Constants, and the invitation code
            // follows a leading ?.
            if(invite)
                shareUrl=shareVo.getUrl()+"?invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=shareVo.getUrl();
        }else if(shareVo.getFroAct()==8) {//店铺
            // The same uid fills both the storeId and the uid parameters.
            if(invite)
                shareUrl= Constants.SHARE_STORE+"?storeId="+uid+"&uid="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_STORE+"?storeId="+uid+"&uid="+uid;
        }else if(shareVo.getFroAct()==9) {//商城
            if(invite)
                shareUrl=Constants.SHARE_MALL+"?mallId="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_MALL+"?mallId="+uid;
        }else if(shareVo.getFroAct()==10) {//品牌
            if(invite)
                shareUrl=Constants.SHARE_BRAND+"?brandId="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_BRAND+"?brandId="+uid;
        }else if(shareVo.getFroAct()==11){//直播
            if(invite)
                shareUrl=Constants.SHARE_LIVE+"?liveId="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_LIVE+"?liveId="+uid;
        }else if(shareVo.getFroAct()==12){//首页
            // The only URL with no id; without invite it is the bare SHARE_HOME.
            if(invite)
                shareUrl=Constants.SHARE_HOME+"?invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_HOME;
        }else if(shareVo.getFroAct()==13){//首页主题
            // Adds shareVo's name beside labelId.
            if(invite)
                shareUrl=Constants.SHARE_HOME_THEME+"?name="+shareVo.getName()+"&labelId="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_HOME_THEME+"?name="+shareVo.getName()+"&labelId="+uid;//主题需要名字
        }else if(shareVo.getFroAct()==14){//拼团

            if(LocalUseBean.getLocalUseBean().getUserVo().getType() == 2 ||
                    LocalUseBean.getLocalUseBean().getUserVo().getType() == 9) {
                viewdata.setBtom(new int[]{1, 1, 1, 0, 0, 0, 0, 1});
            }else {
                viewdata.setBtom(new int[]{1, 1, 1, 0, 0, 0, 0, 0});
            }
            if(invite)
                shareUrl=Constants.SHARE_GROUPBOOKING+"?promotionGroupBuyId="+uid+"&invitationCode="+LocalUseBean.getLocalUseBean().getInvitationCode();
            else
                shareUrl=Constants.SHARE_GROUPBOOKING+"?promotionGroupBuyId="+uid;
        }


        // all_bottom_share_type is shown only when the previous page's activity name contains
        // LiveHomeActivity.
        if (ActivityManager.getInstance().getLastPageActivityName().contains("LiveHomeActivity")){
            findViewById(R.id.all_bottom_share_type).setVisibility(View.VISIBLE);
        }

        // The live poster view is wired directly here rather than through the binding's callbacks.
        findViewById(R.id.tv_live_poster).setOnClickListener(v -> livePoster());
        // The save and cancel views of the shared layout serve GoodsListShareAct and are hidden
        // here.
        findViewById(R.id.share_rel_save).setVisibility(View.GONE);
        findViewById(R.id.share_text_canel).setVisibility(View.GONE);
    }

    @Override
    public void shareWechat() {
        // Glide loads asynchronously and the share starts from its callback; a failed load still
        // shares, with sharePic cleared so the logo is used.
        Glide.with(this)
                .asBitmap()
                .load(shareVo.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sharePic = resource;
                        wechatShare(false);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        sharePic = null;
                        wechatShare(false);
                    }
                });
    }

    @Override
    public void shareFrends() {
        // Same flow as shareWechat with isFrends true, the timeline variant.
        Glide.with(this)
                .asBitmap()
                .load(shareVo.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sharePic = resource;
                        wechatShare(true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        sharePic = null;
                        wechatShare(true);
                    }
                });

    }

    /**
     * Passes shareUrl to CommonUtils.copySomething with an empty second argument, then closes
     * without setting a result code.
     */
    @Override
    public void shareUrl() {
        CommonUtils.copySomething(this,"",shareUrl);
        finish();
    }

    /**
     * Result codes for the caller: 4 and 5 from savePic, 6 from bPoster, 7 from kocPoster,
     * alongside RESULT_BILL (3) from bill.
     */
    public static final int DOWNLOAD_IMG=5;
    public static final int DOWNLOAD_VIDEO=4;
    public static final int RESULT_B_POSTER=6;
    public static final int RESULT_KOC_POSTER=7;
    @Override
    public void savePic() {
        // Only froAct 1 returns a code: dynamicType 1 gives DOWNLOAD_VIDEO (4), 2 gives
        // DOWNLOAD_IMG (5), both with the uid; any other case finishes without setResult, which
        // Android reports to the caller as RESULT_CANCELED.
        if(shareVo.getFroAct()==1){
            Intent intent=new Intent(this,GoodsListAct.class);
            intent.putExtra("uid",uid);
            if(shareVo.getDynamicType()==1)
                setResult(DOWNLOAD_VIDEO,intent);
            else if(shareVo.getDynamicType()==2)
                setResult(DOWNLOAD_IMG,intent);
        }
        finish();
    }

    @Override
    public void tipSm() {
        // The intent is only the result data; setResult starts neither GoodsListAct nor
        // GoodsDetailAct.
        Intent intent;
        if(shareVo.getFroAct()==1){
            intent=new Intent(this,GoodsListAct.class);
            intent.putExtra("uid",uid);
        }else
            intent=new Intent(this, GoodsDetailAct.class);
        // The uid extra is added only for froAct 1.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void canel() {
        finish();
    }

    /**
     * Product-style launch carrying uid and skuId; kocId stays null.
     */
    public static void toActivity(Activity activity, long uid, long skuId, ShareVo shareVo){
        Intent intent=new Intent(activity, Goodsdetail_share.class);
        intent.putExtra("uid",uid);
        intent.putExtra("skuId",skuId);
        intent.putExtra("shareVo",shareVo);
        activity.startActivityForResult(intent,SHARE_CODE);
    }
    /**
     * KOC launch; uid and skuId read as 0 in onCreate.
     */
    public static void toActivity(Activity activity, String kocId, ShareVo shareVo){
        Intent intent=new Intent(activity, Goodsdetail_share.class);
        intent.putExtra("kocId",kocId);
        intent.putExtra("shareVo",shareVo);
        activity.startActivityForResult(intent,SHARE_CODE);
    }

    @Override
    public void bill() {
        setResult(RESULT_BILL,new Intent());
        finish();
    }

    @Override
    public void bPoster() {
        setResult(RESULT_B_POSTER,new Intent());
        finish();
    }

    @Override
    public void kocPoster() {
        setResult(RESULT_KOC_POSTER,new Intent());
        finish();
    }

    /**
     * Not part of the binding callbacks; reached from the tv_live_poster click set in onCreate.
     */
    public void livePoster() {
        setResult(Constants.RESULT_LIVE_POSTER,new Intent());
        finish();
    }

    /**
     * false为微信好友
     * true为朋友圈
     */
    private void wechatShare(boolean isFrends){
        // Without WeChat the panel stays open after the toast, so another option can still be
        // picked.
        if(!CommonUtils.isWeixinAvilible(this)){
            ToastUtils.showToast(this,false,getResources().getString(R.string.no_installed_wechat));
            return;
        }
        WechatShare wechatShare = new WechatShare(this, new InterfaceUtils.ShareListener() {
            @Override
            public void onShareDone(int result) {

                // Only result 0 closes the panel; other results leave it open. For froAct 11 the
                // caller also gets LIVE_SHARE_SUCCESS.
                if (result == 0) {
                    if(shareVo.getFroAct()==11){
                        setResult(Constants.LIVE_SHARE_SUCCESS, new Intent());
                    }

                    Goodsdetail_share.this.finish();
                }
            }
        });
        // Timeline shares use the timeline description as title with an empty description; friend
        // shares use the friend title and friend description.
        wechatShare.shareWebPage(isFrends, shareUrl, isFrends?shareVo.getWechatTimelineDescription():shareVo.getWechatFriendTitle(),
                isFrends?"":shareVo.getWechatFriendDescription(),sharePic==null? BitmapFactory.decodeResource(getResources(),R.mipmap.share_logo):sharePic);
    }

    /**
     * Every close path, including the share listener's, goes through here, so all play
     * push_bottom_out on exit with no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.push_bottom_out);
    }
}
