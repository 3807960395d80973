/*
 * One topic tab that can be packed into a Parcel and rebuilt from it. It reports its id as the
 * unique key used by list diffing.
 */
package com.qualeno.topic.sub.model.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class TopicTabEntity implements Parcelable,IDifference {

    public String id;
    public String uri;
    public String title;
    public String tag;
    public String image_uri;
    public int precedence;
    public boolean is_priced;
    public long most_recent_content_time;
    public String room_type;

    public TopicTabEntity() {
    }

    @Override
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; moving one field
     * on only one side makes every later field read the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        // A Parcel has no boolean writer here, so the flag is stored as 1 or 0, and any nonzero
        // byte reads back as true.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.most_recent_content_time);
        dest.writeInt(this.precedence);
        dest.writeString(this.room_type);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    protected TopicTabEntity(Parcel in) {
        this.id = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.most_recent_content_time = in.readLong();
        this.precedence = in.readInt();
        this.room_type = in.readString();
        this.tag = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }

    /**
     * The Parcel framework uses this to rebuild single tabs and to allocate arrays of them.
     */
    public static final Creator<TopicTabEntity> CREATOR = new Creator<TopicTabEntity>() {
        @Override
        public TopicTabEntity createFromParcel(Parcel source) {
            return new TopicTabEntity(source);
        }

        @Override
        public TopicTabEntity[] newArray(int size) {
            return new TopicTabEntity[size];
        }
    };
}
