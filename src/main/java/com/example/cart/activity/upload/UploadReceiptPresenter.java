/*
 * Presenter for the receipt-upload screen: it compresses picked photos and uploads request parts,
 * reporting each outcome back to its view. pressImage resolves each Uri to a file, compresses the
 * files with Luban on an io thread and hands the whole list to pressSuccess on the main thread.
 * uploadReceipt shows a loading indicator, calls CartApi with the given parts, and turns the HTTP
 * result into success or failure callbacks on the view.
 */
package com.example.cart.activity.upload;

import android.content.Context;
import android.net.Uri;

import com.example.cart.api.CartApi;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.FileUtils;
import com.lanrolio.kexin.utils.KXIndicatorManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 上传小票
 */
public class UploadReceiptPresenter extends BasePresenter<UploadReceiptAct> {
    /**
     * 上传小票
     *
     * @param params
     */
    public void uploadReceipt(Map<String, RequestBody> params) {

        // The indicator is dismissed on both the onNext and the onError path.
        KXIndicatorManager.showLoading(mMvpView, "图片上传中，请稍候", false);

        CartApi.getInstance().uploadOrderReceipt(
                new BaseObserver<HttpResult<JsonObject>>(this) {

                    @Override
                    public void onNext(HttpResult<JsonObject> result) {
                        KXIndicatorManager.dismissLoading();
                        // Only code 200 counts as success; any other code shows the server message
                        // and then calls uploadReceiptFailed.
                        if (result.getCode() == 200) {
                            mMvpView.uploadReceiptSuccess();
                        } else {
                            mMvpView.showErrorMsg(result.getMessage());
                            mMvpView.uploadReceiptFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first; on this path
                        // uploadReceiptFailed is not called, only the error message is shown.
                        super.onError(e);

                        KXIndicatorManager.dismissLoading();
                        mMvpView.showErrorMsg(e);
                    }
                }, params);
    }

    public void pressImage(List<Uri> selectedPhotoInfos) {
        List<File> tmps = new ArrayList<>();
        for (Uri uri : selectedPhotoInfos) {
            // Each Uri is turned into a path synchronously on the calling thread, before the
            // stream starts.
            tmps.add(new File(FileUtils.getFilePathByUri(mMvpView, uri)));
        }

        // Luban compresses one file per item and get(0) takes its single result; toList gathers
        // them in input order, so any one failure ends the whole batch in pressFailed. The Context
        // cast requires the view to be a Context.
        Flowable.fromIterable(tmps)
                .map(file -> Luban.with((Context) mMvpView).load(file).get().get(0))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> mMvpView.pressSuccess(files),
                        e -> mMvpView.pressFailed());
    }
}
