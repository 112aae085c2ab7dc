// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): a wheel showing five items
// of its adapter, the current one in the middle between two lines. Dragging it up or down moves
// the current item one step per item height (wrapping round when cyclic); each move is reported
// to the changing listeners.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jzxiang.pickerview.adapters.WheelViewAdapter;
import com.jzxiang.pickerview.config.PickerConfig;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private boolean showLeftLine = true;
    private float lastY, dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        if (currentItem >= count()) currentItem = Math.max(0, count() - 1);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public void setShowLeftLine(boolean showLeftLine) {
        this.showLeftLine = showLeftLine;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Out-of-range indexes wrap round on a cyclic wheel and are clamped otherwise. */
    public void setCurrentItem(int index, boolean animated) {
        // The animated flag is ignored here and the wheel jumps at once. The library's WheelView
        // scrolls to the item when animated is true, and it ignores an out-of-range index on a
        // non-cyclic wheel rather than clamping it.
        int count = count();
        if (count == 0) return;
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) listener.onChanged(this, old, currentItem);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float textSize() {
        PickerConfig config = adapter == null ? null : adapter.getConfig();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config != null ? config.mWheelTVSize : 14,
                getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return textSize() * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight(), centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (showLeftLine) canvas.drawLine(0, 0, 0, getHeight(), linePaint);
        int count = count();
        if (count == 0) return;
        PickerConfig config = adapter.getConfig();
        textPaint.setTextSize(textSize());
        for (int offset = -VISIBLE_ITEMS / 2 - 1; offset <= VISIBLE_ITEMS / 2 + 1; offset++) {
            int index = currentItem + offset;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            CharSequence text = adapter.getItemText(index);
            if (text == null) continue;
            textPaint.setColor(offset == 0 ? (config != null ? config.mWheelTVSelectorColor : 0xFF404040)
                    : (config != null ? config.mWheelTVNormalColor : 0xFF999999));
            float y = centerY + offset * itemHeight + dragged - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                while (Math.abs(dragged) >= itemHeight) {
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * itemHeight;
                    int before = currentItem;
                    setCurrentItem(currentItem + step, true);
                    if (before == currentItem) dragged = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps to the nearest item at once, with no fling or
                // settling animation; the library's WheelView flings and scrolls smoothly to the
                // item.
                if (Math.abs(dragged) > itemHeight() / 2) setCurrentItem(currentItem + (dragged > 0 ? -1 : 1), true);
                dragged = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
