/*
 * A membership screen that binds the locally held user to the layout and shows a two-column
 * staggered grid of goods. VipViewModel loads the goods page by page and hands each page back
 * through setVipGoodsList. Scrolling the outer scroll view to its bottom requests the next page
 * while isHasNest is true. Non-members see a bottom bar after scrolling past 150dp. The pay action
 * opens PayMethodDialog with mUiHandler; its success message re-fetches the user, rebinds it and
 * stores it in the "config" shared preferences.
 */
package com.example.cart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.BR;
import com.example.cart.JumpUtils;
import com.example.cart.R;
import com.example.cart.databinding.LayVipBinding;
import com.example.cart.viewmodel.VipViewModel;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.adapter.GoodsAdapter;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.dialog.PayMethodDialog;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//会员中心
public class VipAct extends BaseAct<LayVipBinding, VipViewModel> implements VipViewModel.VipView {

    /**
     * Created in getBindingVariable over rowsBeans; filled by setVipGoodsList.
     */
    GoodsAdapter adapter;
    /**
     * Set from the last page response. It is false until the first page arrives, so reaching the
     * bottom before then calls loadMoreEnd instead of paging.
     */
    private boolean isHasNest = false;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_vip;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected VipViewModel getViewModel() {
        return new VipViewModel();
    }

    /**
     * Used as the setup hook and returns 0. When no user is held, finish() is called but the rest
     * of the setup still runs.
     */
    @SuppressLint("NewApi")
    @Override
    protected int getBindingVariable() {
        StatusBarUtil.setPaddingSmart(this, viewDatabinding.vipTop);
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            viewDatabinding.setVariable(BR.user, LocalUseBean.getLocalUseBean().getUserVo());
        } else {
            finish();
        }
        viewDatabinding.setClick(new VipClick());
        adapter = new GoodsAdapter(rowsBeans, 15);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        viewDatabinding.myorderlistRecyclew.setLayoutManager(layoutManager);
        viewDatabinding.myorderlistRecyclew.addItemDecoration(new SpacesItemDecoration());
        CommonalityDynamicListener listener = new CommonalityDynamicListener(this, true);
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemChildClickListener(listener);
        // The callback is empty; paging is driven by the scroll listener below, not by this
        // adapter callback.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, viewDatabinding.myorderlistRecyclew);
        viewDatabinding.myorderlistRecyclew.setAdapter(adapter);

        viewDatabinding.vipScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            View childView;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
                    if (!LocalUseBean.getLocalUseBean().getUserVo().isMember()) {
                        // The bar toggles only for non-members and is left as the layout set it
                        // for members.
                        if (scrollY > ScreenUtils.dp2px(VipAct.this, 150)) {
                            viewDatabinding.vipBtoom.setVisibility(View.VISIBLE);
                        } else {
                            viewDatabinding.vipBtoom.setVisibility(View.GONE);
                        }
                    }
                }
                childView = viewDatabinding.vipScrollview.getChildAt(0);//获取布局总高度
                //判断是否到最底部
                if (childView.getMeasuredHeight() <= scrollY + v.getHeight()) {
                    if (isHasNest) {
                        viewModel.getVipList(false);//翻页
                    } else {
                        adapter.loadMoreEnd();
                    }
                }

            }
        });
        // Initial load with true; the scroll listener calls it with false for later pages.
        viewModel.getVipList(true);

        return 0;
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, VipAct.class);
        context.startActivity(intent);
    }

    /**
     * Holds the user-info request's subscription, captured in refreshInfo's onSubscribe and
     * disposed in onDestroy.
     */
    private Disposable disposable;

    public class VipClick {

        //返回
        public void canel() {
            finish();
        }

        /**
         * Requires a login (otherwise the login screen is opened through CC), a held user and a
         * non-null member discount price. The dialog gets that price, mode 2 and mUiHandler, which
         * receives the payment outcome.
         */
        public void toPay() {
            if (isLogin()) {
                if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
                    if (LocalUseBean.getLocalUseBean().getUserVo().getUserMemberDiscountPrice() != null) {
                        PayMethodDialog dialog = new PayMethodDialog(VipAct.this, null, (long) 0, LocalUseBean.getLocalUseBean().getUserVo().getUserMemberDiscountPrice(), new BigDecimal(0),
                                2);
                        dialog.setmHandler(mUiHandler);
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                }
            }
        }

        //跳转到会员协议
        public void toAgreementWeb() {
            JumpUtils.openWebAct(VipAct.this, "客心会员开通协议", Constants.H5_URL + Constants.MEMBER_SERVICES_AGREEMENT_URL, false);
        }

        //跳转到会员特权说明
        public void toMemberRightsWeb() {
            JumpUtils.openWebAct(VipAct.this, "客心会员特权", Constants.H5_URL + Constants.PRIVILEGED_RIGHTS_URL, false);
        }
    }

    private List<RowsBean> rowsBeans = new ArrayList<>();

    @Override
    public void setVipGoodsList(HttpListResult<RowsBean> listResult) {
        // isHasNest gates the scroll-triggered paging. Page 1 replaces the list, and later pages
        // append to it. The end of the list is marked after the rows are in, as setNewData resets
        // the load-more state.
        isHasNest = listResult.isHasNextPage();
        if (listResult.getPage() == 1) {
            adapter.setNewData(listResult.getRows());
        } else {
            adapter.addData(listResult.getRows());
        }
        if (!listResult.isHasNextPage()) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Adds a 5dp gap under every grid item; the other sides keep the default offsets.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = ScreenUtils.dip2px(VipAct.this, 5);
        }
    }

    /**
     * When not logged in, it starts the login action through the "AppComponent" CC component and
     * returns false, so the caller does nothing further.
     */
    private boolean isLogin() {
        boolean isLogin = LocalUseBean.getLocalUseBean().isLogin();
        if (!isLogin) {
            CC.obtainBuilder("AppComponent").setContext(this).setActionName("LoginAct").build().call();
            return false;
        }
        return true;
    }

    /**
     * Stores the held user as a string under "userVo" in the "config" preferences with an
     * asynchronous apply. Serialization failures are only printed, and nothing is written.
     */
    private void addUserLocal() {
        SharedPreferences shared = SharedPreferencesUtils.getSharedPreferences(BaseApplication.sApplication, "config");
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            try {
                String userVos = StringUtils.obj2Str(LocalUseBean.getLocalUseBean().getUserVo());
                shared.edit().putString("userVo", userVos).apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * On code 200 it replaces the held user, rebinds at once with executePendingBindings, then
     * persists it. Other codes and errors leave the old user in place.
     */
    private void refreshInfo() {
        BaseApi.getInstance().getUserInfo(new BaseObserver<HttpResult<UserVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HttpResult<UserVo> httpResult) {
                if (httpResult.getCode() == 200) {
                    //成功
                    LocalUseBean.getLocalUseBean().setUserVo(httpResult.getData());
                    viewDatabinding.setVariable(BR.user, LocalUseBean.getLocalUseBean().getUserVo());
                    viewDatabinding.executePendingBindings();
                    addUserLocal();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread the dialog
     * sends from. By the string resources used, what 1 is success and also refreshes the user
     * info, 2 is failure and 3 is cancel.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showToast(true, getResources().getString(R.string.dialog_string_sucess));
                    refreshInfo();
                    break;
                case 2:
                    ToastUtils.showToast(false, getResources().getString(R.string.dialog_string_payfauiled));
                    break;
                case 3:
                    ToastUtils.showToast(false, getResources().getString(R.string.dialog_string_paycanel));
                    break;
                default:
                    break;
            }
        }
    };
}
