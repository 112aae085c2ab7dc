/*
 * Checks the relative time texts of TimeUtilnes and TimeUtilsComment by building dates a set span
 * before the current clock and comparing the returned text. Most cases sit a few seconds or half
 * an hour past a band's lower edge, so the milliseconds between building a date and formatting it
 * cannot push the text into the next band. Expected calendar texts use the default locale and time
 * zone, so they match whatever zone the run uses.
 */
package com.lanrolio.kexin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Relative time texts, with times taken back from now. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatTest {
    /**
     * All in milliseconds, so DAY is 86,400,000.
     */
    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /**
     * Reads the clock on each call, so the span is measured from the moment the date is built, not
     * from the start of the test.
     */
    private static Date ago(long ms) {
        return new Date(new Date().getTime() - ms);
    }

    /** One second into yesterday: more than a day ago, yet yesterday by the calendar. */
    private static Date yesterday() {
        return new Date(DateUtils.getOneDayLong(new Date().getTime()) - DAY + 1000);
    }

    /**
     * A new formatter each call, which also uses the default time zone.
     */
    private static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    @Test
    public void feedTimeFormat() throws Exception {
        // A null date gives null rather than a text.
        assertNull(TimeUtilnes.getFeedTimeFormat(null));
        assertEquals("刚刚更新", TimeUtilnes.getFeedTimeFormat(ago(30_000)));
        assertEquals("10分钟前", TimeUtilnes.getFeedTimeFormat(ago(10 * MIN + 5000)));
        // 5 h 30 min gives 5小时前, so half an hour does not round the count up to 6.
        assertEquals("5小时前", TimeUtilnes.getFeedTimeFormat(ago(5 * HOUR + 30 * MIN)));
        assertEquals("昨天", TimeUtilnes.getFeedTimeFormat(yesterday()));
        Date old = ago(3 * DAY);
        // Three days back is older than yesterday, so the feed form switches to a zero-padded
        // month-day date.
        assertEquals(format("MM-dd", old), TimeUtilnes.getFeedTimeFormat(old));
    }

    @Test
    public void commentTimeFormat() throws Exception {
        assertEquals("刚刚", TimeUtilnes.getCommentTimeFormat(ago(30_000)));
        assertEquals("10分钟前", TimeUtilnes.getCommentTimeFormat(ago(10 * MIN + 5000)));
        assertEquals("5小时前", TimeUtilnes.getCommentTimeFormat(ago(5 * HOUR + 30 * MIN)));
        assertEquals("昨天", TimeUtilnes.getCommentTimeFormat(yesterday()));
        Date old = ago(3 * DAY);
        // The comment form writes older dates as M月d日, with no zero padding, unlike the feed form.
        assertEquals(format("M月d日", old), TimeUtilnes.getCommentTimeFormat(old));
    }

    @Test
    public void timeFormatText() {
        assertEquals("刚刚更新", TimeUtilnes.getTimeFormatText(ago(30_000)));
        assertEquals("10分钟前更新", TimeUtilnes.getTimeFormatText(ago(10 * MIN + 5000)));
        assertEquals("5小时前更新", TimeUtilnes.getTimeFormatText(ago(5 * HOUR + 30 * MIN)));
        // 3 days 12 hours still gives 3, and 20 days is still counted in days.
        assertEquals("3天前更新", TimeUtilnes.getTimeFormatText(ago(3 * DAY + 12 * HOUR)));
        assertEquals("20天前更新", TimeUtilnes.getTimeFormatText(ago(20 * DAY)));
    }

    @Test
    public void monthIsTheCalendarMonth() throws Exception {
        Date march = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2024-03-15");
        // Expects the 1-based month without a leading zero; a zero-based Calendar.MONTH value of 2
        // would fail here.
        assertEquals("3", TimeUtilnes.getMonth(march));
    }

    /** The Date form counts from eight hours back (server time); the seconds form does not. */
    @Test
    public void friendlyTime() {
        long now = System.currentTimeMillis(), eight = 8 * HOUR;
        // now minus 7 h lies one hour after the eight-hour-back reference, a time still to come,
        // which reads as 刚刚.
        assertEquals("刚刚", TimeUtilsComment.getFriendlyTime(new Date(now - 7 * HOUR)));
        assertEquals("5分钟前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 5 * MIN - 5000)));
        assertEquals("3小时前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 3 * HOUR - 5000)));
        assertEquals("2天前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 2 * DAY - 5000)));
        // 15 days reads as 2 whole weeks, 40 days as one month and 400 days as one year.
        assertEquals("2周前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 15 * DAY)));
        assertEquals("1个月前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 40 * DAY)));
        assertEquals("1年前", TimeUtilsComment.getFriendlyTime(new Date(now - eight - 400 * DAY)));

        // The formatter has no zone set, so it writes default-zone fields under a literal Z; the
        // expected 3小时前 is the same result the Date form gives for this instant.
        String iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(now - eight - 3 * HOUR - 5000));
        assertEquals("3小时前", TimeUtilsComment.getFriendlyTime(iso));
        // Text that is not a date gives an empty string.
        assertEquals("", TimeUtilsComment.getFriendlyTime("yesterday"));

        // The seconds form reads zero as 刚刚, not as a count of years.
        assertEquals("刚刚", TimeUtilsComment.getFriendlyTime(0L));
        // 90,000 s is 25 hours, read as one day; this form applies no eight-hour shift.
        assertEquals("1天前", TimeUtilsComment.getFriendlyTime(now / 1000 - 90_000L));
        assertEquals("刚刚", TimeUtilsComment.getFriendlyTime(now / 1000 + 60L));
    }
}
