/*
 * Holds a topic's fields and its content groups, and carries them across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with matching types, because a Parcel stores no field names. CREATOR rebuilds
 * instances by calling that constructor.
 */
package com.qualeno.topic.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.topic.main.model.child.ContentGroupEntity;

import java.util.List;

@SuppressWarnings("unused")
public class TopicEntity implements Parcelable {
    public String id;
    public String title;
    public String content;
    public String status;
    public String room_type;
    public long display_time;
    public String image_uri;
    public boolean is_priced;
    public long created_by;
    public long most_recent_content_time;
    /**
     * Groups of content shown by the adapter; each element is written and read through
     * ContentGroupEntity.CREATOR.
     */
    public List<ContentGroupEntity> newsroom_content_group;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.room_type);
        dest.writeLong(this.display_time);
        dest.writeString(this.image_uri);
        // A boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.created_by);
        dest.writeLong(this.most_recent_content_time);
        dest.writeTypedList(this.newsroom_content_group);
    }

    /**
     * Public no-argument constructor for an empty instance whose fields are then set directly.
     */
    public TopicEntity() {
    }

    protected TopicEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.room_type = in.readString();
        this.display_time = in.readLong();
        this.image_uri = in.readString();
        // Any nonzero byte reads back as true.
        this.is_priced = in.readByte() != 0;
        this.created_by = in.readLong();
        this.most_recent_content_time = in.readLong();
        // Returns an ArrayList; a list written as null above comes back as null.
        this.newsroom_content_group = in.createTypedArrayList(ContentGroupEntity.CREATOR);
    }

    public static final Parcelable.Creator<TopicEntity> CREATOR = new Parcelable.Creator<TopicEntity>() {
        @Override
        public TopicEntity createFromParcel(Parcel source) {
            return new TopicEntity(source);
        }

        @Override
        public TopicEntity[] newArray(int size) {
            return new TopicEntity[size];
        }
    };
}
