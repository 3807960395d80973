/*
 * Adapts a BreakNewsEntity to the resource interface by copying its id, uri and title into fields
 * and keeping the source object. None of ResourceFactory's branches create it; it is built from an
 * existing BreakNewsEntity.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.BreakNewsEntity;

public class ResourceBreakingNewsEntity implements BaseResourceEntity {
    public String id;
    public String url;
    public String title;
    private BreakNewsEntity entity;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getId() {
        return id;
    }

    public ResourceBreakingNewsEntity(BreakNewsEntity entity){
        this.entity=entity;
        // The id is converted with String.valueOf, and the entity's uri becomes url, which getUrl
        // returns.
        this.id=String.valueOf(entity.id);
        this.url=entity.uri;
        this.title=entity.title;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only id, url and title are parcelled, so an instance rebuilt from a Parcel returns null
        // from getBreakingNewsEntity.
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    protected ResourceBreakingNewsEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<ResourceBreakingNewsEntity> CREATOR = new Parcelable.Creator<ResourceBreakingNewsEntity>() {
        @Override
        public ResourceBreakingNewsEntity createFromParcel(Parcel source) {
            return new ResourceBreakingNewsEntity(source);
        }

        @Override
        public ResourceBreakingNewsEntity[] newArray(int size) {
            return new ResourceBreakingNewsEntity[size];
        }
    };

    public BreakNewsEntity getBreakingNewsEntity() {

        return entity;
    }
}
