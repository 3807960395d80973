/*
 * Holds one article-history item (summary text, display time, id, image and link, priced flag,
 * status, title) and lets Android pass it through a Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with the
 * same types. CREATOR rebuilds instances through that constructor.
 */
package com.qualeno.find.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleHistoryEntity implements Parcelable {

    public String content_short;
    public long display_time;
    public int id;
    public String image_uri;
    public boolean is_priced;
    public String status;
    public String title;
    public String uri;

    public ArticleHistoryEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
     * field means changing both methods together.
     */
    protected ArticleHistoryEntity(Parcel in) {
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.id = in.readInt();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.status = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }



    public static final Creator<ArticleHistoryEntity> CREATOR = new Creator<ArticleHistoryEntity>() {
        @Override
        public ArticleHistoryEntity createFromParcel(Parcel source) {
            return new ArticleHistoryEntity(source);
        }

        @Override
        public ArticleHistoryEntity[] newArray(int size) {
            return new ArticleHistoryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeInt(this.id);
        dest.writeString(this.image_uri);
        // A boolean travels as one byte: 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }
}
