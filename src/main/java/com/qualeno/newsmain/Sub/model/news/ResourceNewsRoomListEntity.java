/*
 * Holds a list of NewsRoomEntity items as a single feed resource, which ResourceFactory builds for
 * the "newsrooms" type. The list is exposed through the BaseListModel results accessors.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.model.BaseListModel;
import com.qualeno.newsmain.Sub.model.news.child.NewsRoomEntity;

import java.util.List;

public class ResourceNewsRoomListEntity extends BaseListModel<NewsRoomEntity> implements BaseResourceEntity {
    public List<NewsRoomEntity> items;

    @Override
    public List<NewsRoomEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsRoomEntity> results) {
        this.items = results;
    }

    public ResourceNewsRoomListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList and createTypedArrayList work as a pair, with NewsRoomEntity.CREATOR
        // rebuilding each element. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.items);
    }

    protected ResourceNewsRoomListEntity(Parcel in) {
        this.items = in.createTypedArrayList(NewsRoomEntity.CREATOR);
    }

    public static final Parcelable.Creator<ResourceNewsRoomListEntity> CREATOR = new Parcelable.Creator<ResourceNewsRoomListEntity>() {
        @Override
        public ResourceNewsRoomListEntity createFromParcel(Parcel source) {
            return new ResourceNewsRoomListEntity(source);
        }

        @Override
        public ResourceNewsRoomListEntity[] newArray(int size) {
            return new ResourceNewsRoomListEntity[size];
        }
    };

    @Override
    public String getId() {
        // The list itself has no id or URL, so both getters return empty strings.
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }
}
