/*
 * Holds an article author's avatar, display name, id and uri and carries them inside a
 * DownloadEntity parcel. The four strings are written and read in the same order; changing one
 * side alone shifts every later field.
 */
package com.qualeno.setting.download.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {

    public String avatar;
    public String display_name;
    public String id;
    public String uri;

    public AuthorEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.display_name);
        dest.writeString(this.id);
        dest.writeString(this.uri);
    }

    /**
     * Reads fields back in the exact order writeToParcel wrote them.
     */
    protected AuthorEntity(Parcel in) {
        this.avatar = in.readString();
        this.display_name = in.readString();
        this.id = in.readString();
        this.uri = in.readString();
    }

    /**
     * Required by Parcelable; DownloadEntity's constructor rebuilds nested authors through it.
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
