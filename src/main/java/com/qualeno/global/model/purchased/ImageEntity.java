/*
 * Holds horizontal, vertical and carousel image URIs for an item, and moves them through a Parcel.
 * The three strings are written in one order and read back in that same order.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {

    public String horizontal_image_uri;
    public String vertical_image_uri;
    public String carouselImage;
    public ImageEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.horizontal_image_uri);
        dest.writeString(this.vertical_image_uri);
        // Any field added to this class needs both a write here and a read at the same position in
        // the constructor below.
        dest.writeString(this.carouselImage);
    }

    protected ImageEntity(Parcel in) {
        this.horizontal_image_uri = in.readString();
        this.vertical_image_uri = in.readString();
        this.carouselImage = in.readString();
    }

    /**
     * Used by Android, and by PurchasedEntity's readParcelable call, to rebuild an ImageEntity
     * from parcel data.
     */
    public static final Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
