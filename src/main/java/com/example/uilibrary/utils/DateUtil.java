/*
 * Static helpers that format milliseconds or a Date with a pattern, parse strings back, compare
 * days, and build week and month range strings. Each call creates a new SimpleDateFormat with
 * Locale.CHINA in the default time zone. The millisecond parsers log and return 0 on failure,
 * while getStrTime(String, String) throws ParseException.
 */
package com.example.uilibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String FORMAT_Y = "yyyy";
    public static final String FORMAT_MM = "MM";
    public static final String FORMAT_YM = "yyyy-MM";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_HM = "HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";

    /**
     * 毫秒转成指定格式
     */
    public static String getStrTime(String pattern, long millis) {
        // A new formatter per call keeps calls independent, since SimpleDateFormat instances hold
        // mutable state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 指定格式的字符串转成日期
     */
    public static Date getStrTime(String pattern, String text) throws ParseException {
        // Throws ParseException when the start of text does not match. Parsing reads from the
        // start of the string and ignores any text after a match.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /**
     * 当前时间
     */
    public static String getCurDateStr(String pattern) {
        return getStrTime(pattern, System.currentTimeMillis());
    }

    /**
     * "yyyy-MM-dd HH:mm"转毫秒，解析失败返回0
     */
    public static long getStringToDate(String time) {
        return parse("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy:MM:dd HH:mm:ss"（回放时间选择框的格式）转毫秒，解析失败返回0
     */
    public static long getStringToDateCopy(String time) {
        // This pattern uses colons, not dashes, between year, month and day, and includes seconds.
        return parse("yyyy:MM:dd HH:mm:ss", time);
    }

    private static long parse(String pattern, String time) {
        try {
            // Catching Exception means any failure, not only ParseException, gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            LogUtil.e("DateUtil.java", "parse-->>[" + pattern + ", " + time + "]" + e);
            return 0;
        }
    }

    /**
     * 列表显示的时间，没有时间（0）返回null
     */
    public static String getMillon(long millis) {
        // Zero or negative millis mean no time and return null, so callers must handle null.
        if (millis <= 0) {
            return null;
        }
        return getStrTime("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 提交给服务器的时间
     */
    public static String getMillonCopy(long millis) {
        return getStrTime(FORMAT_YMDHMS, millis);
    }

    public static String getDay(long millis) {
        return getStrTime(FORMAT_YMD, millis);
    }

    public static String getStrDate(long millis) {
        return getStrTime(FORMAT_YMD, millis);
    }

    public static String getMM(long millis) {
        return getStrTime(FORMAT_MM, millis);
    }

    public static String getYYYY(long millis) {
        return getStrTime(FORMAT_Y, millis);
    }

    public static String date2Str(Date date) {
        return date2Str(date, FORMAT_YMD);
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date addDay(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * 比较两个"yyyy-MM-dd"开头的日期：a晚于b返回1，早于返回-1，相同或解析失败返回0
     */
    public static int compare_date(String a, String b) {
        // Both strings are parsed with the date-only pattern, so any time after the date is
        // ignored and only whole days are compared. A failure on either string logs and returns 0,
        // the same as equal dates.
        try {
            SimpleDateFormat format = new SimpleDateFormat(FORMAT_YMD, Locale.CHINA);
            long da = format.parse(a).getTime();
            long db = format.parse(b).getTime();
            if (da > db) {
                return 1;
            } else if (da < db) {
                return -1;
            }
        } catch (Exception e) {
            LogUtil.e("DateUtil.java", "compare_date-->>[a, b]" + e);
        }
        return 0;
    }

    /**
     * 本周（偏移weekOffset周）周一到周日："yyyy-MM-dd — yyyy-MM-dd"
     */
    public static String getThisWeekMondayToSunday(int weekOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Moves by whole weeks first, then snaps back to that week's Monday.
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset);
        // Calendar numbers Sunday 1 and Monday 2, so Wednesday (4) moves -2 days and Sunday moves
        // -6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //周日算作一周的最后一天
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        String monday = date2Str(calendar.getTime(), FORMAT_YMD);
        // Monday plus six days is that week's Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String sunday = date2Str(calendar.getTime(), FORMAT_YMD);
        return monday + " — " + sunday;
    }

    /**
     * date所在月（偏移monthOffset月）的第一天到最后一天："yyyy-MM-dd — yyyy-MM-dd"
     */
    public static String getFirstAndLastDayOfMonth(Date date, int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is set to 1 before the months are added, so a day such as the 31st cannot be
        // clamped into a shorter month and shift the result.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        String first = date2Str(calendar.getTime(), FORMAT_YMD);
        // getActualMaximum gives the length, 28 to 31 days, of the month reached after the offset.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = date2Str(calendar.getTime(), FORMAT_YMD);
        return first + " — " + last;
    }
}
