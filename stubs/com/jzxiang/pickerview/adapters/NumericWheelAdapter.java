// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): the numbers min..max, each
// formatted (e.g. "%02d") and followed by a unit (e.g. "月").
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import com.jzxiang.pickerview.config.PickerConfig;

import java.util.Locale;

public class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue, maxValue;
    private final String format, unit;
    private PickerConfig config;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    @Override
    public PickerConfig getConfig() {
        return config;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index;
        return (format != null ? String.format(Locale.getDefault(), format, value) : String.valueOf(value)) + (unit != null ? unit : "");
    }
}
