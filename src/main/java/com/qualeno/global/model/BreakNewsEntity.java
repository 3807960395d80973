/*
 * Holds one breaking-news item and carries it through an Android Parcel, writing and reading its
 * five fields in one fixed order. Its id also serves as the key that IDifference asks for.
 */
package com.qualeno.global.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class BreakNewsEntity implements Parcelable, IDifference {
    public String id;
    public String title;
    public String content;
    public String uri;
    public long updated_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.uri);
        // updated_at is written as a long after the four strings, and the Parcel constructor must
        // read the fields back in exactly this order, because a Parcel carries no field names.
        dest.writeLong(this.updated_at);
    }

    public BreakNewsEntity() {
    }

    protected BreakNewsEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.uri = in.readString();
        this.updated_at = in.readLong();
    }

    public static final Parcelable.Creator<BreakNewsEntity> CREATOR = new Parcelable.Creator<BreakNewsEntity>() {
        @Override
        public BreakNewsEntity createFromParcel(Parcel source) {
            return new BreakNewsEntity(source);
        }

        @Override
        public BreakNewsEntity[] newArray(int size) {
            return new BreakNewsEntity[size];
        }
    };

    /**
     * The id is returned unchanged, so an item whose id is null gives a null key.
     */
    @Override
    public String getUniqueId() {
        return id;
    }
}
