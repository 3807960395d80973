/*
 * One ad resource with a title, URI, width, height and kind, written to and read from a Parcel in
 * the same field order.
 */
package com.qualeno.advertisement.model.ad.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceEntity implements Parcelable {

    public String title;
    public String uri;
    public int w;
    public int h;
    /**
     * Matched exactly by IvankaAdEntity.getResourcesByKind, for example image for the image list.
     */
    public String kind;

    public ResourceEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings, two ints, then kind; the constructor below must read the same types in the
        // same order or the values shift.
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeString(this.kind);
    }

    protected ResourceEntity(Parcel in) {
        this.title = in.readString();
        this.uri = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.kind = in.readString();
    }

    public static final Creator<ResourceEntity> CREATOR = new Creator<ResourceEntity>() {
        @Override
        public ResourceEntity createFromParcel(Parcel source) {
            return new ResourceEntity(source);
        }

        @Override
        public ResourceEntity[] newArray(int size) {
            return new ResourceEntity[size];
        }
    };
}
