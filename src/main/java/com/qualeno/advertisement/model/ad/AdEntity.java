/*
 * Ad list entry with an id, name and kind. An IvankaAdListEntity can be bound to it through
 * bindIvankaAd, which then calls notifyDataChange. Only the three strings travel through a Parcel.
 */
package com.qualeno.advertisement.model.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

/**
 * @ 广告实体
 */

public class AdEntity extends SimpleIvankaAdBinder implements Parcelable,IDifference {
    public String id;
    public String name;
    public String kind;


    private IvankaAdListEntity ivankaAdEntity;
    public IvankaAdListEntity getIvankaAdEntity() {
        // Each read first calls the inherited unregisterAll, so fetching the bound list has that
        // side effect every time.
        unregisterAll();
        return ivankaAdEntity;
    }

    @Override
    public void bindIvankaAd(IvankaAdListEntity entity) {
        ivankaAdEntity = entity;
        notifyDataChange();
    }

    public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel in) {
            return new AdEntity(in);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };

    public AdEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, kind must match the Parcel constructor. The bound list is not
        // written, so a rebuilt entity has none.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.kind);
    }

    protected AdEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.kind = in.readString();
    }

    @Override
    public String getUniqueId() {
        return id;
    }
}
