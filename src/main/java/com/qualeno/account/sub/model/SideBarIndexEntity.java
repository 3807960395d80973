/*
 * Marks where a letter group starts in the country list, so the side bar can jump to that row. It
 * is Parcelable so it can travel inside CountryRegionCacheEntity.
 */
package com.qualeno.account.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SideBarIndexEntity implements Parcelable {

    /**
     * An index into the list the entry was built for: the full list in rxAll, or the filtered list
     * in rxSearch.
     */
    public int startPosition;
    public String sort;

    public SideBarIndexEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them in that
        // order.
        dest.writeInt(this.startPosition);
        dest.writeString(this.sort);
    }

    protected SideBarIndexEntity(Parcel in) {
        this.startPosition = in.readInt();
        this.sort = in.readString();
    }

    public static final Creator<SideBarIndexEntity> CREATOR = new Creator<SideBarIndexEntity>() {
        @Override
        public SideBarIndexEntity createFromParcel(Parcel source) {
            return new SideBarIndexEntity(source);
        }

        @Override
        public SideBarIndexEntity[] newArray(int size) {
            return new SideBarIndexEntity[size];
        }
    };
}
