package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Article item parcelled field by field. The read constructor must mirror the order in
 * writeToParcel.
 */
public class ArticleEntity implements Parcelable {
    public String id;
    public String title;
    public String content_short;
    public String uri;
    public int comment_count;
    public String image_uri;
    public long display_time;
    public boolean is_global_carousel;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        // The flag is sent as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.is_global_carousel ? (byte) 1 : (byte) 0);
    }

    public ArticleEntity() {
    }

    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        this.image_uri = in.readString();
        this.display_time = in.readLong();
        // Any nonzero byte reads back as true.
        this.is_global_carousel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
