/*
 * Holds a user's display name, id, screen name, avatar, username and URL as six strings. They are
 * parcelled in declaration order, and this type is nested inside ThreadEntity and
 * MessageCommentEntity.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {
    public String displayName;
    public String id;
    public String screenName;
    public String avatar;
    public String username;
    public String url;

    public UserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order matches declaration order, and the Parcel constructor repeats it. Since all
        // six fields are strings, reordering one side only would silently shuffle values rather
        // than fail.
        dest.writeString(this.displayName);
        dest.writeString(this.id);
        dest.writeString(this.screenName);
        dest.writeString(this.avatar);
        dest.writeString(this.username);
        dest.writeString(this.url);
    }

    protected UserEntity(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readString();
        this.screenName = in.readString();
        this.avatar = in.readString();
        this.username = in.readString();
        this.url = in.readString();
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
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
