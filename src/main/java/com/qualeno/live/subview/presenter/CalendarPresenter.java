/*
 * Loads calendar items into one shared MCalendarEntity and sends them to its view through
 * BaseListResponse. getData reuses the stored items when there are any, and otherwise starts a
 * fresh load with the saved importance and currency filters. loadData keeps only the latest
 * CalendarItemApi and cancels the previous one before starting a new request.
 */
package com.qualeno.live.subview.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.live.Util.CalendarDataModel;
import com.qualeno.live.subview.model.MCalendarEntity;
import com.qualeno.live.subview.request.CalendarApi;
import com.qualeno.live.subview.request.CalendarItemApi;
import com.qualeno.live.subview.view.BreakNewsRecyclerCallBack;

import java.util.Calendar;
import java.util.List;

public class CalendarPresenter extends BasePresenter<BreakNewsRecyclerCallBack> {
    MCalendarEntity entity = new MCalendarEntity();
    CalendarItemApi api;

    public void loadData(boolean needClear, Calendar calendar, int importance, List<String> currencys) {

        if (needClear) {
            entity.clear();
        }
        // Only one request reference is held, so the previous one is cancelled before the field is
        // overwritten.
        if (api != null) {
            api.cancel();
        }
        api = new CalendarItemApi(new BaseListResponse<>(entity, getViewRef()), calendar, importance, currencys);
        api.start();
    }

    public void getData(Calendar calendar) {
        if (entity.items == null || entity.items.size() == 0) {
            //发起新的获取数据的请求
            loadData(true, calendar, CalendarDataModel.importance, CalendarDataModel.readData());
        } else {
            //已经获取过数据了直接展示
            getViewRef().setData(entity.getResults(), true);
            // Stored items are replayed without a network call, and the view is also told to
            // refresh its date range.
            getViewRef().notifyDateRangeChange();
        }
    }

    public void loadForexData(String currency) {
        // Unlike loadData, this path neither clears the entity nor cancels or remembers the
        // request.
        new CalendarApi(new BaseListResponse<>(entity, getViewRef()), currency).start();
    }

}
