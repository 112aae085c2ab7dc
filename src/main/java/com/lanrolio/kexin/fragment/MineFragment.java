/*
 * Renders the signed-in user's profile page: avatar, name, signature, counters, chain address, the
 * chosen pickup point, and a grid of entries that open other screens. initView wires every
 * listener once and calls initData, which draws from the user cached in LocalUseBean. refreshInfo
 * runs from lazyLoad, and from onVisible when isLazyLoad is false. It fetches the user, replaces
 * the cache, redraws and saves a copy to the "config" preferences, and it also starts the
 * pickup-point fetch. The selectedColonel field is shared by the navigation, dial, photo and
 * selection handlers, and is filled from the server or from the selection screen's result.
 * Unread-message updates are registered with CommonUtils only when the fragment is both started
 * and visible.
 */
package com.lanrolio.kexin.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.example.mine.R;
import com.lanrolio.kexin.activity.AdressListAct;
import com.lanrolio.kexin.activity.MyperfencesAct;
import com.lanrolio.kexin.activity.MysaveAct;
import com.lanrolio.kexin.activity.SafeAct;
import com.lanrolio.kexin.activity.SelftakeUserListAct;
import com.lanrolio.kexin.activity.SettingActivity;
import com.lanrolio.kexin.activity.about.AboutActivity;
import com.lanrolio.kexin.activity.agentCenter.AgentCenterActivity;
import com.lanrolio.kexin.activity.colonel.ColonelSelectActivity;
import com.lanrolio.kexin.activity.feedback.FeedBackListActivity;
import com.lanrolio.kexin.activity.kocCenter.KocCenterActivity;
import com.lanrolio.kexin.activity.mininfo.EditUserInfoDetailsActivity;
import com.lanrolio.kexin.adapter.JumpUtils;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.GoodsListPhotoAct;
import com.lanrolio.kexin.common.MomentPhotoReviewActivity;
import com.lanrolio.kexin.currentbase.BaseFragment;
import com.lanrolio.kexin.dialog.MapChoiseDialog.MapChoiseDialog;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.MessageChageListener;
import com.lanrolio.kexin.utils.PermissionUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的Fragment
 */

public class MineFragment extends BaseFragment implements MessageChageListener {
    /**
     * Disposed in onDetach when it is non-null.
     */
    private Disposable disposable;

    /**
     * Request code for the profile edit screen, matched first in onActivityResult. If it ever
     * equalled Constants.REQUEST_CODE_MINE, the profile branch would always win and pickup-point
     * results would never be handled.
     */
    private final int REQUEST_CODE = 101;

    /**
     * Current pickup point, or null until offenColonelData or the selection screen supplies one. A
     * null server result leaves any earlier value in place.
     */
    private UserBean selectedColonel;

    @Override
    protected int initLayout() {
        // Layout resource inflated by BaseFragment for this page.
        return R.layout.act_set;
    }

