/*
 * Holds a user profile (names, avatar, bio, post count, flags, url, roles) that can travel in a
 * Parcel. Strings and the role list go through Parcel's string methods, and the two booleans are
 * written as bytes, since the reads must mirror the writes field by field in the same order.
 */
package com.qualeno.setting.download.model.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserEntity implements Parcelable {

    public String id;
    public String username;
    public String screenName;
    public String avatar;
    public String bio;
    /**
     * Kept as a string, not a number, and parceled with writeString.
     */
    public String postCount;
    public boolean isEditorType;
    public String url;
    public boolean follow;
    public List<String> roles;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.screenName);
        dest.writeString(this.avatar);
        dest.writeString(this.bio);
        dest.writeString(this.postCount);
        // Booleans are written as one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.isEditorType ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
        // A null list is written as null, and createStringArrayList then gives back null rather
        // than an empty list.
        dest.writeStringList(this.roles);
    }

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.screenName = in.readString();
        this.avatar = in.readString();
        this.bio = in.readString();
        this.postCount = in.readString();
        // Must be read at the same position it was written, between postCount and url.
        this.isEditorType = in.readByte() != 0;
        this.url = in.readString();
        this.follow = in.readByte() != 0;
        // Produces a new ArrayList from the parcel, not the original list instance.
        this.roles = in.createStringArrayList();
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
