/*
 * Single display name for an ad tag, passed through a Parcel as one string.
 */
package com.qualeno.advertisement.model.ad.child;

import android.os.Parcel;
import android.os.Parcelable;

public class TagEntity implements Parcelable {

    /**
     * IvankaAdEntity.getTagDisplayName shows only the first tag's value.
     */
    public String display_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
    }

    public TagEntity() {
    }

    protected TagEntity(Parcel in) {
        // Reads the single string that writeToParcel writes.
        display_name = in.readString();
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel source) {
            return new TagEntity(source);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };
}
