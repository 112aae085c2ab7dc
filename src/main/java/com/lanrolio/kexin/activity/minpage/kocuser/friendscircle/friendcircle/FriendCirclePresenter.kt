/*
 * Loads the friend-circle feed page by page and sends unlike, like and delete requests for single
 * feed items. Each method builds a BaseObserver whose onNext and onError turn the server reply
 * into calls on the FriendsCircleFragment held in mMvpView. For the feed, page 1 chooses between
 * the empty view and content. Later pages either deliver rows or signal that the list has ended.
 * The action methods report success by list position, so the fragment can update or drop that one
 * row.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle

import com.lanrolio.kexin.R
import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.DynamicBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FriendCirclePresenter : BasePresenter<FriendsCircleFragment>() {

    /**
     * A type of 1 calls friendCircle and any other value calls getFeedLike. Both share this
     * observer, so their paging rules are the same. For example, page 1 with rows = [] shows the
     * empty view, while page 3 with rows = [] ends the list.
     */
    fun getListData(type: Int=1, page: Int, pageSize: Int, uuid: String) {
        val basecallback = object : BaseObserver<HttpResult<DynamicBean>>(this) {
            override fun onNext(t: HttpResult<DynamicBean>) {
                // Called before any branch, so the loading state is cleared whatever the reply
                // holds.
                mMvpView.showBaseContent()

                if (t.code == 200) {
                    // On page 1, null data or null/empty rows show the empty view and stop, so the
                    // checks below only see later pages or a non-empty first page.
                    if (page == 1) {
                        if (t.data == null) {
                            mMvpView.addEmptyView()
                            return
                        } else if (t.data?.rows.isNullOrEmpty()) {
                            mMvpView.addEmptyView()
                            return
                        }

                    }
                    if (t.data != null) {
                        // a missing row list is still shown; only an empty one ends the list
                        if (t.data?.rows?.isEmpty() == true) {
                            mMvpView.showDataLastEmpty()
                            return
                        }
                        mMvpView.showGetList(t.data!!)
                        return
                    }
                    mMvpView.showDataLastEmpty()

                } else {
                    // With a non-200 code, a first page gets the empty view, while a later page
                    // only marks the end of the list.
                    if (page == 1) {
                        mMvpView.addEmptyView()
                    } else {
                        mMvpView.showDataLastEmpty()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On page 1 the list is replaced by the empty view. On later pages only a
                // pull-to-refresh spinner still running in refresh_layout is stopped.
                when (page) {
                    1 -> {
                        mMvpView.showBaseContent()
                        mMvpView.addEmptyView()
                    }
                    else -> {
                        // This relies on the fragment's view being present; view!! throws if it is
                        // null.
                        if (mMvpView.view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).isRefreshing) {

                            mMvpView.view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                                .finishRefresh()
                        }
                    }
                }
            }
        }
        if (type == 1) {
            MainApi.getInstance().friendCircle(basecallback, page, pageSize, uuid)
        } else {
            MainApi.getInstance().getFeedLike(basecallback, page, pageSize, uuid)
        }

    }

    /**
     * 取消关注
     * @param type
     * @param feedId
     * @param position
     */
    fun setUnLike(type: Int, feedId: Long, position: Int) {
        // The caller's type picks the outcome: type 1 reports an unlike on that row, and any other
        // type reports the row's removal. Loading is hidden on success and on error, but a non-200
        // reply shows no message.
        val callBack = object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                mMvpView.hideLoading()
                if (t.code == 200) {
                    if (type == 1) {
                        mMvpView.unLikeSuccess(position=position)
                    } else {
                        mMvpView.removeDynamicSuccess(position=position)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg("取消失败")
                mMvpView.hideLoading()
            }
        }
        MainApi.getInstance().setUnLike(callBack, feedId)

    }

    /**
     * 关注
     * @param feedId
     * @param position
     */
    fun setLike(feedId: Long, position: Int) {
        // Unlike setUnLike, neither branch calls hideLoading, and a non-200 reply is silently
        // ignored.
        val callBack = object : BaseObserver<HttpResult<Any>>(this) {
            override fun onNext(t: HttpResult<Any>) {
                if (t.code == 200) {
                    mMvpView.likeSuccess(position)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showErrorMsg("关注失败")
            }
        }
        MainApi.getInstance().setLike(callBack, feedId)
    }

    /**
     * 删除动态
     * */
    fun deleteDynamic(feedId: Long, position: Int) {
        // Sent through BaseApi rather than MainApi. On success, true is passed as the second
        // argument to deleteDynamicSuccess.
        val callback = object : BaseObserver<HttpResult<RowsBean>>(this) {
            override fun onNext(t: HttpResult<RowsBean>) {
                mMvpView.hideLoading()
                if (t.code == 200) {
                    mMvpView.deleteDynamicSuccess(position,true)

                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.showErrorMsg("删除失败")
            }

        }
        BaseApi.getInstance().deleteDynamic(callback, feedId)
    }
}
