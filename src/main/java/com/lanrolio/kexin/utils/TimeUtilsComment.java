/*
 * Converts between epoch times, Date objects and display strings. The ISO-style pattern quotes its
 * trailing Z, so it is matched as a literal letter and the fields are read and written in the
 * device's default time zone. The relative-time methods divide an elapsed span in seconds by fixed
 * units (a 30-day month, a 365-day year) and report the largest unit that fits. The publish-time
 * methods format both the target and the current moment as "yy-MM-dd HH:mm" and then drop leading
 * zeros from the month and day by fixed character positions. getFriendlyTime(Date) and
 * getDaysFriendlyTime subtract eight hours, while getPublishTime and
 * getPublishTimeInDetail(String) add eight hours. The class keeps no fields, so no formatter is
 * shared between calls.
 */
package com.lanrolio.kexin.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtilsComment {

    /**
     * @param time:服务端返回的时间
     * @return xxx时间前
     */
    public static String getFriendlyTime(String time) {
        // The Date parsed in the default time zone is handed to getFriendlyTime(Date), which
        // applies its own eight-hour reduction.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = null;
        try {
            date = sdf.parse(time);
            return getFriendlyTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so callers get an empty string rather than null.
        return "";
    }

    /**
     * timeSpan is an absolute epoch time in seconds, not a duration, and zero is treated as "no
     * value".
     */
    @NonNull
    public static String getFriendlyTime(long timeSpan) {
        if (timeSpan == 0) return "刚刚";
        long currentTime = System.currentTimeMillis()/1000 ;// seconds
        // A timestamp at or after the current second gives a non-positive span and "刚刚".
        long span = currentTime - timeSpan;
        if (span <= 0) return "刚刚";
        long minute = 60; //minute
        long hour = minute * 60; //hour
        long day = hour * 24; //day
        long week = day * 7;
        long month = day * 30;
        long year = day * 365;
        String temp;
        long unit;
        // Units are tried from largest to smallest, and the first truncated quotient above zero
        // wins. Example: a span of 90000 s is under a week (604800) but over a day (86400), so
        // 90000/86400 = 1 gives "1天前".
        if ((unit = span / year) > 0L) {
            temp = unit + "年前";
        } else if ((unit = span / month) > 0L) {
            temp = unit + "个月前";
        } else if ((unit = span / week) > 0L) {
            temp = unit + "周前";
        } else if ((unit = span / day) > 0L) {
            temp = unit + "天前";
        } else if ((unit = span / hour) > 0L) {
            temp = unit + "小时前";
        } else if ((unit = span / minute) > 0L) {
            temp = unit + "分钟前";
        } else {
            // Spans under 60 seconds.
            temp = "刚刚";
        }
        return temp;
    }

    // 获取天数
    public static int getDaysFriendlyTime(Date date){
        // 28,800,000 ms (eight hours) is taken off the elapsed time before truncating to seconds.
        // Only whole days count, so a time 30 hours ago leaves 22 h and returns 0, and one 40
        // hours ago leaves 32 h and returns 1. Future dates return 0.
        long timeSpan = (System.currentTimeMillis() - date.getTime() - 28800000) / 1000;// seconds
        if (timeSpan <= 0) return 0;
        long minute = 60; //minute
        long hour = minute * 60; //hour
        long day = hour * 24; //day
        long unit;
        if ((unit = timeSpan / day) > 0L) {
            return (int) unit;
        } else {
            return 0;
        }
    }


    /**
     * @param date Date类型时间
     * @return xxx时间前
     */
    public static String getFriendlyTime(Date date){
        // Uses the same eight-hour reduction as getDaysFriendlyTime, so a date less than eight
        // hours in the past already gives "刚刚". A null date throws from getTime.
        long timeSpan = (System.currentTimeMillis() - date.getTime() - 28800000) / 1000;// seconds
        if (timeSpan <= 0) return "刚刚";
        long minute = 60; //分钟
        long hour = minute * 60; //小时
        long day = hour * 24; //天
        long week = day * 7; //周
        long month = day * 30; //月
        long year = day * 365; //年
        String temp;
        long unit;
        // Because a month is 30 days, 59 days gives "1个月前". Because a year is 365 days, 400 days
        // gives "1年前".
        if ((unit = timeSpan / year) > 0L) {
            temp = unit + "年前";
        } else if ((unit = timeSpan / month) > 0L) {
            temp = unit + "个月前";
        } else if ((unit = timeSpan / week) > 0L) {
            temp = unit + "周前";
        } else if ((unit = timeSpan / day) > 0L) {
            temp = unit + "天前";
        } else if ((unit = timeSpan / hour) > 0L) {
            temp = unit + "小时前";
        } else if ((unit = timeSpan / minute) > 0L) {
            temp = unit + "分钟前";
        } else {
            temp = "刚刚";
        }
        return temp;
    }

    public static String getReallyTime(Date date) {
        // No Locale is passed, so EEEE appends the full weekday name in the default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEEE").format(new Date(date.getTime()));
    }

    /**
     * Null gives an empty string. Otherwise the local time is written with a literal Z.
     */
    public static String getISOTime(Date date) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (date == null) {
            return "";
        }
        return sdf2.format(new Date(date.getTime()));
    }


    /**
     * Returns epoch milliseconds. On a parse failure it returns 0, which cannot be told apart from
     * the epoch itself.
     */
    public static long getLongFromISOTime(String date) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        long millSeconds = 0;
        try {
            millSeconds = sdf2.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

         return millSeconds;
    }


    /**
     * Returns date1 minus date2 in seconds. Integer division truncates toward zero, so 2500 ms
     * gives 2 and -2500 ms gives -2.
     */
    public static long getISOSubtraction(Date date1, Date date2) {
          long time1 = date1.getTime();
          long time2 = date2.getTime();
          return (time1 - time2)/1000;
    }


     /**
      * timestamp2 is in epoch milliseconds, and the result is positive when it is later than
      * date1.
      */
     public static long getISOSubtraction(long timestamp2, Date date1) {
         long time1 = date1.getTime();
         return (timestamp2 - time1)/1000;
     }


    /**
     * 根据开始时间，拿到开始时间的String，如：xx(月)-xx(日) xx(时):xx(分)开始
     *
     * @param timestamp 开始时间(秒)
     */
    public static String getBeginTime(String timestamp) {
        // Appending "000" to the seconds string multiplies it by 1000 as text. A non-numeric
        // string makes Long.valueOf throw NumberFormatException. The Chinese characters are not
        // pattern letters, so they are copied into the output.
        return new SimpleDateFormat("MM-dd HH:mm开始").format(new Date(Long.valueOf(timestamp + "000")));
    }

    /**
     * 将时间戳转为时间字符串
     * <p>格式为yyyy年MM月dd日</p>
     *
     * @param milliseconds 秒时间戳
     * @return 时间字符串
     */
    public static String timeStamp2Date(String milliseconds) {
        // Converts seconds to milliseconds by the same string concatenation as getBeginTime.
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.valueOf(milliseconds + "000")));
    }

    /**
     * 获取当前年份
     *
     * @return 年份
     */
    public static String getCurrentYear() {
        // format(Object) accepts the Long millisecond value directly.
        return new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
    }

    // 相对时间
    public static String getFriendlyTime(int timeStamp) {

        // Zero means there is no timestamp.
        if (timeStamp == 0) {
            return "刚刚";
        }
        // This fixed-width pattern puts the year at positions 0-1, the month at 3-4, the day at
        // 6-7 and the time at 9-13, and every substring below depends on it.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA);

        String time = sdf.format(new Date(Long.valueOf(timeStamp + "000")));

        String currentTime = sdf.format(new Date());

        // Any future timestamp gives a negative span, which falls into the under-60 "刚刚" branch.
        long timeSpan = System.currentTimeMillis() / 1000 - timeStamp;

        if (time.equals(currentTime)) {
            return "刚刚";
        } else if (timeSpan < 60) {
            return "刚刚";
        } else if (timeSpan < 3600) {
            return (timeSpan / 60) + "分钟前";
        } else if (timeSpan < 86400 && TextUtils.equals(currentTime.substring(6, 8), time.substring(6, 8))) {
            return (timeSpan / 3600) + "小时前";
        } else if (timeSpan < 86400 && ((Integer.valueOf(currentTime.substring(6, 8)) - Integer.valueOf(time.substring(6, 8))) < 2)) {
            return "昨天 " + time.substring(9, time.length());
        } else if (TextUtils.equals(currentTime.substring(0, 2), time.substring(0, 2))) {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(4, time.length());
                // The month digit left here is nonzero, so replaceFirst removes the day's leading
                // zero, giving "M-d HH:mm".
                if ("0".equals(time.substring(2, 3))) {
                    time = time.replaceFirst("0", "");
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(3, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        } else {
            // For a different year the year is kept. substring(4, 8) takes the month digit, the
            // dash and both day digits, giving "yy-M-dd", so index 5 is the day's tens digit. If
            // neither field is zero-led, the whole string including the time is returned.
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(0, 3) + time.substring(4, 8);
                if ("0".equals(time.substring(5, 6))) {
                    time = time.substring(0, 5) + time.substring(6, 7);
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(0, 6) + time.substring(7, 8);
                return time;
            } else {
                return time;
            }
        }
    }

    // 精确时间
    public static String getPublishTimeInDetail(int timeStamp) {
        // Applies the same zero-stripping as getFriendlyTime(int) but has no relative forms. In
        // the other-year branch the substrings run to the end, so the time of day is kept.
        if (timeStamp == 0) {
            return "刚刚";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA);

        String time = sdf.format(new Date(Long.valueOf(timeStamp + "000")));

        String currentTime = sdf.format(new Date());

        if (TextUtils.equals(currentTime.substring(0, 2), time.substring(0, 2))) {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(4, time.length());
                if ("0".equals(time.substring(2, 3))) {
                    time = time.replaceFirst("0", "");
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(3, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        } else {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(0, 3) + time.substring(4, time.length());
                if ("0".equals(time.substring(5, 6))) {
                    time = time.substring(0, 5) + time.substring(6, time.length());
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(0, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        }
    }

    // ISO时间---相对时间
    public static String getPublishTime(String ISOTime) {
        // A parse failure returns an empty string. Otherwise the parsed moment is moved forward
        // eight hours, and the getFriendlyTime(int) ladder runs on that shifted moment.
        SimpleDateFormat ISOTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        Date d1 = null;
        long UTC0Time = 0l;
        try {
            d1 = ISOTimeFormat.parse(ISOTime);
            UTC0Time = (d1.getTime() + 28800000);
        } catch (ParseException e) {
            return "";
        }
        Date beginDate = new Date(UTC0Time);

        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA);

        String time = sdf.format(beginDate);

        String currentTime = sdf.format(new Date());

        // Both moments are truncated to whole seconds before subtracting.
        long timeSpan = System.currentTimeMillis() / 1000 - beginDate.getTime() / 1000;

        if (time.equals(currentTime)) {
            return "刚刚";
        } else if (timeSpan < 60) {
            return "刚刚";
        } else if (timeSpan < 3600) {
            return (timeSpan / 60) + "分钟前";
        } else if (timeSpan < 86400 && TextUtils.equals(currentTime.substring(6, 8), time.substring(6, 8))) {
            return (timeSpan / 3600) + "小时前";
        } else if (timeSpan < 86400 && ((Integer.valueOf(currentTime.substring(6, 8)) - Integer.valueOf(time.substring(6, 8))) < 2)) {
            return "昨天 " + time.substring(9, time.length());
        } else if (TextUtils.equals(currentTime.substring(0, 2), time.substring(0, 2))) {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(4, time.length());
                if ("0".equals(time.substring(2, 3))) {
                    time = time.replaceFirst("0", "");
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(3, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        } else {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(0, 3) + time.substring(4, 8);
                if ("0".equals(time.substring(5, 6))) {
                    time = time.substring(0, 5) + time.substring(6, 7);
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(0, 6) + time.substring(7, 8);
                return time;
            } else {
                return time;
            }
        }
    }

    // ISO时间---精确时间
    public static String getPublishTimeInDetail(String ISOTime) {
        SimpleDateFormat ISOTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        Date d1 = null;
        try {
            d1 = ISOTimeFormat.parse(ISOTime);
        } catch (ParseException e) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA);

        // Adds eight hours as getPublishTime does, then applies the getPublishTimeInDetail(int)
        // zero-stripping without relative forms.
        String time = sdf.format(new Date(d1.getTime() + 28800000));
        // 获取当前时间
        String currentTime = sdf.format(new Date());

        if (TextUtils.equals(currentTime.substring(0, 2), time.substring(0, 2))) {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(4, time.length());
                if ("0".equals(time.substring(2, 3))) {
                    time = time.replaceFirst("0", "");
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(3, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        } else {
            if ("0".equals(time.substring(3, 4))) {
                time = time.substring(0, 3) + time.substring(4, time.length());
                if ("0".equals(time.substring(5, 6))) {
                    time = time.substring(0, 5) + time.substring(6, time.length());
                }
                return time;
            } else if ("0".equals(time.substring(6, 7))) {
                time = time.substring(0, 6) + time.substring(7, time.length());
                return time;
            } else {
                return time;
            }
        }

    }

}
