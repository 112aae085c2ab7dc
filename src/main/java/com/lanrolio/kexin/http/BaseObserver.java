package com.lanrolio.kexin.http;

import android.util.Log;

import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

/**
 * Base observer that ties each subscription to an owner so it can be disposed along with it.
 * Subclasses supply onNext.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    BaseModel baseModel;
    BasePresenter basePresenter;

    public BaseObserver(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * With this constructor the subscription is registered with no owner and is disposed by
     * neither.
     */
    public BaseObserver() {
    }

    public BaseObserver(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    /**
     * Only the constructors set the owners, and each sets at most one, so at most one registration
     * happens.
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (baseModel != null) {
            baseModel.addDisposable(d);
        }
        if (basePresenter != null) {
            basePresenter.addDisposable(d);
        }
    }

    /**
     * Only logs; subclasses that must react to failures have to override this. The annotation
     * leaves Kotlin subclasses free to declare the parameter as Throwable or Throwable?.
     */
    @Override
    public void onError(@Nullable Throwable e) {

        Log.e("onError", e.toString());
    }


    @Override
    public void onComplete() {


    }
}
