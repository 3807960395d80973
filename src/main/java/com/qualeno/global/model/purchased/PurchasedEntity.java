/*
 * Describes one purchased item: counts, title texts, URI, a priced flag, the latest content time,
 * and nested author, image and product objects. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. Nested objects are written with writeParcelable and rebuilt
 * through their own CREATORs. getUniqueId exposes the id for the IDifference interface.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class PurchasedEntity implements Parcelable, IDifference {
    public int article_count;
    public AuthorEntity author;
    public String id;
    public ImageEntity image;
    public boolean is_priced;
    public long most_recent_content_time;
    public ProductEntity product;
    public String sub_title;
    public String summary;
    public String title;
    public String uri;

    public PurchasedEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.article_count);
        // writeParcelable records the concrete class along with the data, so the reader side can
        // find the matching CREATOR. The flags are passed on to the nested writes.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.image, flags);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.most_recent_content_time);
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.sub_title);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    protected PurchasedEntity(Parcel in) {
        this.article_count = in.readInt();
        // The class loader tells readParcelable where to look up the class named in the parcel and
        // its CREATOR. The author, image and product must sit at these same positions as on the
        // write side.
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.id = in.readString();
        this.image = in.readParcelable(ImageEntity.class.getClassLoader());
        // Decodes the priced flag from the byte written above: any nonzero value means true.
        this.is_priced = in.readByte() != 0;
        this.most_recent_content_time = in.readLong();
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.sub_title = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<PurchasedEntity> CREATOR = new Creator<PurchasedEntity>() {
        @Override
        public PurchasedEntity createFromParcel(Parcel source) {
            return new PurchasedEntity(source);
        }

        @Override
        public PurchasedEntity[] newArray(int size) {
            return new PurchasedEntity[size];
        }
    };

    /**
     * Supplies the item's id as its identity for IDifference. A null id is returned as is.
     */
    @Override
    public String getUniqueId() {
        return id;
    }
}
