/*
 * Converts between Date, millisecond timestamps and text, by default with a "yyyy-MM-dd HH:mm:ss"
 * pattern in the default locale. It also renders the difference between two timestamps as a few
 * unit chunks, and a second count as an HH:mm:ss countdown.
 */
package com.qualeza.latte.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间和字符串的转换
 */
public final class TimeUtils {

    /**
     * 默认格式
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String[] SPAN_UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    private static final long[] SPAN_MILLIS = {86400000L, 3600000L, 60000L, 1000L, 1L};

    private TimeUtils() {
    }

    /**
     * A fresh SimpleDateFormat is built per call, because that class is not thread-safe and must
     * not be shared.
     */
    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String date2String(Date date) {
        return date2String(date, defaultFormat());
    }

    public static String date2String(Date date, String pattern) {
        return date2String(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String date2String(Date date, DateFormat format) {
        // A null date gives "" rather than an exception.
        return date == null ? "" : format.format(date);
    }

    /**
     * @return 解析失败时为 null
     */
    public static Date string2Date(String time, String pattern) {
        return string2Date(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static Date string2Date(String time, DateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters. On a ParseException, null is returned.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 两个时间的差，按 天/小时/分钟/秒/毫秒 从大到小取 precision 个非零单位，例如 "2天3小时"
     */
    public static String getFitTimeSpan(long millis1, long millis2, int precision) {
        // The result is positive when millis1 is later than millis2.
        long span = millis1 - millis2;
        if (precision <= 0) {
            return null;
        }
        // precision is capped at the five available units.
        precision = Math.min(precision, SPAN_UNITS.length);
        final StringBuilder sb = new StringBuilder();
        if (span < 0) {
            sb.append('-');
            span = -span;
        } else if (span == 0) {
            // Equal times give 0 in the smallest unit.
            return "0" + SPAN_UNITS[SPAN_UNITS.length - 1];
        }
        for (int i = 0; i < SPAN_UNITS.length && precision > 0; i++) {
            // Units that don't fit are skipped and don't use up precision. For example, 90061000
            // with precision 2 gives 1 day, leaving 3661000, then 1 hour; precision reaches 0, so
            // the result is 1天1小时.
            if (span >= SPAN_MILLIS[i]) {
                final long value = span / SPAN_MILLIS[i];
                span -= value * SPAN_MILLIS[i];
                sb.append(value).append(SPAN_UNITS[i]);
                precision--;
            }
        }
        return sb.toString();
    }

    /**
     * 秒数转成倒计时文字 HH:mm:ss，例如 3725 为 "01:02:05"；负数按 0
     */
    public static String convertTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24, so 90000 gives "25:00:00".
        final long hours = seconds / 3600;
        final long minutes = seconds % 3600 / 60;
        final long secs = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
    }
}
