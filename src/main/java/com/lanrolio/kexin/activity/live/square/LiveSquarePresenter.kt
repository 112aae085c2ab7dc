/*
 * Presenter for the live square fragment. Each method starts one request through BaseApi or
 * MainApi, passing an anonymous BaseObserver built with this presenter, and passes the outcome to
 * view callbacks on mMvpView. The paged list request picks between the empty, error and content
 * states from the page number and the returned rows. Like and unlike requests re-enable the tapped
 * view once the call ends, and report success with the list position.
 */
package com.lanrolio.kexin.activity.live.square

import android.view.View
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.bean.comment.CommentSuccessBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class LiveSquarePresenter : BasePresenter<LiveSquareFragment>() {

    /**
     * 获取直播广场数据
     */
    fun getSquareList(page: Int, pageSize: Int) {
        BaseApi.getInstance().getLiveSquareList(object : BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            override fun onNext(httpResult: HttpResult<HttpListResult<RowsBean>>) {
                mMvpView.showBaseContent()
                // Example: page 1 with code 200 and no rows calls requestDataEmpty. Page 3 with
                // code 200 and no rows falls to the final else and also calls requestDataEmpty.
                // Any page that has rows is shown.
                if (httpResult.code == 200) {
                    if (page == 1 && (httpResult.data?.rows == null || httpResult.data?.rows?.isEmpty()!!))
                        mMvpView.requestDataEmpty()
                    else if (httpResult.data?.rows != null && !httpResult.data?.rows?.isEmpty()!!) {
                        mMvpView.showLiveDataList(httpResult.data!!)
                    } else mMvpView.requestDataEmpty()
                } else {
                    // When the code is not 200, page 1 with no rows shows the network error
                    // screen. Every other case, including later pages, is reported as empty.
                    if (page == 1 && (httpResult.data?.rows == null || httpResult.data?.rows?.isEmpty()!!))
                        mMvpView.showBaseNetError()
                    else mMvpView.requestDataEmpty()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseContent()
                // refreshComplete is called only on error; the onNext branches above never call
                // it.
                mMvpView.refreshComplete()
            }
        }, page, pageSize)
    }

    /**
     * 点赞
     */
    fun addGiveALike(view: View, position: Int, feedId: Long, commentId: Long) {
        val observer = object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                // The view is re-enabled before the code check, so a non-200 reply still leaves it
                // usable. Only code 200 reports success.
                view.isEnabled = true
                if (t.code == 200) {
                    mMvpView.addGiveAlikeSuccess(view, position)
                }
            }

            override fun onError(e: Throwable) {
                view.isEnabled = true
            }
        }
        // The arguments are passed as commentId then feedId, the reverse of this method's
        // parameter order.
        BaseApi.getInstance().addCommentLike(observer, commentId, feedId)
    }

    /**
     * 取消点赞
     */
    fun cancelGiveALike(view: View, position: Int, feedId: Long, commentId: Long) {

        val observer = object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                view.isEnabled = true
                if (t.code == 200) {
                    mMvpView.CancelGiveAlikeSuccess(view, position)
                }
            }

            override fun onError(e: Throwable) {
                view.isEnabled = true
            }
        }
        BaseApi.getInstance().addCommentUnLike(observer, commentId, feedId)

    }

    /**
     * 获取拼团对应的商品数量
     */
    fun getGroupGoodsCount(promotionGroupBuyId: Long) {
        val observer = object : BaseObserver<HttpResult<Int>>(this) {
            override fun onNext(t: HttpResult<Int>) {
                mMvpView.hideLoading()
                // The count reaches the view only when data is non-null; loading is hidden either
                // way.
                if (t.data != null) {
                    mMvpView.loadGroupGoods(t.data as Number)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
            }
        }
        BaseApi.getInstance().getGroupGoodsCount(observer, promotionGroupBuyId)
    }

    fun setUnLike(feedId: Long) {
        // The reply is ignored, so the caller gets no success or failure signal.
        MainApi.getInstance().setUnLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {

            }
        }, feedId)
    }

    /**
     * 点赞
     */
    fun setLike(feedId: Long) {
        MainApi.getInstance().setLike(object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {

            }
        }, feedId)
    }

}
