/*
 * Holds an author's intro, short intro, display name and id, and carries them across an Android
 * Parcel. Fields are written and read back as four strings in one fixed order.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {
    public String author_intro;
    public String author_short_intro;
    public String display_name;
    public String id;

    public AuthorEntity() {
    }


    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor exactly. Reordering
        // either side alone would put each value into the wrong field.
        dest.writeString(this.author_intro);
        dest.writeString(this.author_short_intro);
        dest.writeString(this.display_name);
        dest.writeString(this.id);
    }

    protected AuthorEntity(Parcel in) {
        this.author_intro = in.readString();
        this.author_short_intro = in.readString();
        this.display_name = in.readString();
        this.id = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, and lets it create arrays of them.
     */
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
}
