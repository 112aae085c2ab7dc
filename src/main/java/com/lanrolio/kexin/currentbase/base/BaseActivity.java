/*
 * Base screen for the app's activities. onCreate builds a shared layout, inserts an optional title
 * bar and wires up a LoadingLayout. The BaseView methods switch that layout between its loading,
 * content, empty and error states. onCreate then runs initView and loadData for subclasses to fill
 * in. Content goes into the LoadingLayout through setBaseContentView. Back presses, finish and OK
 * activity results go to the attached fragments before the activity acts itself. Between onResume
 * and onPause the activity sits in NetworkBroadCast's shared listener list, so onNetChange reaches
 * it only while it is resumed.
 */
package com.lanrolio.kexin.currentbase.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.base.R;
import com.lanrolio.kexin.common.broadcast.NetworkBroadCast;
import com.lanrolio.kexin.currentbase.ActivityObserver;
import com.lanrolio.kexin.currentbase.BaseContractNew;
import com.lanrolio.kexin.currentbase.BaseFragment;
import com.lanrolio.kexin.currentbase.LoadingLayout;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.KxDataCochainLoadingManager;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SmallToast;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.ptr.CustPtrClassicFrameLayout;

import java.util.List;

/**
 * The empty-state and error-state retry callbacks and the dialog dismiss callback are implemented
 * as no-ops here, for subclasses to override as needed.
 */
