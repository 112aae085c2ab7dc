/*
 * Thin subclass of FlowNewLayout that only passes its constructors through; TagFlowLayout extends
 * it, and adapter views receive it as their parent.
 */
package com.lanrolio.kexin.widgets.streamview;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrolio.kexin.widgets.FlowNewLayout;

/**
 * 流式布局，标签由 TagFlowLayout 的 TagAdapter 提供。
 */
public class FlowLayout extends FlowNewLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
