package com.qualeno.helper.utils.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of news items, given in seconds since 1970 (the server's display_time), as text.
 * Recent times read relative to now, older ones as a date:
 * <ul>
 * <li>under a minute ago: "刚刚"</li>
 * <li>under an hour ago: "N分钟前"</li>
 * <li>under a day ago: "N小时前"</li>
 * <li>older, or in the future: the date, with the year only when it is not the current year.</li>
 * </ul>
 */
public class DateFormatUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * seconds as relative time, or "MM-dd HH:mm" / "yyyy-MM-dd HH:mm".
     */
    public static String dateFormat(long seconds) {
        return format(seconds, "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * As dateFormat, with the date alone ("MM-dd" / "yyyy-MM-dd") for older times.
     */
    public static String dateFormatNoHM(long seconds) {
        return format(seconds, "MM-dd", "yyyy-MM-dd");
    }

    /**
     * date relative to now, or formatted with pattern when it is a day or more before now (or
     * after now).
     */
    public static String compareDate(Date now, Date date, String pattern) {
        String relative = relative(now.getTime(), date.getTime());
        return relative != null ? relative : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * seconds formatted with format.
     */
    public static String getTime(long seconds, SimpleDateFormat format) {
        return format.format(new Date(seconds * 1000L));
    }

    private static String format(long seconds, String sameYearPattern, String otherYearPattern) {
        long now = System.currentTimeMillis();
        long time = seconds * 1000L;
        String relative = relative(now, time);
        if (relative != null) {
            return relative;
        }
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String pattern = nowCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ? sameYearPattern : otherYearPattern;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "刚刚", "N分钟前" or "N小时前" for a time less than a day before now, else null.
     */
    private static String relative(long now, long time) {
        long diff = now - time;
        if (diff < 0 || diff >= DAY) {
            return null;
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        return diff / HOUR + "小时前";
    }
}
