/*
 * Base for bottom dialogs backed by a data binding. The constructor inflates getLayout() into
 * viewdatabinding, sets its root as content, sizes the window and then calls init(). All of this
 * runs in BaseDialog's constructor, before a subclass's own fields are initialized. Overrides of
 * getLayout, layoutHeight and init must therefore not depend on subclass fields set in
 * declarations or constructors.
 */
package com.lanrolio.kexin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.utils.ScreenUtils;

/**
 * 底部弹框基类：构造时按 getLayout() 建好 viewdatabinding 并调用 init()，
 * 窗口宽度铺满、贴底，高度为 layoutHeight()（dp，0 为自适应）。
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {

    protected T viewdatabinding;
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        viewdatabinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayout(), null, false);
        setContentView(viewdatabinding.getRoot());
        initWindow();
        init();
    }

    protected abstract int getLayout();

    /**
     * 弹框高度(dp)，0 为自适应
     */
    protected abstract int layoutHeight();

    protected abstract void init();

    protected void initWindow() {
        Window window = getWindow();
        // With no window there is nothing to size, and the style's defaults stay.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Example: layoutHeight() of 300 gives dp2px(context, 300) pixels. 0 or a negative value
        // lets the content decide the height.
        int height = layoutHeight() > 0 ? ScreenUtils.dp2px(context, layoutHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
