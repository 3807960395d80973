/*
 * Holds a key/name pair and carries it across a Parcel, written as key then name.
 */
package com.qualeno.newsdetail.Sub.model.live;

import android.os.Parcel;
import android.os.Parcelable;

public class SymbolEntity implements Parcelable {
    public String key;
    public String name;

    public SymbolEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    /**
     * Reads key and then name, matching the write order.
     */
    protected SymbolEntity(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SymbolEntity> CREATOR = new Parcelable.Creator<SymbolEntity>() {
        @Override
        public SymbolEntity createFromParcel(Parcel source) {
            return new SymbolEntity(source);
        }

        @Override
        public SymbolEntity[] newArray(int size) {
            return new SymbolEntity[size];
        }
    };
}
