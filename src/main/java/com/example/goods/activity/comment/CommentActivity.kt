/*
 * Shows a feed post's header and its two-level comment tree in a RecyclerView, and lets the user
 * post a comment, reply to a root comment or to a reply, like, copy or delete comments, and follow
 * the author. initView builds the views, attaches the presenter and adds the header, and loadData
 * asks the presenter for the feed details and a page of root comments. The presenter answers
 * through showFeedDetails, showCommentInfo and the *Success methods, which edit adapter nodes,
 * update the "all comments" count and post CommentEvent objects on AppEventBus. Tapping a comment
 * stores the reply target in shared fields (sendObject, replysBean, currentAapter,
 * currentPosition, currentUid, replyCommentId, replyCommentBean). The send button reads those
 * fields, and clareEditextStatus resets them after a successful send. finish hands the comment
 * count and follow state back to the caller as the activity result.
 */
package com.example.goods.activity.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.f.BaseNodeAdapter
import com.chad.library.adapter.f.entity.node.BaseNode
import com.chad.library.adapter.f.listener.OnLoadMoreListener
import com.chad.library.adapter.f.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.example.goods.JumpUtils
import com.example.goods.R
import com.example.goods.activity.comment.adapter.CommentSectionAdapter
import com.lanrolio.kexin.adapter.comment.OnItemClickListener
import com.lanrolio.kexin.bean.FeedDetail
import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.comment.CommentBean
import com.lanrolio.kexin.bean.comment.RequestCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.LoadingLayout
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.dialog.CommentLongPressDialog
import com.lanrolio.kexin.event.AppEventBus
import com.lanrolio.kexin.event.CommentEvent
import com.lanrolio.kexin.utils.CommonUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.TimeUtilnes
import com.lanrolio.kexin.utils.ToastUtils
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.widgets.AmplificationAnimationView
import com.lanrolio.kexin.widgets.CommonConfirmDialog
import com.lanrolio.kexin.widgets.SwitchImageButton
import com.lanrolio.kexin.widgets.TextWatcherImplement
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.startActivityForResult
import java.util.Date

/**
 * Receives the adapter's node-provider clicks through OnItemClickListener, and clicks on close,
 * send and follow through View.OnClickListener.
 */
@SuppressLint("Registered")
class CommentActivity : BaseActivity(), OnItemClickListener, View.OnClickListener {
    private lateinit var mRecyclerView: RecyclerView
    private var data: FeedDetail? = null
    /**
     * Page of root comments to request next. showCommentInfo advances it only when the server
     * reports another page.
     */
    private var currentPage = 1  //分页数据
    /**
     * Backing list handed to the adapter when it is built; rows are added later through the
     * adapter.
     */
    private var listData: MutableList<BaseNode> = mutableListOf()
    /**
     * Read from the "feedId" extra, 0 when the extra is missing, and sent with every presenter
     * request.
     */
    private var feedId = 0L

    private var mAdapter: CommentSectionAdapter? = null


    /**
     * Created on first use. initView attaches this activity to it before any request is made.
     */
    private val presenter: CommentDynamicPresenter by lazy {
        CommentDynamicPresenter()
    }


    private lateinit var userCover: CircleImageView
    private lateinit var userName: TextView
    private lateinit var switchAttentionButton: SwitchImageButton

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: ExpandableTextView
    private lateinit var allCommnetCount: TextView
    private lateinit var createTime: TextView
    /**
     * Its error and empty refresh listeners lead back to errorRefresh and emptyRefresh, and both
     * of those reload everything.
     */
    var commentLoadingLayout: LoadingLayout? = null

    private var inputMethodManager: InputMethodManager? = null


    private lateinit var edContent: EditText //输入框

    lateinit var tv_btn_send_message: TextView
    private var llEtContainer: LinearLayout? = null //输入框容器


    //数据

    private var currentUid: Long = 0 //当前回复人ID

    /**
     * Adapter captured when a comment was tapped as the reply target. While it is null, reply
     * sends (types 1 and 2) do nothing.
     */
    private var currentAapter: BaseNodeAdapter? = null//适配器
    /**
     * Root comment a reply will be attached under. Both the root tap and the reply tap set it.
     */
    private var replysBean: NodeCommentBean? = null //根评论bean 用于刷新数据
    private var currentPosition = 0 //当前位置

    /**
     * clareEditextStatus puts this back to 0, so the next send goes to the feed itself.
     */
    private var sendObject = 0 //发送类型 0为评论动态 1为回复一级评论 2为回复二级评论
    /**
     * Uid of the reply being answered. It is only sent when sendObject is 2.
     */
    private var replyCommentId: Long = 0 //回复的二级评论ID
    /**
     * Reply row tapped for a type-2 send. It is set together with sendObject = 2, which onClick
     * relies on when it unwraps it.
     */
    private var replyCommentBean: NodeUserFeedCommentReplysBean? = null


