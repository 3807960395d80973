/*
 * Describes the object a message comment points at: id, summary, creation time, URL, author, and
 * the thread permalink, title and type. writeToParcel and the Parcel constructor traverse these
 * eight fields in the same order. The author is stored as a nested UserEntity from the same
 * package.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreadEntity implements Parcelable {

    public String id;
    public String summary;
    public String createdAt;
    public String url;
    public UserEntity user;
    public String threadPermalink;
    public String threadTitle;
    public String threadType;

    public ThreadEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.summary);
        dest.writeString(this.createdAt);
        dest.writeString(this.url);
        // The nested user sits in the middle of the stream. The strings after it are read
        // correctly only if readParcelable consumes exactly what writeParcelable produced. A null
        // user is written as a marker and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.threadPermalink);
        dest.writeString(this.threadTitle);
        dest.writeString(this.threadType);
    }

    protected ThreadEntity(Parcel in) {
        this.id = in.readString();
        this.summary = in.readString();
        this.createdAt = in.readString();
        this.url = in.readString();
        // UserEntity's class loader is used to instantiate the nested object.
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.threadPermalink = in.readString();
        this.threadTitle = in.readString();
        this.threadType = in.readString();
    }

    public static final Creator<ThreadEntity> CREATOR = new Creator<ThreadEntity>() {
        @Override
        public ThreadEntity createFromParcel(Parcel source) {
            return new ThreadEntity(source);
        }

        @Override
        public ThreadEntity[] newArray(int size) {
            return new ThreadEntity[size];
        }
    };
}
