// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): a moment split into the
// fields the wheels show, in the default time zone; month runs 1..12.
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    public int year, month, day, hour, minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
