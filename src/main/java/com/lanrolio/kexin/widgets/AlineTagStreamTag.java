/*
 * A FlowNewLayout limited to one line through maxLines. addSubviews rebuilds all of its children
 * from a list of strings each time it is called.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 单行标签流：标签从左到右排成一行，放不下的标签不显示。
 */
public class AlineTagStreamTag extends FlowNewLayout {

    public AlineTagStreamTag(Context context) {
        this(context, null);
    }

    public AlineTagStreamTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = 1;
    }

    /**
     * Replaces the tags: one view inflated from layoutId per text, the text set on its textViewId
     * child. Tags without their own right margin get 5dp.
     */
    public void addSubviews(List<String> tags, int layoutId, int textViewId) {
        removeAllViews();
        if (tags == null) return;
        // 5dp is rounded to pixels, for example 10 at density 2.
        int space = Math.round(5 * getResources().getDisplayMetrics().density);
        for (String tag : tags) {
            // With attachToRoot false, the item gets params from this layout without being added
            // yet, so its margin can be adjusted first. A null tag shows as empty text.
            View item = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            ((TextView) item.findViewById(textViewId)).setText(tag == null ? "" : tag);
            // The cast relies on generateLayoutParams returning params that carry margins.
            MarginLayoutParams lp = (MarginLayoutParams) generateLayoutParams(item.getLayoutParams());
            if (lp.rightMargin == 0) lp.rightMargin = space;
            addView(item, lp);
        }
    }
}
