/*
 * Represents one comment entry that carries its author, the thread object it points at and a type
 * string. getCommentType turns the type string into one of two int codes and caches the result.
 * getUniqueId combines type and id into the identity required by IDifference. Parcelling covers
 * nine fields in a fixed order but leaves the cached code out, so a rebuilt instance recomputes it
 * on first use.
 */
package com.qualeno.messagecenter.sub.model.msg.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.messagecenter.sub.model.msg.child.ThreadEntity;
import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageCommentEntity implements IDifference,Parcelable {

    /**
     * These are the two codes getCommentType returns. Neither is 0, which lets 0 mean "not yet
     * computed".
     */
    public static final int CUSTOMCOMMENT = 20;
    public static final int FANASTICCOMMENT = 21;

    public String url;
    public ThreadEntity object;
    public String createdAt;
    public String id;
    public UserEntity user;
    public String threadId;
    public String content;
    public String type;
    public String commentId;

    /**
     * Cache for getCommentType, where 0 means not computed. It is not parcelled.
     */
    private int commentType = 0;

    public MessageCommentEntity() {
    }

    /**
     * The code is computed once and cached, so changing type after the first call no longer
     * changes the result. For example, type "FANCY_COMMENT" gives 21, while null or any other
     * string gives 20.
     */
    public int getCommentType() {
        if (commentType != 0){
            return commentType;
        }
        // TextUtils.equals is null-safe, so a null type falls through to the else branch.
        if (TextUtils.equals(type,"FANCY_COMMENT")){
            commentType = FANASTICCOMMENT;
        } else {
            commentType = CUSTOMCOMMENT;
        }

        return commentType;
    }

    @Override
    public String getUniqueId() {
        // For example, type "FANCY_COMMENT" with id "7" gives "FANCY_COMMENT7", and a null or
        // empty type gives just "7". A null id is appended by string concatenation as the text
        // "null".
        String typeString = "";
        if (!TextUtils.isEmpty(type)){
            typeString = type;
        }

        return typeString + id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // commentType is left out of the stream and is recomputed from type after unparcelling.
        dest.writeString(this.commentId);
        dest.writeString(this.threadId);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.createdAt);
        dest.writeString(this.id);
        dest.writeParcelable(this.object, flags);
    }

    protected MessageCommentEntity(Parcel in) {
        this.commentId = in.readString();
        this.threadId = in.readString();
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.content = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.createdAt = in.readString();
        this.id = in.readString();
        this.object = in.readParcelable(ThreadEntity.class.getClassLoader());
    }

    public static final Creator<MessageCommentEntity> CREATOR = new Creator<MessageCommentEntity>() {
        @Override
        public MessageCommentEntity createFromParcel(Parcel source) {
            return new MessageCommentEntity(source);
        }

        @Override
        public MessageCommentEntity[] newArray(int size) {
            return new MessageCommentEntity[size];
        }
    };
}
