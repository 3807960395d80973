/*
 * Carries the post attached to a CommentEntity as four strings: id, title, comment status and
 * creation time. They are written to and read from a Parcel in that order.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class PostEntity implements Parcelable {
    public String id;
    public String title;
    public String commentStatus;
    public String createdAt;

    public PostEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a string, so a mismatch between this order and the Parcel constructor
        // would not throw. It would place values in the wrong fields instead.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.commentStatus);
        dest.writeString(this.createdAt);
    }

    protected PostEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.commentStatus = in.readString();
        this.createdAt = in.readString();
    }

    public static final Creator<PostEntity> CREATOR = new Creator<PostEntity>() {
        @Override
        public PostEntity createFromParcel(Parcel source) {
            return new PostEntity(source);
        }

        @Override
        public PostEntity[] newArray(int size) {
            return new PostEntity[size];
        }
    };
}
