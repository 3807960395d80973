package com.qualeno.helper.utils.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtilTest {
    private static final long NOW = new Date(2024 - 1900, 5, 15, 12, 0, 0).getTime();

    private static String ago(long millis) {
        return DateFormatUtil.compareDate(new Date(NOW), new Date(NOW - millis), "yyyy-M-d HH:mm");
    }

    @Test
    public void recentTimesReadRelativeOlderOnesUseThePattern() {
        assertEquals("刚刚", ago(59 * 1000L));
        assertEquals("1分钟前", ago(60 * 1000L));
        assertEquals("59分钟前", ago(3599 * 1000L));
        assertEquals("1小时前", ago(3600 * 1000L));
        assertEquals("23小时前", ago(86399 * 1000L));
        assertEquals("2024-6-14 12:00", ago(86400 * 1000L));
        // a time after now is not "ago"
        assertEquals("2024-6-15 12:05", ago(-5 * 60 * 1000L));
    }

    @Test
    public void listDatesShowTheYearOnlyForOtherYears() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -5);
        assertEquals("5分钟前", DateFormatUtil.dateFormat(calendar.getTimeInMillis() / 1000));
        calendar.add(Calendar.YEAR, -1);
        long lastYear = calendar.getTimeInMillis() / 1000;
        Date date = new Date(lastYear * 1000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date), DateFormatUtil.dateFormat(lastYear));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date), DateFormatUtil.dateFormatNoHM(lastYear));
    }
}
