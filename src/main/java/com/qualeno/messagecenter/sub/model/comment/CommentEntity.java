/*
 * Holds one comment record with its parent comment, author, and the article or post attached to
 * it, and moves it across Android process or component boundaries as a Parcel. writeToParcel and
 * the Parcel constructor must walk the same eleven fields in the same order, because a Parcel
 * carries no field names. CREATOR is the entry point Android uses to rebuild an instance from the
 * stream.
 */
package com.qualeno.messagecenter.sub.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.messagecenter.sub.model.comment.child.ArticleEntity;
import com.qualeno.messagecenter.sub.model.comment.child.ParentEntity;
import com.qualeno.messagecenter.sub.model.comment.child.PostEntity;
import com.qualeno.messagecenter.sub.model.comment.child.UserEntity;

public class CommentEntity implements Parcelable, IDifference {
    public ParentEntity parent;

    public String id;
    public String shareUrl;
    public String threadId;
    /**
     * Vote counts are stored as strings, so no numeric checks or parsing happen in this class.
     */
    public String upVotes;
    public String createdAt;
    public String content;
    public String downVotes;

    public ArticleEntity article;
    public PostEntity post;
    public UserEntity user;

    public CommentEntity() {
    }

    @Override
    public String getUniqueId() {
        // Returns id unchanged, so the identity is null until id is set.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format and differs from the field declaration order. Any added
        // field must go into both this method and the Parcel constructor at the same position.
        dest.writeString(this.id);
        // A null nested object is written as a null marker and read back as null, so parent, user,
        // post and article may each be absent after a round trip.
        dest.writeParcelable(this.parent, flags);
        dest.writeString(this.threadId);
        dest.writeString(this.content);
        dest.writeString(this.upVotes);
        dest.writeString(this.downVotes);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.shareUrl);
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.article, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each nested type is loaded with its own
     * class loader.
     */
    protected CommentEntity(Parcel in) {
        this.id = in.readString();
        this.parent = in.readParcelable(ParentEntity.class.getClassLoader());
        this.threadId = in.readString();
        this.content = in.readString();
        this.upVotes = in.readString();
        this.downVotes = in.readString();
        this.createdAt = in.readString();
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.shareUrl = in.readString();
        this.post = in.readParcelable(PostEntity.class.getClassLoader());
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };



}
