/*
 * Shows a buyer's centre. On creation it attaches PresentKOCCenter and asks it for account info,
 * then fills the header and nickname from the locally cached user. Each menu row opens another
 * screen through a CC component call, named by component and action. makeKocInfo renders a KocBean
 * into the score figures, a five-icon star row, fund totals and today's counts, rebuilding
 * startLayout each time. The wallet amount only opens a notice dialog that is created on the first
 * tap.
 */
package com.lanrolio.kexin.activity.kocCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.example.mine.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.SettingItemLayout;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class KocCenterActivity extends BaseActivity {
    private TopBarCommon topBarCommon;
    private ImageView imgHeader;
    private TextView tvAccountMoney;
    private FlexboxLayout startLayout;
    private CommonConfirmDialog commonConfirmDialog;

    /**
     * Created with the activity and attached in onCreate before any request is made.
     */
    private PresentKOCCenter present = new PresentKOCCenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_koccenter);
        // Attached before kocInfo so that the request has a view to report to.
        present.attachView(this);
        present.kocInfo();

        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.koc_center_top));
        topBarCommon = findViewById(R.id.koc_center_top);
        tvAccountMoney = findViewById(R.id.tv_account_money);
        topBarCommon.setTitle("买手中心");
        topBarCommon.setLeftView(null, R.mipmap.icon_back);
        topBarCommon.top_bar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgHeader = findViewById(R.id.img_header);
        // The header image and nickname are filled only when a user VO is cached; otherwise the
        // layout's own content stays.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            GlideUtils.loadImageView(this, LocalUseBean.getLocalUseBean().getUserVo().getIcon(),imgHeader, R.drawable.icon_place_holder);
            TextView tvKocName = findViewById(R.id.tv_kocname);
            tvKocName.setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName());
        }

        tvAccountMoney.setOnClickListener(v -> {
            // The dialog is built on the first tap and reused by later taps.
            if (commonConfirmDialog == null) {
                commonConfirmDialog = new CommonConfirmDialog(this, "钱包功能即将上线，敬请期待", null, "", "", true);
                commonConfirmDialog.setConfirmMessage("我知道了");
            }
            commonConfirmDialog.show();
        });

        startLayout = findViewById(R.id.flex_start);

        findViewById(R.id.line_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row follows this pattern: the component name picks the module, the action
                // name picks the screen, and this activity's context is passed as the caller.
                CC.obtainBuilder("PublishComponent")
                        .setActionName("QpPblishActForKoc")
                        .setContext(context)
                        .build()
                        .call();
            }
        });

        findViewById(R.id.line_goods_manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("PublishComponent")
                        .setActionName("PublishGoodsListActivity")
                        .setContext(context)
                        .build()
                        .call();
            }
        });

        SettingItemLayout settingItemLayout = findViewById(R.id.center_order_manage);
        settingItemLayout.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        settingItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("CartComponent")
                        .setContext(context)
                        .setActionName("buyerMyOrderActivity")
                        .build()
                        .call();
            }
        });

        SettingItemLayout kexinLive = findViewById(R.id.center_kexin_live);
        kexinLive.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        kexinLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("PublishComponent")
                        .setActionName("LiveCenterActivity")
                        .setContext(context)
                        .build()
                        .call();
            }
        });

        SettingItemLayout marketlayout = findViewById(R.id.center_market_tool);
        marketlayout.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        marketlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a user VO the signed-in user's own uuid is used.
                UserVo userVo = LocalUseBean.getLocalUseBean().getUserVo();
                CC.obtainBuilder("AppComponent")
                        .setActionName("ManagerDynamicForKOC")
                        .setContext(context)
                        .addParam("uuid", userVo != null ? userVo.getUuid() : LocalUseBean.getLocalUseBean().getUuid())
                        .build()
                        .call();
            }
        });

        SettingItemLayout extend = findViewById(R.id.center_extend);
        extend.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        extend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("PublishComponent")
                        .setContext(context)
                        .setActionName("PromotionManagementActivity")
                        .build()
                        .call();
            }
        });

        SettingItemLayout groupbooking = findViewById(R.id.center_groupbooking);
        groupbooking.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        groupbooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CC.obtainBuilder("PublishComponent")
                        .setContext(context)
                        .setActionName("GroupbookingManagementAct")
                        .build()
                        .call();
            }
        });

        SettingItemLayout school = findViewById(R.id.center_school);
        school.setTitleRightDrawable(null, null, getResources().getDrawable(R.drawable.icon_cart_intoright), null);
        school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the school page in the web view component. The URL is H5_URL followed by
                // SCHOOL_URL, and sharing is turned off.
                CC.obtainBuilder("AppComponent")
                        .setContext(context)
                        .setActionName("WebViewAct")
                        .addParam("title", "客心学院")
                        .addParam("url", Constants.H5_URL +Constants.SCHOOL_URL)
                        .addParam("isCanShare", false)
                        .build()
                        .call();
            }
        });

    }

    /**
     * Scores are rounded half-up to one decimal place and trailing zeros are dropped, so 4.25
     * shows as "4.3", 4.0 as "4" and 4.96 as "5". The other three rates below use the same rule,
     * while money goes through moneyStr and counts through String.valueOf.
     */
    void makeKocInfo(KocBean kocBean) {
        ((TextView)findViewById(R.id.tv_score)).setText(new BigDecimal(kocBean.getScoreCountRate()).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());

        // Cleared first so that a second call replaces the stars instead of adding five more; the
        // row always ends up with exactly five icons.
        startLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            // The rate is truncated, so 3.7 gives three yellow and two white stars, 5 or more
            // gives five yellow stars, and anything below 1 gives five white stars.
            if (i < (int) kocBean.getStarRate()) {
                startLayout.addView(createImage(true));
            } else {
                startLayout.addView(createImage(false));
            }
        }

        ((TextView)findViewById(R.id.tv_praise)).setText(new BigDecimal(kocBean.getReviewScoreRate()).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        ((TextView)findViewById(R.id.tv_logistics)).setText(new BigDecimal(kocBean.getProductScoreRate()).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        ((TextView)findViewById(R.id.tv_service)).setText(new BigDecimal(kocBean.getStoreScoreRate()).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());


        ((TextView)findViewById(R.id.tv_funds)).setText("¥" + moneyStr(kocBean.getBalance()));
        ((TextView)findViewById(R.id.tv_funds_can)).setText("¥" + moneyStr(kocBean.getBalanceWithdraw()));
        ((TextView)findViewById(R.id.tv_funds_ing)).setText("¥" + moneyStr(kocBean.getBalanceFreeze()));

        ((TextView)findViewById(R.id.tv_data_saled)).setText("¥" + moneyStr(kocBean.getTodaySale()));
        ((TextView)findViewById(R.id.tv_data_income)).setText("¥" + moneyStr(kocBean.getTodayServiceFee()));
        ((TextView)findViewById(R.id.tv_data_addgoods)).setText(String.valueOf(kocBean.getTodayProductCount()));
        ((TextView)findViewById(R.id.tv_data_adddynamic)).setText(String.valueOf(kocBean.getTodayFeedCount()));

    }

    /**
     * Builds one 10dp by 10dp star icon, yellow when isStar is true and white otherwise, with a
     * 2dp right margin to separate it from the next icon in the flex row.
     */
    private ImageView createImage(boolean isStar) {
        ImageView view = new ImageView(this);
        if (isStar) {
            view.setImageResource(R.drawable.icon_yellow_star);
        } else {
            view.setImageResource(R.drawable.icon_white_star);
        }
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(2), 0);
        layoutParams.height = UIUtils.dip2px(10);
        layoutParams.width = UIUtils.dip2px(10);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * finishFlag is stored in the intent under the key "type"; nothing else is passed.
     */
    public static void toActivity(Context context, int finishFlag) {
        Intent intent = new Intent(context, KocCenterActivity.class);
        intent.putExtra("type", finishFlag);
        context.startActivity(intent);
    }

    /**
     * Formats with thousands grouping and exactly two decimals, so 1234567.5 becomes
     * "1,234,567.50" and 0 becomes "0.00". DecimalFormat rounds half-even, so 1.005 becomes "1.00"
     * and 1.015 becomes "1.02". The grouping and decimal symbols follow the default locale.
     */
    public String moneyStr(BigDecimal decimal) {
        return new DecimalFormat(",###,##0.00").format(decimal);
    }
}
