/*
 * Text-entry dialog whose content and views are set up in the constructor, so setTitle,
 * setPlaceHoldTitle and setConfirmTitle work before show. Confirm trims the input. Blank input
 * shows the hint as a toast and keeps the dialog open. Otherwise the dialog closes and the trimmed
 * text goes to editClick.
 */
package com.lanrolio.kexin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.utils.ToastUtils;

/**
 * 填写文字的弹框：确认时把输入的内容交给 EditClick（没填时提示并不关闭）
 */
public class EditDialog extends Dialog {

    private final TextView titleView;
    private final EditText editText;
    private final TextView confirmView;

    public interface EditClick {
        void onConfirmText(String str);
    }

    public EditDialog(@NonNull Context context, EditClick editClick) {
        super(context, R.style.BaseDialogStyle);
        setContentView(R.layout.dialog_edit);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleView = findViewById(R.id.tv_edit_title);
        editText = findViewById(R.id.et_edit_content);
        confirmView = findViewById(R.id.tv_edit_confirm);
        findViewById(R.id.tv_edit_cancel).setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty, and "  hi " is passed on as "hi".
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // The hint doubles as the error message. With no hint set, the toast text is
                // empty.
                ToastUtils.showToast(false, editText.getHint() == null ? "" : editText.getHint().toString());
                return;
            }
            dismiss();
            // A null editClick is allowed, and confirming then only closes the dialog.
            if (editClick != null) {
                editClick.onConfirmText(text);
            }
        });
    }

    public void setPlaceHoldTitle(String placeHold) {
        editText.setHint(placeHold);
    }

    /**
     * Writes into the layout's own title view instead of the window title that Dialog would set.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setConfirmTitle(String confirmTitle) {
        confirmView.setText(confirmTitle);
    }
}
