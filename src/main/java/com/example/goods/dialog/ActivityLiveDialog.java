/*
 * Shows a full-screen poster for a live session, built from a LiveDetailsBean passed in the
 * launching Intent, and hands that poster view to the base share activity for saving. open puts
 * the bean into the Intent extras. getLayout reads it back into liveDetailsBean before returning
 * the layout id. initDates then fills in the status icon, start time, host, cover, statistics and
 * a QR code that encodes the share URL with the session uid. A task delayed by one second sizes
 * the scroll container to the poster's measured height and shows the bottom image, and saving
 * closes the screen with a slide-down exit.
 */
package com.example.goods.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.ActivityLivePosterDialogBinding;
import com.netease.nim.uikit.session.StatusBarUtil;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.live.LiveDetailsBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.ZxUtils;

import java.text.ParseException;

// 直播海报
@SuppressLint("Registered")
public class ActivityLiveDialog extends SharePicAct<ActivityLivePosterDialogBinding> {

    /**
     * Set only in getLayout from the "liveDetailsBean" extra; initDates reads it, so the screen
     * must be started with that extra present.
     */
    private LiveDetailsBean liveDetailsBean;

    /**
     * The bean travels as a Serializable extra under the key "liveDetailsBean", which must match
     * the key getLayout reads.
     */
    public static void open(Context context, LiveDetailsBean item) {
        Intent intent = new Intent(context, ActivityLiveDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveDetailsBean", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //黑色状态栏字体及图标
        StatusBarUtil.darkMode(this);
        //全沉浸式状态栏
        StatusBarUtil.immersive(this);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initDates() {

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        viewDataBinding.setVariable(BR.shareclick, this);

        viewDataBinding.ivClose.setOnClickListener(v -> {
            finish();
        });
        // Status 1, 2 and 3 select the living, pre-live and ended poster icons; any other value
        // leaves the icon the layout defines.
        switch (liveDetailsBean.getStatus()) {
            case 1:
                viewDataBinding.imgLiveStatus
                        .setImageDrawable(getResources().getDrawable(R.drawable.icon_live_poster_living));
                break;
            case 2:
                viewDataBinding.imgLiveStatus
                        .setImageDrawable(getResources().getDrawable(R.drawable.icon_live_poster_prelive));
                break;
            case 3:
                viewDataBinding.imgLiveStatus
                        .setImageDrawable(getResources().getDrawable(R.drawable.icon_live_poster_lived));
                break;
            default:
                break;
        }
        String timeDate = "";
        try {
            // A null start time falls back to the current time, so the label shows now. If
            // formatDate throws ParseException, timeDate stays empty and the label is blank.
            timeDate = TimeUtils.formatDate(liveDetailsBean.getStartTime()==null?System.currentTimeMillis():
                    liveDetailsBean.getStartTime(), "MM.dd  HH:mm");
        } catch (ParseException e) {
        }
        viewDataBinding.tvLiveTime.setText(timeDate);

        if (liveDetailsBean != null) {

            if (liveDetailsBean.getKoc()!=null){
                viewDataBinding.tvUserName.setText(liveDetailsBean.getKoc().
                        getNickName()==null?"":liveDetailsBean.getKoc().getNickName());
                GlideUtils.loadImageView(this
                        , liveDetailsBean.getKoc().getIcon()==null?"":liveDetailsBean.getKoc().getIcon(),
                        viewDataBinding.ivUserCover, com.example.base.R.drawable.icon_place_holder);
            }
            GlideUtils.loadImageView(this, liveDetailsBean.getBackgroundUrl(),
                    viewDataBinding.ivGoodsCover, R.drawable.icon_goods_placeholder);
            viewDataBinding.tvMallName.setText("商场:" + liveDetailsBean.getMall().getName());
            viewDataBinding.tvHot.setText("人气:" + UIUtils.conversionW(liveDetailsBean.getPopularity()));
            viewDataBinding.tvSaveMoney.setText("省钱:"
                    + UIUtils.bigDecimalToDoublePrice(liveDetailsBean.getPromotionTotalAmount(), 2, "") + "元");
            viewDataBinding.tvSaleNumber.setText("销量:" + UIUtils.conversionW(liveDetailsBean.getSaleCount()));
            viewDataBinding.tvLiveGoodsNumber.setText("商品 " +
                    UIUtils.conversionW(liveDetailsBean.getProductCount()));
            viewDataBinding.tvDescription.setText(liveDetailsBean.
                    getLabel()==null?"":liveDetailsBean.getLabel());

            SpannableStringBuilder spannableString = new SpannableStringBuilder("买手精选线下1%好物");
            spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.c_ff0f23)), 6, 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The QR payload is the share base URL with the session uid appended as the liveId
            // query parameter; it is drawn as a 50 dp square, converted to pixels.
            String codeUrl = Constants.SHARE_LIVE + "?liveId=" + liveDetailsBean.getUid();

            if (!TextUtils.isEmpty(codeUrl)) {
                viewDataBinding.ivCode
                        .setImageBitmap(ZxUtils.createQrCode(ScreenUtils.dp2px(BaseApplication.sApplication, 50),
                                ScreenUtils.dp2px(BaseApplication.sApplication, 50), codeUrl));
            }
        }

        // Runs one second later, after the poster has been measured, then pins the scroll
        // container's height to allShareView's measured height and reveals the bottom image.
        viewDataBinding.all.postDelayed(() -> {

            ViewGroup.LayoutParams layoutParams = viewDataBinding.nestedScrollView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = viewDataBinding.allShareView.getMeasuredHeight();
            viewDataBinding.nestedScrollView.setLayoutParams(layoutParams);

            viewDataBinding.ivBottomImage.setVisibility(View.VISIBLE);
        }, 1000);
    }

    @Override
    protected int getLayout() {
        // The Intent extra is unpacked here; with no extras the field stays null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            liveDetailsBean =(LiveDetailsBean)bundle.get("liveDetailsBean");
        }

        return R.layout.activity_live_poster_dialog;
    }

    /**
     * Gives the base class allShareView, the whole poster container, as the view to save.
     */
    @Override
    protected View getSaveView() {
        return viewDataBinding.allShareView;
    }

    /**
     * Closes the screen as soon as the base class has saved the picture.
     */
    @Override
    public void savePic() {
        super.savePic();
        finish();
    }

    /**
     * An enter animation of 0 and push_bottom_out as the exit make the screen slide down;
     * overridePendingTransition is called after super.finish so it applies to this close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * kocPoster, bPoster and bill are overridden as no-ops on this screen.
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
