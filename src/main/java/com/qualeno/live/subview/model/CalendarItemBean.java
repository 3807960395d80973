/*
 * Holds one calendar entry as public fields, and lets Android parcel it and list diffing identify
 * it. writeToParcel and the Parcel constructor must handle the same fields in the same order: id,
 * importance, previous, actual, forecast, flagURL, country, title, timestamp, timeMills. CREATOR
 * connects that constructor to Android's unparcelling, so adding a field means changing both sides
 * together.
 */
package com.qualeno.live.subview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class CalendarItemBean implements Parcelable, IDifference {
    public long timestamp;
    public String country;
    public String title;
    public String forecast;
    public String actual;
    public String previous;
    public int importance;
    public String id;
    public String flagURL;
    public long timeMills;
    @Override
    public String getUniqueId() {
        return id+"";
    }

    public CalendarItemBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.importance);
        dest.writeString(this.previous);
        dest.writeString(this.actual);
        dest.writeString(this.forecast);
        dest.writeString(this.flagURL);
        dest.writeString(this.country);
        dest.writeString(this.title);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.timeMills);
    }

    /**
     * Used only through CREATOR, and must read in exactly the order writeToParcel writes.
     */
    protected CalendarItemBean(Parcel in) {
        this.id = in.readString();
        this.importance = in.readInt();
        this.previous = in.readString();
        this.actual = in.readString();
        this.forecast = in.readString();
        this.flagURL = in.readString();
        this.country = in.readString();
        this.title = in.readString();
        this.timestamp = in.readLong();
        this.timeMills = in.readLong();
    }

    public static final Creator<CalendarItemBean> CREATOR = new Creator<CalendarItemBean>() {
        @Override
        public CalendarItemBean createFromParcel(Parcel source) {
            return new CalendarItemBean(source);
        }

        @Override
        public CalendarItemBean[] newArray(int size) {
            return new CalendarItemBean[size];
        }
    };
}
