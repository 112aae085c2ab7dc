/*
 * Drives CommentActivity against BackendStandIn, which answers each path with the JSON registered
 * for it and records the requests it receives. Tests can therefore both shape the comment pages
 * and read back the query parameters the screen sent. Comments and replies are built as JSON
 * strings, shown as rows of a node adapter, and found by their content text. Each test registers a
 * reply before the action that sends its request.
 */
package com.lanrolio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;
import com.chad.library.adapter.f.BaseNodeAdapter;
import com.chad.library.adapter.f.entity.node.BaseNode;
import com.example.goods.R;
import com.example.goods.activity.comment.CommentActivity;
import com.lanrolio.kexin.bean.comment.node.NodeCommentBean;
import com.lanrolio.kexin.bean.comment.node.NodeUserFeedCommentReplysBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.Screens;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.HttpUrl;

/**
 * The node adapter as the goods comment sheet (CommentActivity) uses it: comments with their replies
 * as rows, the reply thread's "more" control, paging, and the clicks of each row type.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentNodesTest {
    /**
     * Kept from setUp so each test can register replies for later requests and read what was sent.
     */
    private BackendStandIn backend;

    static String reply(int uid, int commentId) {
        // A reply's content is r followed by its uid, which keeps it unique within a test. Its
        // commentId ties it to its parent comment.
        return String.format("{\"uid\":%d,\"feedId\":9,\"commentId\":%d,\"content\":\"r%d\",\"commentUser\":{\"uuid\":\"u%d\",\"nickName\":\"N%d\"}}",
                uid, commentId, uid, uid, uid);
    }

    static String comment(int uid, int count, String content, String uuid, String... replies) {
        // commentCount is the count the server claims and may be larger than the replies listed;
        // the nickname repeats the uuid.
        return String.format("{\"uid\":%d,\"feedId\":9,\"commentCount\":%d,\"content\":\"%s\",\"user\":{\"uuid\":\"%s\",\"nickName\":\"%s\"},"
                + "\"userFeedCommentReplys\":[%s]}", uid, count, content, uuid, uuid, String.join(",", replies));
    }

    static String page(boolean next, List<String> rows) {
        // Only hasNextPage and the rows vary from page to page; total, page and pageSize stay
        // fixed.
        return "{\"total\":9,\"page\":1,\"pageSize\":10,\"hasNextPage\":" + next + ",\"rows\":[" + String.join(",", rows) + "]}";
    }

    static List<String> list(String... rows) {
        // Returns a list that can grow, unlike Arrays.asList, so a test can add more rows to it.
        List<String> l = new ArrayList<>();
        for (String r : rows) l.add(r);
        return l;
    }

    @Before
    public void setUp() throws Exception {
        // The feed detail is answered before any test opens the sheet. The session is signed in as
        // me, the same uuid as the first comment in the reply-and-delete test.
        backend = Ui.backend().reply("/feed/detail", "{\"uid\":9,\"title\":\"Feed\",\"uuid\":\"author\",\"userName\":\"Ann\",\"commentCount\":9}");
        Ui.signIn("me");
    }

    /** Opens the sheet as the goods list does, on a first page of comments. */
    private CommentActivity open(boolean next, List<String> comments) throws Exception {
        // The first page must be registered before the activity starts, since the sheet fetches it
        // as it opens.
        backend.reply("/feed/comment/list", page(next, comments));
        CommentActivity.openForResult(Ui.host(), 9L);
        return Ui.started();
    }

    private static RecyclerView recycler(CommentActivity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /** The contents of the adapter's rows, in order. */
    private static String rows(CommentActivity a) {
        StringBuilder sb = new StringBuilder();
        // Walks the adapter's flat data list, which holds comments and replies side by side. Any
        // node that is not a NodeCommentBean is read as a reply.
        for (BaseNode n : ((BaseNodeAdapter) recycler(a).getAdapter()).getData()) {
            sb.append(n instanceof NodeCommentBean ? ((NodeCommentBean) n).getContent() : ((NodeUserFeedCommentReplysBean) n).getContent()).append(',');
        }
        return sb.toString();
    }

    /** The row whose content is {@code content}, scrolled into sight. */
    private static View row(CommentActivity a, String content) throws InterruptedException {
        RecyclerView rv = recycler(a);
        // The adapter position is the index in the row text plus one, one place past the first
        // position. If the content is absent, indexOf gives -1 and the list scrolls to position 0.
        rv.scrollToPosition(1 + Arrays.asList(rows(a).split(",")).indexOf(content));
        Ui.settle(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_comment_content);
            // A row matches when its content view's text ends with the content. A short content
            // that ends another row's text could therefore match that row first. The result is
            // null if no laid-out row matches.
            if (t != null && t.getText().toString().endsWith(content)) return rv.getChildAt(i);
        }
        return null;
    }

    private static TextView more(CommentActivity a, String content) throws InterruptedException {
        return row(a, content).findViewById(R.id.tv_btn_more_comment);
    }

    private HttpUrl last(String path) {
        List<okhttp3.mockwebserver.RecordedRequest> r = backend.requests(path);
        // The URL of the latest request to path; this throws if none was sent.
        return r.get(r.size() - 1).getRequestUrl();
    }

    @Test
    public void repliesAreRowsUnderTheirCommentAndTheListPagesOnScroll() throws Exception {
        // One comment claims five replies and lists four, then seven plain comments follow.
        List<String> comments = list(comment(1, 5, "first", "u0", reply(11, 1), reply(12, 1), reply(13, 1), reply(14, 1)));
        for (int i = 2; i <= 8; i++) comments.add(comment(i, 0, "c" + i, "u0"));
        CommentActivity a = open(true, comments);
        // Each reply is its own row, right after its comment and in the order given.
        assertEquals("first,r11,r12,r13,r14,c2,c3,c4,c5,c6,c7,c8,", rows(a));
        assertTrue(Ui.texts(recycler(a)).contains("first|") && Ui.texts(recycler(a)).contains("r11|"));
        // The last reply of a thread of more than three carries the control; the others do not.
        assertEquals("收起", more(a, "r14").getText().toString());
        assertEquals(View.GONE, more(a, "r13").getVisibility());

        // Page two is registered before scrolling to the last row, which sends the next load.
        backend.reply("/feed/comment/list", page(false, list(comment(20, 0, "c20", "u0"))));
        recycler(a).scrollToPosition(recycler(a).getAdapter().getItemCount() - 1);
        Ui.settle(a);
        // The load asks for page 2 and appends its row. A second scroll to the end finds no next
        // page, shows the end text, and sends no third request, so the count stays at 2.
        assertEquals("2", last("/feed/comment/list").queryParameter("page"));
        assertTrue(rows(a), rows(a).endsWith("c8,c20,"));
        recycler(a).scrollToPosition(recycler(a).getAdapter().getItemCount() - 1);
        Ui.settle(a);
        assertTrue(Ui.texts(recycler(a)), Ui.texts(recycler(a)).contains("没有更多数据"));
        assertEquals(2, backend.requests("/feed/comment/list").size());
    }

    @Test
    public void moreFoldsAThreadToThreeRepliesAndLoadsTheRestBack() throws Exception {
        // Tapping the control on the last reply folds the thread to three replies. The control
        // moves to the third reply with its other label.
        CommentActivity a = open(false, list(comment(1, 5, "first", "u0", reply(11, 1), reply(12, 1), reply(13, 1), reply(14, 1)),
                comment(2, 0, "second", "u0")));
        Screens.tap(more(a, "r14"));
        Ui.settle(a);
        assertEquals("first,r11,r12,r13,second,", rows(a));
        assertEquals("查看更多回复", more(a, "r13").getText().toString());

        // Expanding asks for page 1 of comment 1's child list. The five replies returned replace
        // the three shown, so r14 comes back and r15 is new.
        backend.reply("/feed/comment/child/list", page(false, list(reply(11, 1), reply(12, 1), reply(13, 1), reply(14, 1), reply(15, 1))));
        Screens.tap(more(a, "r13"));
        Ui.settle(a);
        assertEquals("1", last("/feed/comment/child/list").queryParameter("commentId"));
        assertEquals("1", last("/feed/comment/child/list").queryParameter("page"));
        assertEquals("first,r11,r12,r13,r14,r15,second,", rows(a));
        // After loading, the control sits only on the new last reply.
        assertEquals(View.GONE, more(a, "r13").getVisibility());
        assertEquals("收起", more(a, "r15").getText().toString());
    }

    @Test
    public void aReplyGoesUnderItsCommentAndDeletingACommentTakesItsReplies() throws Exception {
        CommentActivity a = open(false, list(comment(1, 2, "first", "me", reply(11, 1), reply(12, 1)), comment(2, 0, "second", "u2")));
        // Sending with an empty field shows the empty-content message and sends no request.
        Screens.tap(a.getWindow().getDecorView(), "发送");
        Ui.settle(a);
        assertEquals("内容不能为空|", Ui.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(backend.requests("/feed/comment/add").isEmpty());

        // The add request is answered with a reply to comment 2 whose content is hi.
        backend.reply("/feed/comment/add", "{\"userFeedCommentReply\":" + reply(31, 2).replace("\"r31\"", "\"hi\"") + "}");
        // Tapping a comment row aims the message at that comment. The request carries its uid, and
        // the returned reply becomes a row after it.
        Screens.tap(row(a, "second"));
        ((EditText) a.findViewById(R.id.et_input_message)).setText("hi");
        Screens.tap(a.getWindow().getDecorView(), "发送");
        Ui.settle(a);
        assertEquals("2", last("/feed/comment/add").queryParameter("commentId"));
        assertEquals("hi", last("/feed/comment/add").queryParameter("content"));
        assertEquals("first,r11,r12,second,hi,", rows(a));

        // Delete is answered with no body. The long-press dialog's delete sends comment 1's uid
        // and removes that comment together with both its replies.
        backend.reply("/feed/comment/delete", null);
        row(a, "first").performLongClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Ui.settle(a);
        assertEquals("1", last("/feed/comment/delete").queryParameter("commentId"));
        assertEquals("second,hi,", rows(a));
    }

    @Test
    public void aLikeGoesOutAsTheTappedRowsType() throws Exception {
        CommentActivity a = open(false, list(comment(1, 1, "first", "u0", reply(11, 1))));
        // A like on a comment row sends only commentId. On a reply row it sends replyId together
        // with the parent's commentId. Each tapped row shows a count of 1 afterwards.
        backend.reply("/feed/comment/add/like", "{}");
        Screens.tap(row(a, "first").findViewById(R.id.tv_like_count));
        Ui.settle(a);
        assertEquals("1", last("/feed/comment/add/like").queryParameter("commentId"));
        assertNull(last("/feed/comment/add/like").queryParameter("replyId"));
        assertEquals("1", ((TextView) row(a, "first").findViewById(R.id.tv_like_count)).getText().toString());

        Screens.tap(row(a, "r11").findViewById(R.id.tv_like_count));
        Ui.settle(a);
        assertEquals("11", last("/feed/comment/add/like").queryParameter("replyId"));
        assertEquals("1", last("/feed/comment/add/like").queryParameter("commentId"));
        assertEquals("1", ((TextView) row(a, "r11").findViewById(R.id.tv_like_count)).getText().toString());
    }
}
