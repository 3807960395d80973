/*
 * Models a news room entry and maps its room_status text onto the numeric state constants declared
 * here. getLiveRoomStatus does that mapping and stores the result in status before returning it,
 * and isStreamLive uses it to check for a pushed live stream. The whole object, including the
 * nested SummaryEntity and the last computed status, crosses Parcels in one fixed field order.
 */
package com.qualeno.messagecenter.sub.model.collection.newsroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;

public class NewsRoomEntity implements Parcelable, IDifference {
    public String id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public String uri;
    public long display_time;
    public boolean is_favourite;
    public String room_status;// 房间的状态
    public SummaryEntity summary;
    public long start_time;
    public long end_time;
    public int pageviews;

    public static final int PENDING = 1;//未开始
    public static final int STARTED = 2;//直播中（推流）
    public static final int STARTEDVOD = 3;//直播中 （回放）
    public static final int PAUSED = 4;//已暂停
    public static final int TERMINATED = 5;//结束
    public static final int TERMINATEDVOD = 6;//已结束 （回放）

    /**
     * Holds the last value computed by getLiveRoomStatus; it stays 0 until that method runs, and
     * it is parcelled, so a copy keeps it.
     */
    private int status = 0;

    public NewsRoomEntity() {
    }

    /**
     * Reads run in exactly the order writeToParcel writes; summary is read with SummaryEntity's
     * class loader, and status comes last.
     */
    protected NewsRoomEntity(Parcel in) {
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
        this.status = in.readInt();
    }

    //判断状态
    public int getLiveRoomStatus() {
        // Only pending, started, terminated and paused are matched; any other text, including
        // null, falls to STARTEDVOD, so TERMINATEDVOD is never produced here. For example, a
        // room_status of "paused" yields 4.
        if (TextUtils.equals(room_status, "pending")) {
            status = PENDING;

        } else if (TextUtils.equals(room_status, "started")) {

            status = STARTED;

        } else if (TextUtils.equals(room_status, "terminated")) {

            status = TERMINATED;

        } else if (TextUtils.equals(room_status, "paused")) {

            status = PAUSED;

        } else {
            status = STARTEDVOD;
        }
        return status;
    }

    /**
     * Recomputes status on each call so it follows the current room_status, and only "started"
     * returns true.
     */
    public boolean isStreamLive() {
        return getLiveRoomStatus() == STARTED;
    }

    public static final Parcelable.Creator<NewsRoomEntity> CREATOR = new Parcelable.Creator<NewsRoomEntity>() {
        @Override
        public NewsRoomEntity createFromParcel(Parcel source) {
            return new NewsRoomEntity(source);
        }

        @Override
        public NewsRoomEntity[] newArray(int size) {
            return new NewsRoomEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must stay in step with the Parcel constructor; summary may be null, which
     * writeParcelable records and readParcelable returns as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeParcelable(this.summary, flags);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeInt(this.status);
    }
}
