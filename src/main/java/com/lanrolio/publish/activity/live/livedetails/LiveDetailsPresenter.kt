/*
 * Drives the live-details screen of LiveDetailsFragment. Each method starts one request through
 * PublishApi or BaseApi, passing an anonymous BaseObserver bound to this presenter. That
 * observer's onNext reads the HttpResult code, and sometimes its data, to pick a callback on
 * mMvpView. A reply succeeds only when code is exactly 200; a missing or different code takes the
 * failure branch. The detail and list loaders move the fragment between content, error and empty
 * states. The comment, like and status methods report through toasts and success callbacks, and
 * the presenter keeps no fields of its own that would force a call order.
 */
package com.lanrolio.publish.activity.live.livedetails

import android.util.Log
import android.view.View

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.bean.comment.CommentSuccessBean
import com.lanrolio.kexin.bean.live.LiveDetailsBean
import com.lanrolio.kexin.bean.live.LiveHeadDetailBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.publish.api.PublishApi

class LiveDetailsPresenter : BasePresenter<LiveDetailsFragment>() {

    /**
     * Loads the live detail. isFirst decides how a failed reply is shown: the full network-error
     * page on first load, otherwise just ending the refresh so the existing content stays.
     */
    fun getLiveDetails(isFirst: Boolean, liveId: Long) {
        PublishApi.getInstance().getLiveDetails(object : BaseObserver<HttpResult<LiveDetailsBean>>(this) {
            override fun onNext(httpResult: HttpResult<LiveDetailsBean>) {
                // Content state is set on every reply first; the failure branches below then
                // replace it or leave it in place.
                mMvpView.showBaseContent()
                val code = httpResult.code
                val data = httpResult.data
                // Any of the three conditions counts as failure, so code 200 with null data still
                // takes the failure path.
                if (code == null || code != 200 || data == null) {
                    if (isFirst) {
                        mMvpView.showBaseNetError()
                    } else {
                        mMvpView.refreshComplete()
                    }
                } else {
                    mMvpView.showLiveDetailsInfo(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // After a transport error the error page appears only when content was never
                // shown; otherwise the current content is kept.
                if (!mMvpView.isContentShow) mMvpView.showBaseNetError() else mMvpView.showBaseContent()
            }
        }, liveId)
    }

    /**
     * Same request pattern for the header data. A failed non-first load separates an active
     * pull-to-refresh, which is just ended, from any other reload, which calls requestDataEmpty.
     */
    fun getLiveHeadDetails(isFirst: Boolean, liveId: Long) {
        PublishApi.getInstance().getLiveHeadDetails(object : BaseObserver<HttpResult<LiveHeadDetailBean>>(this) {
            override fun onNext(httpResult: HttpResult<LiveHeadDetailBean>) {
                mMvpView.showBaseContent()
                val code = httpResult.code
                val data = httpResult.data
                if (code == null || code != 200 || data == null) {
                    if (isFirst) {
                        // The fragment's smartRefreshLayout state is read at reply time to choose
                        // between refreshComplete and requestDataEmpty.
                        mMvpView.showBaseNetError() } else { if (mMvpView.smartRefreshLayout.isRefreshing) {
                        mMvpView.refreshComplete()
                    } else {
                        mMvpView.requestDataEmpty()
                    }
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (!mMvpView.isContentShow) mMvpView.showBaseNetError() else mMvpView.showBaseContent()
            }
        }, liveId)
    }

    /**
     * Loads one page of the single-live list. Page 1 is the first page, and the page size comes
     * from Constants.PAGE_SIZE.
     */
    fun getSingleLive(page: Int, singleLiveId: Long) {
        PublishApi.getInstance().getSingleDetail(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                // The loader is hidden on every reply, success or failure, so it is never left
                // showing after a response.
                mMvpView.hideLoading()
                val code = httpResult.code
                // A failed code empties the screen on page 1, but on later pages only adds the
                // footer hint, so rows already loaded stay.
                if (code == null || code != 200) {
                    if (page == 1) {
                        mMvpView.emptyData()
                    } else {
                        mMvpView.addFooterHit()
                    }
                } else {
                    if (page == 1) {
                        val listBeanHttpListResult = httpResult.data
                        if (listBeanHttpListResult != null) {
                            // Only a non-null, zero-length rows list on page 1 returns early as
                            // empty; null data or null rows falls through to the check below.
                            if (listBeanHttpListResult.rows != null && listBeanHttpListResult.rows!!.size == 0) {
                                mMvpView.emptyData()
                                return
                            }
                        }
                    }
                    val listBeanHttpListResult = httpResult.data
                    // Null rows are treated like empty rows. For example, page 3 with rows null or
                    // [] adds the footer hint, and page 1 with null rows also ends up there
                    // instead of in emptyData.
                    if (listBeanHttpListResult != null && listBeanHttpListResult.rows?.isNotEmpty() == true) {
                        mMvpView.showLiveDataList(listBeanHttpListResult)
                    } else {
                        mMvpView.addFooterHit()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                // A transport error on any page hides the loader and calls requestDataEmpty,
                // unlike a failed code, which depends on the page.
                mMvpView.requestDataEmpty()
            }
        }, page, Constants.PAGE_SIZE, singleLiveId)
    }

    /**
     * 评论(文本)
     */
    fun addComment(feedId: Long, content: String, position: Int) {
        // On success the new CommentBean is passed back with the caller's position and true.
        // Failure shows only the toast, leaving the view untouched.
        BaseApi.getInstance().addComment(object : BaseObserver<HttpResult<CommentBean>>(this) {
            override fun onNext(httpResult: HttpResult<CommentBean>) {
                val code = httpResult.code
                val data = httpResult.data
                if (code == null || code != 200 || data == null) {
                    ToastUtils.showToast(false, "评论失败")
                } else {
                    ToastUtils.showToast(true, "添加评论成功")
                    mMvpView.addParentCommentSuccess(data, position, true)
                }
            }

            override fun onError(e: Throwable) {
                // super.onError is not called here, so only the failure toast runs on transport
                // errors.
                ToastUtils.showToast(false, "评论失败")
            }
        }, content, feedId
        )
    }

    /**
     * 取消点赞
     */
    fun cancelGiveALike(view: View, position: Int, feedId: Long, commentId: Long) {
        val subscriber = object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(httpResult: HttpResult<CommentSuccessBean>) {
                // The view is re-enabled on every reply and on error, so it can be used again
                // whatever the outcome; only code 200 reaches the success callback.
                view.isEnabled = true
                val code = httpResult.code
                if (code != null && code == 200) {
                    mMvpView.CancelGiveAlikeSuccess(view, position)
                }
            }

            override fun onError(e: Throwable) {
                view.isEnabled = true
            }
        }
        // commentId is passed before feedId, the reverse of this method's parameter order.
        BaseApi.getInstance().addCommentUnLike(subscriber, commentId, feedId)
    }

    /**
     * 给某条评论点赞
     */
    fun addGiveALike(view: View, position: Int, feedId: Long, commentId: Long) {
        val subscriber = object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(httpResult: HttpResult<CommentSuccessBean>) {
                // Re-enabled before the code check, as in cancelGiveALike, so a failed like still
                // frees the view.
                view.isEnabled = true
                val code = httpResult.code
                if (code != null && code == 200) {
                    mMvpView.addGiveAlikeSuccess(view, position)
                }

            }

            override fun onError(e: Throwable) {
                view.isEnabled = true
            }
        }
        // As in the unlike call, commentId comes before feedId here.
        BaseApi.getInstance().addCommentLike(subscriber, commentId, feedId)

    }

    fun updateSingleLiveStatus(singleId: Long, status: Int) {
        // A failure toasts the server's message rather than fixed text; success shows a fixed
        // toast and then calls addStoreSuccess.
        PublishApi.getInstance().getUpdateSingleLiveResult(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                val code = httpResult.code
                if (code == null || code != 200) {
                    val message =  httpResult.message
                    ToastUtils.showToast(false,message?:"")
                }
                else {
                    ToastUtils.showToast(true,"修改成功")
                    mMvpView.addStoreSuccess()
                }
            }
        },singleId,status)
    }

