/*
 * Adds listener dispatch to BaseModel. loadSucess and loadFailed post a task to the main looper,
 * and that task calls onLoadFinish or onFailed on each registered listener that implements
 * IModelLinstener; listeners of other types are skipped.
 */
package com.lanrolio.kexin.model;

import java.lang.ref.WeakReference;

public abstract class IBaseModel<T> extends BaseModel<T> {
    @Override
    protected void notifyCacheData(T o) {
    }

    protected void loadSucess(int code, final T object) {
        synchronized (this) {

            // Posting with zero delay runs the loop on the main thread after the current message,
            // even when called from the main thread. The lock covers only the posting, not the
            // loop that runs later.
            mUiHandler.postDelayed(() -> {
                for (WeakReference weakReference : mWeakLinstenerList) {
                    if (weakReference.get() instanceof IModelLinstener) {
                        IModelLinstener listener = (IModelLinstener) weakReference.get();
                        // get() is read a second time here, so the null check covers a listener
                        // collected between the two reads.
                        if (listener != null)
                            listener.onLoadFinish(code, object);

                    }
                }

            }, 0);

        }

    }


    protected void loadFailed(final int code,
                              final String msg) {
        synchronized (this) {

            mUiHandler.postDelayed(() -> {
                for (WeakReference reference : mWeakLinstenerList) {
                    if (reference.get() instanceof IModelLinstener) {
                        IModelLinstener listener = (IModelLinstener) reference.get();
                        if (listener != null)
                            listener.onFailed(code, msg);
                    }
                }

            }, 0);

        }
    }

    public interface IModelLinstener<T> extends IBaseModelListener {
        void onLoadFinish(int type, T t);

        void onFailed(int type, String errorMsg);
    }

}