    /**
     * Runs once per created view. Drawing from the cache first means the page has content before
     * refreshInfo's network result arrives.
     */
    @Override
    protected void initView() {
        //页面上PaddingTop等于状态栏的高度，避免状态栏文字交叠
        StatusBarUtil.setPaddingSmart(requireContext(), getViewById(R.id.minfra_rel_top));
        // Filled before the listeners are attached, using only the cached user; nothing is drawn
        // if no user is cached.
        initData();

        getViewById(R.id.rl_message_layout).setOnClickListener(v -> {
            // Opens the message screen through a component call named by string; unlike the other
            // calls here it sets no context.
            CC.obtainBuilder("MessageComponent").setActionName("showActivity").build().call();
        });

        getViewById(R.id.view_select_colonel).setOnClickListener(v -> {
            // Coarse location must be granted before the selection screen opens. The current
            // selection, possibly null, is passed with REQUEST_CODE_MINE so the choice comes back
            // through onActivityResult.
            PermissionUtils.requestRuntimePermission(mContext, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(List<String> permissions) {
                    ColonelSelectActivity.open(mContext, selectedColonel, Constants.REQUEST_CODE_MINE);
                }

                @Override
                public void onPermissionDenied(List<String> permissions) {
                    // A denial is only logged, so the tap appears to do nothing.
                    Log.e("定位权限", permissions.toString());
                }
            }, "android.permission.ACCESS_COARSE_LOCATION");

        });
        getViewById(R.id.colonel_to_navi).setOnClickListener(v -> {
            // Checks two map apps by package name. Both flags go to MapChoiseDialog so it knows
            // which ones are installed.
            boolean isInstallGaoDe = SystemUtil.hasInstallApp(mContext, "com.autonavi.minimap");
            //判断是否安装百度地图客户端
            boolean isInstallBaidu = SystemUtil.hasInstallApp(mContext, "com.baidu.BaiduMap");
            // With neither app present the user is told to install one, and no dialog opens.
            if (!isInstallGaoDe && !isInstallBaidu) {
                ToastUtils.showToast(false, "请先安装百度地图或高德地图");
                return;
            }
            // Any latitude or longitude of zero or below counts as "no location". For example,
            // latitude 0.0 or -33.8 stops here with the select-address toast.
            if (selectedColonel == null || selectedColonel.getLatitude() <= 0 || selectedColonel.getLongitude() <= 0) {
                ToastUtils.showToast(false, "请选择自提点地址");
                return;
            }
            double latitude = selectedColonel.getLatitude();
            double longitude = selectedColonel.getLongitude();
            String colonelAddr = selectedColonel.getReceiveAddress();
            // The dialog receives the coordinates plus the receive address as the destination
            // label.
            MapChoiseDialog mapDialog = new MapChoiseDialog(mContext, isInstallGaoDe, isInstallBaidu,
                    latitude, longitude, colonelAddr);
            mapDialog.show();
        });
        // Dials the pickup point's phone. makeColonel shows this button only when isShowPhone()
        // returns 1.
        getViewById(R.id.colonel_to_tel)
                .setOnClickListener(v -> SystemUtil.dial(mContext, selectedColonel.getPhone()));


