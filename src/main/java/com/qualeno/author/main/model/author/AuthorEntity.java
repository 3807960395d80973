package com.qualeno.author.main.model.author;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {

    public String display_name;
    public String fans_count;
    public String image;
    /**
     * Public field names double as the JSON keys Gson maps from.
     */
    public String introduction; // 简介
    public String uri;
    public boolean follow;
    public boolean inner;

    /**
     * This read order must mirror writeToParcel exactly: two strings, the two flag bytes, then
     * three strings. Reordering either side shifts every later field.
     */
    protected AuthorEntity(Parcel in) {
        display_name = in.readString();
        fans_count = in.readString();
        // Any non-zero byte counts as true, so only the 1/0 written below round-trips predictably.
        follow = in.readByte() != 0;
        inner = in.readByte() != 0;
        image = in.readString();
        uri = in.readString();
        introduction = in.readString();
    }

    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel in) {
            return new AuthorEntity(in);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };

    /**
     * Returns a bit mask describing the kinds of special objects
     * represented by this <code>Parcelable</code>'s marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_name);
        dest.writeString(fans_count);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeByte((byte) (inner ? 1 : 0));
        dest.writeString(image);
        dest.writeString(uri);
        dest.writeString(introduction);
    }

    /**
     * This empty constructor is used when building an instance without a Parcel, as when parsing
     * JSON.
     */
    public AuthorEntity() {

    }
}
