/*
 * Holds one article record and writes it to a Parcel; it is made of many String fields, an int
 * _score, a user of type AuthorEntity.UserEntity, and a list of Integers in categories. Most
 * values stay strings even where the names suggest numbers or times, such as commentCount and
 * createdAt, so callers have to parse them. The writer and reader step through the same long
 * sequence, in which url comes ahead of user even though the fields are declared the other way
 * round, so both methods must always change together.
 */
package com.qualeno.global.model.follow.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.follow.child.AuthorEntity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleEntity implements Parcelable {
    public String id;
    public String title;
    public String status;
    public String visibility;
    public String type;
    public String codeType;
    public String parentId;
    public String slug;
    public String sortOrder;
    public String createdAt;
    public String updatedAt;
    public String editorId;
    public String editorName;
    
    public String commentStatus;
    public String commentCount;
    public String count;
    public String imageId;
   
    public String image;
    public String summary;
    public String summaryVisibility;
    public String sourceName;
    public String sourceUrl;
    public String voteScore;
    public String simHash;
    public String external;
    public String _index;
    public String _type;
    public String _id;
    /**
     * This is the only int among the scalar fields, and it is parceled with writeInt and readInt
     * at the step right after _id.
     */
    public int _score;
    
    /**
     * Uses the nested UserEntity type from AuthorEntity, so that class's Parcel layout is embedded
     * inside this one.
     */
    public UserEntity user;
    public String url;
    
    public List<Integer> categories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.visibility);
        dest.writeString(this.type);
        dest.writeString(this.codeType);
        dest.writeString(this.parentId);
        dest.writeString(this.slug);
        dest.writeString(this.sortOrder);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.editorId);
        dest.writeString(this.editorName);
        dest.writeString(this.commentStatus);
        dest.writeString(this.commentCount);
        dest.writeString(this.count);
        dest.writeString(this.imageId);
        dest.writeString(this.image);
        dest.writeString(this.summary);
        dest.writeString(this.summaryVisibility);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.voteScore);
        dest.writeString(this.simHash);
        dest.writeString(this.external);
        dest.writeString(this._index);
        dest.writeString(this._type);
        dest.writeString(this._id);
        // _score is written as an int between _id and url, and if the reader does not call readInt
        // at that same step, every later field is shifted.
        dest.writeInt(this._score);
        // url is written before user although it is declared after it, and the Parcel constructor
        // follows this written order, not the declaration order.
        dest.writeString(this.url);
        dest.writeParcelable(this.user, flags);
        // writeList stores each Integer with a type tag, so readList can rebuild the values
        // without being given a typed creator.
        dest.writeList(this.categories);
    }

    public ArticleEntity() {
    }

    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.visibility = in.readString();
        this.type = in.readString();
        this.codeType = in.readString();
        this.parentId = in.readString();
        this.slug = in.readString();
        this.sortOrder = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.editorId = in.readString();
        this.editorName = in.readString();
        this.commentStatus = in.readString();
        this.commentCount = in.readString();
        this.count = in.readString();
        this.imageId = in.readString();
        this.image = in.readString();
        this.summary = in.readString();
        this.summaryVisibility = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.voteScore = in.readString();
        this.simHash = in.readString();
        this.external = in.readString();
        this._index = in.readString();
        this._type = in.readString();
        this._id = in.readString();
        this._score = in.readInt();
        this.url = in.readString();
        // Reads user with UserEntity's class loader so the Parcel can find that class's CREATOR.
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        // A fresh list is always created before reading and readList adds into it, so categories
        // is never null on an article rebuilt from a Parcel.
        this.categories = new ArrayList<Integer>();
        in.readList(this.categories, Integer.class.getClassLoader());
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