        getViewById(R.id.select_colonel_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only a non-empty store photo URL. It builds a one-item list and starts
                // at index 0, using the extra keys declared on MomentPhotoReviewActivity's
                // companion.
                if (selectedColonel.getStorePhotoUrl() != null && !selectedColonel.getStorePhotoUrl().isEmpty()) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(selectedColonel.getStorePhotoUrl());
                    Intent intent = new Intent(mContext, GoodsListPhotoAct.class);
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.Companion.getEXTRA_SELECT_IMAGES(), paths);
                    intent.putExtra(MomentPhotoReviewActivity.Companion.getEXTRA_CURRENT_INDEX(), 0);
                    startActivity(intent);

                }
            }
        });

        // The help text makes the "联系客服" part colored and tappable. It passes highlight strings,
        // colors and spans to StringUtils.mutColorStringArr as lists with one entry each.
        TextView helpTip = (TextView) getViewById(R.id.colonel_help_tip);
        ArrayList<String> highLight = new ArrayList<>();
        highLight.add("联系客服");
        ArrayList<Integer> colorArr = new ArrayList<>();
        colorArr.add(R.color.c_0079f3);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tap fetches the contact ID from the server, and the dialog appears only when
                // that call succeeds.
                getServiceWechat();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ArrayList<ClickableSpan> clickable = new ArrayList<>();
        clickable.add(clickableSpan);
        SpannableStringBuilder builder = StringUtils.mutColorStringArr("商品有任何问题，请联系团长，让您售后无忧！" +
                "\n联系不到团长？联系客服", highLight, colorArr, clickable);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so the
        // highlighted text would not respond.
        helpTip.setMovementMethod(LinkMovementMethod.getInstance());
        helpTip.setText(builder);
        // Adds 5 px of extra spacing on top of a 1.2 line-height multiplier.
        helpTip.setLineSpacing(5, 1.2f);


        //点击地址
        getViewById(R.id.setact_rel_adress).setOnClickListener(v -> AdressListAct.toActivity(getContext()));
        //自提点地址
        getViewById(R.id.setact_rel_selftake).setOnClickListener(v -> SelftakeUserListAct.toActivity(getContext()));
        //点击邀请好友
        getViewById(R.id.setact_rel_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is Constants.H5_URL followed by INVITE_URL, and the title comes
                // from the invite string resource.
                JumpUtils.openWebAct(mContext, getString(R.string.setact_string_invite), Constants.H5_URL + Constants.INVITE_URL, false);
            }
        });
        //点击意见建议
        getViewById(R.id.setact_rel_propose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackListActivity.open(requireContext());
            }
        });
        //用户信息
        getViewById(R.id.setact_rel_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with REQUEST_CODE, so the header is redrawn on return.
                startActivityForResult(new Intent(requireContext(), EditUserInfoDetailsActivity.class), REQUEST_CODE);
            }
        });

        //全部订单
        getViewById(R.id.setact_rel_allorders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("CartComponent").setContext(mContext).setActionName("myOrderActivity").build().call();
            }
        });
        // Set once per created view from the cached user. Types 1 and 6 hide the KOC center and
        // every other type shows it. With no cached user the layout's default visibility stays.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {//点击我是KOC
            if (LocalUseBean.getLocalUseBean().getUserVo().getType() == 1 || LocalUseBean.getLocalUseBean().getUserVo().getType() == 6) {
                getViewById(R.id.koc_center).setVisibility(View.GONE);
            } else {
                getViewById(R.id.koc_center).setVisibility(View.VISIBLE);
            }


            if (LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() != null && LocalUseBean.getLocalUseBean().getUserVo().getSmallBusinessKoc() == 1) {
                getViewById(R.id.agent_register).setVisibility(View.GONE);
                getViewById(R.id.agent_center).setVisibility(View.GONE);
            } else {
                getViewById(R.id.agent_register).setVisibility(View.GONE);
                getViewById(R.id.agent_center).setVisibility(View.GONE);

            }
        }
        //收藏
        getViewById(R.id.setact_lin_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collections and follows open the same screen; 1 is passed here and 2 below.
                MysaveAct.toActivity(mContext, 1);
            }
        });
        //关注
        getViewById(R.id.setact_lin_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MysaveAct.toActivity(mContext, 2);
            }
        });
        //关注商品
        getViewById(R.id.setact_lin_floowproduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CC.obtainBuilder("AppComponent").setContext(mContext).setActionName("MyDynamicAct").build().call();
            }
        });
        //代理注册
        getViewById(R.id.agent_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recruitment page only when a user is cached; otherwise the tap is
                // ignored.
                if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
                    CC.obtainBuilder("AppComponent").setContext(mContext).setActionName("WebViewAct")
                            .addParam("title", "客心代理商招募")
                            .addParam("url", Constants.H5_URL + Constants.KOC_REGISTER_URL)
                            .addParam("isCanShare", false)
                            .build().call();
                }
            }
        });
        //koc中心
        getViewById(R.id.koc_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KocCenterActivity.toActivity(mContext, 0);
            }
        });
        //代理商中心
        getViewById(R.id.agent_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentCenterActivity.open(mContext);
            }
        });
        //我的区块链地址
        getViewById(R.id.setact_rel_chainadress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is CHAIN_BROWSER_URL, then SEARCH_USER, then the user's chain address.
                // Without an address the tap does nothing.
                if (LocalUseBean.getLocalUseBean().getUserVo() != null && !TextUtils.isEmpty(LocalUseBean.getLocalUseBean().getUserVo().getChainAddress())) {
                    CC.obtainBuilder("AppComponent").setContext(mContext).setActionName("WebViewAct")
                            .addParam("title", mContext.getResources().getString(R.string.setact_string_mychainadress))
                            .addParam("url", Constants.CHAIN_BROWSER_URL + Constants.SEARCH_USER + LocalUseBean.getLocalUseBean().getUserVo().getChainAddress())
                            .addParam("isCanShare", false)
                            .build().call();
                }
            }
        });
        // Copies whatever the hint TextView shows, which is the "等待生成区块链地址" placeholder when the
        // user has no address. Returning true consumes the press, so the click listener above does
        // not also fire.
        getViewById(R.id.setact_rel_chainadress).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", ((TextView) getViewById(R.id.setactchain_text_hint)).getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showToast(mContext, true, "复制成功！");
                return true;
            }
        });

        getViewById(R.id.iv_btn_go_ordinary).setOnClickListener(v -> {
            // Users whose type is neither 1 nor 6 open openKocAct with their own UUID. Types 1 and
            // 6 go to openNorMalKocAct, which requires a non-null user UUID and receives
            // LocalUseBean's getUuid() together with the type.
            if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getType() != 1 && LocalUseBean.getLocalUseBean().getUserVo().getType() != 6) {
                JumpUtils.openKocAct(requireActivity(), LocalUseBean.getLocalUseBean().getUserVo().getUuid());
            } else {
                if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getUuid() != null) {
                    JumpUtils.openNorMalKocAct(requireActivity(), LocalUseBean.getLocalUseBean().getUuid(), LocalUseBean.getLocalUseBean().getUserVo().getType());
                }
            }
        });

        //点击安全中心
        getViewById(R.id.setact_rel_provice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users are sent to login instead of the safety screen.
                if (!LocalUseBean.getLocalUseBean().isLogin()) {
                    JumpUtils.openLogin(mContext);
                } else {
                    startActivity(new Intent(mContext, SafeAct.class));
                }
            }
        });

        getViewById(R.id.setact_rel_phoneservice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials a fixed number written in the code.
                SystemUtil.dial(requireContext(), "1000000000");
            }
        });

        //点击联系我们
        getViewById(R.id.setact_rel_aboutme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), AboutActivity.class));
            }
        });
        //点击设置
        getViewById(R.id.setact_rel_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), SettingActivity.class));
            }
        });
        //点击优惠券
        getViewById(R.id.setact_rel_coupones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon screen with no arguments.
                MyperfencesAct.toActivity(mContext);
            }
        });

        getViewById(R.id.minfra_lin_kxvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The membership page is reached through a component call with the fragment's
                // context.
                CC.obtainBuilder("CartComponent").setContext(mContext).setActionName("vipact").build().call();
            }
        });
        // Only members get the replacement promo text; everyone else keeps the text from the
        // layout.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().isMember()) {
            ((TextView) getViewById(R.id.vip_text_hint)).setText("优选商品，最高优惠50%");
        }
    }

    /**
     * Returns without drawing when no user is cached. Null counters are shown as "0", a null
     * nickname as empty text, and a null or whitespace-only signature as the sign_empty resource.
     */
    private void initData() {
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            //用户头像
            GlideUtils.loadImageView(mContext, LocalUseBean.getLocalUseBean().getUserVo().getIcon(), (ImageView) getViewById(R.id.setact_img_head));
            //用户名称
            ((TextView) getViewById(R.id.setact_text_name)).setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName() == null ? "" : LocalUseBean.getLocalUseBean().getUserVo().getNickName());
            //个性签名
            if (LocalUseBean.getLocalUseBean().getUserVo().getDescription() == null || LocalUseBean.getLocalUseBean().getUserVo().getDescription().trim().length() == 0) {
                ((TextView) getViewById(R.id.setact_text_sign)).setText(UIUtils.getString(R.string.sign_empty));
            } else {
                ((TextView) getViewById(R.id.setact_text_sign)).setText(LocalUseBean.getLocalUseBean().getUserVo().getDescription());
            }
            //kx会员
            if (!LocalUseBean.getLocalUseBean().getUserVo().isMember()) {
                // This only ever hides the member badge and never shows it again, so once a
                // non-member is drawn the badge stays hidden for the life of this view.
                getViewById(R.id.minfra_isvip).setVisibility(View.GONE);
            }

            //收藏
            ((TextView) getViewById(R.id.setact_text_save)).setText(LocalUseBean.getLocalUseBean().getUserVo().getFollowProductCount() == null ? "0" : LocalUseBean.getLocalUseBean().getUserVo().getFollowProductCount().toString());
            //关注
            ((TextView) getViewById(R.id.setact_text_follow)).setText(LocalUseBean.getLocalUseBean().getUserVo().getFollowCount() == null ? "0" : LocalUseBean.getLocalUseBean().getUserVo().getFollowCount().toString());
            //关注的商品
            ((TextView) getViewById(R.id.setact_text_floowproduct)).setText(LocalUseBean.getLocalUseBean().getUserVo().getFollowFeedCount() == null ? "0" : LocalUseBean.getLocalUseBean().getUserVo().getFollowFeedCount().toString());
            //优惠券
            ((TextView) getViewById(R.id.setact_text_coupones)).setText(LocalUseBean.getLocalUseBean().getUserVo().getCouponNumber() + "");
            //显示区块链地址文字
            if (LocalUseBean.getLocalUseBean().getUserVo() != null && !TextUtils.isEmpty(LocalUseBean.getLocalUseBean().getUserVo().getChainAddress())) {
                ((TextView) getViewById(R.id.setactchain_text_hint)).setText(LocalUseBean.getLocalUseBean().getUserVo().getChainAddress() == null ? "" : LocalUseBean.getLocalUseBean().getUserVo().getChainAddress());
            } else {
                ((TextView) getViewById(R.id.setactchain_text_hint)).setText("等待生成区块链地址");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both results regardless of resultCode. The profile branch redraws only avatar,
        // name and signature, reading from LocalUseBean rather than from the returned intent.
        if (requestCode == REQUEST_CODE) {
            if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
                //用户头像
                GlideUtils.loadImageView(mContext, LocalUseBean.getLocalUseBean().getUserVo().getIcon(), (ImageView) getViewById(R.id.setact_img_head));
                //用户名称
                ((TextView) getViewById(R.id.setact_text_name)).setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName() == null ? "" : LocalUseBean.getLocalUseBean().getUserVo().getNickName());
                //个性签名
                if (LocalUseBean.getLocalUseBean().getUserVo().getDescription() == null || LocalUseBean.getLocalUseBean().getUserVo().getDescription().trim().length() == 0) {
                    ((TextView) getViewById(R.id.setact_text_sign)).setText(UIUtils.getString(R.string.sign_empty));
                } else {
                    ((TextView) getViewById(R.id.setact_text_sign)).setText(LocalUseBean.getLocalUseBean().getUserVo().getDescription());
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_MINE) {
            // With no intent returned, such as after backing out, the previous selection is kept.
            if (LocalUseBean.getLocalUseBean().getUserVo() != null && data != null) {
                UserBean selectedCol = (UserBean) data.getSerializableExtra("choice_colonel");
                Log.e("选择自提点返回：", String.valueOf(selectedCol == null ? null : selectedCol.isShowPhone()));
                // The returned choice is stored right away. A null choice resets the card, while a
                // non-null one triggers offenColonelData, which replaces both the field and the
                // card with the server's copy.
                selectedColonel = selectedCol;
                if (selectedCol == null) {
                    makeColonel(null);
                } else {
                    offenColonelData();
                }
            }
        }
    }


    /**
     * Acts only on code 200; other codes are ignored and failures go to BaseObserver. The pickup
     * fetch starts before the cache is replaced, then initData redraws and addUserLocal saves the
     * new user.
     */
    private void refreshInfo() {
        BaseApi.getInstance().getUserInfo(new BaseObserver<HttpResult<UserVo>>() {
            @Override
            public void onNext(HttpResult<UserVo> httpResult) {
                if (httpResult.getCode() == 200) {
                    offenColonelData();
                    LocalUseBean.getLocalUseBean().setUserVo(httpResult.getData());
                    initData();
                    addUserLocal();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * On 200 with null data, the whole pickup section is hidden and the card is reset, but
     * selectedColonel keeps its old value. On error only the card is reset and the section's
     * visibility is left unchanged. The two trailing nulls are passed through to getColonelData.
     */
    private void offenColonelData() {
        BaseApi.getInstance().getColonelData(new BaseObserver<HttpResult<UserBean>>() {
            @Override
            public void onNext(HttpResult<UserBean> httpResult) {
                if (httpResult.getCode() == 200) {
                    if (httpResult.getData() == null) {
                        getViewById(R.id.layout_select_colonel).setVisibility(View.GONE);
                        makeColonel(null);
                    } else {
                        selectedColonel = httpResult.getData();
                        makeColonel(selectedColonel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                makeColonel(null);
            }
        }, null, null);
    }


    /**
     * Requests the contact ID, passing 1, and on code 200 shows a confirm dialog that includes it.
     * Confirm copies the ID to the clipboard; cancel and close do nothing.
     */
    private void getServiceWechat() {
        BaseApi.getInstance().getServiceWechat(new BaseObserver<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                if (stringHttpResult.getCode() == 200) {
                    SpannableString message = new SpannableString("请前往微信添加客服好友后详细咨询\n客服微信:" + stringHttpResult.getData());
                    new CommonConfirmDialog(mContext, "联系客服",
                            message,
                            "取消", "复制微信", true)
                            .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                                @Override
                                public void onClickConfirm() {
                                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("", stringHttpResult.getData());
                                    clipboardManager.setPrimaryClip(clipData);
                                    ToastUtils.showToast(mContext, true, "微信复制成功");
                                }

                                @Override
                                public void onClickCancel() {

                                }

                                @Override
                                public void onClickClose() {

                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, 1);
    }

    /**
     * The parameter hides the field of the same name, so this draws from whatever it is given.
     * Null shows the "select" prompts and hides the card. Non-null also turns the section back on
     * after offenColonelData hid it.
     */
    private void makeColonel(UserBean selectedColonel) {
        TextView tv = (TextView) getViewById(R.id.title_colonel);
        TextView tip = (TextView) getViewById(R.id.select_tip);
        if (selectedColonel == null) {
            tv.setText("您还没有选择自提点");
            tip.setText("选择自提点");
            getViewById(R.id.view_colonel).setVisibility(View.GONE);
        } else {
            tv.setText("当前自提点");
            tip.setText("切换自提点");
            getViewById(R.id.view_colonel).setVisibility(View.VISIBLE);
            // The phone button is shown only for exactly 1; any other value hides it.
            if (selectedColonel.isShowPhone() == 1) {
                getViewById(R.id.colonel_to_tel).setVisibility(View.VISIBLE);
            } else {
                getViewById(R.id.colonel_to_tel).setVisibility(View.GONE);
            }
            getViewById(R.id.layout_select_colonel).setVisibility(View.VISIBLE);
            // The address line joins the receive address and store number with no separator. For
            // example, "Main St" and "12" become "自提点：Main St12".
            GlideUtils.loadImageView(mContext, selectedColonel.getStorePhotoUrl(),
                    (ImageView) getViewById(R.id.select_colonel_img));
            ((TextView) getViewById(R.id.select_colonel_name)).setText(selectedColonel.getStoreName());
            ((TextView) getViewById(R.id.select_colonel_addr))
                    .setText("自提点：" + selectedColonel.getReceiveAddress() + selectedColonel.getStoreNumber());
        }
    }


    /**
     * Serializes the cached user through StringUtils.obj2Str under key "userVo" in the "config"
     * preferences. apply() writes in the background, and an IOException is only printed, so that
     * save is skipped.
     */
    private void addUserLocal() {
        SharedPreferences sp_config = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            try {
                String userVoStr = StringUtils.obj2Str(LocalUseBean.getLocalUseBean().getUserVo());
                sp_config.edit().putString("userVo", userVoStr).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * First visible load fetches fresh user and pickup data.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshInfo();
    }

    /**
     * True only between onStart and onStop. onVisible uses it so the unread listener is registered
     * only while the fragment is started.
     */
    private boolean startFlag = false;

    @Override
    public void onVisible() {
        super.onVisible();
        Log.e(TAG, "onVisible");
        // Every visibility change triggers a fetch only when isLazyLoad is false.
        if (!isLazyLoad) {
            refreshInfo();
        }
        if (startFlag) {
            CommonUtils.setMessageChageListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
        startFlag = true;
        // Covers starting while already visible; onVisible covers becoming visible after start.
        if (getUserVisibleHint()) {
            CommonUtils.setMessageChageListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After stop, onVisible no longer registers the listener until the next onStart.
        startFlag = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null check needed because nothing shown here assigns this field.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void haveUnreadMessage(boolean have) {
        // Shows the unread dot for true and removes it from layout for false.
        getViewById(R.id.view_has_message).setVisibility(have ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass cleanup.
        super.onDestroy();
    }
}
