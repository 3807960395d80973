/*
 * Turns an epoch-seconds timestamp into a sticky section header made of a DateFormatUtil date
 * string, a space, and the weekday that Util.weekdayConvert reads from the reused calendar field.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.TextUtils;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.widget.LiveHeaderView;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.date.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StickyHeaderViewHolder extends BaseRecycleViewHolder<Long> {

    Calendar calendar = Calendar.getInstance();

    public StickyHeaderViewHolder(LiveHeaderView itemView) {
        super(itemView);
    }

    @Override
    public void doBindData(Long listItem) {
        // The Long is unboxed for getTime, so a null item throws NullPointerException.
        String timeStr = getTime(listItem);
        ((LiveHeaderView) itemView).setText(timeStr);
    }

    public String getTime(long timestamp) {
        // Zero or negative timestamps give an empty header.
        if (timestamp > 0) {
            String dateText = DateFormatUtil.getTime(timestamp, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
            // The calendar takes milliseconds, e.g. 1700000000 becomes 1700000000000.
            calendar.setTimeInMillis(timestamp * 1000);
            return TextUtils.concat(dateText, " ", Util.weekdayConvert(calendar)).toString();
        }
        return "";
    }
}
