/*
 * Builds the request for one symbol's calendar entries covering today, parsed into an
 * MCalendarEntity. The category passed to the constructor is sent as the symbol, and the start and
 * end bounds are recomputed each time the body is built.
 */
package com.qualeno.live.subview.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.MCalendarEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Calendar;
import java.util.Map;

public class CalendarApi extends ConstantsRequest<MCalendarEntity> {
  String category;

  public CalendarApi(ResponseListener<MCalendarEntity> listener, String category) {
    super(listener);
    this.category = category;
  }

  @Override public String getUrl() {
    return ServerAPI.API_V1 + "finfo/symbol-calendars";
  }

  /**
   * Adds start and end as epoch seconds, together with the symbol, to the parameters the base
   * request supplies.
   */
  @Override public Map<String, String> getRequestBody() {
    Map<String, String> param = super.getRequestBody();
    param.put("start", getStart());
    param.put("end", getEnd());
    param.put("symbol", category);
    return param;
  }

  /**
   * Uses a fresh Calendar.getInstance in the device time zone, so the result is 23:59:59 of the
   * current day; dividing by 1000 truncates the leftover milliseconds.
   */
  private String getEnd() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    return String.valueOf(calendar.getTimeInMillis() / 1000);
  }

  /**
   * Same approach set to 00:00:00, so start and end bracket the same local day.
   */
  private String getStart() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    return String.valueOf(calendar.getTimeInMillis() / 1000);
  }

  @Override public BaseApiParser getParser() {
    return new GsonApiParser(MCalendarEntity.class);
  }
}
