/*
 * Holds a list of tab entries and a long end time, and carries both across a Parcel. The writer
 * and the Parcel constructor must use the same order: the typed list first, then the long. CREATOR
 * rebuilds instances through that constructor.
 */
package com.qualeno.alien.model.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigEntity implements Parcelable {
    public List<TabEntity> items;
    public long endTime;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeLong(this.endTime);
    }

    public ConfigEntity() {
    }

    protected ConfigEntity(Parcel in) {
        // createTypedArrayList builds each element with TabEntity.CREATOR, so TabEntity's own
        // write and read order must also match.
        this.items = in.createTypedArrayList(TabEntity.CREATOR);
        this.endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfigEntity> CREATOR = new Parcelable.Creator<ConfigEntity>() {
        @Override
        public ConfigEntity createFromParcel(Parcel source) {
            return new ConfigEntity(source);
        }

        @Override
        public ConfigEntity[] newArray(int size) {
            return new ConfigEntity[size];
        }
    };
}
