/*
 * Converts between timestamps and calendar days in the device's default time zone. getOneDayLong
 * truncates a time to local midnight, and the day-count and display methods compare those
 * midnights rather than raw millisecond gaps. mShowDateType builds on calendarDaysFromToday to
 * label a date as today, yesterday or tomorrow, and otherwise falls back to year-aware patterns.
 * The remaining methods are plain millisecond arithmetic.
 */
package com.lanrolio.kexin.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期计算
 */
public class DateUtils {

    /**
     * Milliseconds in 24 hours. A calendar day across a daylight-saving change lasts 23 or 25
     * hours, which is why calendarDaysFromToday rounds rather than truncates.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String dateToString(Date date, DatePattern pattern) {
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(date);
    }

    /**
     * 两个时间相差的整天数（不足一天不算），end 早于 start 时为负
     */
    public static int differentDaysByMillisecond(long start, long end) {
        // Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1.
        return (int) ((end - start) / DAY);
    }

    /**
     * 两个时间相差的毫秒数 end - start
     */
    public static long differentDaysTime(long start, long end) {
        return end - start;
    }

    /**
     * 某天 0 点的时间戳
     */
    public static long getOneDayLong(long time) {
        // Uses the default time zone, so the same instant can map to different midnights on
        // devices set to different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 明天 0 点的时间戳
     */
    public static long getTom0Time() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getOneDayLong(System.currentTimeMillis()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 从 time 那天到今天共几天（含两头）：今天为 1，昨天为 2
     */
    public static int getBetweenDays(Timestamp time) {
        return calendarDaysFromToday(time) + 1;
    }

    /**
     * 今天 0 点与 date 当天 0 点相差的天数（date 在过去为正）
     */
    private static int calendarDaysFromToday(Date date) {
        long today = getOneDayLong(System.currentTimeMillis());
        long day = getOneDayLong(date.getTime());
        // Rounding absorbs a 23-hour day: 23/24 = 0.958 rounds to 1, where truncation would give
        // 0.
        return (int) Math.round((today - day) / (double) DAY);
    }

    /**
     * 按天显示：今天/昨天/明天 HH:mm，今年的 MM-dd HH:mm，其余 yyyy-MM-dd HH:mm
     */
    public static String mShowDateType(Date date) {
        if (date == null) {
            return "";
        }
        String hm = TimeUtils.formatDate(date, "HH:mm");
        // Days are counted between midnights, so 23:59 yesterday and 00:01 today are one day apart
        // although they are only two minutes apart.
        int days = calendarDaysFromToday(date);
        if (days == 0) {
            return "今天 " + hm;
        } else if (days == 1) {
            return "昨天 " + hm;
        } else if (days == -1) {
            return "明天 " + hm;
        }
        Calendar now = Calendar.getInstance();
        Calendar that = Calendar.getInstance();
        that.setTime(date);
        if (now.get(Calendar.YEAR) == that.get(Calendar.YEAR)) {
            return TimeUtils.formatDate(date, "MM-dd HH:mm");
        }
        return TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm");
    }
}
