/*
 * Base activity that turns a layout id and a view-model factory from subclasses into a
 * data-binding screen. onCreate applies the theme and status-bar styling, then calls
 * perdormDataBinding, which inflates the layout, creates the view model if there is none and
 * attaches this activity as its UI; onDestroy detaches it again. Subclasses supply getLayoutId,
 * getViewModel, getBindingVariable and onRetryBtnClick, and may call setLoadSir to wrap a view
 * with LoadSir empty and no-network pages. The IbaseView callbacks show or hide the shared loading
 * indicator and switch those pages, while reQuest records that content or an empty state has
 * already been shown.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.base.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.lanrolio.kexin.callback.EmptyCallback;
import com.lanrolio.kexin.callback.NoNetCallback;
import com.lanrolio.kexin.common.broadcast.NetworkBroadCast;
import com.lanrolio.kexin.currentbase.base.CustomerAppCompatActivity;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.KxDataCochainLoadingManager;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.IBaseViewModel;

/**
 * 所有activity的父类
 */
public abstract class BaseAct<V extends ViewDataBinding, VM extends IBaseViewModel> extends CustomerAppCompatActivity implements IbaseView
        , NetworkBroadCast.NetEventHandler, DialogInterface.OnDismissListener {
    private LoadService mLoadService;
    /**
     * Set to true by showContent and onRefreshEmpty and never reset in this class; once it is
     * true, onRefreshEmpty only dismisses the loader, so the empty or no-network page appears at
     * most once and never after content has been shown.
     */
    protected boolean reQuest = false;
    protected V viewDatabinding;
    protected VM viewModel;

    private void perdormDataBinding() {
        // Must come first, because subclasses such as AdressListAct use viewDatabinding inside
        // getBindingVariable.
        viewDatabinding = DataBindingUtil.setContentView(this, getLayoutId());

        // A view model that is already set is kept rather than replaced.
        if (viewModel == null) {
            viewModel = getViewModel();
        }
        viewModel.attachUI(this);
        // getBindingVariable is called a second time only when the first call returns a positive
        // BR id, so any setup code inside it would then run twice; 0 or less means no layout
        // variable receives the view model.
        if (getBindingVariable() > 0) {
            viewDatabinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies the pending bindings at once, so the views hold their values before the first
        // frame is drawn.
        viewDatabinding.executePendingBindings();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only for SplashAct: if it was launched from the launcher with ACTION_MAIN into a task
        // that already has activities, it finishes at once, so tapping the icon returns to the
        // running task instead of stacking a second splash screen.
        if (getClass().getSimpleName().equals("SplashAct")) {
            if (!isTaskRoot()) {
                //判断该activity是不是任务空间的源activity
                Intent intent = getIntent();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    String action = intent.getAction();
                    if (action != null) {
                        if (action.equals(Intent.ACTION_MAIN)) {
                            finish();
                            // Returning here skips the theme and binding setup, so viewModel stays
                            // null; the null check in onDestroy covers this case.
                            return;
                        }
                    }
                }
            }

        }

        // The theme hook runs before setContentView in perdormDataBinding, so the inflated layout
        // picks up any theme a subclass sets.
        setTheme();
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        perdormDataBinding();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against the SplashAct early exit, where no view model exists, and against
        // detaching twice.
        if (viewModel != null && viewModel.isUIAttached()) {
            viewModel.detachUI();
        }
    }

    protected void setTheme() {

    }

    /**
     * Returns the BR id that receives the view model, or 0 for none.
     */
    protected abstract int getBindingVariable();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    /**
     * 加入LoadSir
     */
    protected void setLoadSir(View view, final String emptyStr) {
        // Skips registration on an activity that has already been destroyed.
        if (isDestroyed()) {
            return;
        }
        // Any exception from registering is swallowed; mLoadService then stays null, and
        // showContent and onRefreshEmpty skip it.
        try {
            // The reload action on a LoadSir page goes to the subclass's onRetryBtnClick.
            mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onRetryBtnClick();
                }
            }).setCallBack(EmptyCallback.class, new Transport() {
                // Puts the caller's emptyStr into the tv_without text of the empty page each time
                // that page is shown.
                @Override
                public void order(Context context, View view) {
                    ((TextView) view.findViewById(R.id.tv_without)).setText(emptyStr);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * 重新发起
     */
    protected abstract void onRetryBtnClick();

    /**
     * 显示正常内容
     */
    @Override
    public void showContent() {
        KXIndicatorManager.dismissLoading();
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
        reQuest = true;
    }

    @Override
    public void showLoading() {
        KXIndicatorManager.showLoading(this);
    }

    public void showLongToast(String stitle, String content) {
        // The loading dialog is shown only while connected; when offline a toast is shown instead.
        if (NetUtil.isNetConnected(this)) {
            KxDataCochainLoadingManager.showLoading(this, content, this);
        } else {
            ToastUtils.showToast(false, "暂无网络连接");
        }
    }


    @Override
    public void onRefreshEmpty() {
        KXIndicatorManager.dismissLoading();
        // After content or an empty page has been shown once, later empty results only dismiss the
        // loader.
        if (reQuest) {
            return;
        }
        reQuest = true;
        if (mLoadService != null) {
            try {
                // Tells no network apart from a genuinely empty result by choosing between
                // NoNetCallback and EmptyCallback.
                if (!NetUtil.isNetConnected(this)) {
                    mLoadService.showCallback(NoNetCallback.class);
                } else {
                    mLoadService.showCallback(EmptyCallback.class);
                }
            } catch (Exception e) {
                Log.e("=====", this.getClass().getSimpleName() + ":" + e.toString() + "");
            }
        }
    }

    @Override
    public void onRefreshFailure(String message) {
        // An empty message shows no toast, but the loader is still dismissed.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(false, message);
        }
        KXIndicatorManager.dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onNetChange(boolean netAble) {

    }
}
