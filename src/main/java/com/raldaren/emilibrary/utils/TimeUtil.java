/*
 * Static helpers that turn Dates and millisecond timestamps into strings with fixed patterns in
 * the default locale, parse such strings back into Dates, map English weekday names to Chinese
 * numerals, name a date's weekday in Chinese, and render elapsed time as relative Chinese text.
 * Each format or parse call builds its own SimpleDateFormat, so no formatter state is shared
 * between calls. All format and parse helpers except getDateTime(Date) print any exception and
 * return null instead of throwing.
 */
package com.raldaren.emilibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 将Date类型转化为时间日期字符串：如2016-06-07 07:32:55
     */
    public static String getDateTimeStr(Date date) {
        // Any exception from format, such as on a null date, is printed and the method returns
        // null.
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sfd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Date类型转化为时间字符串：如2016-06-07
     */
    public static String getDateStr(Date date) {
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            sfd.format(date);
            return sfd.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将毫秒时间戳转化为时间日期字符串：如2016-06-07 07:32:55
     */
    public static String getDateTimeStr(long timeMillis) {
        return getDateTimeStr(new Date(timeMillis));
    }

    /**
     * 将毫秒时间戳转化为时间字符串：如2016-06-07
     */
    public static String getTimeStr(long timeMillis) {
        // The output is date only, the same as getDateStr, for example 2016-06-07 with no time
        // part.
        return getDateStr(new Date(timeMillis));
    }


    /**
     * 根据日期字符串转化为Date类型：如2016-02-03
     */
    public static Date getDate(String timeStr) {
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // DateFormat.parse need not consume the whole text, so 2016-02-03 14:07:02 yields
            // midnight of 2016-02-03 in the default time zone; unparseable text returns null.
            return sfd.parse(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据时间日期字符串转化为Date类型：如2016-02-03 14:07:02
     */
    public static Date getDateTime(String DateTimeStr) {
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sfd.parse(DateTimeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 把Date格式转换成时间字符串：如20160828112600
     */
    public static String getDateTime(Date date) {
        SimpleDateFormat sfd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // There is no try here, so a null date throws to the caller.
        return sfd.format(date);
    }


    /**
     * 获取星期的数字表示
     */
    public static String getChineseWeekNumber(String week) {
        // Case is ignored; any other input, null included, returns null because
        // equalsIgnoreCase(null) is false.
        String strWeek = null;
        if ("monday".equalsIgnoreCase(week)) {
            strWeek = "一";
        } else if ("tuesday".equalsIgnoreCase(week)) {
            strWeek = "二";
        } else if ("wednesday".equalsIgnoreCase(week)) {
            strWeek = "三";
        } else if ("thursday".equalsIgnoreCase(week)) {
            strWeek = "四";
        } else if ("friday".equalsIgnoreCase(week)) {
            strWeek = "五";
        } else if ("saturday".equalsIgnoreCase(week)) {
            strWeek = "六";
        } else if ("sunday".equalsIgnoreCase(week)) {
            strWeek = "日";
        }
        return strWeek;
    }


    // 获取日期的星期几
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Monday gives 2 - 1 = 1, which
        // indexes 星期一.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        return weekDays[dayOfWeek];
    }

    /**
     * 60,000 ms; the thresholds below multiply it as long, so they cannot overflow int.
     */
    private static final long MINUTE_MILLIS = 1000 * 60;

    /**
     * 获取几分钟前几小时前时间格式化显示
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // 年月日
        long diff = new Date().getTime() - date.getTime();
        long r;
        // A year counts as 372 days and a month as 31 days, with strict comparisons: exactly 60
        // minutes is 3,600,000 ms, which is not above the hour limit, so it shows 60分钟前, while 90
        // minutes shows 1个小时前. A future date gives a negative diff and shows 刚刚.
        if (diff > 12 * 31 * 24 * 60 * MINUTE_MILLIS) {
            r = (diff / (12 * 31 * 24 * 60 * MINUTE_MILLIS));
            return r + "年前";
        }
        if (diff > 31 * 24 * 60 * MINUTE_MILLIS) {
            r = (diff / (31 * 24 * 60 * MINUTE_MILLIS));
            return r + "个月前";
        }
        if (diff > 24 * 60 * MINUTE_MILLIS) {
            r = (diff / (24 * 60 * MINUTE_MILLIS));
            return r + "天前";
        }
        if (diff > 60 * MINUTE_MILLIS) {
            r = (diff / (60 * MINUTE_MILLIS));
            return r + "个小时前";
        }
        if (diff > MINUTE_MILLIS) {
            r = (diff / MINUTE_MILLIS);
            return r + "分钟前";
        }
        return "刚刚";
    }

}
