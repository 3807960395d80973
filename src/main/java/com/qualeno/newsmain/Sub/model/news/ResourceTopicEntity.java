package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsmain.Sub.model.news.child.ArticleEntity;

import java.util.List;

/**
 * A topic resource that carries its own list of articles. getUrl and getId expose uri and id
 * through BaseResourceEntity.
 */
public class ResourceTopicEntity implements BaseResourceEntity {
    public String id;
    public String title;
    public String uri;
    public int pageviews;
    public long display_time;
    public List<ArticleEntity> articles;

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
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        dest.writeLong(this.display_time);
        dest.writeTypedList(this.articles);
    }

    public ResourceTopicEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering only one side shifts
     * every later value.
     */
    protected ResourceTopicEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readLong();
        // Pairs with writeTypedList, so each element is rebuilt through ArticleEntity.CREATOR and
        // a null list reads back as null.
        this.articles = in.createTypedArrayList(ArticleEntity.CREATOR);
    }

    public static final Parcelable.Creator<ResourceTopicEntity> CREATOR = new Parcelable.Creator<ResourceTopicEntity>() {
        @Override
        public ResourceTopicEntity createFromParcel(Parcel source) {
            return new ResourceTopicEntity(source);
        }

        @Override
        public ResourceTopicEntity[] newArray(int size) {
            return new ResourceTopicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
