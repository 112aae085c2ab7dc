/*
 * Adds nothing to FlowNewLayout, so measuring, wrapping and maxLines all come from there.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局（规格选择用），排列规则同 FlowNewLayout。
 */
public class FlowLayout extends FlowNewLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
