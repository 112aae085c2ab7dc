/*
 * GridView that lets a long-pressed item be dragged. The long-press listener snapshots the cell,
 * shows it enlarged in a floating window centred on the last press point, and asks the adapter,
 * which must be a BaseDragAdapter, to hide the cell. onTouchEvent then moves that window with the
 * finger and swaps cells as the finger crosses them. On release or cancel it restores the hidden
 * cells and removes the window. The grid measures its full content height so it can sit inside a
 * NestedScrollView, whose touch interception is blocked while a drag is active.
 */
package com.lanrolio.kexin.widgets.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class DragGridView extends GridView {
    private static final String LOG_TAG = "DragGridView";
    private boolean isViewOnDrag = false;//是否正在拖动View
    /**
     * These two values are stored as dragImageView's tag to record whether it is currently added
     * to the WindowManager, so removeView is called only on an attached view.
     */
    private static final int DRAG_IMG_NOT_SHOW = 0;
    private static final int DRAG_IMG_SHOW = 1;
    private WindowManager windowManager;

    private WindowManager.LayoutParams dragImageViewParams;
    private ImageView dragImageView;
    private boolean isEnabled = true;
    private NestedScrollView parentScrollView;

    /**
     * Screen coordinates of the latest ACTION_DOWN, recorded in onTouchEvent; the long-press
     * callback gets no touch point, so it centres the floating image on these.
     */
    private int downRawX;
    private int downRawY;
    private static final float AMP_FACTOR = 1.2f;

    /**
     * Position the dragged item currently occupies; each swap moves from here to the newly entered
     * cell and then updates it.
     */
    private int preDraggedOverPositon = -1;
    public DragGridView(Context context) {
        super(context);
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOnItemLongClickListener(onLongClickListener);
        setOnTouchListener(onTouchListener);
        dragImageView = new ImageView(this.getContext());
        dragImageView.setTag(DRAG_IMG_NOT_SHOW);

        dragImageViewParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec. With AT_MOST the grid
        // lays out every row at full height instead of scrolling inside itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (parentScrollView != null) {
                //当手指松开时,要释放parentScrollView，不然ListView就不能滚动了
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    parentScrollView.requestDisallowInterceptTouchEvent(false);
                } else if (isViewOnDrag) {
                    parentScrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
            // Returning false lets the same event continue to onTouchEvent, which does the actual
            // drag work.
            return false;
        }
    };


    private AdapterView.OnItemLongClickListener onLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       int position, long id) {
            // setEnabled(false) only switches off this path; returning false leaves the long press
            // unhandled.
            if (!isEnabled) {
                return false;// 禁用拖动
            }
            preDraggedOverPositon = position;
            // The stale cache is destroyed before caching is enabled, so the bitmap is built from
            // a fresh rendering of the cell.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());

            dragImageViewParams.gravity = Gravity.TOP | Gravity.LEFT;
            // Example: a 100x80 cell gives a 120x96 window placed at downRawX - 60, downRawY - 48.
            dragImageViewParams.width = (int) (AMP_FACTOR * bm.getWidth());
            dragImageViewParams.height = (int) (AMP_FACTOR * bm.getHeight());
            int left = DragGridView.this.downRawX
                    - (dragImageViewParams.width / 2);
            int top = DragGridView.this.downRawY
                    - (dragImageViewParams.height / 2);
            dragImageViewParams.x = left;
            dragImageViewParams.y = top;
            // FLAG_NOT_TOUCHABLE lets touches pass through the floating image, so the grid keeps
            // receiving the move events of the drag.
            dragImageViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            dragImageViewParams.format = PixelFormat.TRANSLUCENT;
            dragImageViewParams.windowAnimations = 0;
            // Removes an image still attached from an earlier drag before adding it again.
            if ((int) dragImageView.getTag() == DRAG_IMG_SHOW) {
                windowManager.removeView(dragImageView);
                dragImageView.setTag(DRAG_IMG_NOT_SHOW);
            }
            dragImageView.setImageBitmap(bm);

            windowManager.addView(dragImageView, dragImageViewParams);
            dragImageView.setTag(DRAG_IMG_SHOW);

            isViewOnDrag = true;
            BaseDragAdapter adapter = (BaseDragAdapter) getAdapter();
            adapter.hideView(position);
            // When fewer cells are laid out than the adapter's maxCount, the last cell is also
            // hidden; the release branch shows it again under the same check.
            if (getChildCount() < adapter.maxCount) {
                adapter.hideLastView();
            }
            return true;
        }
    };



    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && this.isViewOnDrag) {//移动时
            Log.i(LOG_TAG, ev.getRawX() + " " + ev.getRawY());
            // Re-centres the window on the finger using the image's laid-out size, which equals
            // the enlarged window size.
            dragImageViewParams.x = (int) (ev.getRawX() - dragImageView.getWidth() / 2);
            dragImageViewParams.y = (int) (ev.getRawY() - dragImageView.getHeight() / 2);
            windowManager.updateViewLayout(dragImageView,
                    dragImageViewParams);
            // The window uses raw screen coordinates, while pointToPosition needs coordinates
            // local to the grid.
            int curPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (curPosition != AdapterView.INVALID_POSITION) {
                // Swapping only on entering a new cell avoids repeated swaps while the finger
                // stays put. Dragging from cell 2 over 3 and then 4 swaps 2 with 3, then 3 with 4.
                if (curPosition != preDraggedOverPositon) {
                    BaseDragAdapter adapter = (BaseDragAdapter) getAdapter();
                    adapter.swapView(preDraggedOverPositon, curPosition);
                    preDraggedOverPositon = curPosition;
                }
            }

        } else if ((ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL)
                && this.isViewOnDrag) {//释放时
            BaseDragAdapter mAdapter = (BaseDragAdapter) getAdapter();
            mAdapter.showHideView();
            if (getChildCount() < mAdapter.maxCount) {
                mAdapter.showHideLastView();
            }
            if ((int) dragImageView.getTag() == DRAG_IMG_SHOW) {
                windowManager.removeView(dragImageView);
                dragImageView.setTag(DRAG_IMG_NOT_SHOW);
            }
            isViewOnDrag = false;
        }

        // super always runs, so the grid's own long-press detection and click handling still see
        // every event.
        return super.onTouchEvent(ev);
    }

    public boolean isViewOnDrag() {
        return isViewOnDrag;
    }

    /**
     * 禁用拖动，在编辑按钮显示或隐藏的情况下，未编辑状态应该禁用拖动
     *
     * @param enabled false禁用拖动，true允许拖动
     */
    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so the view itself stays enabled; only dragging is turned on or
        // off.
        isEnabled = enabled;
    }

    /**
     * Without a scroll view set, the touch listener does not block interception.
     */
    public void setScrollView(NestedScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }
}
