/*
 * Runs the network and image work behind the QpPblishAct publishing screen and reports each
 * outcome back through mMvpView. Fetching categories, fetching one goods record, creating goods,
 * updating goods and changing a promotion price each make one PublishApi call with a BaseObserver
 * built on this presenter. In each, onNext passes the result to a matching view callback, and
 * onError first calls the base handler; all but the price update then show the error. Image
 * compression does not go through PublishApi: it runs on RxJava schedulers and picks its view
 * callback by a type code.
 */
package com.lanrolio.publish.presenter

import android.content.Context
import android.net.Uri
import android.util.Log
import com.lanrolio.kexin.application.BaseApplication
import com.lanrolio.kexin.bean.FlVo
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.compressutils.CompressHelper
import com.lanrolio.publish.activity.qppublish.QpPblishAct
import com.lanrolio.publish.api.PublishApi
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal

class QpPresenter : BasePresenter<QpPblishAct>() {

    /**
     * A null or empty category list shows the empty state; only a non-empty list reaches showFl.
     */
    fun getFl() {
        PublishApi.getInstance().getFnLei(object : BaseObserver<HttpResult<List<FlVo>>>(this) {
            override fun onNext(httpResult: HttpResult<List<FlVo>>) {
                val flVos = httpResult.data
                if (flVos != null && flVos.isNotEmpty()) {
                    mMvpView.showBaseContent()
                    mMvpView.showFl(flVos)
                    mMvpView.hideLoading()
                } else {
                    mMvpView.showBaseEmpty()
                }
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)

                mMvpView.hideLoading()
                mMvpView.showErrorMsg(throwable)
                mMvpView.showBaseNetError()
                mMvpView.refreshComplete()
            }
        })
    }

    /**
     * Sends the request-body parts in map as given; on success, content is shown and the whole
     * HttpResult goes to fbSucess without any check of its code or data.
     */
    fun sendGoods(map: Map<String, RequestBody>?) {
        PublishApi.getInstance().sendsQGoods(object : BaseObserver<HttpResult<String>>(this) {
            override fun onNext(httpResult: HttpResult<String>) {

                mMvpView.showBaseContent()
                mMvpView.fbSucess(httpResult)

                mMvpView.hideLoading()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mMvpView.showErrorMsg(throwable)
                mMvpView.refreshComplete()
                mMvpView.hideLoading()
            }
        }, map)
    }

    /**
     * Fetches one goods record by kocSpuId and passes httpResult.data straight to showGoods, with
     * no null or empty check.
     */
    fun getGoods(kocSpuId: Long) {
        PublishApi.getInstance().getGoods(object : BaseObserver<HttpResult<KocSpuVo>>(this) {
            override fun onNext(httpResult: HttpResult<KocSpuVo>) {
                mMvpView.showBaseContent()
                mMvpView.showGoods(httpResult.data)
                mMvpView.hideLoading()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mMvpView.showErrorMsg(throwable)
                mMvpView.refreshComplete()
                mMvpView.hideLoading()
            }
        }, kocSpuId)
    }

    /**
     * Follows the same flow as sendGoods but calls updateGoods, and the whole HttpResult goes to
     * updateGoodsSuccess.
     */
    fun updateGoods(map: Map<String, RequestBody>?) {
        PublishApi.getInstance().updateGoods(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(httpResult: HttpResult<Any>) {
                mMvpView.hideLoading()
                mMvpView.showBaseContent()
                mMvpView.updateGoodsSuccess(httpResult)
                mMvpView.hideLoading()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mMvpView.hideLoading()
                mMvpView.showErrorMsg(throwable)
                mMvpView.refreshComplete()
                mMvpView.hideLoading()
            }
        }, map)
    }

    fun pressImage(goodsImgUriList: List<Uri>, type: Int) {
        // Every image is compressed on the io scheduler; the files come back on the main thread.
        Observable.create(Observable.OnSubscribe<List<File>> { subscriber ->
            try {
                // Files are added in input order, so files[i] is the compressed form of
                // goodsImgUriList[i].
                val files = ArrayList<File>()
                for (i in goodsImgUriList.indices) {
                    // compressToFile runs once per Uri. If one call throws, the loop stops, no
                    // partial list is emitted, and the exception goes to onError instead.
                    files.add(CompressHelper.getDefault(BaseApplication.sApplication as Context?)
                            .compressToFile(goodsImgUriList[i]))
                }
                // A single emission carries the whole list, and an empty Uri list emits an empty
                // list.
                subscriber.onNext(files)
            } catch (e: Exception) {
                Log.e("-----", e.toString())
                e.printStackTrace()
                subscriber.onError(e)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<List<File>>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {

            }

            override fun onNext(fileList: List<File>) {
                // Whether each file exists is only logged; files that are missing are still passed
                // to the view below.
                for (file in fileList) {
                    if (file.exists()) {
                        Log.e("----", "true")
                    } else {
                        Log.e("----", "false")
                    }
                }

                // Type 0 goes to pressSuccess, 1 to goodsPressSuccess, and any other value to
                // updateGoodsPressSuccess.
                if (type == 0) {
                    mMvpView.pressSuccess(fileList)
                } else if (type == 1) {
                    mMvpView.goodsPressSuccess(fileList)
                } else {
                    mMvpView.updateGoodsPressSuccess(fileList)
                }
            }
        })
    }



    /**
     * Sends promotionId and the new price. The view changes only when the response code is exactly
     * 200 and data is non-null. For example, code 200 with data 9.90 calls
     * updateActionPrice(9.90), while code 500 or null data leaves the view unchanged.
     */
    fun updateGoodsPrice(promotionId: Long, price: BigDecimal, param: HashMap<String, Number>?) {
        PublishApi.getInstance().updateGoodsPrice(object : BaseObserver<HttpResult<BigDecimal>>(this) {
            override fun onNext(httpResult: HttpResult<BigDecimal>) {
                var code = httpResult.code
                // This local price shadows the parameter and holds the value the server returned,
                // not the one that was sent.
                var price = httpResult.data
                if (code != null && code == 200) {
                    price?.let { mMvpView.updateActionPrice(it) }
                }
            }

            // Unlike the other calls, a failure here goes only to the base handler, and no view
            // method runs.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
            }
        }, promotionId, price)
    }
}
