/*
 * Holds descriptive text for a news room, such as guests, hosts, notice, tag and two document
 * strings, and carries it across Parcels so it can travel nested inside NewsRoomEntity.
 */
package com.qualeno.messagecenter.sub.model.collection.newsroom;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryEntity implements Parcelable {
    public String guests;
    public String hosts;
    public String notice;
    public String tag;
    public boolean is_custom_doc;
    public String pending_doc;
    public String started_doc;

    public SummaryEntity() {
    }

    /**
     * Seven values go out in a fixed order, with is_custom_doc as one byte between tag and
     * pending_doc, and the Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guests);
        dest.writeString(this.hosts);
        dest.writeString(this.notice);
        dest.writeString(this.tag);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.pending_doc);
        dest.writeString(this.started_doc);
    }

    protected SummaryEntity(Parcel in) {
        this.guests = in.readString();
        this.hosts = in.readString();
        this.notice = in.readString();
        this.tag = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for is_custom_doc.
        this.is_custom_doc = in.readByte() != 0;
        this.pending_doc = in.readString();
        this.started_doc = in.readString();
    }

    public static final Parcelable.Creator<SummaryEntity> CREATOR = new Parcelable.Creator<SummaryEntity>() {
        @Override
        public SummaryEntity createFromParcel(Parcel source) {
            return new SummaryEntity(source);
        }

        @Override
        public SummaryEntity[] newArray(int size) {
            return new SummaryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
