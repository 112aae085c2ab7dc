// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): what a time picker shows and
// allows. Without other settings the range runs from now to ten years on, starting at now.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {
    private static final long TEN_YEARS = 10L * 365 * 24 * 60 * 60 * 1000;

    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";
    public boolean cyclic = true;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF404040;
    /** In sp. */
    public int mWheelTVSize = 12;
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());
    public WheelCalendar mMinCalendar = new WheelCalendar(System.currentTimeMillis());
    public WheelCalendar mMaxCalendar = new WheelCalendar(System.currentTimeMillis() + TEN_YEARS);
    public OnDateSetListener mCallBack;
}
