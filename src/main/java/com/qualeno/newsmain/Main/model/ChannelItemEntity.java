/*
 * One channel entry with its id, key and filter uri, made parcelable so it can be passed between
 * components. writeToParcel writes id, key and uri, and the Parcel constructor reads them back in
 * that same order. If one side is changed without the other, values land in the wrong fields.
 */
package com.qualeno.newsmain.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.channel.BaseChannelEntity;

public class ChannelItemEntity extends BaseChannelEntity {
    // 频道id
    public int id;
    // 频道唯一标识符
    public String key;
    //筛选URI
    public String uri;

    public ChannelItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, key, uri, and the protected constructor must read in exactly this
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.uri);
    }

    protected ChannelItemEntity(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<ChannelItemEntity> CREATOR = new Parcelable.Creator<ChannelItemEntity>() {
        @Override
        public ChannelItemEntity createFromParcel(Parcel source) {
            return new ChannelItemEntity(source);
        }

        @Override
        public ChannelItemEntity[] newArray(int size) {
            return new ChannelItemEntity[size];
        }
    };
}
