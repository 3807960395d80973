/*
 * Holds an ad resource from the feed: its id, name, position, kind string and display times, plus
 * ad data attached later through bindIvankaAd. getKind turns the kind string into one of four
 * numeric codes, and NewsEntity uses that code as the news type of ad items.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.SimpleIvankaAdBinder;

public class ResourceAdEntity extends SimpleIvankaAdBinder implements BaseResourceEntity {
    public String id;
    public String name;
    public String position;
    public String kind;
    public long display_start_time;
    public long display_end_time;
    private int kindType=0;
    private IvankaAdListEntity ivankaAdEntity;

    public IvankaAdListEntity getIvankaAdEntity() {
        return ivankaAdEntity;
    }

    /**
     * Kind codes returned by getKind. IN_LINE_KIND is also a case in NewsEntity.initIsRead, so
     * inline ads get a read flag.
     */
    public static final int BANNER_KIND = 50;
    public static final int IN_LINE_KIND = 100;//在新闻列表中的
    public static final int VIDEO_KIND = 150;
    public static final int TOPIC_KIND = 200;

    public int getKind() {
        // Zero marks an unmapped kind and is never stored, so an unknown or null kind is checked
        // again on each call and returns 0. Example: "inline" gives 100, which is stored for later
        // calls.
        if (kindType != 0) return kindType;
        if (TextUtils.equals(kind, "banner")) {
            kindType = BANNER_KIND;
        } else if (TextUtils.equals(kind, "inline")) {
            kindType = IN_LINE_KIND;
        }else  if (TextUtils.equals(kind, "video")) {
            kindType = VIDEO_KIND;
        }else  if (TextUtils.equals(kind, "topic")) {
            kindType = TOPIC_KIND;
        }
        return kindType;
    }
    public ResourceAdEntity(){}

    @Override
    public String getUrl() {
        // Ads expose no URL of their own through this interface.
        return null;
    }

    @Override
    public String getId() {
        return id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these six fields are parcelled, in the order the Parcel constructor reads them.
        // kindType is recomputed from kind, and the bound ad data is absent until bindIvankaAd is
        // called again.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.kind);
        dest.writeLong(this.display_start_time);
        dest.writeLong(this.display_end_time);
    }

    protected ResourceAdEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.kind = in.readString();
        this.display_start_time = in.readLong();
        this.display_end_time = in.readLong();
    }

    public static final Parcelable.Creator<ResourceAdEntity> CREATOR = new Parcelable.Creator<ResourceAdEntity>() {
        @Override
        public ResourceAdEntity createFromParcel(Parcel source) {
            return new ResourceAdEntity(source);
        }

        @Override
        public ResourceAdEntity[] newArray(int size) {
            return new ResourceAdEntity[size];
        }
    };

    @Override
    public void bindIvankaAd(IvankaAdListEntity ivankaAdEntity) {
        // notifyDataChange is inherited and runs only after the new ad data is stored.
        this.ivankaAdEntity=ivankaAdEntity;
        notifyDataChange();
    }
}
