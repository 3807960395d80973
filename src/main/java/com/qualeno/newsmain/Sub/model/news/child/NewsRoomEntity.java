package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;

public class NewsRoomEntity implements Parcelable,IDifference {
    public int id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public String room_status;
    public String uri;
    public int pageviews;
    public int display_time;
    public SummaryEntity summary;
    public boolean is_custom_doc;

    public String new_uri;
    public String customer_doc;

    /**
     * Prefers new_uri and falls back to uri when new_uri is null or empty, so the result is still
     * null if both are unset.
     */
    public String getUrl() {
        return TextUtils.isEmpty(new_uri) ? uri : new_uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.room_type);
        dest.writeString(this.image_uri);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        // display_time is an int here, unlike the long used by the article and topic entities, so
        // both the write and the read must stay int.
        dest.writeInt(this.display_time);
        // summary may be null. writeParcelable records the class so that readParcelable can
        // recreate it with SummaryEntity's class loader.
        dest.writeParcelable(this.summary, flags);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_doc);
        dest.writeString(this.new_uri);
    }

    public NewsRoomEntity() {
    }

    protected NewsRoomEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.room_type = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.price = in.readInt();
        this.room_status = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readInt();
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.is_custom_doc = in.readByte() != 0;
        this.customer_doc = in.readString();
        this.new_uri = in.readString();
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
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUniqueId() {
        // The unique id is the numeric id as text, so two rooms with the same id count as the same
        // item; for example, id 42 gives "42".
        return String.valueOf(id);
    }
}
