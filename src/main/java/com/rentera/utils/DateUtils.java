/*
 * Converts between date strings, milliseconds and other formats, and builds relative labels such
 * as minutes or days ago. Server strings are read with a default pattern and a date-only fallback.
 */
package com.rentera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换；pattern 传 "" 时用服务器的格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    public static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    private static String pattern(String pattern) {
        return pattern == null || pattern.length() == 0 ? DEFAULT : pattern;
    }

    /** 按格式解析，失败返回 null；默认格式解析不了时再试 yyyy-MM-dd */
    private static Date parse(String date, String pattern) {
        if (date == null || date.length() == 0) return null;
        try {
            return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // The date-only retry runs only under the default pattern, so a server value without a
            // time part still parses; custom patterns get no second try.
            if (pattern(pattern).equals(DEFAULT)) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
                } catch (ParseException ignored) {
                }
            }
            return null;
        }
    }

    /** 日期字符串转毫秒，解析不了为 0 */
    public static long dateToMillis(String date, String pattern) {
        Date d = parse(date, pattern);
        // 0 stands for both unparseable input and the epoch itself.
        return d == null ? 0 : d.getTime();
    }

    public static String millisToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).format(new Date(millis));
    }

    /** 服务器日期转成 pattern 格式，解析不了原样返回 */
    public static String dateToFormat(String date, String pattern) {
        // Input is always read in the server format; pattern only shapes the output.
        Date d = parse(date, "");
        if (d == null) return date == null ? "" : date;
        return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).format(d);
    }

    /** 距今多久：刚刚、x分钟前、x小时前、x天前，超过 30 天显示日期 */
    public static String getInterval(String date) {
        Date d = parse(date, "");
        if (d == null) return date == null ? "" : date;
        // diff is in seconds. A time in the future gives a negative diff and also shows 刚刚. For
        // example, 7300 seconds gives 7300 / 3600 = 2, so 2小时前.
        long diff = (System.currentTimeMillis() - d.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 86400L * 30) return diff / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d);
    }

    /** 本月最后一天是几号 */
    public static int getCurrentMonthLastDay() {
        // Uses the current month in the default time zone, so a 30-day month gives 30.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
