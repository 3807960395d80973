/*
 * Builds the calendar list request for one chosen day, with optional importance and category
 * filters, parsed into an MCalendarEntity. The caller's Calendar is kept by reference and
 * rewritten in place when the body is built, so the caller's object ends up at 23:59:59 of that
 * day.
 */
package com.qualeno.live.subview.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.MCalendarEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CalendarItemApi extends ConstantsRequest {

    /**
     * Shared with the caller, not copied; getStart and getEnd overwrite its hour, minute and
     * second.
     */
    Calendar mCalendar;
    int importance;
    List<String> list;

    public CalendarItemApi(ResponseListener listener, Calendar calendar, int importance, List<String> list) {
        super(listener);
        mCalendar = calendar;
        this.importance = importance;
        this.list = list;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "finfo/calendars";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // getStart runs before getEnd, so both use the same date; the time fields are overwritten
        // each time.
        Map<String, String> param = super.getRequestBody();
        param.put("start", getStart());
        param.put("end", getEnd());
        // Only the value 3 is sent; any other importance leaves the parameter out and adds no
        // importance filter.
        if (importance == 3) {
            param.put("importances", String.valueOf(importance));
        }

        // The empty check matters because getCategory would fail on an empty string when it strips
        // the last comma.
        if (list != null && !list.isEmpty()) {
            param.put("categories", getCategory());
        }
        return param;
    }

    /**
     * Joins the list with commas and trims the trailing one; for example ["a", "b"] becomes "a,b,"
     * and then "a,b".
     */
    private String getCategory() {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
            sb.append(",");
        }
        String str = sb.toString();
        return str.substring(0, str.length() - 1);
    }

    private String getEnd() {
        mCalendar.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar.set(Calendar.MINUTE, 59);
        mCalendar.set(Calendar.SECOND, 59);
        return String.valueOf(mCalendar.getTimeInMillis() / 1000);
    }

    private String getStart() {
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        return String.valueOf(mCalendar.getTimeInMillis() / 1000);
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(MCalendarEntity.class);
    }
}
