package com.qualeno.baseui.model;

import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One cursor-paged list as the server sends it (results + next_cursor), and the list a screen
 * holds while it pages: later pages are added with addList, skipping items already held.
 */
public abstract class BaseListModel<T> {
    /**
     * Cursor of the next page; empty when nothing is loaded yet or the list has ended.
     */
    public String next_cursor;
    // true once a page came back empty or without a next cursor
    private boolean touchEnd;
    // number of items held after the last page
    protected int counter;
    // unique ids of the items held, see IDifference
    private transient Set<String> dataMap = new HashSet<>();

    public abstract List<T> getResults();

    public abstract void setResults(List<T> results);

    /**
     * Page size asked from the server.
     */
    public int getLimit() {
        return 20;
    }

    public String getNextCursor() {
        return next_cursor == null ? "" : next_cursor;
    }

    public boolean isTouchEnd() {
        return touchEnd;
    }

    public void setTouchEnd(boolean touchEnd) {
        this.touchEnd = touchEnd;
    }

    /**
     * Back to the first page: the next request starts without a cursor and its answer replaces
     * the held list.
     */
    public void clear() {
        next_cursor = null;
        touchEnd = false;
        counter = 0;
        dataMap.clear();
    }

    /**
     * Remembers the ids of the held items, so addList can skip repeats.
     */
    public void setupDataMap() {
        dataMap.clear();
        List<T> results = getResults();
        if (results == null) {
            return;
        }
        for (T item : results) {
            String id = uniqueId(item);
            if (id != null) {
                dataMap.add(id);
            }
        }
    }

    /**
     * Appends a page to the held list; an item whose unique id is already held is left out.
     */
    public void addList(List<T> list) {
        if (list == null) {
            return;
        }
        if (getResults() == null) {
            setResults(new ArrayList<T>());
        }
        List<T> results = getResults();
        for (T item : list) {
            String id = uniqueId(item);
            if (id != null && !dataMap.add(id)) {
                continue;
            }
            results.add(item);
        }
    }

    public void updateCounter() {
        counter = getResults() == null ? 0 : getResults().size();
    }

    private String uniqueId(T item) {
        if (item instanceof IDifference) {
            String id = ((IDifference) item).getUniqueId();
            return TextUtils.isEmpty(id) ? null : id;
        }
        return null;
    }
}
