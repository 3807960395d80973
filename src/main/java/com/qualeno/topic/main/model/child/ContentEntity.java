/*
 * Holds one content record (ids, image, title, type, url, update time and a precedence value) and
 * flattens it into an Android Parcel so it can pass between components. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, and that matching order is
 * the only thing keeping the two in step.
 */
package com.qualeno.topic.main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentEntity implements Parcelable {

    public int content_id = 0;
    public String content_image;
    public String content_title;
    public String content_type;
    public long content_updated_at = 0;
    public String content_url;
    public int group_id = 0;
    public int id = 0;
    public int precedence = 0;
    public int room_id = 0;

    public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
        @Override
        public ContentEntity createFromParcel(Parcel in) {
            return new ContentEntity(in);
        }

        @Override
        public ContentEntity[] newArray(int size) {
            return new ContentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor read for read; adding or moving a
        // field on one side only shifts every later value into the wrong field.
        dest.writeInt(this.content_id);
        dest.writeString(this.content_image);
        dest.writeString(this.content_title);
        dest.writeString(this.content_type);
        dest.writeLong(this.content_updated_at);
        dest.writeString(this.content_url);
        dest.writeInt(this.group_id);
        dest.writeInt(this.id);
        dest.writeInt(this.precedence);
        dest.writeInt(this.room_id);
    }

    public ContentEntity() {
    }

    /**
     * Only CREATOR or a subclass builds an instance from a Parcel; a string field written as null
     * is read back as null.
     */
    protected ContentEntity(Parcel in) {
        this.content_id = in.readInt();
        this.content_image = in.readString();
        this.content_title = in.readString();
        this.content_type = in.readString();
        this.content_updated_at = in.readLong();
        this.content_url = in.readString();
        this.group_id = in.readInt();
        this.id = in.readInt();
        this.precedence = in.readInt();
        this.room_id = in.readInt();
    }
}
