/*
 * A snapshot of the country picker's data: the flat list of countries and the side-index entries
 * that point into it. RxEntity builds it, caches it and searches it, and Parcelable lets it be
 * passed between Android components.
 */
package com.qualeno.account.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description :电话号码区域化排序数据
 */
public class CountryRegionCacheEntity implements Parcelable {

    /**
     * Rows in display order. SideBarIndexEntity.startPosition values index into this list.
     */
    public List<CountryPhoneCodeEntity> phoneCodeEntities;
    /**
     * One entry per group, in the same order as the groups appear in phoneCodeEntities.
     */
    public List<SideBarIndexEntity> sideBarIndexEntities;

    public CountryRegionCacheEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written as typed lists in a fixed order. The constructor must read them
        // back in that same order.
        dest.writeTypedList(phoneCodeEntities);
        dest.writeTypedList(sideBarIndexEntities);
    }

    protected CountryRegionCacheEntity(Parcel in) {
        this.phoneCodeEntities = in.createTypedArrayList(CountryPhoneCodeEntity.CREATOR);
        this.sideBarIndexEntities = in.createTypedArrayList(SideBarIndexEntity.CREATOR);
    }

    public static final Creator<CountryRegionCacheEntity> CREATOR = new Creator<CountryRegionCacheEntity>() {
        @Override
        public CountryRegionCacheEntity createFromParcel(Parcel source) {
            return new CountryRegionCacheEntity(source);
        }

        @Override
        public CountryRegionCacheEntity[] newArray(int size) {
            return new CountryRegionCacheEntity[size];
        }
    };
}
