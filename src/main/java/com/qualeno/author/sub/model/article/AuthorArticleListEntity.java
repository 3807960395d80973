/*
 * Holds the parsed response for one page of articles: a list of items plus the author they belong
 * to. getResults and setResults map the BaseListModel result accessors onto the items field, so
 * callers that use those accessors work on the same list that parsing fills. Parceling writes
 * items and then author, and reads them back in that order.
 */
package com.qualeno.author.sub.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.author.sub.model.AuthorEntity;
import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class AuthorArticleListEntity extends BaseListModel<AuthorArticleEntity> implements Parcelable {
    @Override
    public List<AuthorArticleEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<AuthorArticleEntity> results) {
        items = results;
    }

    public List<AuthorArticleEntity> items;
    /**
     * This is kept apart from the result list. ArticlePresenter copies it in after each successful
     * load, and getData replays cached rows only when it is non-null.
     */
    public AuthorEntity author;

    public AuthorArticleListEntity() {
    }

    protected AuthorArticleListEntity(Parcel in) {
        // createTypedArrayList uses AuthorArticleEntity.CREATOR to mirror writeTypedList. The
        // author is then read with its own class loader to mirror writeParcelable.
        items = in.createTypedArrayList(AuthorArticleEntity.CREATOR);
        author = in.readParcelable(AuthorEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeParcelable(author, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthorArticleListEntity> CREATOR = new Creator<AuthorArticleListEntity>() {
        @Override
        public AuthorArticleListEntity createFromParcel(Parcel in) {
            return new AuthorArticleListEntity(in);
        }

        @Override
        public AuthorArticleListEntity[] newArray(int size) {
            return new AuthorArticleListEntity[size];
        }
    };
}
