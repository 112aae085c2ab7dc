/*
 * Bottom-aligned dialog with a NumberPicker over a list of strings, configured through Builder and
 * made with build(). initView fills the picker from the Builder, and OK passes the picked index
 * and string to the listener before the dialog closes; cancel and outside taps just close it. When
 * there is no Builder, every Builder-dependent step is skipped and the picker stays empty.
 */
package com.lanrolio.kexin.common.gender;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.example.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从一组文字里选一项的滚轮弹框，确定时回调选中的下标和文字
 */
public class SelectArrayStringListDialog extends DialogFragment implements View.OnClickListener {

    private Builder mBuilder;
    private NumberPicker mPicker;

    private static SelectArrayStringListDialog newInstance(Builder builder) {
        SelectArrayStringListDialog dialog = new SelectArrayStringListDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity's window, not the dialog's, to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here, once the dialog exists, to full width and wrap height at the
        // bottom of the screen.
        final Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    private View initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.select_string_picker_layout, null);
        contentView.findViewById(R.id.okView).setOnClickListener(this);
        contentView.findViewById(R.id.cancelView).setOnClickListener(this);
        mPicker = contentView.findViewById(R.id.string_picker);
        // Falls back to an empty list when there is no Builder, so a non-empty list implies
        // mBuilder is set.
        List<String> list = mBuilder == null ? new ArrayList<>() : mBuilder.list;
        if (!list.isEmpty()) {
            mPicker.setMinValue(0);
            // Values run from 0 to size - 1, so the picker's value is the list index; three items
            // give 0 to 2.
            mPicker.setMaxValue(list.size() - 1);
            mPicker.setDisplayedValues(list.toArray(new String[0]));
            // indexOf returns -1 when currentString is not in the list, and max turns that into 0,
            // the first item.
            mPicker.setValue(Math.max(0, list.indexOf(mBuilder.currentString)));
        }
        mPicker.setWrapSelectorWheel(mBuilder != null && mBuilder.cyclic);
        // Blocks focus on the picker's inner edit field, so tapping the middle item does not bring
        // up a keyboard.
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setTextColor and setTextSize on NumberPicker exist only from API 29, so older systems
        // keep the default look.
        if (mBuilder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 滚轮上的项用普通颜色，中间选中项（输入框）用选中颜色
            mPicker.setTextColor(mBuilder.normalColor);
            // The size is given in sp and converted to pixels; the default 18 on a screen with a
            // 3.0 text scale gives 54 pixels.
            mPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSize,
                    getResources().getDisplayMetrics()));
            for (int i = 0; i < mPicker.getChildCount(); i++) {
                if (mPicker.getChildAt(i) instanceof EditText) {
                    ((EditText) mPicker.getChildAt(i)).setTextColor(mBuilder.selectorColor);
                }
            }
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okView && mBuilder != null && !mBuilder.list.isEmpty()
                && mBuilder.listener != null) {
            // The value is the list index, so with items A, B, C a value of 1 sends (1, "B").
            int index = mPicker.getValue();
            mBuilder.listener.onClickConfirm(index, mBuilder.list.get(index));
        }
        // Runs on every click, so cancel, or OK with an empty list or no listener, just closes the
        // dialog.
        dismiss();
    }

    public static class Builder {
        List<String> list = new ArrayList<>();
        String currentString;
        int normalColor;
        int selectorColor;
        int textSize = 18;
        boolean cyclic;
        SelectArrayStringListListener listener;

        public Builder setArrayStringList(List<String> list) {
            // null becomes a new empty list, so the dialog can read it without a null check; a
            // given list is kept, not copied.
            this.list = list == null ? new ArrayList<>() : list;
            return this;
        }

        /**
         * 默认选中的文字，不在列表中时选第一项
         */
        public Builder setCurrentString(String currentString) {
            this.currentString = currentString;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setListener(SelectArrayStringListListener listener) {
            this.listener = listener;
            return this;
        }

        public SelectArrayStringListDialog build() {
            return SelectArrayStringListDialog.newInstance(this);
        }
    }
}
