package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Author reference holding only an id and a display name. Both strings may be null and are written
 * and read in the same order.
 */
public class AuthorEntity implements Parcelable {
    public String id;
    public String display_name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.display_name);
    }

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        this.id = in.readString();
        this.display_name = in.readString();
    }

    public static final Parcelable.Creator<AuthorEntity> CREATOR = new Parcelable.Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel source) {
            return new AuthorEntity(source);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
