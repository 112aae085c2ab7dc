/*
 * A text view that compares each uid it is given with the uid in its R.id.uid tag, then passes the
 * result and its R.id.theme tag to GoodsBuyBindAdapter.setTheme.
 */
package com.lanrolio.kexin.CustomObervable;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.goods.bindadpter.GoodsBuyBindAdapter;
import com.lanrolio.kexin.R;

/**
 * One option of a spec on the buy screen. Its value's uid is in the R.id.uid tag and the screen's
 * theme in the R.id.theme tag; told the uid just chosen, it shows itself checked when the uids
 * match and unchecked otherwise.
 */
public class ObserTextView extends AppCompatTextView implements CoustomObservable.Observer<Long> {

    public ObserTextView(Context context) {
        super(context);
    }

    public ObserTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void update(Long uid) {
        Object theme = getTag(R.id.theme);
        // Long.equals needs a Long tag: uid 5 against a Long 5 tag is checked, but against an
        // Integer 5 or a missing tag it is not, and a null uid is never checked.
        boolean check = uid != null && uid.equals(getTag(R.id.uid));
        // A missing or non-Integer theme tag falls back to 0.
        GoodsBuyBindAdapter.setTheme(this, check, theme instanceof Integer ? (Integer) theme : 0);
    }
}
