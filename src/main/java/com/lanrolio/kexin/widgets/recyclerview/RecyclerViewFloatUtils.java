/*
 * Tracks which visible RecyclerView row holds the floating video view and tells a listener when it
 * should show, hide or stay. Callers set the RecyclerView, the id of the video layout inside rows,
 * a show hook and a listener, then call addRecyclerView to attach the scroll and child-detach
 * listeners. While scrolling, the hook decides whether the held row is released. When scrolling
 * goes idle with no row held, the children are scanned for the first row the hook accepts.
 * needFloatChild and needFloatChildInChild are set together and cleared together.
 */
package com.lanrolio.kexin.widgets.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrolio.kexin.bean.VideoHolder;

public class RecyclerViewFloatUtils {

    private OnFloatViewShowListener onFloatViewShowListener;
    private RecyclerViewFloatShowHook floatViewShowHook;

    private RecyclerView recyclerView;
    private int videoLayoutId = 0;

    /**
     * The row view of the RecyclerView that currently holds the float, or null when none is held.
     */
    private View needFloatChild = null;
    /**
     * The view with videoLayoutId inside needFloatChild; it is what the hook and listener judge.
     */
    View needFloatChildInChild = null;

    /**
     * Last scroll state from onScrollStateChanged; -1 matches no case in onScrolled, so scrolls
     * before the first state change are ignored.
     */
    private int currentState = -1;

    public RecyclerViewFloatUtils() {
    }

    public View getNeedFloatChildInChild() {
        return needFloatChildInChild;
    }

    public void setFloatViewShowHook(RecyclerViewFloatShowHook floatViewShowHook) {
        this.floatViewShowHook = floatViewShowHook;
    }

    public void setOnFloatViewShowListener(OnFloatViewShowListener onFloatViewShowListener) {
        this.onFloatViewShowListener = onFloatViewShowListener;
    }

    public RecyclerViewFloatShowHook getFloatViewShowHook() {
        return floatViewShowHook;
    }

