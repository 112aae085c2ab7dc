// Stand-in for LoadSir (not served): LoadService puts the target view in a frame, shows one state
// page over it (hiding the target) with showCallback, and the target again with showSuccess.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final Context context;
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener, List<Class<? extends Callback>> types,
                Class<? extends Callback> defaultCallback) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) throw new IllegalArgumentException("the target view must have a parent");
        this.context = target.getContext();
        this.target = target;
        this.listener = listener;
        for (Class<? extends Callback> type : types) {
            try {
                // Each page is a new instance made from the class's no-argument constructor, so
                // any fields set on the Callback given to addCallback are lost. LoadSir instead
                // copies that added instance for each registration.
                callbacks.put(type, type.newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        frame = new FrameLayout(context);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        if (defaultCallback != null) showCallback(defaultCallback);
    }

    private View pageOf(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) throw new IllegalArgumentException(type + " was not added to LoadSir");
        View page = callback.getRootView(context, listener);
        if (page.getParent() == null) {
            frame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setVisibility(View.GONE);
        }
        return page;
    }

    public LoadService setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(context, pageOf(type));
        return this;
    }

    public void showCallback(Class<? extends Callback> type) {
        View shown = pageOf(type);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showSuccess() {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }
}
