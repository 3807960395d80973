/*
 * Models an article entry with its author and makes it Parcelable: writeToParcel and the Parcel
 * constructor walk the fields in one shared order, with the author nested as its own Parcelable,
 * and getUniqueId exposes the id to IDifference.
 */
package com.qualeno.messagecenter.sub.model.collection.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.messagecenter.sub.model.AuthorEntity;

public class ArticleEntity implements Parcelable, IDifference {
    public String id;// 文章ID
    public String title;// 标题
    public String content_short;// 摘要
    public long display_time;// 展示时间
    public String image_uri;// 图片的url
    public String uri;// 文章的url
    public int comment_count;
    public AuthorEntity author;

    public ArticleEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeString(this.image_uri);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        // A null author is allowed, because writeParcelable records a null marker and
        // readParcelable then returns null.
        dest.writeParcelable(this.author, flags);
    }

    /**
     * Reads must mirror writeToParcel type for type; display_time is a long and comment_count an
     * int among the strings, so any mismatch would misalign every later field.
     */
    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.image_uri = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        // AuthorEntity's class loader is passed so the nested object's class can be found when it
        // is rebuilt.
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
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
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
