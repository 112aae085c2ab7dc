/*
 * Pull-to-refresh layout that installs a CustomPtrHeader from both constructors.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局，头部换成 CustomPtrHeader；刷新逻辑由调用方的 PtrHandler 提供。
 */
public class CustomPtrLayout extends PtrClassicFrameLayout {

    public CustomPtrLayout(Context context) {
        super(context);
        initHeader();
    }

    public CustomPtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    private void initHeader() {
        CustomPtrHeader header = new CustomPtrHeader(getContext());
        // The header must be both the shown view and a registered UI handler; otherwise it would
        // appear but never change its text or animate.
        setHeaderView(header);
        addPtrUIHandler(header);
        // Keeps the header visible while refreshing so its animation can be seen.
        setKeepHeaderWhenRefresh(true);
    }
}
