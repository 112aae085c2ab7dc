// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title and a list of items, each running its own listener when tapped. */
public class CustomAlertDialog extends Dialog {
    private final LinearLayout items;
    private final TextView title;

    public interface onSeparateItemClickListener {
        void onClick();
    }

    public CustomAlertDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setPadding(padding, padding, padding, padding);
        items.addView(title);
        setContentView(items);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void addItem(String name, onSeparateItemClickListener listener) {
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding, padding, padding);
        // Tapping an item here only runs its listener and leaves the dialog open, unlike the kit's
        // dialog, which closes itself when an item is tapped.
        item.setOnClickListener(v -> listener.onClick());
        items.addView(item);
    }
}
