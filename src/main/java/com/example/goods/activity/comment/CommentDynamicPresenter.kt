/*
 * Presenter for the comment screen of a feed: each public method starts one BaseApi request with
 * an anonymous BaseObserver bound to this presenter, and on a response whose code is 200 passes
 * the result to the CommentActivity held in mMvpView. Comment pages are turned from server beans
 * into a two-level node tree, with NodeCommentBean parents holding NodeUserFeedCommentReplysBean
 * children, for a BaseNodeAdapter. The adapter, position, view and node objects a caller passes in
 * are handed unchanged to the matching view callback, so the activity can update the right row.
 * The comment-sending and like observers re-enable the send button or the tapped view on both the
 * response path and the error path.
 */
package com.example.goods.activity.comment

import android.view.View
import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.lanrolio.kexin.bean.FeedDetail
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.ReturnIdBean
import com.lanrolio.kexin.bean.UserBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.bean.comment.CommentReplyBean
import com.lanrolio.kexin.bean.comment.CommentSuccessBean
import com.lanrolio.kexin.bean.comment.CommentUserBean
import com.lanrolio.kexin.bean.comment.ReplyUserBean
import com.lanrolio.kexin.bean.comment.RequestCommentBean
import com.lanrolio.kexin.bean.comment.UserFeedCommentReplysBean
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.kexin.utils.ToastUtils
import java.sql.Timestamp

/**
 * BasePresenter is typed to CommentActivity, which is what mMvpView refers to below; each observer
 * receives this presenter as its constructor argument.
 */
class CommentDynamicPresenter : BasePresenter<CommentActivity>() {


