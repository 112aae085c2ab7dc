/*
 * Keeps a single state value and drives every child's visibility from it. show() hides or shows
 * all content children and makes exactly one of the loading, empty and error views visible, or
 * none in the content state. The state views are inflated once in the constructor, added as
 * ordinary children and told apart from content by identity in isStateView. Content added later is
 * hidden at once by onViewAdded if a state view is up. Taps on the empty or error view call each
 * registered listener in the order it was added.
 */
package com.lanrolio.kexin.currentbase;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches one page between its content (every child added to it) and the loading, empty and
 * error views it holds itself. A tap on the empty or error view asks the listeners to load again.
 */
public class LoadingLayout extends FrameLayout {

    public interface EmptyRefreshListener {
        void emptyRefresh();
    }

    public interface ErrorRefreshListener {
        void errorRefresh();
    }

    /**
     * Only one state holds at a time; top loading is STATE_LOADING with the content kept visible,
     * so isInContentState is false during it.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private int state = STATE_CONTENT;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final View skeletonView;
    private final ImageView graphView;
    private final TextView emptyText;
    /**
     * Kept in the order added, without duplicates. The click handlers loop over a copy, so a
     * listener that adds another during a tap causes no ConcurrentModificationException.
     */
    private final List<EmptyRefreshListener> emptyListeners = new ArrayList<>();
    private final List<ErrorRefreshListener> errorListeners = new ArrayList<>();

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.layout_loading_state, this, false);
        emptyView = inflater.inflate(R.layout.layout_empty_state, this, false);
        errorView = inflater.inflate(R.layout.layout_error_state, this, false);
        // Skeleton and graph sit inside the loading view, so isSkeleton and setGraphIcon change
        // only what the loading state shows.
        skeletonView = loadingView.findViewById(R.id.loading_skeleton);
        graphView = loadingView.findViewById(R.id.loading_graph);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        // The state views are plain children too; isStateView keeps them apart from the content.
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        emptyView.setOnClickListener(v -> {
            for (EmptyRefreshListener l : new ArrayList<>(emptyListeners)) {
                l.emptyRefresh();
            }
        });
        errorView.setOnClickListener(v -> {
            for (ErrorRefreshListener l : new ArrayList<>(errorListeners)) {
                l.errorRefresh();
            }
        });
        // state is already STATE_CONTENT, but this call sets all three state views to GONE.
        showContent();
    }

    private boolean isStateView(View child) {
        return child == loadingView || child == emptyView || child == errorView;
    }

    /**
     * Content children are hidden while a state view shows, except for top loading.
     */
    private void show(int newState, boolean keepContent) {
        state = newState;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                // Example: showTopLoading passes STATE_LOADING with keepContent true, so content
                // stays VISIBLE; showLoading passes false, so it turns GONE.
                child.setVisibility(newState == STATE_CONTENT || keepContent ? VISIBLE : GONE);
            }
        }
        loadingView.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(newState == STATE_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(newState == STATE_ERROR ? VISIBLE : GONE);
        if (newState != STATE_CONTENT) {
            // Content added after the state views would otherwise draw over them.
            (newState == STATE_LOADING ? loadingView : newState == STATE_EMPTY ? emptyView : errorView).bringToFront();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content added while a state view shows stays hidden until showContent.
        if (!isStateView(child) && state != STATE_CONTENT) {
            child.setVisibility(GONE);
        }
    }

    public void showContent() {
        show(STATE_CONTENT, false);
    }

    public void showLoading() {
        show(STATE_LOADING, false);
    }

    /**
     * Loading over the content, which stays visible below it.
     */
    public void showTopLoading() {
        show(STATE_LOADING, true);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    /**
     * An empty message keeps the default text.
     */
    public void showEmpty(String message) {
        // null counts as empty too, so showEmpty() with no argument shows the loading_layout_empty
        // string; the text is set before the view is shown.
        emptyText.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.loading_layout_empty) : message);
        show(STATE_EMPTY, false);
    }

    public void showError() {
        show(STATE_ERROR, false);
    }

    public boolean isInContentState() {
        return state == STATE_CONTENT;
    }

    public boolean isShowBaseError() {
        return state == STATE_ERROR;
    }

    /**
     * The icon the loading view shows when it is not in skeleton mode.
     */
    public void setGraphIcon(int resId) {
        graphView.setImageResource(resId);
    }

    /**
     * true: loading shows the skeleton placeholder; false: it shows the graph icon.
     */
    public void isSkeleton(boolean isShow) {
        skeletonView.setVisibility(isShow ? VISIBLE : GONE);
        graphView.setVisibility(isShow ? GONE : VISIBLE);
    }

    public void addEmptyRefreshListener(EmptyRefreshListener listener) {
        // null and repeated listeners are ignored, so one listener is called at most once per tap.
        if (listener != null && !emptyListeners.contains(listener)) {
            emptyListeners.add(listener);
        }
    }

    public void addErrorRefreshListener(ErrorRefreshListener listener) {
        if (listener != null && !errorListeners.contains(listener)) {
            errorListeners.add(listener);
        }
    }
}
