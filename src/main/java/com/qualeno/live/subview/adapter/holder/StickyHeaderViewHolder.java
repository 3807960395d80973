/*
 * A sticky section header that shows a date for a timestamp in seconds. The date uses Chinese
 * year-month-day text, followed by a space and the weekday. One Calendar is made per holder and
 * reused on every bind.
 */
package com.qualeno.live.subview.adapter.holder;

import android.text.TextUtils;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.widget.LiveHeaderView;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.date.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StickyHeaderViewHolder extends BaseRecycleViewHolder<Long> {

    /**
     * Made once in the constructor and reset by each getTime call, so it holds only the last
     * timestamp bound.
     */
    Calendar calendar;

    public StickyHeaderViewHolder(LiveHeaderView headerView) {
        super(headerView);
        calendar = Calendar.getInstance();
    }

    @Override
    public void doBindData(Long timestamp) {
        String time = getTime(timestamp);
        ((LiveHeaderView) itemView).setText(time);
    }

    public String getTime(long input) {
        // A zero or negative timestamp gives an empty header text.
        if (input > 0) {
            String time = DateFormatUtil.getTime(input, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
            // The timestamp is in seconds; 1000L turns it into milliseconds as a long so large
            // values do not overflow.
            calendar.setTimeInMillis(input * 1000L);
            String week = Util.weekdayConvert(calendar);
            return TextUtils.concat(time, " ", week).toString();
        } else {
            return "";
        }

    }
}
