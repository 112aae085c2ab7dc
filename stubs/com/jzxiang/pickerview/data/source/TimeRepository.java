// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served): the range each wheel may
// show, given the values chosen on the wheels above it and the config's minimum and maximum.
package com.jzxiang.pickerview.data.source;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

public class TimeRepository {
    private final WheelCalendar min, max, current;

    public TimeRepository(PickerConfig config) {
        min = config.mMinCalendar;
        max = config.mMaxCalendar;
        current = config.mCurrentCalendar;
    }

    public int getMinYear() {
        return min.year;
    }

    public int getMaxYear() {
        return max.year;
    }

    public int getMinMonth(int year) {
        return year == min.year ? min.month : 1;
    }

    public int getMaxMonth(int year) {
        return year == max.year ? max.month : 12;
    }

    public int getMinDay(int year, int month) {
        return year == min.year && month == min.month ? min.day : 1;
    }

    public int getMaxDay(int year, int month) {
        if (year == max.year && month == max.month) return max.day;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return isMinDay(year, month, day) ? min.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return year == max.year && month == max.month && day == max.day ? max.hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && hour == min.hour ? min.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return year == max.year && month == max.month && day == max.day && hour == max.hour ? max.minute : 59;
    }

    public boolean isMinDay(int year, int month, int day) {
        return year == min.year && month == min.month && day == min.day;
    }

    /** The configured current time, moved into the allowed range. */
    public WheelCalendar getDefaultCalendar() {
        return order(current) < order(min) ? min : order(current) > order(max) ? max : current;
    }

    private static long order(WheelCalendar c) {
        return ((((long) c.year * 13 + c.month) * 32 + c.day) * 24 + c.hour) * 60 + c.minute;
    }
}