    /**
     * 直播间上线，下线
     */
    fun updateBigLiveStatus(singleId: Long, status: Int) {
        // Unlike updateSingleLiveStatus, a failure shows a fixed toast, and success calls
        // mCloseBigLiveSuccess instead of addStoreSuccess.
        PublishApi.getInstance().getUpdateBigLiveResult(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                val code = httpResult.code
                if (code == null || code != 200) {
                    ToastUtils.showToast(false,"修改失败")
                }
                else {
                    ToastUtils.showToast(true,"修改成功")
                    mMvpView.mCloseBigLiveSuccess()
                }
            }
        },singleId,status)
    }

    /**
     * 删除商品
     */
    fun delLiveSingle(uid: Long) {
        // On success addStoreSuccess runs before the toast, so the view is told first; a failure
        // toasts the server's message.
        PublishApi.getInstance().delLiveSingle(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                val code = httpResult.code
                if (code == null || code != 200) {
                    val message =  httpResult.message
                    ToastUtils.showToast(false,message?:"")
                }
                else {
                    mMvpView.addStoreSuccess()
                    ToastUtils.showToast(true,"删除成功")
                }
            }
        },uid)
    }
    /**
     * 新增商品直播间
     */
    fun addLiveAddSingle(brandId: Long,mallId: Long,uid: Long) {
        // Same reply handling as delLiveSingle; brandId, mallId and uid are passed through in that
        // order.
        PublishApi.getInstance().addLiveAddSingle(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                val code = httpResult.code
                if (code == null || code != 200) {
                    val message =  httpResult.message
                    ToastUtils.showToast(false,message?:"")
                }
                else {
                    mMvpView.addStoreSuccess()
                    ToastUtils.showToast(true,"添加成功")
                }
            }
        },brandId,mallId,uid)
    }

    /**
     *  直播间上线
     */
    fun onlineLiveroom(liveroomId: Long) {
        // A failure toasts the server's message; success calls addStoreSuccess and then shows the
        // fixed toast.
        PublishApi.getInstance().onlineLive(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                val code = httpResult.code
                if (code == null || code != 200) {
                    val message =  httpResult.message
                    ToastUtils.showToast(false,message?:"")

                }
                else {
                    mMvpView.addStoreSuccess()
                    ToastUtils.showToast(true,"上线成功")
                }
            }
        },liveroomId)
    }
    /**
     * 直播间下线
     */
    fun offlineLiveroom(liveroomId: Long) {
        PublishApi.getInstance().offlineLive(object :BaseObserver<HttpResult<Any>>(this){
            override fun onNext(httpResult: HttpResult<Any>) {
                // The raw code is logged before the check, including when it is null.
                Log.e("直播上下线code：","${httpResult.code}")
                val code = httpResult.code
                if (code == null || code != 200) {
                    val message =  httpResult.message
                    ToastUtils.showToast(false,message?:"")
                }
                else {
                    mMvpView.addStoreSuccess()
                    ToastUtils.showToast(true,"下线成功")
                }
            }
        },liveroomId)
    }
    /**
     *  获取开团商品数量
     */
    fun getGroupGoodsCount(promotionGroupBuyId: Long) {
        BaseApi.getInstance().getGroupGoodsCount(object :BaseObserver<HttpResult<Int>>(this){
            override fun onNext(httpResult: HttpResult<Int>) {
                // The loader is hidden before data is read, so it closes even when no count
                // arrives.
                mMvpView.hideLoading()
                val data = httpResult.data
                // Only null data is skipped; a count of 0 is still passed to loadGroupGoods.
                if (data != null) {
                    mMvpView.loadGroupGoods(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Hides the loader on transport errors as well, so a failed request never leaves
                // it showing.
                mMvpView.hideLoading()
            }
        },promotionGroupBuyId)
    }
}
