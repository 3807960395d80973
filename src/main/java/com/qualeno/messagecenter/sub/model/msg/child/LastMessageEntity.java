/*
 * Holds one message record as sender and recipient ids, text, creation time, an int unread value
 * and an id. The record is parcelled in a fixed order that the Parcel constructor repeats.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class LastMessageEntity implements Parcelable {

    public String recipientId;
    public String senderId;
    public String createdAt;
    public String content;
    /**
     * As a primitive int this defaults to 0 and cannot be absent. It is written with writeInt
     * rather than as a string.
     */
    public int unread;
    public String id;

    public LastMessageEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // senderId is written before recipientId, the reverse of declaration order. The Parcel
        // constructor reads in this same order, which keeps the two ids from swapping.
        dest.writeString(this.senderId);
        dest.writeString(this.recipientId);
        dest.writeString(this.content);
        dest.writeString(this.createdAt);
        dest.writeInt(this.unread);
        dest.writeString(this.id);
    }

    protected LastMessageEntity(Parcel in) {
        this.senderId = in.readString();
        this.recipientId = in.readString();
        this.content = in.readString();
        this.createdAt = in.readString();
        // readInt must sit at the same position as writeInt. Reading it one step early or late
        // would misalign every later field.
        this.unread = in.readInt();
        this.id = in.readString();
    }

    public static final Creator<LastMessageEntity> CREATOR = new Creator<LastMessageEntity>() {
        @Override
        public LastMessageEntity createFromParcel(Parcel source) {
            return new LastMessageEntity(source);
        }

        @Override
        public LastMessageEntity[] newArray(int size) {
            return new LastMessageEntity[size];
        }
    };
}
