/*
 * Holds one news item (display time, id, image URI, title and link URI) and reports its id as the
 * unique id that IDifference requires. It carries all five fields across a Parcel.
 */
package com.qualeno.alien.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class WidgetNewsEntity implements Parcelable, IDifference {

    public long display_time;
    public String id;
    public String image_uri;
    public String title;
    public String uri;

    public WidgetNewsEntity() {
    }

    @Override
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    /**
     * Reads the long first and then the four strings, matching writeToParcel's order. Changing one
     * side without the other corrupts every later field.
     */
    protected WidgetNewsEntity(Parcel in) {
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<WidgetNewsEntity> CREATOR = new Parcelable.Creator<WidgetNewsEntity>() {
        @Override
        public WidgetNewsEntity createFromParcel(Parcel source) {
            return new WidgetNewsEntity(source);
        }

        @Override
        public WidgetNewsEntity[] newArray(int size) {
            return new WidgetNewsEntity[size];
        }
    };
}
