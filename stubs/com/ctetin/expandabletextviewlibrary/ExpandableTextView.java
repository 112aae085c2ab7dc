// Stand-in for ExpandableTextView (not served): shows content cut to four lines with a "全文"
// link; the link tells the listener and, when asked to, expands the text (then "收起" folds it).
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {
    /**
     * Collapsed text is always cut at four lines, and XML attributes reach only TextView. The
     * library's ExpandableTextView reads its own ep_ attributes, such as ep_max_line.
     */
    private static final int MAX_LINES = 4;
    private String content = "";
    private boolean expanded;
    private boolean realToggle = true;
    private OnExpandOrContractClickListener listener;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    /** needRealExpandOrContract false: the link only tells the listener and the text stays cut. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.listener = listener;
        this.realToggle = needRealExpandOrContract;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::render);
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(content);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append("  ");
        } else {
            int end = layout.getLineEnd(MAX_LINES - 1);
            text.append(content.substring(0, Math.max(0, end - 5)).trim()).append("… ");
        }
        int start = text.length();
        text.append(expanded ? "收起" : "全文");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                StatusType type = expanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
                if (realToggle) {
                    expanded = !expanded;
                    render();
                }
                if (listener != null) listener.onClick(type);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3F6BB5"));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
