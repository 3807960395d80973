/*
 * Holds the parent comment referenced by a CommentEntity: its text, status, votes, timestamp and
 * author. It is parcelled as six strings followed by a nested user.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentEntity implements Parcelable {

    public String id;
    public String upVotes;
    public String createdAt;
    public UserEntity user;
    public String content;
    public String downVotes;
    public String status;

    public ParentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, content, status, up and down votes, createdAt, then user) differs
        // from declaration order, and the Parcel constructor mirrors it. Changing a field needs
        // matching edits in both places.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.upVotes);
        dest.writeString(this.downVotes);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
    }

    protected ParentEntity(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.upVotes = in.readString();
        this.downVotes = in.readString();
        this.createdAt = in.readString();
        // user is read last because it was written last. If it was null when written, it comes
        // back null.
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
    }

    public static final Creator<ParentEntity> CREATOR = new Creator<ParentEntity>() {
        @Override
        public ParentEntity createFromParcel(Parcel source) {
            return new ParentEntity(source);
        }

        @Override
        public ParentEntity[] newArray(int size) {
            return new ParentEntity[size];
        }
    };
}
