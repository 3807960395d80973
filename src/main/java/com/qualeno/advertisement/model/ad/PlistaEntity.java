/*
 * Plain ad record with strings, a status int and a created_at long, which it moves through a
 * Parcel field by field.
 */
package com.qualeno.advertisement.model.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class PlistaEntity  implements Parcelable {

    public String objectid;
    public String url;
    public int status;
    public String title;
    public String text;
    public long created_at;
    public String img;
    public String tracking_url;
    public String type;

    public PlistaEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order objectid, url, status, title, text, created_at, img, tracking_url, type
        // must match the Parcel constructor read for read, since a Parcel stores values without
        // names.
        dest.writeString(this.objectid);
        dest.writeString(this.url);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.text);
        // created_at goes as a long, so reading it with readInt would misalign every field after
        // it.
        dest.writeLong(this.created_at);
        dest.writeString(this.img);
        dest.writeString(this.tracking_url);
        dest.writeString(this.type);
    }

    protected PlistaEntity(Parcel in) {
        this.objectid = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.created_at = in.readLong();
        this.img = in.readString();
        this.tracking_url = in.readString();
        this.type = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<PlistaEntity> CREATOR = new Creator<PlistaEntity>() {
        @Override
        public PlistaEntity createFromParcel(Parcel source) {
            return new PlistaEntity(source);
        }

        @Override
        public PlistaEntity[] newArray(int size) {
            return new PlistaEntity[size];
        }
    };
}
