/*
 * A generic base presenter whose view reference and request subscriptions share one lifetime, both
 * ending in detachView.
 */
package com.lanrolio.kexin.currentbase.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds its view between attachView and detachView, and the subscriptions its requests made
 * (BaseObserver adds them), so detachView also cancels the requests still running.
 */
public class BasePresenter<V> {

    /**
     * Null before attachView and after detachView.
     */
    public V mMvpView;

    private CompositeDisposable mCompositeDisposable;

    public void attachView(V view) {
        mMvpView = view;
    }

    /**
     * Disposed requests never reach onNext or onError, so no callback meets a null view.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear() disposes the current subscriptions but keeps the container usable, so a
            // presenter attached again can still add requests.
            mCompositeDisposable.clear();
        }
        mMvpView = null;
    }

    public void addDisposable(Disposable disposable) {
        // null is ignored, and the container is only created when the first real Disposable
        // arrives.
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
