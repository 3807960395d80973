/*
 * Describes a purchasable product: its end timestamp, id, paid flag, period, price and bought
 * count. It goes through a Parcel as a long, a string, a byte and three ints. The constructor must
 * read these in the same order that writeToParcel writes them.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductEntity implements Parcelable {
    public long end_time_timestamp;
    public String id;
    public boolean is_paid;
    public int period;
    public int price;
    public int bought_count;

    public ProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.end_time_timestamp);
        dest.writeString(this.id);
        // Parcel has no boolean write here, so the flag is stored as 1 for true and 0 for false.
        dest.writeByte(this.is_paid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.period);
        dest.writeInt(this.price);
        dest.writeInt(this.bought_count);
    }

    protected ProductEntity(Parcel in) {
        this.end_time_timestamp = in.readLong();
        this.id = in.readString();
        // Any nonzero byte is read back as true.
        this.is_paid = in.readByte() != 0;
        this.period = in.readInt();
        this.price = in.readInt();
        this.bought_count = in.readInt();
    }

    /**
     * Rebuilds a ProductEntity from parcel data; PurchasedEntity reads its product field through
     * this.
     */
    public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
