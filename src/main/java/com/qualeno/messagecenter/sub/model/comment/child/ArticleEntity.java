/*
 * Carries the article data attached to a CommentEntity: channel, title, permalink, id and thread
 * id. All five are strings packed into a Parcel in a fixed order.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleEntity implements Parcelable {
    public String channel;
    public String title;
    public String permalink;
    public String id;
    public String threadId;

    public ArticleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five writes here and the five reads in the Parcel constructor must keep the same
        // order. Because every field is a string, swapping two would not fail; it would silently
        // exchange their values.
        dest.writeString(this.channel);
        dest.writeString(this.title);
        dest.writeString(this.permalink);
        dest.writeString(this.id);
        dest.writeString(this.threadId);
    }

    protected ArticleEntity(Parcel in) {
        this.channel = in.readString();
        this.title = in.readString();
        this.permalink = in.readString();
        this.id = in.readString();
        this.threadId = in.readString();
    }

    public static final Creator<ArticleEntity> CREATOR = new Creator<ArticleEntity>() {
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
