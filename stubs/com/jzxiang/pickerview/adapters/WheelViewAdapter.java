// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): the items a WheelView shows.
package com.jzxiang.pickerview.adapters;

import com.jzxiang.pickerview.config.PickerConfig;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    /** Text colours and size for the wheel; null keeps the wheel's defaults. */
    PickerConfig getConfig();
}
