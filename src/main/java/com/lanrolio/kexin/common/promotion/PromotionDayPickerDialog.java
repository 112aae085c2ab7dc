/*
 * A bottom-anchored dialog fragment lets the user pick a year, month, day, hour and minute on
 * wheels, and hands the chosen moment to a listener as epoch milliseconds. Callers fill one
 * PickerConfig through the nested Builder and get the dialog from build(), which only assigns the
 * two fields. The view is made in onCreateDialog, where PromotionTimePickerWheel is built from the
 * inflated layout and that config. Confirming reads the wheels in sureClicked, calls the callback
 * if one is set, and dismisses; cancel, back or a touch outside only dismisses.
 */
package com.lanrolio.kexin.common.promotion;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jzxiang.pickerview.R;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lanrolio.kexin.common.PromotionTimePickerWheel;

import java.util.Calendar;

/**
 * 促销等时间选择的弹框（年月日时分）
 */
public class PromotionDayPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by newInstance; the wheel takes its ranges and colours from it, and sureClicked
     * takes the callback from it.
     */
    private PickerConfig mPickerConfig;

    private String mTitle;

    /**
     * Null until initView runs inside onCreateDialog; sureClicked reads the selection from it.
     */
    private PromotionTimePickerWheel mTimeWheel;

    /**
     * Private, so instances come only from Builder.build; the fields are assigned directly instead
     * of being put in a Bundle, so nothing here restores them.
     */
    private static PromotionDayPickerDialog newInstance(PickerConfig config, String title) {
        PromotionDayPickerDialog dialog = new PromotionDayPickerDialog();
        dialog.mPickerConfig = config;
        dialog.mTitle = title;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This changes the host activity's window, not only the dialog's, and nothing here sets it
        // back after the dialog closes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A dialog the system recreates (after a rotation or a restored process) has no config
        // or title, so it closes instead of showing.
        if (mPickerConfig == null) {
            // With showsDialog false, onCreateDialog is not called, so initView never builds a
            // wheel from a null config before dismiss runs.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog's window exists by onResume; full width with bottom gravity makes the picker
        // sit along the bottom edge.
        final Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This R is the picker library's class, so the theme comes from that library, while the
        // layout and ids below come from com.example.base.
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    private View initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(com.example.base.R.layout.promotion_day_picker_layout, null);
        contentView.findViewById(com.example.base.R.id.okView).setOnClickListener(this);
        contentView.findViewById(com.example.base.R.id.cancelView).setOnClickListener(this);
        TextView titleView = contentView.findViewById(com.example.base.R.id.tv_picker_title);
        // A null or empty title leaves whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        mTimeWheel = new PromotionTimePickerWheel(contentView, mPickerConfig);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == com.example.base.R.id.cancelView) {
            dismiss();
        } else if (vId == com.example.base.R.id.okView) {
            sureClicked();
        }
    }

    /**
     * 选中的年月日时分，秒和毫秒为 0
     */
    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        // Without clear() the seconds and milliseconds of the moment getInstance was called would
        // carry into the result.
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        // The wheel's month is 1-based while Calendar.MONTH is 0-based: a wheel month of 3 is set
        // as 2, which Calendar reads as March.
        calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, mTimeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimeWheel.getCurrentMinute());
        // With no callback set, confirming only closes the dialog.
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(calendar.getTimeInMillis());
        }
        dismiss();
    }

    /**
     * Every setter writes into the one PickerConfig made in the constructor and returns the
     * builder for chaining; build() passes that same object on, so setters called after build()
     * still change the built dialog's config.
     */
    public static class Builder {
        PickerConfig mPickerConfig;
        String mTitle;

        public Builder() {
            mPickerConfig = new PickerConfig();
        }

        public Builder setWheelItemTextNormalColor(int wheelItemTextNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelItemTextNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int wheelItemTextSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelItemTextSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            mPickerConfig.mWheelTVSize = wheelItemTextSize;
            return this;
        }

        /**
         * 弹框标题
         */
        public Builder setWheelTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMinMillisecond(long minMillisecond) {
            // The min, max and current times are each wrapped in a WheelCalendar made from epoch
            // milliseconds; a setter left uncalled keeps whatever PickerConfig starts with.
            mPickerConfig.mMinCalendar = new WheelCalendar(minMillisecond);
            return this;
        }

        public Builder setMaxMillisecond(long maxMillisecond) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(maxMillisecond);
            return this;
        }

        public Builder setCurrentMillisecond(long currentMillisecond) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(currentMillisecond);
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }

        public PromotionDayPickerDialog build() {
            return PromotionDayPickerDialog.newInstance(mPickerConfig, mTitle);
        }
    }
}
