/*
 * Base for models: it holds RxJava subscriptions for cancellation and a set of weakly held
 * listeners that subclasses notify on the main thread through mUiHandler. Listeners are added with
 * register. They are dropped with unRegister, or purged on a later register once they have been
 * garbage-collected. getCacheDataAndLoad starts a load by calling the subclass's load.
 */
package com.lanrolio.kexin.model;

import android.databinding.BaseObservable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 最基本的Model类
 */

public abstract class BaseModel<T> extends BaseObservable{
    /**
     * Created lazily on the first addDisposable and never reset. After canel() disposes it, RxJava
     * disposes any later addition at once.
     */
    private  CompositeDisposable compositeDisposable;

    protected Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Each listener's WeakReference is registered with this queue, so references whose listener
     * has been collected are enqueued and can be purged in register.
     */
    protected ReferenceQueue<IBaseModelListener> mReferenceQueue = new ReferenceQueue<>();

    //弱引用持有之类
    protected ConcurrentLinkedQueue<WeakReference<IBaseModelListener>> mWeakLinstenerList = new ConcurrentLinkedQueue<>();

    @CallSuper
    public void canel(){
        if (compositeDisposable != null&&!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }
    public void addDisposable(Disposable disposable){
        if (disposable == null){
            return ;
        }
        if (compositeDisposable == null){
            compositeDisposable =new CompositeDisposable();
        }
        compositeDisposable.add(disposable);

    }

    public void register(IBaseModelListener l) {
        if (l == null) {
            return ;
        }

        synchronized (this) {
            Reference<? extends IBaseModelListener> staleReference;
            // Purging stale references first keeps the list from growing with cleared entries
            // across repeated registrations.
            while ((staleReference = mReferenceQueue.poll()) != null) {
                //移除无效监听
                mWeakLinstenerList.remove(staleReference);
            }

            // The identity comparison makes registering the same listener twice a no-op.
            for (WeakReference<IBaseModelListener> weakReference : mWeakLinstenerList) {
                //已经注册过了
                if (weakReference.get() == l) {
                    return ;
                }
            }

            WeakReference<IBaseModelListener> reference = new WeakReference<>(l, mReferenceQueue);
            mWeakLinstenerList.add(reference);
        }
    }

    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return ;
        }
        synchronized (this) {
            // ConcurrentLinkedQueue iterators allow removal during the loop, so every entry
            // holding this listener is removed.
            for (WeakReference<IBaseModelListener> weakReference : mWeakLinstenerList) {
                if (weakReference.get() == listener) {
                    mWeakLinstenerList.remove(weakReference);
                }
            }
        }
    }



 public void getCacheDataAndLoad() {

          load();
    }



    protected abstract void notifyCacheData(T o);

    protected abstract void load();

    protected String getCachePreferenceKey() {
        return null;
    }


    protected String getApkString() {
        return null;
    }


    protected boolean isNeedToUpdate() {
        return true;
    }

    protected Type getTClass() {
        return null;
    }
}
