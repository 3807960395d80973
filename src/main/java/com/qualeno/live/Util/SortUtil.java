/*
 * Orders a day's calendar items around a reference time of 12:02 on the chosen date and reports
 * the first item that checkIsLiving accepts; sort returns both in a two-element array.
 */
package com.qualeno.live.Util;

import android.text.TextUtils;

import com.qualeno.live.subview.model.CalendarItemBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SortUtil {

    /**
     * Past items keep their order at the front, untimed items follow them, and later items are
     * appended; for example [P1, N1, P2, F1] becomes [P1, P2, N1, F1]. obj[1] is an index into
     * datas, or -1.
     */
    public static Object[] sort(Calendar c, List<CalendarItemBean> datas) {
        Object[] obj = new Object[2];
        long time = getTime(c);
        List<CalendarItemBean> results = new ArrayList<>();
        int afterIndex = 0;
        int preIndex = 0;
        Integer hasLiving = -1;
        for (int i = 0, len = datas.size(); i < len; i++) {
            CalendarItemBean item = datas.get(i);
            if (item.timestamp <= 0) {//没有时间戳，放在已过时间的数据之后
                item.timeMills = time;
                results.add(afterIndex, item);
                afterIndex++;
            } else if (item.timestamp > 0) {
                if (item.timestamp * 1000 > time) {// 晚于该时间的放在最后
                    results.add(item);
                } else {//早于该时间的依次放在前面
                    results.add(preIndex, item);
                    preIndex++;
                    afterIndex++;
                }
            }

            if (hasLiving < 0) {
                if (checkIsLiving(item)) {
                    hasLiving = i;
                }
            }
        }

        obj[0] = results;
        obj[1] = hasLiving;

        return obj;
    }

    private static boolean checkIsLiving(CalendarItemBean item) {
        if (!TextUtils.isEmpty(item.actual)) {
            return false;
        }

        // Untimed items use the reference time that sort stored in timeMills; the check returns
        // true unless a whole minute has passed, so 30 seconds ago gives true and 120 seconds ago
        // gives false.
        long cTimeStamp = item.timestamp <= 0 ? item.timeMills / 1000 : item.timestamp;

        boolean isLiving = ((System.currentTimeMillis() / 1000 - cTimeStamp) / 60) > 0;
        return !isLiving;
    }

    /**
     * Changes the caller's Calendar in place; its seconds and milliseconds keep their previous
     * values.
     */
    private static long getTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 2);
        return c.getTimeInMillis();
    }
}
