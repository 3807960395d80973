/*
 * Holds an article resource from the feed: id, title, short content, link, comment and view
 * counts, image, display time, source name and author. ResourceFactory builds it with fastjson for
 * the "article" type and for any type it does not recognise; fastjson fills the public fields
 * whose names match the JSON keys. getUrl returns the uri field.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsmain.Sub.model.news.child.AuthorEntity;

public class ResourceArticleEntity implements BaseResourceEntity, Parcelable {

    public String id;
    public String title;
    public String content_short;
    public String uri;
    public int comment_count;
    public int pageviews;
    public String image_uri;
    public long display_time;
    public String source_name;
    public AuthorEntity author;
    public ResourceArticleEntity() {
    }

    @Override
    public String getUrl() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because Parcel values are
        // read back by position; a new field has to be added at the same place in both.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.pageviews);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        dest.writeString(this.source_name);
        // The author is nested as a Parcelable and read back with AuthorEntity's class loader.
        dest.writeParcelable(this.author, flags);
    }

    protected ResourceArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        this.pageviews = in.readInt();
        this.image_uri = in.readString();
        this.display_time = in.readLong();
        this.source_name = in.readString();
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResourceArticleEntity> CREATOR = new Parcelable.Creator<ResourceArticleEntity>() {
        @Override
        public ResourceArticleEntity createFromParcel(Parcel source) {
            return new ResourceArticleEntity(source);
        }

        @Override
        public ResourceArticleEntity[] newArray(int size) {
            return new ResourceArticleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
