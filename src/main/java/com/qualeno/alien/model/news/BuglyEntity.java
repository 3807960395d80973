/*
 * Wraps the single string field deviecImeis so it can pass through a Parcel. writeToParcel and the
 * Parcel constructor write and read that one string, and CREATOR builds instances from a Parcel.
 */
package com.qualeno.alien.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class BuglyEntity implements Parcelable {

    public String deviecImeis;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviecImeis);
    }

    public BuglyEntity() {
    }

    protected BuglyEntity(Parcel in) {
        this.deviecImeis = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BuglyEntity> CREATOR = new Creator<BuglyEntity>() {
        @Override
        public BuglyEntity createFromParcel(Parcel source) {
            return new BuglyEntity(source);
        }

        @Override
        public BuglyEntity[] newArray(int size) {
            return new BuglyEntity[size];
        }
    };
}
