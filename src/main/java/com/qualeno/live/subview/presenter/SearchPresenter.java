/*
 * Runs searches over live items for one channel and stores the pages in a single
 * NewsLiveListEntity that is shown through BreakNewsRecyclerCallBack. Callers set type, calendar
 * and keywords, through setters or loadData, and each loadSearchData builds its query from that
 * state. Every query sends channel, cursor, search_id and limit. Type 0 with a calendar adds an
 * end time, and type 2 adds the query text. getData only replays stored results, because the base
 * method does nothing, and never starts a request itself.
 */
package com.qualeno.live.subview.presenter;

import android.os.Bundle;

import com.qualeno.global.api.BaseListResponse;
import com.qualeno.live.subview.model.NewsLiveListEntity;
import com.qualeno.live.subview.request.SearchLiveNewsApi;
import com.qualeno.live.subview.view.BreakNewsRecyclerCallBack;

import java.util.Calendar;

public class SearchPresenter extends LiveBasePresenter<BreakNewsRecyclerCallBack> {
    protected NewsLiveListEntity entity = new NewsLiveListEntity();
    protected String channelId;
    private Calendar calendar;
    private String keyWords;
    private int type;

    public SearchPresenter(String channel) {
        channelId = channel;
    }

    @Override
    public void getData() {
        super.getData();
        if (!isEmpty()) {
            getViewRef().setData(entity.getResults(), true);
            getViewRef().isListFinish(entity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        }
    }

    public boolean isEmpty() {
        return entity.getResults() == null || entity.getResults().size() == 0;
    }

    @Override
    public void loadData(Calendar calendar, String indexId, boolean clear) {
        this.calendar = calendar;
        this.keyWords = indexId;
        loadSearchData(clear);
    }

    @Override
    public void loadSearchData(boolean clear) {
        if (clear) {
            entity.clear();
        }
        new SearchLiveNewsApi(new BaseListResponse<NewsLiveListEntity>(entity, getViewRef()), getUrl()).start();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setKeywords(String query) {
        this.keyWords = query;
    }

    private Bundle getUrl() {
        Bundle options = getFullUrl();
        // Moves the calendar to 23:59:59 of its day and sends that moment in whole seconds, so
        // 1,700,000,000,500 ms becomes 1700000000. This also changes the caller's Calendar object.
        if (type == 0 && calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long time = calendar.getTimeInMillis() / 1000;
            options.putString("end_time" ,String.valueOf(time));
        }
        // Only type 2 sends the keywords. A null keyword is put into the bundle as null.
        if (type == 2) {
            options.putString("query" , keyWords);
        }
        return options;
    }

    private Bundle getFullUrl() {
        Bundle options = new Bundle();
        options.putString("channel",channelId);
        options.putString("cursor" , entity.getNextCursor());
        options.putString("search_id" , entity.search_id );
        // Unlike the live list, which puts the limit as an int, the search sends it as a string,
        // so 20 becomes "20".
        options.putString("limit" , String.valueOf(entity.getLimit()));
        return options;
    }
}
