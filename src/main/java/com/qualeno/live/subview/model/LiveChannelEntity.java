/*
 * Extends the base channel with a channel string, a type and a selection flag, and parcels them
 * after the base class's own data. On write they follow super.writeToParcel, and on read they
 * follow super(in), in the order channel, type, is_selected. The flag travels as one byte, and any
 * nonzero byte reads back as true.
 */
package com.qualeno.live.subview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.channel.BaseChannelEntity;

public class LiveChannelEntity extends BaseChannelEntity {
    public String channel;
    public boolean is_selected;
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeInt(this.type);
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }

    public LiveChannelEntity() {
    }

    protected LiveChannelEntity(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.type = in.readInt();
        this.is_selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an entity through the protected Parcel constructor, so base and subclass fields
     * come back in the order they were written.
     */
    public static final Parcelable.Creator<LiveChannelEntity> CREATOR = new Parcelable.Creator<LiveChannelEntity>() {
        @Override
        public LiveChannelEntity createFromParcel(Parcel source) {
            return new LiveChannelEntity(source);
        }

        @Override
        public LiveChannelEntity[] newArray(int size) {
            return new LiveChannelEntity[size];
        }
    };
}
