/*
 * Base for screen view-models: it holds the screen only through a weak reference and owns a model
 * that subclasses create in initViewModel. attachUI stores the reference and then calls
 * initViewModel; detachUI cancels, unregisters and drops the model.
 */
package com.lanrolio.kexin.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.lanrolio.kexin.model.BaseModel;
import com.lanrolio.kexin.model.IBaseModelListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * ViewModel的基类
 */
public abstract class BaseViewModel<V, MD extends BaseModel> extends ViewModel implements IBaseViewModel<V>, IBaseModelListener {
    private Reference<V> mUIRef;

    protected MD baseModel;

    @Override
    public void attachUI(V v) {
        // 建议使用弱引用
        mUIRef = new WeakReference<V>(v);
        // initViewModel runs on every attach, after the reference is set, so subclasses may call
        // getView() inside it.
        initViewModel();
    }

    @Override
    @Nullable
    public V getView() {
        // Yields null after detachUI or once the screen has been garbage-collected.
        if (mUIRef != null && mUIRef.get() != null) {
            return mUIRef.get();
        }
        return null;
    }

    @Override
    public boolean isUIAttached() {
        return mUIRef != null && mUIRef.get() != null;
    }

    @Override
    public void detachUI() {
        if (mUIRef != null && mUIRef.get() != null) {
            mUIRef.clear();
            mUIRef = null;
        }
        if (baseModel != null) {
            baseModel.canel();
            baseModel.unRegister(this);
            baseModel = null;
        }
    }

    protected abstract void initViewModel();
}
