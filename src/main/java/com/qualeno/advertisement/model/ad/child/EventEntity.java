/*
 * One tracking event of an ad, a URI and its kind, carried through a Parcel as two strings.
 */
package com.qualeno.advertisement.model.ad.child;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEntity implements Parcelable {

    public String uri;
    /**
     * IvankaAdEntity.dispatch acts only on the kinds impression and click.
     */
    public String kind;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uri then kind, and the Parcel constructor reads in this same order.
        dest.writeString(uri);
        dest.writeString(kind);
    }

    public EventEntity() {
    }

    protected EventEntity(Parcel in) {
        this.uri = in.readString();
        this.kind = in.readString();
    }

    public static final Creator<EventEntity> CREATOR = new Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel source) {
            return new EventEntity(source);
        }

        @Override
        public EventEntity[] newArray(int size) {
            return new EventEntity[size];
        }
    };
}
