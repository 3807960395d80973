package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * News room summary, parcelled inside NewsRoomEntity via writeParcelable.
 */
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

    /**
     * Field order must match writeToParcel: four strings, then the is_custom_doc byte, then the
     * two doc strings.
     */
    protected SummaryEntity(Parcel in) {
        this.guests = in.readString();
        this.hosts = in.readString();
        this.notice = in.readString();
        this.tag = in.readString();
        // Mirrors the 1/0 byte written for is_custom_doc, where any nonzero value means true.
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