    public void setRecyclerView(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setVideoLayoutId(int videoLayoutId) {
        this.videoLayoutId = videoLayoutId;
    }


    /**
     * Must run after setRecyclerView, since every listener is registered on recyclerView.
     */
    public void addRecyclerView() {
        initOnScrollListener();
        initOnLayoutChangedListener();
        initOnChildAttachStateChangeListener();
    }


    private void initOnChildAttachStateChangeListener() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only the held row matters; a detach of any other row leaves the state alone.
                if (null != needFloatChild && view == needFloatChild) {
                    if (floatChildInScreen()) {
                        clearFloatChild();
                    }
                }
            }
        });

    }

    // 清空正在浮动的child
    private void clearFloatChild() {
        // The listener receives the old views before both fields are nulled, so it can still act
        // on them.
        if (null != onFloatViewShowListener) {
            onFloatViewShowListener.onHideFloatView(needFloatChild, needFloatChildInChild);
        }
        needFloatChild = null;
        needFloatChildInChild = null;
    }

    // 浮动元素是否在当前屏幕展示
    private boolean floatChildInScreen() {
        // getChildAdapterPosition gives NO_POSITION when the view no longer maps to an adapter
        // item.
        return recyclerView.getChildAdapterPosition(needFloatChild) != RecyclerView.NO_POSITION;
    }

    private void initOnScrollListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only dragging or settling scrolls may release the float; idle does nothing here,
                // as the search runs in onScrollStateChanged.
                switch (currentState) {
                    case RecyclerView.SCROLL_STATE_SETTLING://自动滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING://触摸滚动
                        updateFloatScrollStartTranslateY();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saved first so that later onScrolled calls know whether a drag or settle is
                // under way.
                currentState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The search below only runs when nothing is held, so a row that was already
                    // held stays the same here. If nothing was held and a row is now found,
                    // onShowFloatView fires instead of this stop callback. If nothing is found,
                    // the stop callback gets null.
                    View oldFloatContainer = needFloatChild;
                    updateFloatScrollStopTranslateY();
                    if (oldFloatContainer == needFloatChild && null != onFloatViewShowListener) {
                        onFloatViewShowListener.onScrollStopFloatView(needFloatChild);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
    }


    // 滚动过程中，判断是否需要回收当前浮动元素
    private void updateFloatScrollStartTranslateY() {
        if ((null == needFloatChildInChild) || (null == needFloatChild)) {
            return;
        }

        Rect visibleRect = new Rect();
        needFloatChildInChild.getLocalVisibleRect(visibleRect);
        // The hook is called without a null check, so one must be set before scrolling starts. A
        // true result means the held row gives up the float.
        boolean show = floatViewShowHook.needRecyclerFloatView(needFloatChildInChild);

        if (show) {
            clearFloatChild();
        }

    }

    // 没有浮动元素时，查找一个满足展示条件的元素
    private void updateFloatScrollStopTranslateY() {
        if (null == needFloatChild) {
            getFirstChild();
        }
    }

    // 拿到滚动停止后第一个满足展示条件的元素
    private void getFirstChild() {
        // Guards repeat calls; a row that is already held is never replaced by the search.
        if (null != needFloatChild) {
            return;
        }

        // The result is a child index within the RecyclerView, not an adapter position, which is
        // why getChildAt takes it directly.
        int findPosition = calculateShowFloatViewPosition();

        if (findPosition != -1) {// 找到了合适的child
            View target = recyclerView.getChildAt(findPosition);
            needFloatChild = target;
            // Listeners get the adapter position of the row, which can differ from findPosition,
            // the child index.
            needFloatChildInChild = target.findViewById(videoLayoutId);
            if (null != onFloatViewShowListener)
                onFloatViewShowListener.onShowFloatView(needFloatChild, needFloatChildInChild, recyclerView.getChildAdapterPosition(needFloatChild));
        }
    }

    // 计算出需要展示浮动的 view 位置
    private int calculateShowFloatViewPosition() {
        // With no hook set, no row can qualify, so no float is ever picked.
        if (null == floatViewShowHook) {
            return -1;
        }

        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("only support LinearLayoutManager!!!");
        }

        int firstVisibleIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int firstCompletelyVisibleIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // The cast expects the adapter's holders to be VideoHolder.
        VideoHolder firstHolder = (VideoHolder) recyclerView.findViewHolderForLayoutPosition(firstCompletelyVisibleIndex);

        // True when a fully visible row exists and its item view contains the video layout; only
        // then is the search narrowed to that single row.
        boolean firstFullFloat = firstCompletelyVisibleIndex != RecyclerView.NO_POSITION && firstHolder != null && firstHolder.itemView.findViewById(videoLayoutId) != null;

        if (firstFullFloat) {
            for (int i = 0; i < childCount; i++) {
                // Child i is taken to be at layout position firstVisibleIndex + i. For example,
                // with firstVisibleIndex 4, firstCompletelyVisibleIndex 5 and three children, only
                // i = 1 is checked; it returns 1 if the hook accepts it, else -1.
                int position = i + firstVisibleIndex;
                if (firstCompletelyVisibleIndex != position) {// 只检查第一个完全可见的元素
                    continue;
                }

                View potentialFloat = recyclerView.getChildAt(i);
                // Each row is found through its view tag, so rows must carry their VideoHolder as
                // their tag to be picked.
                if (null == potentialFloat || !(potentialFloat.getTag() instanceof VideoHolder)) {
                    continue;
                }
                VideoHolder vh = (VideoHolder) potentialFloat.getTag();
                View potentialFloatContainer = vh.itemView.findViewById(videoLayoutId);
                // A GONE container is skipped before the hook is asked, so the hook only sees
                // containers that take up layout.
                if (potentialFloatContainer != null && potentialFloatContainer.getVisibility() != View.GONE && floatViewShowHook.needShowFloatView(potentialFloatContainer, position)) {
                    return i;
                }
            }

            return -1;
        } else {
            // Fallback when no fully visible video row exists: children are scanned top to bottom
            // and the first one the hook accepts wins, even if it is only partly visible.
            for (int i = 0; i < childCount; i++) {
                View potentialFloat = recyclerView.getChildAt(i);
                if (null == potentialFloat) {
                    continue;
                }

                if ((potentialFloat.getTag() instanceof VideoHolder)) {
                    VideoHolder vh = (VideoHolder) potentialFloat.getTag();
                    View potentialFloatContainer = vh.itemView.findViewById(videoLayoutId);
                    if (potentialFloatContainer != null && potentialFloatContainer.getVisibility() != View.GONE && floatViewShowHook.needShowFloatView(potentialFloatContainer, firstVisibleIndex + i)) {
                        return i;
                    }
                }
            }
        }

        return -1;


    }

    /**
     * With no row held, this runs the same search as an idle scroll. Otherwise it asks the hook
     * again about the held row and reports show or hide, but the held row stays held either way.
     * The hook is used directly, so it must be set.
     */
    public void findChildToPlay() {
        if (null == needFloatChild) {
            updateFloatScrollStopTranslateY();
        } else {
            int position = recyclerView.getChildAdapterPosition(needFloatChild);
            boolean show = floatViewShowHook.needShowFloatView(needFloatChildInChild, position);
            if (show) {
                if (null != onFloatViewShowListener)
                    onFloatViewShowListener.onShowFloatView(needFloatChild, needFloatChildInChild, recyclerView.getChildAdapterPosition(needFloatChild));
            } else {
                if (null != onFloatViewShowListener)
                    onFloatViewShowListener.onHideFloatView(needFloatChild, needFloatChildInChild);
            }
        }
    }

    private void initOnLayoutChangedListener() {
    }

    /**
     * needShowFloatView decides whether a video container at a given position may take the float.
     * needRecyclerFloatView, called during scrolls, returns true when the held one should give it
     * up.
     */
    public interface RecyclerViewFloatShowHook {
        boolean needShowFloatView(View view, int position);

        boolean needRecyclerFloatView(View floatView);
    }
}
