/*
 * Holds a linked article's id, title, uri, image uri and platform list, and carries them across a
 * Parcel. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.qualeno.newsdetail.Sub.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleEntity implements Parcelable {
    public String id;
    public String title;
    public String uri;
    public String image_uri;
    public List<String> platforms;

    public ArticleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeString(this.image_uri);
        // A null list is written as null and read back as null by createStringArrayList.
        dest.writeStringList(this.platforms);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.image_uri = in.readString();
        this.platforms = in.createStringArrayList();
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
}
