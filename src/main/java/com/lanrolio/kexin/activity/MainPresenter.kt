/*
 * Presenter for MainActivity. Each request method sends a MainApi or BaseApi call with a
 * BaseObserver bound to this presenter. When the response code is 200, it passes the payload to
 * the view through mMvpView. Cart count and message count also pass the server message to
 * showErrorMsg on other codes. The other calls ignore codes other than 200. Every onError override
 * here only calls super, so failures are handled by BaseObserver. requestStoragePermission makes
 * no network call and works only with runtime permissions.
 */
package com.lanrolio.kexin.activity

import android.Manifest
import android.app.Activity
import android.support.v4.app.ActivityCompat
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.CheckUpdateBean
import com.lanrolio.kexin.bean.Coupon
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.live.LiveStatusBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.PermissionsUtil

class MainPresenter : BasePresenter<MainActivity>() {
    /**
     * showUpdate runs only when the code is 200 and data is non-null. Any other response does
     * nothing. type is passed to checkUpData unchanged.
     */
    fun checkUpdate(type: Int) {
        MainApi.getInstance().checkUpData(object : BaseObserver<HttpResult<CheckUpdateBean>>(this@MainPresenter) {
            override fun onNext(httpResult: HttpResult<CheckUpdateBean>) {
                if (httpResult.code != null && httpResult.code == 200 && httpResult.data != null) {
                    mMvpView.showUpdate(httpResult.data!!)
                }
            }

            // Adds nothing beyond BaseObserver's own error handling.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, type)
    }


    /**
     * On a 200 response the list goes to showPopPersonList even if data is null, so the activity
     * must handle null.
     */
    fun getCoupones() {
        MainApi.getInstance().getCouponesList(object : BaseObserver<HttpResult<List<Coupon>>>(this@MainPresenter) {
            override fun onNext(httpResult: HttpResult<List<Coupon>>) {
                if (httpResult.code != null && httpResult.code == 200) {
                    (mMvpView as MainActivity).showPopPersonList(httpResult.data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
    /**
     * The Int payload is not read. A 200 response only tells the view that adding succeeded.
     */
    fun addCoupones() {
        MainApi.getInstance().addNewCoupones(object : BaseObserver<HttpResult<Int>>(this@MainPresenter) {
            override fun onNext(httpResult: HttpResult<Int>) {
                if (httpResult.code != null && httpResult.code == 200) {
                    mMvpView.showAddCoupones()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    fun getCartCount() {
        MainApi.getInstance().getCartCount(
            object : BaseObserver<HttpResult<Int>>(this@MainPresenter) {
                override fun onNext(httpResult: HttpResult<Int>) {
                    if (httpResult.code != null && httpResult.code == 200) {
                        // data!! throws if a 200 response has no data.
                        mMvpView.showCartCount(httpResult.data!!)
                    } else {
                        mMvpView.showErrorMsg(httpResult.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }
        )

    }

    /**
     * 获取所有未读消息的数量
     */
    fun getSystemMsg(page: Int, pageSize: Int) {
        // Asks for the unread message count. page and pageSize are passed on to the API unchanged.
        MainApi.getInstance().getSystemMsg(object :
            BaseObserver<HttpResult<Int>>(this@MainPresenter) {
            override fun onNext(httpResult: HttpResult<Int>) {
                if (httpResult.code != null && httpResult.code == 200) {
                    mMvpView.loadMessageSuccess(httpResult.data!!)
                } else {
                    mMvpView.showErrorMsg(httpResult.message)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, page, pageSize)

    }

    /**
     * 请求储存权限
     */
    fun requestStoragePermission(activity: Activity) {
        // If any one of the five permissions is missing, all five are requested together with
        // request code 0. The result goes to the activity's onRequestPermissionsResult, not to
        // this presenter.
        if (!PermissionsUtil.getInstance(activity).hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ||
            !PermissionsUtil.getInstance(activity).hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
            !PermissionsUtil.getInstance(activity).hasPermission(Manifest.permission.READ_PHONE_STATE) ||
            !PermissionsUtil.getInstance(activity).hasPermission(Manifest.permission.CAMERA) ||
            !PermissionsUtil.getInstance(activity).hasPermission(Manifest.permission.RECORD_AUDIO)
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO
                ), 0
            )
        }
    }

    /**
     * 检查主播是否在直播中
     */
    fun mCheckCurrentUerIsLive(uuid: String) {
        // A 200 response passes the whole HttpResult to showFloatWindowsStatus. Any other code
        // passes null, so the view handles both. There is no onError override here, so failures go
        // to BaseObserver's default handling.
        BaseApi.getInstance().getUserLiveStates(object : BaseObserver<HttpResult<LiveStatusBean>>(this@MainPresenter) {
            override fun onNext(httpResult: HttpResult<LiveStatusBean>) {
                if (httpResult.code != null && httpResult.code == 200) {
                    (mMvpView as MainActivity).showFloatWindowsStatus(httpResult)
                } else {
                    (mMvpView as MainActivity).showFloatWindowsStatus(null)
                }
            }
        }, uuid)
    }


}
