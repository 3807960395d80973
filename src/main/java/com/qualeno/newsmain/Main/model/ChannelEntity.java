/*
 * Holds the channel list, items plus item_count, as parsed from the channel JSON, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, items first and then item_count. CREATOR is what the
 * platform uses to rebuild the object from a Parcel.
 */
package com.qualeno.newsmain.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelEntity implements Parcelable {
    public List<ChannelItemEntity> items;
    public int item_count;

    public ChannelEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeInt(this.item_count);
    }

    protected ChannelEntity(Parcel in) {
        // Items are rebuilt with ChannelItemEntity.CREATOR, which matches the writeTypedList call
        // in writeToParcel.
        this.items = in.createTypedArrayList(ChannelItemEntity.CREATOR);
        this.item_count = in.readInt();
    }

    public static final Parcelable.Creator<ChannelEntity> CREATOR = new Parcelable.Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel source) {
            return new ChannelEntity(source);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };
}
