/*
 * Holds one vote message, with the voting user, text fields and the thread that was voted on, and
 * can be passed through a Parcel. Fields are written and read in the same order: user, content,
 * type, createdAt, object. getUniqueId reports createdAt, because the class has no id field.
 */
package com.qualeno.messagecenter.sub.model.msg.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.messagecenter.sub.model.msg.child.ThreadEntity;
import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageVoteEntity implements Parcelable, IDifference {
    public UserEntity user;
    public String content;
    public String type;
    public String createdAt;
    public ThreadEntity object;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.createdAt);
        // The nested thread goes last, and the Parcel constructor reads it last with
        // ThreadEntity's class loader. Both sides must change together.
        dest.writeParcelable(this.object, flags);
    }

    public MessageVoteEntity() {
    }

    protected MessageVoteEntity(Parcel in) {
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.content = in.readString();
        this.type = in.readString();
        this.createdAt = in.readString();
        this.object = in.readParcelable(ThreadEntity.class.getClassLoader());
    }

    @Override
    public String getUniqueId() {
        // Because createdAt is the key, two entries with the same creation time string report the
        // same id.
        return createdAt;
    }

    public static final Parcelable.Creator<MessageVoteEntity> CREATOR = new Parcelable.Creator<MessageVoteEntity>() {
        @Override
        public MessageVoteEntity createFromParcel(Parcel source) {
            return new MessageVoteEntity(source);
        }

        @Override
        public MessageVoteEntity[] newArray(int size) {
            return new MessageVoteEntity[size];
        }
    };
}