public class BaseActivity extends CustomerAppCompatActivity
        implements BaseContractNew.BaseView, NetworkBroadCast.NetEventHandler, LoadingLayout.EmptyRefreshListener, LoadingLayout.ErrorRefreshListener, ActivityObserver , DialogInterface.OnDismissListener {

    protected ViewGroup rootView;

    /**
     * 是否显示返回提示
     */
    protected boolean showBackTip;
    protected LoadingLayout mLoadingLayout;
    protected String mPageName = "";
    protected CustPtrClassicFrameLayout cusPtrClassicFrameLayout = null;
    /**
     * Refers to the activity itself and serves as the Context for the toasts shown below.
     */
    public Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate attaches the slide-back behaviour before the base layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        rootView = (ViewGroup) findViewById(R.id.activity_base);
        View titleView = initTitleBar();
        if (titleView != null) {
            // Inserting at index 0 puts the title bar above the loading layout in the root view,
            // at full width and at a fixed height taken from dp_size_50.
            rootView.addView(titleView,0,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getDimensionPixelSize(R.dimen.dp_size_50)));
        }

        mLoadingLayout = (LoadingLayout)findViewById(R.id.loading_layout);
        // The activity receives the retry taps of the empty and error states, but emptyRefresh and
        // errorRefresh do nothing unless a subclass overrides them.
        mLoadingLayout.addEmptyRefreshListener(this);
        mLoadingLayout.addErrorRefreshListener(this);

        // Replaces the default "BaseActivity" TAG with the concrete subclass's simple name.
        TAG = getClass().getSimpleName();

        // initView and loadData run after mLoadingLayout is set, so subclasses can call
        // setBaseContentView and the show methods from them.
        initView();

        loadData();

        // The flag is read only here, after loadData, so a subclass must set
        // currentActivityIsNotice before this point for the notice view to be added. It can do so
        // as a field value or in initView or loadData.
        if (currentActivityIsNotice){
            addNoticeView();

        }

    }

    /**
     * 不要在super之前调用
     */
    @Override
    protected void initView() {
        super.initView();
    }


    protected View initTitleBar() {
        return null;
    }

    /**
     *  加载数据,由子类实现
     */
    protected void loadData(){};

    /**
     * Removes every non-null attached fragment in one transaction. executePendingTransactions
     * makes the removal finish before the method returns, instead of on a later pass.
     */
    protected void removeAllFragment(){
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction ft = fm.beginTransaction();
        for(Fragment fragment:fragments){
            if(fragment != null){
                ft.remove(fragment);
            }
        }
        ft.commit();
        fm.executePendingTransactions();
    }

    protected <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    /**
     * Each attached BaseFragment runs its own finish step before the activity itself closes.
     */
    @Override
    public void finish(){

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0 ){
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    baseFragment.finish();
                }
            }
        }
        super.finish();
    }




      public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }

    /**
     * Adds the view to the loading layout and switches that layout to its content state at once.
     */
    private void setBaseContentView(View view) {
        mLoadingLayout.addView(view);
        showBaseContent();
    }


    protected void setBaseContentView(int layoutResID) {
        // Inflating with mLoadingLayout as the parent but without attaching gives the root view
        // layout params from the loading layout; the private overload then adds it.
        setBaseContentView(getLayoutInflater().inflate(layoutResID, mLoadingLayout, false));
    }


    /**
     * When the device is online, this shows the KxDataCochainLoadingManager loading dialog with
     * content as its text and this activity as the dismiss listener (onDismiss does nothing here).
     * When offline, it shows a no-network toast instead.
     */
    public void showLongToast(String message,String content){

        boolean netConnected = NetUtil.isNetConnected(this);
        if (netConnected) {

            KxDataCochainLoadingManager.showLoading(this, content, this);
        } else {

            ToastUtils.showToast(false, "暂无网络连接");
        }




    }




    @Override
    public void showTopLoading() {
        mLoadingLayout.showTopLoading();
    }

    @Override
    public void showBaseLoading() {
        mLoadingLayout.showLoading();
    }

    /**
     * 内容
     */
    @Override
    public void showBaseContent() {
        mLoadingLayout.showContent();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * 空视图
     */
    @Override
    public void showBaseEmpty() {
        mLoadingLayout.showEmpty();
    }


    /**
     * 网络错误
     */
    @Override
    public void showBaseNetError() {
        mLoadingLayout.showError();
    }

    @Override
    public void emptyRefresh() {

    }

    @Override
    public void errorRefresh() {

    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {

        KXIndicatorManager.showLoading(this);
    }

    /**
     * Dismisses the KXIndicatorManager indicator started by showLoading, which is separate from
     * the LoadingLayout states.
     */
    public void hideLoading() {

        KXIndicatorManager.dismissLoading();
    }

    @Override
    public void showSuccess(String status) {
        Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int messageId) {

    }

    @Override
    public void showErrorMsg(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(Throwable message) {

    }

    @Override
    public boolean isContentShow() {
        return mLoadingLayout.isInContentState();
    }

    @Override
    public void requestDataEmpty() {

    }

    @Override
    public void refreshComplete() {

    }

    public void setGraphIcon(int resId) {
        mLoadingLayout.setGraphIcon(resId);

    }

    public void isShowSkeleton(boolean isShow){
        mLoadingLayout.isSkeleton(isShow);
    }


    @Override
    public boolean isShowBaseError() {
        return mLoadingLayout.isShowBaseError();
    }


    /**
     * show toast message
     *
     */
    @Override
    public void showGravityCenterMsg(String msg) {
        SmallToast.showToast(msg);
    }

    /**
     * Each BaseFragment is asked in list order, and the first that returns true consumes the
     * press. Otherwise, with showBackTip on, a press within 2000 ms of the last tip calls
     * confirmBack, and any other press shows the tip and restarts the window. For example, a tip
     * at t followed by a press at t+1500 confirms, but a press at t+2500 shows the tip again.
     * Since lastBackTime starts at 0, the first press always shows the tip, and
     * super.onBackPressed is not reached, so the activity closes only if confirmBack closes it.
     */
    @Override
    public void onBackPressed() {
        //先将返回事件交给BaseFragment处理
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0 ){
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    boolean handle = ((BaseFragment) fragment).onBackPress();
                    if (handle) {//fragment消费
                        return;
                    }
                }
            }
        }

        if (showBackTip) {
            if (System.currentTimeMillis() - lastBackTime < 2 * 1000) {
                confirmBack();
            } else {
                showBackTip();
                lastBackTime = System.currentTimeMillis();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hook called when a press starts a new two-second window; it does nothing by default.
     */
    protected void showBackTip() {

    }

    /**
     * Hook called on a second press within two seconds of the tip; it does nothing by default.
     */
    protected void confirmBack() {

    }

    /**
     * Epoch milliseconds of the last shown back tip, 0 until the first tip.
     */
    private long lastBackTime = 0;
    protected String TAG = "BaseActivity";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When showBackTip is set, the back key is consumed on key down and super is never called,
        // so onBackPressed is called here to run the fragment and double-press checks.
        if (keyCode == KeyEvent.KEYCODE_BACK && showBackTip ) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. Every attached non-null fragment receives the same
        // request code, so each fragment must check the code itself.
        if (resultCode != Activity.RESULT_OK) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onObserver() {

    }

    @Override
    public void onNetChange(boolean netState) {
        Log.e("dxh", "currentNet" + netState);

    }

    /**
     * Turns the double-press exit on or off, and also decides whether onKeyDown intercepts the
     * back key.
     */
    public void setShowBackTip(boolean showBackTip) {
        this.showBackTip = showBackTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mListeners is a static list on NetworkBroadCast; adding here and removing in onPause
        // limits onNetChange calls to the time between onResume and onPause.
        NetworkBroadCast.mListeners.add(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkBroadCast.mListeners.remove(this);

    }
}
