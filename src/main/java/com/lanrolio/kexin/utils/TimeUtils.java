/*
 * Formats a millisecond timestamp or a Date as text, using a caller-given pattern and the device's
 * default locale. A new SimpleDateFormat is built on every call, since that class cannot be shared
 * between threads. Only the Date overload accepts null.
 */
package com.lanrolio.kexin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒时间戳按 pattern 格式化，如 formatDate(t, "yyyy-MM-dd HH:mm")
     */
    public static String formatDate(long time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 日期按 pattern 格式化；date 为空时返回 ""
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
