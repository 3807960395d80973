/*
 * Holds the NewsEntity items of one feed page along with the next_cursor field inherited from
 * BaseListModel, which the parser fills in. It also defines the preference names of the two read
 * lists that NewsEntity.initIsRead consults.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.model.BaseListModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListEntity extends BaseListModel<NewsEntity> implements Parcelable {
    public List<NewsEntity> items;
    /**
     * This read list covers articles, untyped items and inline ads; the one below covers topics.
     */
    public static final String PREF_READED_NEWS_LIST="readed_news_list.pref";
    public static final String PREF_READED_SPECIAL_LIST="readed_special_list.pref";
    public NewsListEntity(){
        items=new ArrayList<>();
    }

    @Override
    public List<NewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsEntity> results) {
        this.items=results;
    }

    @Override
    public int getLimit() {
        // Fixed at 25, whatever limit NewsListApi (default 20) or NewsBannerApi (6) sent in the
        // request.
        return 25;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected NewsListEntity(Parcel in) {
    }

    public static final Parcelable.Creator<NewsListEntity> CREATOR = new Parcelable.Creator<NewsListEntity>() {
        @Override
        public NewsListEntity createFromParcel(Parcel source) {
            return new NewsListEntity(source);
        }

        @Override
        public NewsListEntity[] newArray(int size) {
            return new NewsListEntity[size];
        }
    };
}
