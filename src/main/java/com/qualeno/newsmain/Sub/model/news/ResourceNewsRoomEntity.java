/*
 * Holds a news-room resource from the feed, which ResourceFactory parses for the "newsroom" type:
 * title, room type, image, pricing, favourite flag, room status string, link, counts, times, a
 * summary and document fields. getLiveRoomStatus maps the status string to one of six codes, and
 * isStreamLive tests that code. The whole object goes through a Parcel, including the last
 * computed code.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.newsmain.Sub.model.news.child.SummaryEntity;

public class ResourceNewsRoomEntity implements BaseResourceEntity {
    public String id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public boolean is_favourite;
    public String room_status;
    public String uri;
    public int pageviews;
    public long display_time;
    public SummaryEntity summary;
    public long start_time;
    public long end_time;
    public boolean is_custom_doc;
    public String customer_doc;
    private int status=0;

    public ResourceNewsRoomEntity() {
    }

    /**
     * Codes returned by getLiveRoomStatus. STARTEDVOD is also the fallback for any string that
     * matches none of the others.
     */
    public static final int PENDING = 1;
    public static final int STARTED = 2;
    public static final int STARTEDVOD = 3;
    public static final int PAUSED = 4;
    public static final int TERMINATED = 5;
    public static final int TERMINATEDVOD = 6;

    /**
     * Recomputes the code from room_status on every call and overwrites status, so a value
     * restored from a Parcel is replaced at the next call. Example: "paused" gives 4, while null,
     * an empty string or any unlisted value gives 3.
     */
    public int getLiveRoomStatus() {
        if (TextUtils.equals(room_status, "pending")) {
            status = PENDING;
        } else if (TextUtils.equals(room_status, "started")) {
            status = STARTED;
        } else if (TextUtils.equals(room_status, "terminated")) {
            status = TERMINATED;
        } else if (TextUtils.equals(room_status, "paused")) {
            status = PAUSED;
        } else if (TextUtils.equals(room_status, "terminated-vod")) {
            status = TERMINATEDVOD;
        } else {
            status = STARTEDVOD;
        }
        return status;
    }
    /*检查直播状态是否是直播中、直播回顾*/
    public boolean isStreamLive(){
        // Calls getLiveRoomStatus up to twice. It returns true for STARTED (2) and STARTEDVOD (3),
        // which covers unrecognised statuses, and false for pending, paused, terminated and
        // terminated-vod.
        return getLiveRoomStatus()==STARTED||getLiveRoomStatus()==STARTEDVOD;
    }

    @Override
    public String getUrl() {
        return uri;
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
        // Booleans are written as one byte each, 1 for true, and read back as true when nonzero.
        // Field order must match the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.room_type);
        dest.writeString(this.image_uri);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        dest.writeLong(this.display_time);
        // The summary is nested as a Parcelable and read back with SummaryEntity's class loader.
        dest.writeParcelable(this.summary, flags);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_doc);
        dest.writeInt(this.status);
    }

    protected ResourceNewsRoomEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.room_type = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.price = in.readInt();
        this.is_favourite = in.readByte() != 0;
        this.room_status = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readLong();
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.is_custom_doc = in.readByte() != 0;
        this.customer_doc = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<ResourceNewsRoomEntity> CREATOR = new Parcelable.Creator<ResourceNewsRoomEntity>() {
        @Override
        public ResourceNewsRoomEntity createFromParcel(Parcel source) {
            return new ResourceNewsRoomEntity(source);
        }

        @Override
        public ResourceNewsRoomEntity[] newArray(int size) {
            return new ResourceNewsRoomEntity[size];
        }
    };
}