    /**
     * 获取动态详情
     */
    fun getFeedDetails(feedId: Long) {
        // The observer is the first argument and feedId the second.
        BaseApi.getInstance().getFeedOldDetail(object : BaseObserver<HttpResult<FeedDetail>>(this) {
            override fun onNext(feedDetailHttpResult: HttpResult<FeedDetail>) {
                // Content is shown before the response is checked, so a non-200 code or null data
                // ends with showError replacing it.
                mMvpView.commentLoadingLayout?.showContent()
                if (feedDetailHttpResult.getCode() != null && feedDetailHttpResult.getCode() == 200 && feedDetailHttpResult.getData() != null) {
                    mMvpView.showFeedDetails(feedDetailHttpResult.getData())
                } else {
                    mMvpView.commentLoadingLayout?.showError()
                }
            }

            // super.onError runs the BaseObserver handling first, and then the loading layout is
            // switched to its error state.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.commentLoadingLayout?.showError()
            }
        }, feedId)
    }


    /**
     * The API takes page, pageSize, replyPageSize and then feedId, which is not the order of this
     * method's parameters.
     */
    fun getCommentListData(page: Int, pageSize: Int, feedId: Long, replyPageSize: Int) {
        BaseApi.getInstance().getCommentListData(object : BaseObserver<HttpResult<HttpListResult<CommentBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<CommentBean>>) {
                // showBaseContent runs for every delivered response, including non-200 ones. There
                // is no onError override, so a failed request gets only the BaseObserver default
                // handling.
                mMvpView.showBaseContent()
                if (t.getCode() != null && t.getCode() == 200) {
                    successData(t)
                }
            }

        }, page, pageSize, replyPageSize, feedId)
    }

    /**
     * Rebuilds the server page with NodeCommentBean rows, each carrying its embedded replies as
     * child nodes. The paging fields are copied unchanged. getData() and getRows() are used here
     * without a null check.
     */
    private fun successData(t: HttpResult<HttpListResult<CommentBean>>) {
        val list: MutableList<NodeCommentBean> = ArrayList()
        for (bean: CommentBean in t.getData().getRows()) {
            val uid: Long? = bean.getUid()
            val createdTime: Timestamp? = bean.getCreatedTime()
            val updatedTime: Timestamp? = bean.getUpdatedTime()
            val feedId: Long = bean.getFeedId()
            val userId: Long = bean.getUserId()
            val status: Int = bean.getStatus()
            val commentCount: Int = bean.getCommentCount()
            val likeCount: Int = bean.getLikeCount()
            val content: String? = bean.getContent()
            val onlineContent: String? = bean.getContent()
            val user: UserBean? = bean.getUser()
            val isLiked: Boolean = bean.isLiked()
            val isKocd: Boolean = bean.isKocd()
            // A fresh child list is made for each comment. A comment with no replies still gets a
            // node, with this list left empty.
            val subList: MutableList<NodeUserFeedCommentReplysBean> = ArrayList<NodeUserFeedCommentReplysBean>()
            // A null or empty reply list skips both the conversion loop and the showMore marking
            // below.
            if (bean.getUserFeedCommentReplys() != null && bean.getUserFeedCommentReplys().isNotEmpty()) {
                for (userFeedBean: UserFeedCommentReplysBean in bean.getUserFeedCommentReplys()) {
                    val subUid: Long? = userFeedBean.getUid()
                    val subCreatedTime: Timestamp? = userFeedBean.getCreatedTime()
                    val subUpdatedTime: Timestamp? = userFeedBean.getUpdatedTime()
                    val subFeedId: Long = userFeedBean.getFeedId()
                    val commentId: Long = userFeedBean.getCommentId()
                    val replyId: Long = userFeedBean.getReplyId()
                    val userIdBean: Long = userFeedBean.getUserId()
                    val subReplyUserId: Long = userFeedBean.getReplyUserId()
                    val subStatus: Int = userFeedBean.getStatus()
                    val subCommentCount: Int = userFeedBean.getCommentCount()
                    val subLikeCount: Int = userFeedBean.getLikeCount()
                    val subContent: String? = userFeedBean.getContent()
                    val subContentBak: String? = userFeedBean.getContentBak()
                    val subUser: CommentUserBean? = userFeedBean.getCommentUser()
                    val subReplyUser: ReplyUserBean? = userFeedBean.getReplyUser()
                    val subCommentReplyBean: CommentReplyBean? = userFeedBean.getCommentReply()
                    val subIsLiked: Boolean = userFeedBean.isLiked()
                    val subIsCommentKocd: Boolean = userFeedBean.isCommentKocd()
                    val subIsReplyKocd: Boolean = userFeedBean.isReplyKocd()
                    // Arguments are positional and must follow the NodeUserFeedCommentReplysBean
                    // constructor order, from uid through isReplyKocd.
                    subList.add(NodeUserFeedCommentReplysBean(subUid, subCreatedTime, subUpdatedTime, subFeedId, commentId, replyId, userIdBean, subReplyUserId, subStatus, subCommentCount, subLikeCount, subContent, subContentBak, subUser, subReplyUser, subCommentReplyBean, subIsLiked, subIsCommentKocd, subIsReplyKocd))
                }
                //最后一条展示更多
                if (bean.getCommentCount() > 3) {
                    // The flag is decided by the comment's total commentCount, not by how many
                    // replies came embedded. For example, commentCount 5 with three embedded
                    // replies marks the third one. Because this sits inside the non-empty check,
                    // subList.size - 1 is at least 0.
                    subList[subList.size - 1].showMore = true
                }
            }
            // The converted replies become the children of this parent node.
            list.add(NodeCommentBean(uid, createdTime, updatedTime, feedId, userId, status, commentCount, likeCount, content, onlineContent, user, isLiked, isKocd, subList))
        }
        // Only the rows are replaced. Total, page size, page, records, row bounds, shouldRandom
        // and hasNextPage pass through as the server sent them.
        val total: Int = t.getData().getTotal()
        val pageSize: Int = t.getData().getPageSize()
        val page: Int = t.getData().getPage()
        val records: Int = t.getData().getRecords()
        val startRow: Int = t.getData().getStartRow()
        val endRow: Int = t.getData().getEndRow()
        val shouldRandom: Boolean = t.getData().isShouldRandom()
        val hasNextPage: Boolean = t.getData().isHasNextPage()
        // The constructor takes the rebuilt node list in the slot between endRow and shouldRandom.
        mMvpView.showCommentInfo(HttpListResult(total, pageSize, page, records, startRow, endRow, list, shouldRandom, hasNextPage))
    }

    /**
     * The request is sent with uuid. onNext ignores the returned ReturnIdBean and the view is not
     * updated.
     */
    fun unKocFocus(uuid: String) {
        BaseApi.getInstance().unKocFocus(object : BaseObserver<ReturnIdBean>(this) {
            override fun onNext(returnIdBean: ReturnIdBean) {}
        }, uuid)
    }

    /**
     * Same as unKocFocus but calls kocFocus. Nothing is reported back to the view.
     */
    fun kocFocus(uuid: String) {
        BaseApi.getInstance().kocFocus(object : BaseObserver<ReturnIdBean>(this) {
            override fun onNext(returnIdBean: ReturnIdBean) {}
        }, uuid)
    }

    /**
     * Posts a top-level comment. The API receives content before feedId, and the result is typed
     * HttpResult<CommentBean>.
     */
    fun addComment(feedId: Long, content: String) {
        BaseApi.getInstance().addComment(object : BaseObserver<HttpResult<CommentBean>>(this) {
            override fun onNext(t: HttpResult<CommentBean>) {
                if (t.getCode() != null && t.getCode() == 200 && t.getData() != null) {
                    ToastUtils.showToast(true, "添加评论成功")
                    // t.data is Kotlin property access to the same getter as getData().
                    mMvpView.addParentCommentSuccess(t.data)
                } else {
                    ToastUtils.showToast(false, "评论失败")
                }
                // The send button is re-enabled whatever the response code, and again in onError,
                // so it never stays disabled after a reply arrives.
                mMvpView.tv_btn_send_message.isEnabled = true
            }

            // This override does not call super, so only the toast and the button reset happen on
            // failure.
            override fun onError(e: Throwable?) {
                ToastUtils.showToast(false, "评论失败")
                mMvpView.tv_btn_send_message.isEnabled = true
            }
        }, content, feedId)
    }


    /**
     * 添加一级评论
     */
    fun addStairComment(feedId: Long, commentId: Long, content: String, data: NodeCommentBean, adapter: BaseNodeAdapter, position: Int) {
        // Uses the addComment API with commentId as an extra leading argument, and the response is
        // typed RequestCommentBean. The caller's parent node, adapter and position go straight
        // through to addStairCommentSuccess.
        BaseApi.getInstance().addComment(object : BaseObserver<HttpResult<RequestCommentBean>>(this) {
            override fun onNext(t: HttpResult<RequestCommentBean>) {
                if (t.getCode() != null && t.getCode() == 200 && t.getData() != null) {
                    // Here the view callback runs before the success toast, the reverse of
                    // addComment.
                    mMvpView.addStairCommentSuccess(t.getData(), data, adapter, position)
                    ToastUtils.showToast(true, "添加评论成功")
                } else {
                    ToastUtils.showToast(false, "评论失败")
                }
                mMvpView.tv_btn_send_message.isEnabled = true
            }

            override fun onError(e: Throwable?) {
                mMvpView.tv_btn_send_message.isEnabled = true
                ToastUtils.showToast(false, "评论失败")
            }
        }, commentId, content, feedId)
    }

    /**
     * 添加一级点赞
     */
    fun addGiveALike(view: View, data: NodeCommentBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, commentId: Long) {
        // The API receives commentId and then feedId.
        BaseApi.getInstance().addCommentLike(object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                // The view is re-enabled before the code check, so any delivered response unlocks
                // it. The adapter update only happens on code 200.
                view.isEnabled = true
                if (t.getCode() != null && t.getCode() == 200) {
                    mMvpView.addGiveAlikeSuccess(view, data, position, adapter)
                }
            }

            // Re-enables the view without calling super, so BaseObserver's error handling is
            // skipped.
            override fun onError(e: Throwable?) {
                view.isEnabled = true
            }
        }, commentId, feedId)
    }

    /**
     * 取消一级点赞
     */
    fun cancelGiveALike(view: View, data: NodeCommentBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, commentId: Long) {
        // Mirrors addGiveALike with the unlike endpoint and the same commentId, feedId argument
        // order.
        BaseApi.getInstance().addCommentUnLike(object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                view.isEnabled = true
                if (t.getCode() != null && t.getCode() == 200) {
                    mMvpView.CancelGiveAlikeSuccess(view, data, position, adapter)
                }

            }

            override fun onError(e: Throwable?) {
                view.isEnabled = true
            }
        }, commentId, feedId)
    }

    /**
     * 添加二级点赞
     */
    fun addInSideGiveALike(view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, replyId: Long, commentId: Long) {
        // For replies the API takes feedId, replyId and commentId, a different order from the
        // parent-level like calls.
        BaseApi.getInstance().addSubCommentLike(object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                view.isEnabled = true
                if (t.getCode() != null && t.getCode() == 200) {
                    mMvpView.addInSideGiveAlikeSuccess(view, data, position, adapter)
                }
            }

            // Unlike the parent-level like observers, this one calls super.onError before
            // re-enabling the view.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.isEnabled = true
            }
        }, feedId, replyId, commentId)
    }

    /**
     * 取消二级点赞
     */
    fun cancelInSildeGiveALike(view: View, data: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, replyId: Long, commentId: Long) {
        // Same flow as addInSideGiveALike, using the unlike endpoint and
        // CancelInSideGiveAlikeSuccess.
        BaseApi.getInstance().addSubCommentUnLike(object : BaseObserver<HttpResult<CommentSuccessBean>>(this) {
            override fun onNext(t: HttpResult<CommentSuccessBean>) {
                view.isEnabled = true
                if (t.getCode() != null && t.getCode() == 200) {
                    mMvpView.CancelInSideGiveAlikeSuccess(view, data, position, adapter)
                }
            }

            override fun onError(e: Throwable?) {
                view.isEnabled = true
            }
        }, feedId, replyId, commentId)
    }

    /**
     * 添加二级评论
     */
    fun addInSlideComment(feedId: Long, commentId: Long, replyCommentId: Long, content: String, rootBean: NodeCommentBean, replyBean: NodeUserFeedCommentReplysBean, adapter: BaseNodeAdapter, position: Int) {
        // Replies to a reply through the addComment API, with replyCommentId appended after
        // feedId. No toast is shown on either outcome, and a non-200 result only resets the send
        // button.
        BaseApi.getInstance().addComment(object : BaseObserver<HttpResult<RequestCommentBean>>(this) {
            override fun onNext(addSubCommentBeanHttpResult: HttpResult<RequestCommentBean>) {
                if (addSubCommentBeanHttpResult.getCode() != null && addSubCommentBeanHttpResult.getCode() == 200 && addSubCommentBeanHttpResult.getData() != null) {
                    mMvpView.addInSideCommentSuccess(addSubCommentBeanHttpResult.getData(), rootBean, replyBean, adapter, position)
                }
                mMvpView.tv_btn_send_message.isEnabled = true
            }

            // super.onError runs first, then the send button is re-enabled.
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.tv_btn_send_message.isEnabled = true
            }
        }, commentId, content, feedId, replyCommentId)
    }

    /**
     * //删除一级评论
     */
    fun deleteComment(helper: BaseViewHolder, rootNode: NodeCommentBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, commentId: Long) {
        // Success is decided by the code alone. The whole HttpResult, the view holder and the node
        // go to deleteCommentSuccess. With no onError override, failures get only the default
        // handling.
        BaseApi.getInstance().deleteComment(object : BaseObserver<HttpResult<RequestCommentBean>>(this) {
            override fun onNext(t: HttpResult<RequestCommentBean>) {
                if (t.getCode() != null && t.getCode() == 200) {
                    ToastUtils.showToast(true, "删除成功")
                    mMvpView.deleteCommentSuccess(t, helper, rootNode, position, adapter)
                }
            }
        }, feedId, commentId)
    }

    /**
     * 删除二级评论
     */
    fun deleteInSildeComment(helper: BaseViewHolder, replyBean: NodeUserFeedCommentReplysBean, position: Int, adapter: BaseNodeAdapter, feedId: Long, commentId: Long, replyId: Long) {
        // Uses the same deleteComment API as the parent deletion, with replyId added as a third
        // argument.
        BaseApi.getInstance().deleteComment(object : BaseObserver<HttpResult<RequestCommentBean>>(this) {
            override fun onNext(t: HttpResult<RequestCommentBean>) {
                if (t.getCode() != null && t.getCode() == 200) {
                    ToastUtils.showToast(true, "删除成功")
                    mMvpView.deleteInSideCommentSuccess(t, helper, replyBean, position, adapter)
                }
            }
        }, feedId, commentId, replyId)
    }


    fun loadMoreChildComment(page: Int, pageSize: Int, view: View, data: NodeUserFeedCommentReplysBean, mParentNodePosition: Int, position: Int, adapter: BaseNodeAdapter, feedId: Long, nodeCommentBean: NodeCommentBean) {
        BaseApi.getInstance().getCommentChildListData(object : BaseObserver<HttpResult<HttpListResult<UserFeedCommentReplysBean>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<UserFeedCommentReplysBean>>) {
                if (t.getCode() != null && t.getCode() == 200) {
                    // Null data, null rows or an empty page leave showMoreComment uncalled, so the
                    // view gets no signal for an empty result.
                    if (t.getData()?.getRows() != null && t.getData().getRows().isNotEmpty()) {
                        // The list is typed BaseNode so it can be passed to the node adapter
                        // directly.
                        val list: ArrayList<BaseNode> = java.util.ArrayList<BaseNode>()
                        t.getData().getRows().forEach { userFeedBean ->
                            val uid: Long? = userFeedBean.getUid()
                            val createdTime: Timestamp? = userFeedBean.getCreatedTime()
                            val updatedTime: Timestamp? = userFeedBean.getUpdatedTime()
                            // Inside the lambda, feedId and commentId are new locals read from
                            // each reply and hide the method's feedId parameter. The feedId passed
                            // to the API below is the parameter.
                            val feedId: Long = userFeedBean.getFeedId()
                            val commentId: Long = userFeedBean.getCommentId()
                            val replyId: Long = userFeedBean.getReplyId()
                            val userId: Long = userFeedBean.getUserId()
                            val replyUserId: Long = userFeedBean.getReplyUserId()
                            val status: Int = userFeedBean.getStatus()
                            val commentCount: Int = userFeedBean.getCommentCount()
                            val likeCount: Int = userFeedBean.getLikeCount()
                            val content: String? = userFeedBean.getContent()
                            val contentBak: String? = userFeedBean.getContentBak()
                            val commentUser: CommentUserBean? = userFeedBean.getCommentUser()
                            val replyUser: ReplyUserBean? = userFeedBean.getReplyUser()
                            val commentReplyBean: CommentReplyBean? = userFeedBean.getCommentReply()
                            val isLiked: Boolean = userFeedBean.isLiked()
                            val isCommentKocd: Boolean = userFeedBean.isCommentKocd()
                            val isReplyKocd: Boolean = userFeedBean.isReplyKocd()
                            // showMore is not set on nodes loaded here, unlike in successData.
                            list.add(NodeUserFeedCommentReplysBean(uid, createdTime, updatedTime, feedId, commentId, replyId, userId, replyUserId, status, commentCount, likeCount, content, contentBak, commentUser, replyUser, commentReplyBean, isLiked, isCommentKocd, isReplyKocd))
                        }
                        // Called once, after all rows of the page are converted.
                        mMvpView.showMoreComment(view, mParentNodePosition, position, page, adapter, list, nodeCommentBean)
                    }
                }
            }
        }, page, pageSize, nodeCommentBean.uid, feedId)
    }


}
