/*
 * Turns a Date into relative-time labels for feeds, comments and update notices by comparing it
 * with the current time in milliseconds. It also extracts year, month and day as strings through
 * Calendar. The feed and comment formats defer to TimeUtils.formatDate for older dates and to
 * DateUtils.getBetweenDays for the yesterday check.
 */
package com.lanrolio.kexin.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimeUtilnes {


    private final static long minute = 60 * 1000;// 1分钟


    private final static long hour = 60 * minute;// 1小时

    private final static long day = 24 * hour;// 1天

    private final static long week = 7 * day;// 1周

    /**
     * A month is counted as 31 days and a year as 12 of those, 372 days.
     */
    private final static long month = 31 * day;// 月

    private final static long year = 12 * month;// 年

    /**
     * @param mTime
     * @return 某时间的描述，如5小时前
     */
    public static String getFeedTimeFormat(Date mTime) throws ParseException {
        if (mTime == null) {
            return null;
        }
        long diff = new Date().getTime() - mTime.getTime();
        long r = 0;
        // Older than two days always gives "MM-dd", even for another year; only the one-to-two-day
        // band checks the year. A future date gives a negative diff, fails every test and reads
        // "刚刚更新".
        if (diff > day * 2) {
            return TimeUtils.formatDate(mTime, "MM-dd");
        }
        if (diff > day) {
            if (DateUtils.getBetweenDays(new Timestamp(mTime.getTime())) == 2) {
                return "昨天";
            } else {
                if (getYear(mTime).equals(getYear(new Date()))) {
                    return TimeUtils.formatDate(mTime, "MM-dd");
                } else {
                    return TimeUtils.formatDate(mTime, "yyyy年MM月dd日");
                }
            }
        }
        if (diff > hour) {
            // Integer division truncates: a diff of 5 h 59 min gives "5小时前".
            r = (diff / hour);

            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);

            return r + "分钟前";
        }
        return "刚刚更新";
    }

    /**
     * 动态评论
     *
     * @param mTime
     * @return 某时间的描述，如5小时前
     */
    public static String getCommentTimeFormat(Date mTime) throws ParseException {
        if (mTime == null) {
            return null;
        }
        long diff = new Date().getTime() - mTime.getTime();
        long r = 0;
        // Same bands as getFeedTimeFormat, but dates are unpadded "M月d日" with no year, and under a
        // minute reads "刚刚".
        if (diff > day * 2) {
            return TimeUtils.formatDate(mTime, "M月d日");

        }
        if (diff > day) {
            if (DateUtils.getBetweenDays(new Timestamp(mTime.getTime())) == 2) {
                return "昨天";
            } else {
                return TimeUtils.formatDate(mTime, "M月d日");

            }
        }
        if (diff > hour) {
            r = (diff / hour);

            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);

            return r + "分钟前";
        }
        return "刚刚";
    }


    /**
     * @param: mTime
     * @return: 某时间的描述，如5小时前
     */
    public static String getTimeFormatText(Date mTime) {
        if (mTime == null) {
            return null;
        }
        long diff = new Date().getTime() - mTime.getTime();
        long r = 0;
        // Both day branches give the same text, e.g. 36 hours gives "1天前更新" and 12 days gives
        // "12天前更新".
        if (diff > day * 10) {
            r = (diff / day);

            return r + "天前更新";
        }
        if (diff > day) {
            r = (diff / day);

            return r + "天前更新";
        }
        if (diff > hour) {
            r = (diff / hour);

            return r + "小时前更新";
        }
        if (diff > minute) {
            r = (diff / minute);

            return r + "分钟前更新";
        }
        return "刚刚更新";
    }

    /**
     * 获取年份
     *
     * @param date
     * @return
     */
    public static String getYear(Date date) {
        String strYear = "";
        Calendar cld = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the fields follow the device
        // settings.
        cld.setTime(date);
        int year = cld.get(Calendar.YEAR);
        strYear = String.valueOf(year);
        return strYear;
    }

    /**
     * 获取月份
     *
     * @param date
     * @return
     */
    public static String getMonth(Date date) {
        String strMonth = "";
        Calendar cld = Calendar.getInstance();
        cld.setTime(date);
        // Calendar.MONTH is zero-based, so one is added: a March date gives "3".
        int month = cld.get(Calendar.MONTH) + 1;
        strMonth = String.valueOf(month);
        return strMonth;
    }

    /**
     * @param: [date]
     * @return: java.lang.String
     */
    public static String getDay(Date date) {
        String strDay = "";
        Calendar cld = Calendar.getInstance();
        cld.setTime(date);
        int day = cld.get(Calendar.DAY_OF_MONTH);
        strDay = String.valueOf(day);
        return strDay;
    }

    /**
     * Ordered Monday first; Calendar.DAY_OF_WEEK numbers Sunday as 1, so its value cannot index
     * this array directly.
     */
    private static String[] weekes = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

}
