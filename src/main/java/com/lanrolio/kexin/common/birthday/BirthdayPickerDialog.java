/*
 * Shows a bottom-anchored, full-width dialog with year, month and day wheels, and reports the
 * picked date as epoch milliseconds. The Builder fills a PickerConfig, and build() hands it to a
 * fresh instance through newInstance before the fragment is shown. onCreateDialog then inflates
 * the layout and builds a BirthdayPickerWheel from that same config. On OK, sureClicked reads the
 * three wheels, turns them into a midnight timestamp, passes it to the config's callback and
 * dismisses; Cancel only dismisses.
 */
package com.lanrolio.kexin.common.birthday;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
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

import java.util.Calendar;

/**
 * 生日选择的弹框
 */

public class BirthdayPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only through initialize(), before the fragment is shown; stays null when the system
     * recreates the fragment, which onCreate checks.
     */
    private PickerConfig mPickerConfig;

    /**
     * Last confirmed date, written by sureClicked just before the callback receives it.
     */
    private long mCurrentMillSeconds;

    /**
     * Created in initView, so it is only usable after onCreateDialog has run.
     */
    private BirthdayPickerWheel mTimeWheel;

    /**
     * Private so that instances come only from Builder.build(), which ensures the config is set
     * before the fragment lifecycle starts.
     */
    private static BirthdayPickerDialog newInstance(PickerConfig config) {
        BirthdayPickerDialog dialog = new BirthdayPickerDialog();
        dialog.initialize(config);
        return dialog;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard of the host Activity hidden while the wheels are shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A dialog the system recreates (after a rotation or a restored process) has no config
        // or callback, so it closes instead of showing.
        if (mPickerConfig == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Layout and gravity are applied here rather than in onCreateDialog, after the dialog
        // window exists, so the sheet spans the screen width and sits at the bottom.
        final Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and touches outside close the dialog without calling the callback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    private View initView() {
        // The view is inflated with a null parent because the Dialog, not a container, owns it.
        View contentView = LayoutInflater.from(getContext()).inflate(com.example.base.R.layout.birthday_picker_layout, null);
        ((TextView) contentView.findViewById(com.example.base.R.id.okView)).setOnClickListener(this);
        ((TextView) contentView.findViewById(com.example.base.R.id.cancelView)).setOnClickListener(this);
        // Building the wheel here fills all three wheels from mPickerConfig, so this needs the
        // config set by initialize().
        mTimeWheel = new BirthdayPickerWheel(contentView, mPickerConfig);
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
     * clear() resets every field, so the result is midnight with zero seconds and milliseconds
     * instead of the current time of day. The wheel's month is 1-based while Calendar.MONTH is
     * 0-based, hence the minus one. For example, wheels at 2000/3/15 set MONTH to 2, giving 15
     * March 2000 00:00 in the default time zone.
     */
    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
        mCurrentMillSeconds = calendar.getTimeInMillis();
        // The callback is optional; without it the dialog just closes.
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(mCurrentMillSeconds);
        }
        dismiss();
    }

    /**
     * Each setter writes one field of a single PickerConfig and returns the builder for chaining.
     * build() passes that same object to the dialog, so a second build() call shares it.
     */
    public static class Builder {
        PickerConfig mPickerConfig;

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
         * This and the next two setters wrap epoch milliseconds in a WheelCalendar, which the
         * wheel's TimeRepository uses for its ranges and initial selection.
         */
        public Builder setMinMillisecond(long minMillisecond) {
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

        /**
         * The wheel applies this only to the month and day wheels, not to the year wheel.
         */
        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }

        public BirthdayPickerDialog build() {
            return BirthdayPickerDialog.newInstance(mPickerConfig);
        }
    }
}
