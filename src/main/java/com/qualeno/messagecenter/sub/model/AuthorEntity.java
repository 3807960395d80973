/*
 * Holds an author's id, display name, image and uri, and carries them across Android Parcels by
 * writing the four strings in a fixed order and reading them back in that same order.
 */
package com.qualeno.messagecenter.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {
    public String id;
    public String display_name;
    public String image;
    public String uri;

    /**
     * The write order here must match the Parcel constructor exactly, because all four fields are
     * plain strings and swapping two writes would put values into the wrong fields on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.display_name);
        dest.writeString(this.image);
        dest.writeString(this.uri);
    }

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        this.id = in.readString();
        this.display_name = in.readString();
        this.image = in.readString();
        this.uri = in.readString();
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
