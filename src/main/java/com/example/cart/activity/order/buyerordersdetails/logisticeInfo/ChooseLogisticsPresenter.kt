/*
 * Sends order requests through CartApi and compresses images for its view, LogisticsActivity. Each
 * network method hands CartApi an inline BaseObserver together with the request data. That
 * observer hides the view's loading indicator on both error and response. Only code 200 counts as
 * success, which then calls successRequest or refundMax. pressImage turns each Uri into a File and
 * compresses the files with Luban on an IO thread. It then passes the whole list to pressSuccess
 * on the main thread.
 */
package com.example.cart.activity.order.buyerordersdetails.logisticeInfo

import android.net.Uri

import com.example.cart.api.CartApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.FileUtils
import com.lanrolio.kexin.utils.ToastUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal

import okhttp3.RequestBody

import top.zibin.luban.Luban

class ChooseLogisticsPresenter : BasePresenter<LogisticsActivity>() {

    // 确认收货
    fun updataOrderToReceived(mapParam: HashMap<String, RequestBody>) {
        CartApi.getInstance().updataOrderToReceived(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "修改待收货失败")
            }

            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                // A null code or any other code counts as failure; for example, 500 shows the
                // failure toast and successRequest is not called.
                if (t.code == null || t.code != 200) {
                    ToastUtils.showToast(false, "修改待收货失败")
                } else {
                    ToastUtils.showToast(true, "修改待收货成功")
                    mMvpView.successRequest()
                }
            }
        }, mapParam)
    }

    // 填写快递信息
    fun updateExepressInfo(mapParam: HashMap<String, RequestBody>) {
        // Handles the response the same way as updataOrderToReceived, with the same toast texts.
        CartApi.getInstance().updateExpressInfo(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "修改待收货失败")
            }

            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                if (t.code == null || t.code != 200) {
                    ToastUtils.showToast(false, "修改待收货失败")
                } else {
                    ToastUtils.showToast(true, "修改待收货成功")
                    mMvpView.successRequest()
                }
            }
        }, mapParam)
    }

    // 申请拼团最大退款
    fun groupRefundMaxvalue(orderId: Long) {
        CartApi.getInstance().groupRefundMaxvalue(object : BaseObserver<HttpResult<BigDecimal>>(this) {
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }

            override fun onNext(t: HttpResult<BigDecimal>) {
                mMvpView.hideLoading()
                // Any other code is dropped silently once loading is hidden, so refundMax is never
                // called.
                if (t.code != null && t.code == 200) {
                    mMvpView.refundMax(t.data)
                }
            }
        }, orderId)
    }

    /**
     * 压缩图片
     */
    fun pressImage(goodsImgUriList: List<Uri>) {
        // Paths are resolved on the calling thread before the Rx chain starts, and the files keep
        // the order of goodsImgUriList.
        val lfile: MutableList<File> = ArrayList()
        for (mUri in goodsImgUriList) {
            val file = File(FileUtils.getFilePathByUri(mMvpView, mUri))
            lfile.add(file)
        }
        // Each file is compressed in turn and only Luban's first output is kept. toList waits for
        // all of them, so pressSuccess receives one list in input order. An empty input gives an
        // empty list. A single failure ends the whole chain with the toast and delivers no files.
        Flowable.fromIterable(lfile)
            .map { file -> Luban.with(mMvpView).load(file).get()[0] }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> mMvpView.pressSuccess(list!!) }, { _ ->
                mMvpView.hideLoading()
                ToastUtils.showToast(false, "压缩图片失败")
            })
    }

}