    private var mInputHit: ImageView? = null

    /**
     * Built once and shared by both long-press handlers. A new item listener is set before each
     * show so it acts on the comment just pressed.
     */
    private var commentLongPressDialog: CommentLongPressDialog? =
        null //长按显示dialog

    /**
     * Built on the first unfollow and reused. Its listener is replaced before each show.
     */
    private var commonConfirmDialog: CommonConfirmDialog? = null


    /**
     * Opens the profile for the tapped uuid. A null uuid is ignored.
     */
    override fun onClickTextKoc(uuid: String?) {
        if (uuid != null) {
            JumpUtils.openKocAct(this, uuid)
        }
    }

    /**
     * Order matters here: the layout must be set before any findViewById, the presenter is
     * attached before requests can be made, and the adapter is installed before addHeadView adds
     * the header to it. The loading view stays up until a later state change replaces it.
     */
    override fun initView() {
        super.initView()
        setBaseContentView(R.layout.activity_comment_dynamic)


        // Stretches the window to the full screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        commentLoadingLayout = findViewById(R.id.mLoading)
        mInputHit = findViewById(R.id.iv_comment_hit)
        commentLoadingLayout?.addErrorRefreshListener(this)
        commentLoadingLayout?.addEmptyRefreshListener(this)
        commentLoadingLayout?.showLoading()
        presenter.attachView(this)
        feedId = intent.getLongExtra("feedId", 0)

        mRecyclerView = findViewById(R.id.mRecyclerView)
        llEtContainer = findViewById(R.id.all_top_function)
        edContent = findViewById(R.id.et_input_message)
        tv_btn_send_message = findViewById(R.id.tv_btn_send_message)
        findViewById<View>(R.id.iv_close_view).setOnClickListener(this)
        findViewById<View>(R.id.tv_btn_close).setOnClickListener(this)

        tv_btn_send_message.setOnClickListener(this)
        mRecyclerView.layoutManager =
            LinearLayoutManager(this)
        mRecyclerView.setHasFixedSize(true)
        // Lets a tap on the list close the keyboard first; see mRecyclerViewTouch.
        mRecyclerView.addOnItemTouchListener(mRecyclerViewTouch)
        mAdapter = CommentSectionAdapter(listData, this)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.scheduleLayoutAnimation()

        // Switches between the hint icon plus grey send text (empty input) and no icon plus the
        // highlight colour (text present). Clearing the text in clareEditextStatus also passes
        // through here.
        edContent.addTextChangedListener(object : TextWatcherImplement() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                if (s!!.isEmpty()) {
                    mInputHit?.visibility = View.VISIBLE
                    tv_btn_send_message.setTextColor(UIUtils.getColor(R.color.c_111111))
                } else {
                    mInputHit?.visibility = View.GONE
                    tv_btn_send_message.setTextColor(UIUtils.getColor(R.color.c_ffof23))
                }
            }
        })

        // Load-more does not fire while the rows do not fill the screen.
        mAdapter!!.loadMoreModule!!.isEnableLoadMoreIfNotFullPage = false
        mAdapter!!.loadMoreModule!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // When the adapter holds exactly one item, no further page is requested.
                val size = mAdapter?.data?.size ?: 0
                if (size != 1) {
                    // Uses the same arguments as loadData, with the already advanced currentPage.
                    presenter.getCommentListData(
                        currentPage,
                        Constants.PAGE_SIZE,
                        feedId,
                        3
                    )
                }
            }
        })
        addHeadView()
    }

    /**
     * The header is inflated against mRecyclerView without attaching, so it gets RecyclerView
     * layout params. It fills the lateinit header fields that showFeedDetails writes to, so it
     * must run before the details arrive.
     */
    @SuppressLint("SetTextI18n")
    fun addHeadView() {
        val view = LayoutInflater.from(this).inflate(
            R.layout.dialog_comment_head_user_info_layout,
            mRecyclerView, false
        )
        userCover = view.findViewById(R.id.iv_user_cover)
        userName = view.findViewById(R.id.tv_user_name)
        switchAttentionButton = view.findViewById(R.id.switch_attention_button)
        switchAttentionButton.setOnClickListener(this)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDescription = view.findViewById(R.id.tv_description)
        allCommnetCount = view.findViewById(R.id.tv_all_comment_number)
        createTime = view.findViewById(R.id.tv_create_time)
        mAdapter?.addHeaderView(view)
    }

    /**
     * Fills the header from the feed. The follow switch is hidden when the logged-in user is the
     * author. Otherwise it is shown, and it is checked from data.follow only when someone is
     * logged in. For example, a logged-out viewer sees the switch unchecked. The feed is kept in
     * data for follow, count and result handling.
     */
    @SuppressLint("SetTextI18n")
    fun showFeedDetails(data: FeedDetail) {
        this.data = data
        if (LocalUseBean.getLocalUseBean().isLogin && LocalUseBean.getLocalUseBean().uuid == (data.uuid
                ?: "")
        ) {
            switchAttentionButton.visibility = View.GONE
        } else {
            switchAttentionButton.visibility = View.VISIBLE
            if (LocalUseBean.getLocalUseBean().isLogin) {
                switchAttentionButton.isChecked = data.follow ?: false
            } else {
                switchAttentionButton.isChecked = false
            }
        }

        GlideUtils.loadImageView(
            this, data.userImage ?: "",
            userCover, R.drawable.icon_place_holder
        )

        userName.text = data.userName ?: ""
        // User types 1 and 6 get no trailing icon. Every other type gets the badge drawable on the
        // right of the name.
        if (data.userType == 1 || data.userType == 6) {
            userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            userName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_picture_dynamic_title_buyahead,
                0
            )
        }
        tvTitle.text = data.title ?: ""
        // A null description hides the expandable text entirely.
        if (data.description != null) {
            tvDescription.visibility = View.VISIBLE
            tvDescription.setContent(data.description ?: "")
        } else {
            tvDescription.visibility = View.GONE
        }
        allCommnetCount.text = "全部评论${data.commentCount}"
        // If formatting fails, the stack trace is printed and the previous createTime text stays.
        try {
            createTime.text = "发布于" + TimeUtilnes.getCommentTimeFormat(
                Date(
                    data.createdTime?.time ?: System.currentTimeMillis()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The adapter gets the author's uuid as its uuid.
        mAdapter?.uuid = data.uuid
    }

    override fun emptyRefresh() {
        super.emptyRefresh()
        loadData()
    }

    override fun errorRefresh() {
        super.errorRefresh()
        loadData()
    }

    /**
     * Shows the loading view and fires two separate requests, one for details and one for
     * comments. currentPage is used as it stands and is not reset here.
     */
    override fun loadData() {
        super.loadData()
        commentLoadingLayout?.showLoading()
        presenter.getFeedDetails(feedId)
        presenter.getCommentListData(currentPage, Constants.PAGE_SIZE, feedId, 3)
    }

    /**
     * 评论页数据
     */
    fun showCommentInfo(dataBean: HttpListResult<BaseNode>) {
        // Appends the rows after the existing ones. When there is a next page, currentPage moves
        // on (for example 1 to 2) and loadMoreComplete lets the footer trigger again. Otherwise
        // loadMoreEnd stops further loading.
        mAdapter!!.addData(dataBean.rows)
        if (dataBean.isHasNextPage) {
            currentPage++
            mAdapter!!.loadMoreModule!!.loadMoreComplete()
        } else {
            mAdapter!!.loadMoreModule!!.loadMoreEnd()
        }
    }

    /**
     * recyclerView触摸事件
     */
    private val mRecyclerViewTouch: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        // On a press while the keyboard is active for edContent, focus moves to the input
        // container, the keyboard hides and the default hint returns. Returning true consumes the
        // gesture so the tap does not also reach a row. In every other case it returns false and
        // touches pass through.
        override fun onInterceptTouchEvent(rv: RecyclerView?, ev: MotionEvent?): Boolean {
            if (ev!!.action == MotionEvent.ACTION_DOWN) { //获取焦点并且被系统激活
                if (inputMethodManager!!.isActive(edContent)) {
                    // The container is made focusable so it can take focus away from edContent.
                    llEtContainer!!.isFocusable = true
                    llEtContainer!!.isFocusableInTouchMode = true
                    llEtContainer!!.requestFocus()
                    inputMethodManager!!.hideSoftInputFromWindow(
                        edContent.windowToken,
                        0
                    )
                    edContent.hint = "     快来说点什么吧..."
                    return true
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView?, e: MotionEvent?) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }


    /**
     * A press above the input container's top while the keyboard is active closes the keyboard and
     * returns true, so that press goes to no view. Every other event goes to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!!.action == MotionEvent.ACTION_DOWN) { //如果输入法打开则关闭
            val top: Int = llEtContainer!!.top
            if (ev.rawY < top && inputMethodManager!!.isActive(edContent)) {
                llEtContainer!!.isFocusable = true
                llEtContainer!!.isFocusableInTouchMode = true
                llEtContainer!!.requestFocus()
                inputMethodManager!!.hideSoftInputFromWindow(
                    edContent.windowToken,
                    0
                )
                edContent.hint = "     快来说点什么吧..."
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A long press on a child view of a reply is handled the same way as a long press on the reply
     * row.
     */
    override fun onChildLongClickSecondNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        onLongClickSecondNodeProvider(helper, view, data, position, adapter)
    }

    /**
     * Handles child views of a root comment. The avatar opens the author's profile. Liking
     * requires login, otherwise the login screen opens.
     */
    override fun onChildClickRootNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        when (view.id) {
            R.id.tv_comment_cover -> {
                JumpUtils.openKocAct(this, data.user?.uuid ?: "")
            }

            R.id.tv_like_count -> {
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(this)
                    return
                }
                // Disabled before the request so repeated taps are not sent while it runs.
                view.isEnabled = false
                // The current liked flag decides whether to add a like or cancel one, passing the
                // comment's uid (0 when missing).
                if (data.isLiked) {
                    presenter.cancelGiveALike(
                        view,
                        data,
                        position,
                        adapter,
                        feedId,
                        data.uid ?: 0
                    )
                } else {
                    presenter.addGiveALike(
                        view,
                        data,
                        position,
                        adapter,
                        feedId,
                        data.uid ?: 0
                    )
                }
            }
        }
    }

    /**
     * Handles child views of a reply row: the avatar, the "more" button and the like count. Any
     * other view falls through to onClickSecondNodeProvider, which makes the reply the target for
     * the next send.
     */
    override fun onChildClickSecondNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        when (view.id) {
            R.id.tv_comment_cover -> {
                JumpUtils.openKocAct(this, data.commentUser?.uuid ?: "")
            }

            //展开评论
            R.id.tv_btn_more_comment -> {
                // -1 means no root comment was found above this row, and then the tap does
                // nothing.
                val mParentNodePosition = adapter.findParentNode(position)
                if (mParentNodePosition != -1) {
                    val rootNodeBean: NodeCommentBean =
                        adapter.getItem(mParentNodePosition) as NodeCommentBean
                    // The first tap (isExpand false) cuts the root's shown children down to its
                    // first three and turns the last of them into a "load more" row at page 1.
                    // Later taps ask the presenter for page data.currentPage, 10 replies at a
                    // time. For example, a root listing 8 replies then shows replies 0 to 2.
                    if (!data.isExpand) {
                        val rootNodeList =
                            rootNodeBean.userFeedCommentReplys.filterIndexed { index, _ ->
                                index < 3
                            } as MutableList<BaseNode>
                        (rootNodeList.last() as NodeUserFeedCommentReplysBean).run {
                            isExpand = true
                            isShowMore = true
                            // Inside run this is the reply bean's own currentPage, not the
                            // activity's paging field.
                            currentPage = 1
                        }
                        adapter.nodeReplaceChildData(rootNodeBean, rootNodeList)
                    } else {
                        presenter.loadMoreChildComment(
                            data.currentPage, 10, view, data,
                            mParentNodePosition, position, adapter, feedId, rootNodeBean
                        )

                    }
                }
            }

            // A like on a reply also needs the root comment's uid, so it is skipped when no parent
            // row is found.
            R.id.tv_like_count -> {
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(this)
                    return
                }
                view.isEnabled = false
                val mParentNodePosition = adapter.findParentNode(position)
                if (mParentNodePosition != -1) {
                    val rootNodeBean = adapter.getItem(mParentNodePosition) as NodeCommentBean?
                    if (rootNodeBean != null) {
                        if (data.isLiked) {
                            presenter.cancelInSildeGiveALike(
                                view,
                                data,
                                position,
                                adapter,
                                feedId,
                                data.uid ?: 0,
                                rootNodeBean.uid ?: 0
                            )
                        } else {
                            presenter.addInSideGiveALike(
                                view,
                                data,
                                position,
                                adapter,
                                feedId,
                                data.uid ?: 0,
                                rootNodeBean.uid ?: 0
                            )
                        }
                    }
                }
            }

            else -> {
                onClickSecondNodeProvider(helper, view, data, position, adapter)
            }
        }
    }

    /**
     * Requires login. setOnSelf is true when the logged-in uuid matches the comment author's uuid.
     * Dialog action 1 copies the text and action 2 asks the presenter to delete the root comment;
     * any other action is ignored.
     */
    override fun onLongClickRootNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        if (!LocalUseBean.getLocalUseBean().isLogin) {
            JumpUtils.openLogin(this)
            return
        }

        if (commentLongPressDialog == null) {
            commentLongPressDialog =
                CommentLongPressDialog(this)
        }
        commentLongPressDialog!!.setOnSelf((LocalUseBean.getLocalUseBean()?.uuid ?: "") == (data.user?.uuid ?: ""))
        commentLongPressDialog?.setOnClickListener(object :
            CommentLongPressDialog.OnItemStateClickListene {
            override fun onListenerStates(type: Int) {
                when (type) {
                    1 -> CommonUtils.copySomething(
                        this@CommentActivity,
                        "",
                        data.content ?: "",
                        "评论复制成功"
                    )

                    2 -> presenter.deleteComment(
                        helper,
                        data,
                        position,
                        adapter,
                        feedId,
                        data.uid
                    )
                    else -> {}
                }
            }

        })?.show()
    }

    /**
     * Same flow as the root long press, but delete first finds the parent root so its uid can go
     * with the request. When no parent is found, delete does nothing.
     */
    override fun onLongClickSecondNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        if (!LocalUseBean.getLocalUseBean().isLogin) {
            JumpUtils.openLogin(this)
            return
        }
        if (commentLongPressDialog == null) {
            commentLongPressDialog =
                CommentLongPressDialog(this)
        }
        commentLongPressDialog!!.setOnSelf((LocalUseBean.getLocalUseBean()?.uuid ?: "") == (data.commentUser?.uuid ?: ""))
        commentLongPressDialog?.setOnClickListener(object :
            CommentLongPressDialog.OnItemStateClickListene {
            override fun onListenerStates(type: Int) {
                when (type) {
                    1 -> CommonUtils.copySomething(
                        this@CommentActivity,
                        "",
                        data.content ?: "",
                        "评论复制成功"
                    )

                    2 -> {
                        val parentNodePosition = adapter.findParentNode(data)
                        if (parentNodePosition != -1) {
                            val rootNode =
                                adapter.getItem(parentNodePosition) as NodeCommentBean
                            presenter.deleteInSildeComment(
                                helper,
                                data,
                                position,
                                adapter,
                                feedId,
                                rootNode.uid ?: 0,
                                data.uid
                            )
                        }
                    }

                    else -> {}
                }
            }

        })?.show()
    }


    /**
     * Makes this root comment the reply target: type 1, currentUid set to its uid, and the adapter
     * and position kept for inserting the result. The keyboard opens and the hint shows the
     * author's nickname.
     */
    override fun onClickRootNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        requestEditKey()
        currentUid = data.uid ?: 0
        sendObject = 1
        currentAapter = adapter
        currentPosition = position
        replysBean = data
        edContent.hint =
            "     评论" + (data.user?.nickName ?: "")
    }


    /**
     * Makes a reply the target: type 2. currentUid holds the root comment's uid and replyCommentId
     * the tapped reply's uid. Nothing changes when the reply has no parent row.
     */
    override fun onClickSecondNodeProvider(
        helper: BaseViewHolder,
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        val parentNodePosition = adapter.findParentNode(data)
        if (parentNodePosition != -1) {
            requestEditKey()
            replysBean = adapter.getItem(parentNodePosition) as NodeCommentBean
            currentUid = replysBean?.uid ?: 0
            replyCommentId = data.uid ?: 0
            sendObject = 2
            currentAapter = adapter
            replyCommentBean = data
            currentPosition = position
            edContent.hint =
                "     回复@" + (data.commentUser?.nickName ?: "")
        }
    }

    /**
     * Send requires login and text that is not blank after trimming. Types 1 and 2 send the text
     * untrimmed, while type 0 trims it; for example "  hi " goes out as "hi" only for a comment on
     * the feed. The button is disabled before each request.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_btn_send_message -> {
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(context)
                    return
                }
                if (edContent.text.toString().trim().isNotEmpty()) {
                    when (sendObject) {
                        1 -> { //回复一级评论
                            // When the stored target is incomplete, nothing is sent and the button
                            // stays enabled.
                            if (replysBean != null && currentAapter != null) {
                                tv_btn_send_message.isEnabled = false
                                presenter.addStairComment(
                                    feedId,
                                    currentUid,
                                    edContent.text.toString(),
                                    replysBean!!, currentAapter!!, currentPosition
                                )
                            }
                        }

                        2 -> { //回复二级评论
                            if (replysBean != null && currentAapter != null
                            ) {
                                tv_btn_send_message.isEnabled = false
                                presenter.addInSlideComment(
                                    feedId,
                                    currentUid,
                                    replyCommentId,
                                    edContent.text.toString(),
                                    replysBean!!,
                                    replyCommentBean!!,
                                    currentAapter!!,
                                    currentPosition
                                )
                            }
                        }

                        else -> {
                            tv_btn_send_message.isEnabled = false
                            presenter.addComment(
                                feedId,
                                edContent.text.toString().trim())
                        }
                    }
                } else {
                    ToastUtils.showToast(false, "内容不能为空")
                }
            }
            // Both close controls go through finish, so the result intent is always set.
            R.id.iv_close_view, R.id.tv_btn_close -> {
                this.finish()
            }
            R.id.switch_attention_button -> {
                if (!LocalUseBean.getLocalUseBean().isLogin) {
                    JumpUtils.openLogin(this)
                    return
                }
                // Without an author uuid there is no one to follow, so the click is ignored.
                data?.uuid ?: return
                // Unfollowing needs a confirmation. Following is sent right away. In both cases
                // the toast appears before the request is made.
                if (data?.follow == true) {
                    if (commonConfirmDialog == null) {
                        commonConfirmDialog =
                            CommonConfirmDialog(
                                this,
                                "确否取消关注",
                                null,
                                "取消",
                                "确定",
                                true
                            )
                    }
                    commonConfirmDialog!!.setCommonConfirmDialogListener(object :
                        CommonConfirmDialogListener {
                        override fun onClickConfirm() {
                            showLongToast(resources.getString(R.string.state_upload),resources.getString(R.string.cancel_focus_success))
                            presenter.unKocFocus(data!!.uuid)
                        }

                        override fun onClickCancel() {}

                        override fun onClickClose() {
                        }
                    }).show()
                } else {
                    showLongToast(resources.getString(R.string.state_upload),resources.getString(R.string.followkoc_scuess))
                    presenter.kocFocus(data!!.uuid)
                }

            }
        }
    }

    /**
     * Flips the switch and data.follow together and shows the matching toast. For example, follow
     * true becomes false with the unfollow toast.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (data?.follow == true) {
            switchAttentionButton.isChecked = !switchAttentionButton.isChecked
            ToastUtils.showToast(true, UIUtils.getString(R.string.cancel_focus_success))
            data?.follow = false
        } else {
            switchAttentionButton.isChecked = !switchAttentionButton.isChecked
            ToastUtils.showToast(true, UIUtils.getString(R.string.followkoc_scuess))
            data?.follow = true
        }
    }

    /**
     * 首级回复成功
     */
    fun addParentCommentSuccess(
        data: CommentBean?
    ) {
        // Clears the input and reply target first, then posts event type 1 with the new comment.
        clareEditextStatus()
        AppEventBus.getDefault()
            .post(
                CommentEvent(
                    1,
                    data
                )
            )
        // A null count stays null; otherwise it goes up by one and the header text is rebuilt.
        this.data?.commentCount = this.data?.commentCount?.plus(1)
        allCommnetCount.text = "全部评论${this.data?.commentCount}"
        // When the list is empty, it is loaded from the server instead of inserting locally.
        if (mAdapter?.data?.size == 0) {
            presenter.getCommentListData(
                currentPage,
                Constants.PAGE_SIZE,
                feedId,
                3
            )
            return
        }
        // The parameter data shadows the activity's field, which is why the feed is reached
        // through this.data. The new root node starts with an empty reply list.
        val nodeBean = NodeCommentBean(
            data!!.uid, data.createdTime, data.updatedTime,
            data.feedId, data.userId, data.status, data.commentCount,
            data.likeCount, data.content, data.contentBak, data.user,
            data.isLiked, data.isKocd, mutableListOf()
        )

        // Inserted at index 0, so the newest comment shows at the top.
        mAdapter?.addData(0, nodeBean)
    }

    /**
     * 添加二级评论成功
     */
    fun addStairCommentSuccess(
        dataBean: RequestCommentBean,
        nodeData: NodeCommentBean,
        adapter: BaseNodeAdapter,
        position: Int
    ) {
        // Clears the input even when the response carries no reply, in which case nothing is
        // added.
        clareEditextStatus()

        // The lambda parameter shadows dataBean and refers to the reply object, which is copied
        // field by field into a node.
        dataBean.userFeedCommentReply?.let { dataBean ->
            val nData = NodeUserFeedCommentReplysBean(
                dataBean.uid,
                dataBean.createdTime,
                dataBean.updatedTime,
                dataBean.feedId,
                dataBean.commentId,
                dataBean.replyId,
                dataBean.userId,
                dataBean.replyUserId,
                dataBean.status, dataBean.commentCount, dataBean.likeCount,
                dataBean.content, dataBean.contentBak, dataBean.commentUser, dataBean.replyUser,
                dataBean.commentReply, dataBean.isLiked,
                dataBean.isCommentKocd, dataBean.isReplyKocd
            )
            // Incremented by one for the new reply.
            nodeData.commentCount += 1
            // Added under the root comment, then the root is expanded at the position captured
            // when it was tapped, so the new reply becomes visible.
            adapter.nodeAddData(nodeData, nData)
            if (!nodeData.isExpanded) {
                adapter.expandAndChild(position)
            }
            this.data?.commentCount = this.data?.commentCount?.plus(1)
            allCommnetCount.text = "全部评论${this.data?.commentCount}"
        }
    }

    /**
     * 添加侧滑回复成功
     */
    fun addInSideCommentSuccess(
        dataBean: RequestCommentBean,
        rootBean: NodeCommentBean,
        replyBean: NodeUserFeedCommentReplysBean,
        adapter: BaseNodeAdapter,
        position: Int
    ) {
        clareEditextStatus()
        dataBean.userFeedCommentReply?.let { dataBean ->
            val nData = NodeUserFeedCommentReplysBean(
                dataBean.uid,
                dataBean.createdTime,
                dataBean.updatedTime,
                dataBean.feedId,
                dataBean.commentId,
                dataBean.replyId,
                dataBean.userId,
                dataBean.replyUserId,
                dataBean.status, dataBean.commentCount, dataBean.likeCount,
                dataBean.content, dataBean.contentBak, dataBean.commentUser, dataBean.replyUser,
                dataBean.commentReply, dataBean.isLiked,
                dataBean.isCommentKocd, dataBean.isReplyKocd
            )
            // The root's reply count and the feed total each rise by one. No expansion is done
            // here.
            rootBean.commentCount += 1
            adapter.nodeAddData(rootBean, nData)
            this.data?.commentCount = this.data?.commentCount?.plus(1)
            allCommnetCount.text = "全部评论${this.data?.commentCount}"
        }
    }

    /**
     * 添加点赞数据
     */
    fun addGiveAlikeSuccess(
        view: View,
        data: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // Only a view of type AmplificationAnimationView is updated. For example, 4 likes with
        // liked false becomes liked true and 5 likes. Event type 5 then carries the feed id, count
        // and liked flag.
        if (view is AmplificationAnimationView) {
            data.isLiked = !data.isLiked
            data.likeCount = data.likeCount + 1
            view.setLikeCount(data.likeCount)

            val commentBean = CommentBean()

            commentBean.feedId = feedId
            commentBean.likeCount = data.likeCount
            commentBean.isLiked = data.isLiked
            AppEventBus.getDefault().post(CommentEvent(5, commentBean))
        }
    }

    /**
     * 取消点赞数据
     */
    fun CancelGiveAlikeSuccess(
        view: View,
        data: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // Mirror of addGiveAlikeSuccess: the flag flips and the count drops by one, for example 5
        // becomes 4. The same type-5 event is posted.
        if (view is AmplificationAnimationView) {
            data.isLiked = !data.isLiked
            data.likeCount = data.likeCount - 1
            view.setLikeCount(data.likeCount)

            val commentBean = CommentBean()

            commentBean.feedId = feedId
            commentBean.likeCount = data.likeCount
            commentBean.isLiked = data.isLiked
            AppEventBus.getDefault().post(CommentEvent(5, commentBean))
        }
    }

    fun addInSideGiveAlikeSuccess(
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // Same count change as for root comments, but no event is posted for replies.
        if (view is AmplificationAnimationView) {
            data.isLiked = !data.isLiked
            data.likeCount = data.likeCount + 1
            view.setLikeCount(data.likeCount)
        }
    }

    fun CancelInSideGiveAlikeSuccess(
        view: View,
        data: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // Reply like is removed: the flag flips and the count drops by one, with no event posted.
        if (view is AmplificationAnimationView) {
            data.isLiked = !data.isLiked
            data.likeCount = data.likeCount - 1
            view.setLikeCount(data.likeCount)
        }

    }


    /**
     * Resets every reply-target field so the next send is treated as a comment on the feed.
     * Clearing the text also brings back the empty-input look through the text watcher.
     */
    private fun clareEditextStatus() {
        inputMethodManager?.hideSoftInputFromWindow(edContent.windowToken, 0)
        currentPosition = 0
        currentAapter = null
        currentUid = 0
        replysBean = null
        sendObject = 0
        replyCommentId = 0
        replyCommentBean = null
        edContent.setText("")
        edContent.hint = "     快来说点什么吧..."
    }

    /**
     * Focuses the input and opens the keyboard. The flags are the InputMethodManager constants
     * SHOW_FORCED (2) and HIDE_IMPLICIT_ONLY (1).
     */
    private fun requestEditKey() {
        edContent.requestFocus()
        inputMethodManager?.showSoftInput(edContent, 2)
        inputMethodManager?.toggleSoftInput(2, 1)
    }

    /**
     * 更新一级评论
     */
    fun deleteCommentSuccess(
        t: HttpResult<RequestCommentBean>,
        helper: BaseViewHolder,
        rootNode: NodeCommentBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // With no data in the response, the row is removed. If the list is then empty, event type
        // 4 is posted with the feed id. Otherwise event type 3 carries the new first root comment;
        // nothing is posted when the first item is not a root node. The feed total drops by one.
        if (t.data == null) {
            adapter.remove(position)
            if (adapter.data.size == 0) {
                val commentBean = CommentBean()
                commentBean.feedId = feedId
                AppEventBus.getDefault().post(CommentEvent(4, commentBean))
            } else {
                (adapter.getItem(0) as? NodeCommentBean)?.run {
                    val commentBean = CommentBean()
                    commentBean.uid = uid
                    commentBean.createdTime = createdTime
                    commentBean.updatedTime = updatedTime
                    commentBean.feedId = feedId
                    commentBean.userId = userId
                    commentBean.status = status
                    commentBean.commentCount = commentCount
                    commentBean.likeCount = likeCount
                    commentBean.content = content
                    commentBean.user = user
                    commentBean.isLiked = this.isLiked
                    commentBean.isKocd = isKocd
                    AppEventBus.getDefault().post(CommentEvent(3, commentBean))
                }
            }
            this.data?.commentCount = this.data?.commentCount?.minus(1)
            allCommnetCount.text = "全部评论${this.data?.commentCount}"
        } else {
            // With data present, the comment stays as a row whose text is replaced by a deleted
            // notice, event type 2 is posted and the total is unchanged.
            helper.getView<TextView>(R.id.tv_comment_content).text = "此评论已删除"
            rootNode.content = "此评论已删除"
            val commentBean = CommentBean()
            commentBean.feedId = feedId
            AppEventBus.getDefault().post(CommentEvent(2, commentBean))
        }
    }

    /**
     * 更新二级评论
     */
    fun deleteInSideCommentSuccess(
        t: HttpResult<RequestCommentBean>,
        helper: BaseViewHolder,
        rootNode: NodeUserFeedCommentReplysBean,
        position: Int,
        adapter: BaseNodeAdapter
    ) {
        // When the server still returns the reply with content, the row is only relabelled as
        // deleted.
        if (t.data?.userFeedCommentReply != null && t.data?.userFeedCommentReply?.content != null) {
            helper.getView<TextView>(R.id.tv_comment_content).text = "此评论已删除"
            rootNode.content = "此评论已删除"
        } else {
            // Otherwise the parent root's count drops and the node is removed from it. The
            // position is read before removal, so it still points at this reply. The feed total
            // drops even when no parent is found.
            if (adapter.findParentNode(position) != -1) {
                (adapter.getItem(adapter.findParentNode(position)) as? NodeCommentBean)?.run {
                    commentCount -= 1
                }

                adapter.nodeRemoveData(
                    adapter.getItem(adapter.findParentNode(position)),
                    adapter.data[position]
                )
            }
            this.data?.commentCount = this.data?.commentCount?.minus(1)
            allCommnetCount.text = "全部评论${this.data?.commentCount}"
        }
    }

    /**
     * 显示更多二级数据
     */
    fun showMoreComment(
        view: View,
        mParentNodePosition: Int,
        position: Int,
        page: Int,
        adapter: BaseNodeAdapter,
        rootNodeList: ArrayList<BaseNode>,
        nodeCommentBean: NodeCommentBean
    ) {
        // Hides the tapped "more" button and clears isShowMore on that row. Page 1 skips the first
        // three returned replies, because those are already shown after the collapse; later pages
        // add everything. For example, 10 replies on page 1 add entries 3 to 9. Nothing further
        // happens when no replies remain.
        val childNode = adapter.getItem(position) as NodeUserFeedCommentReplysBean?
        if (childNode != null) {
            childNode.isShowMore = false
            view.visibility = View.GONE
            var nodeList = ArrayList<BaseNode>()
            if (page == 1) {
                nodeList = (rootNodeList.filterIndexed { index, _ ->
                    index >= 3
                } as ArrayList<BaseNode>)
            } else {
                nodeList.addAll(rootNodeList)
            }
            if (nodeList.isEmpty()) {
                return
            } else {
                // If the root's total equals its listed replies plus the new ones, the last new
                // row becomes a plain row. Otherwise it becomes a "more" row with its page
                // advanced. For example, total 12, 3 listed and 7 new gives 10, so more remain.
                if (nodeCommentBean.commentCount == nodeCommentBean.userFeedCommentReplys.size + nodeList.size) {
                    (nodeList[nodeList.size - 1] as NodeUserFeedCommentReplysBean).run {
                        isExpand = false
                        isShowMore = true
                    }
                } else {
                    (nodeList[nodeList.size - 1] as NodeUserFeedCommentReplysBean).run {
                        isExpand = true
                        isShowMore = true
                        currentPage += 1
                    }
                }
            }

            // New rows are appended under the root one at a time, in the order received.
            for (node in nodeList) {
                adapter.nodeAddData(nodeCommentBean, node)
            }
        }
    }


    /**
     * Every way out sets RESULT_OK with "CommentNumber" (possibly null) and "AttentionStates"
     * (false when unknown).
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("CommentNumber", data?.commentCount)
        intent.putExtra("AttentionStates", data?.follow ?: false)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    companion object {
        /**
         * Exposed as a static field to Java callers.
         */
        @JvmField
        var REQUEST_CODE = 10001

        /**
         * The context must be an Activity, because the cast fails otherwise. Starts this screen
         * with request code 11110 and the "feedId" extra that initView reads.
         */
        @JvmStatic
        fun openForResult(context: Context, feedId: Long) {
            (context as Activity).startActivityForResult<CommentActivity>(
                11110,
                "feedId" to feedId
            )
        }
    }
}
