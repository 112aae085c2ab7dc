/*
 * Base for the app's fragments. It wraps the subclass layout in a LoadingLayout and answers
 * BaseContractNew with that layout, toasts and a loading indicator. It also tracks whether the
 * fragment is really on screen. That signal comes from three places (onResume, setUserVisibleHint
 * for pager pages, onHiddenChanged for show and hide), and all of them go through dispatchVisible.
 * dispatchVisible drops repeated states, runs lazyLoad once and can pass the state on to child
 * fragments. The fragment registers itself as its layout's empty and error listener, so taps on
 * those views reach emptyRefresh and errorRefresh.
 */
package com.lanrolio.kexin.currentbase;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.KxDataCochainLoadingManager;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.SmallToast;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;

/**
 * The fragment's layout (initLayout) sits inside a LoadingLayout, like BaseActivity's content.
 * initView runs once the view exists; lazyLoad runs the first time the fragment becomes visible,
 * and onVisible / onInVisible on every change of visibility after that.
 */
public abstract class BaseFragment extends Fragment implements BaseContractNew.BaseView,
        LoadingLayout.EmptyRefreshListener, LoadingLayout.ErrorRefreshListener, DialogInterface.OnDismissListener {

    /**
     * The runtime subclass's simple name, not "BaseFragment".
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View rootView;
    protected LoadingLayout mLoadingLayout;
    /**
     * true until the first lazyLoad has run.
     */
    protected boolean isLazyLoad = true;
    /**
     * The last state dispatchVisible acted on; it starts false, so the first visible dispatch
     * always goes through.
     */
    private boolean isVisibleNow = false;
    /**
     * When set, visibility changes are passed on to the child BaseFragments.
     */
    protected boolean isNotifyChild = false;
    /**
     * The row and direction (true: +1) of a like changed before showLongToast; onDismiss applies
     * them once the toast closes.
     */
    public int upDataPosition;
    public boolean isPlusAndMinus;

    /**
     * 布局id, 0 for none
     */
    protected abstract int initLayout();

    /**
     * Views are ready here (getView() and the layout's ids).
     */
    protected void initView() {
    }

    /**
     * 第一次可见时加载数据
     */
    protected void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper, not the inflated layout, is what onCreateView returns, so getView() and
        // rootView are the LoadingLayout and getViewById searches inside it.
        mLoadingLayout = new LoadingLayout(inflater.getContext());
        mLoadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingLayout.addEmptyRefreshListener(this);
        mLoadingLayout.addErrorRefreshListener(this);
        int layoutId = initLayout();
        if (layoutId != 0) {
            // The inflater receives the wrapper as parent only for layout params; addView then
            // attaches the view and runs LoadingLayout.onViewAdded.
            mLoadingLayout.addView(inflater.inflate(layoutId, mLoadingLayout, false));
        }
        rootView = mLoadingLayout;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rootView and mLoadingLayout are already set when subclasses
        // look up their views.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first visibility of a fragment that is not in a pager or hidden comes from here.
        if (isLazyLoad && getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While the fragment has no view or is not resumed, the hint is only stored; onResume acts
        // on it only while the first load is still pending.
        if (rootView != null && isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is inverted: hiding dispatches false, showing dispatches true.
        if (rootView != null && isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    /**
     * onVisible still sees isLazyLoad true on the first showing, and lazyLoad follows it.
     */
    private void dispatchVisible(boolean visible) {
        // Repeated values stop here, so onVisible and lazyLoad don't run twice when onResume and
        // setUserVisibleHint both report visible.
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            onVisible();
            if (isLazyLoad) {
                // Cleared before lazyLoad runs, so a visibility change raised from inside lazyLoad
                // can't start a second load.
                isLazyLoad = false;
                lazyLoad();
            }
        } else {
            onInVisible();
        }
        // A child is visible only if the parent is and the child's own hint and hidden state allow
        // it. For example, with the parent visible, a child whose hint is false receives false.
        // Hiding the parent hides every resumed BaseFragment child.
        if (isNotifyChild && isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment && child.isResumed()) {
                    ((BaseFragment) child).dispatchVisible(visible && child.getUserVisibleHint() && !child.isHidden());
                }
            }
        }
    }

    public boolean isLazyLoad() {
        return isLazyLoad;
    }

    /**
     * Searches from rootView, so it needs onCreateView to have run; an id that is not in this
     * layout gives null.
     */
    protected <T extends View> T getViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    /**
     * 数据为空显示布局: the empty view lives in the page's list, so the page shows its content.
     */
    public void mDateEmptyLayout() {
        showBaseContent();
    }

    public LoadingLayout getLoadingLayout() {
        return mLoadingLayout;
    }

    /**
     * Called by BaseActivity before the activity finishes.
     */
    public void finish() {
    }

    /**
     * true when the fragment consumed the back press.
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * Like BaseActivity: with a connection a loading dialog with content, whose closing calls
     * onDismiss; without one only a toast.
     */
    public void showLongToast(String message, String content) {
        if (NetUtil.isNetConnected(mContext)) {
            KxDataCochainLoadingManager.showLoading(requireActivity(), content, this);
        } else {
            ToastUtils.showToast(false, "暂无网络连接");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * A dialog with a title and one confirm button that closes it.
     */
    public void showConfirmDialog(String title, String confirm) {
        new CommonConfirmDialog(mContext, title, null, "", "", true).setConfirmMessage(confirm).show();
    }

    /**
     * These state calls go straight to mLoadingLayout and so need onCreateView to have run first.
     */
    @Override
    public void showTopLoading() {
        mLoadingLayout.showTopLoading();
    }

    @Override
    public void showBaseLoading() {
        mLoadingLayout.showLoading();
    }

    @Override
    public void showBaseContent() {
        mLoadingLayout.showContent();
    }

    @Override
    public void showBaseEmpty() {
        mLoadingLayout.showEmpty();
    }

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

    @Override
    public void showLoading() {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            KXIndicatorManager.showLoading(getActivity());
        }
    }

    public void hideLoading() {
        KXIndicatorManager.dismissLoading();
    }

    @Override
    public void showSuccess(String status) {
        // mContext is only set in onAttach, so a message sent before attach is dropped.
        if (mContext != null) {
            Toast.makeText(mContext, status, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows nothing here; a subclass that reports errors by resource id or Throwable must override
     * these.
     */
    @Override
    public void showErrorMsg(int messageId) {
    }

    @Override
    public void showErrorMsg(String message) {
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMsg(Throwable message) {
    }

    @Override
    public boolean isContentShow() {
        // false before onCreateView, when there is no layout yet.
        return mLoadingLayout != null && mLoadingLayout.isInContentState();
    }

    @Override
    public void requestDataEmpty() {
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public boolean isShowBaseError() {
        return mLoadingLayout != null && mLoadingLayout.isShowBaseError();
    }

    @Override
    public void showGravityCenterMsg(String msg) {
        SmallToast.showToast(msg);
    }

    public void setGraphIcon(int resId) {
        mLoadingLayout.setGraphIcon(resId);
    }

    public void isShowSkeleton(boolean isShow) {
        mLoadingLayout.isSkeleton(isShow);
    }
}
