/*
 * Holds a channel's display name plus two flags, is_sticky and is_selected, and carries them
 * through a Parcel. The class is not final and its Parcel constructor is protected, so a subclass
 * can call that constructor to read these three fields first.
 */
package com.qualeno.global.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseChannelEntity implements Parcelable {

    public String display_name;

    public boolean is_sticky;

    public boolean is_selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.display_name);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_sticky ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }

    public BaseChannelEntity() {
    }

    protected BaseChannelEntity(Parcel in) {
        this.display_name = in.readString();
        this.is_sticky = in.readByte() != 0;
        this.is_selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseChannelEntity> CREATOR = new Parcelable.Creator<BaseChannelEntity>() {
        @Override
        public BaseChannelEntity createFromParcel(Parcel source) {
            return new BaseChannelEntity(source);
        }

        @Override
        public BaseChannelEntity[] newArray(int size) {
            return new BaseChannelEntity[size];
        }
    };
}
