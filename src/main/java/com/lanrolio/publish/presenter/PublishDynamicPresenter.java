/*
 * Sends the publish screen's network requests through PublishApi and passes the results to the
 * attached PublishDynamicActivity, held in the inherited mMvpView. The three request methods each
 * pass a BaseObserver built with this presenter. Its onNext treats code 200 as success and any
 * other code as a failure that shows the server message. Its onError runs the base handling first
 * and then reports the error. pressImage turns Uris into files, compresses them off the main
 * thread with Luban, and returns the whole list on the main thread.
 */
package com.lanrolio.publish.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.FileUtils;
import com.lanrolio.publish.activity.PublishDynamicActivity;
import com.lanrolio.publish.api.PublishApi;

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
 * @Description：发布动态的请求
 */
public class PublishDynamicPresenter extends BasePresenter<PublishDynamicActivity> {

    /**
     * Log tag used only by the compression logs in pressImage.
     */
    private String TAG = "PublishDynamicPresenter";

    /**
     * The loading indicator is hidden on every outcome: a 200 result, any other code, or a thrown
     * error.
     */
    public void getAddGoodsList(List<Long> spuIdList) {
        PublishApi.getInstance().getAddGoodsList(new BaseObserver<HttpResult<List<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<List<RowsBean>> result) {
                mMvpView.hideLoading();
                // Only 200 counts as success; for any other code only the message is shown, and
                // loadAddGoodsListSuccess is not called.
                if (result.getCode() == 200) {
                    mMvpView.loadAddGoodsListSuccess( result.getData());
                } else {
                    mMvpView.showErrorMsg(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's own error handling runs before the view is updated.
                super.onError(throwable);
                mMvpView.hideLoading();
                mMvpView.showErrorMsg(throwable);
            }
        }, spuIdList);
    }


    /**
    * @description: 请求发布动态
    * @param params 动态参数
    */
    public void updateDynamic(Map<String, RequestBody> params) {
        // Unlike getAddGoodsList, neither path here calls hideLoading.
        PublishApi.getInstance().publishDynamic(new BaseObserver<HttpResult>(this) {
            @Override
            public void onNext(HttpResult dynamicHttpResult) {
                if (dynamicHttpResult.getCode() == 200) {
                    mMvpView.updateSuccess();
                } else {
                    // A non-200 reply both shows the message and passes the same text to
                    // updateFailed. A thrown error only shows the message, so updateFailed is not
                    // reached on that path.
                    mMvpView.showErrorMsg(dynamicHttpResult.getMessage());
                    mMvpView.updateFailed(dynamicHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mMvpView.showErrorMsg(throwable);
            }
        }, params);
    }

    /**
     * Follows the same flow as updateDynamic but posts to the upDataLiveFeed endpoint, and on
     * success calls publishDynamicSuccess instead of updateSuccess.
     */
    public void upDataLiveFeed(Map<String, RequestBody> params) {
        PublishApi.getInstance().upDataLiveFeed(new BaseObserver<HttpResult>(this) {
            @Override
            public void onNext(HttpResult dynamicHttpResult) {
                if (dynamicHttpResult.getCode() == 200) {
                    mMvpView.publishDynamicSuccess();
                } else {
                    mMvpView.showErrorMsg(dynamicHttpResult.getMessage());
                    mMvpView.updateFailed(dynamicHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mMvpView.showErrorMsg(throwable);
            }
        }, params);
    }

    /**
     * 压缩本地图片
     */
    public void pressImage(List<Uri> uriList) {
        // Uris are turned into paths on the calling thread before the stream starts, so fileList
        // keeps the order of uriList.
        List<File> fileList = new ArrayList<>();
        for (Uri uri : uriList) {
            fileList.add(new File(FileUtils.getFilePathByUri(mMvpView, uri)));
        }
        // toList waits for every file, so pressSuccess gets one list in input order. If any single
        // compression fails, the whole stream errors and no partial list is delivered. An empty
        // uriList yields an empty list passed to pressSuccess.
        Flowable.fromIterable(fileList)
                .map(file -> {
                    // get() compresses synchronously and returns one output per loaded source;
                    // only one file is loaded here, so element 0 is its result.
                    List<File> list = Luban.with((Context) mMvpView).load(file).get();
                    Log.e(TAG, "list.size() = " + list.size());
                    return list.get(0);
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    Log.e(TAG, "size = " + list.size());
                    mMvpView.pressSuccess(list);
                }, e -> {
                    // The error path hides loading, but the success path does not.
                    mMvpView.hideLoading();
                    mMvpView.showErrorMsg("压缩失败");
                });
    }
}
