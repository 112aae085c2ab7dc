/*
 * Pull-to-refresh container that turns a pull into a callback only when the device has a network
 * connection. Setup happens in the constructors: init installs the refresh handler, the
 * release-to-refresh mode and a completion hook. When the pull is released, onRefreshBegin either
 * calls the listener or closes the header itself. Whenever refreshComplete runs, the hook holds
 * the header open for ANIM_TEXT_RESUME milliseconds before finishing.
 */
package com.lanrolio.kexin.widgets.ptr;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.example.base.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.widgets.CustomPtrHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandlerHook;

public class CustPtrClassicFrameLayout extends PtrClassicFrameLayout {

    /**
     * Delay in milliseconds before the completion hook resumes; it is static and not final, so
     * changing it affects every instance.
     */
    public static int ANIM_TEXT_RESUME = 1100;

    public interface OnPullRefreshListener {
        void onPullRefresh();
    }



    /**
     * Stays null until setListener is called; until then a connected refresh calls nothing.
     */
    private OnPullRefreshListener listener;

    public CustPtrClassicFrameLayout(Context context) {
        super(context);
        init();
    }

    public CustPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor installs the custom animated header; the other two keep the
        // superclass's header.
        initViews();
        init();
    }

    private void initViews() {
        CustomPtrHeader header = new CustomPtrHeader(getContext());
        header.setAnimBackground(R.drawable.anim_loading_red);
        setHeaderView(header);
        // Registering the header as a UI handler lets it receive the pull and refresh state
        // changes that drive its animation.
        addPtrUIHandler(header);
    }

    private void init() {
        setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Connectivity is checked against the application context each time a refresh
                // begins.
                if (NetUtil.isNetConnected(BaseApplication.sApplication)) {
                    if (listener != null) {
                        listener.onPullRefresh();
                    }
                }
                else {
                    // no network: just close the refresh header after a short delay
                    new Handler().postDelayed(() -> refreshComplete(), 2000);
                }
            }
        });

        // False means the refresh starts when the finger is released, not as soon as the pull
        // passes the threshold.
        setPullToRefresh(false);
        setKeepHeaderWhenRefresh(true);
        setRefreshCompleteHook(new PtrUIHandlerHook() {
            @Override
            public void run() {
                // Completion waits until resume() runs, so the header stays visible for about 1100
                // ms after refreshComplete.
                new Handler().postDelayed(() -> resume(), ANIM_TEXT_RESUME);
            }
        });
        // Horizontal drags are left to child views instead of starting a pull.
        this.disableWhenHorizontalMove(true);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }
}
