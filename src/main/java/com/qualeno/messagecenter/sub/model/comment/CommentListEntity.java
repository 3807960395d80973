/*
 * Wraps a page of comments for the shared list model by mapping its generic results accessors onto
 * the comments field. The list is parcelled as typed CommentEntity elements.
 */
package com.qualeno.messagecenter.sub.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class CommentListEntity extends BaseListModel<CommentEntity> implements Parcelable {
    public List<CommentEntity> comments;

    @Override
    public void setResults(List<CommentEntity> commentEntities) {
        // Stores the caller's list reference directly; no copy is made, so later changes to that
        // list show up here.
        this.comments = commentEntities;
    }

    @Override
    public List<CommentEntity> getResults() {
        return comments;
    }

    public CommentListEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list writes no class name per element, so every element is rebuilt through
        // CommentEntity.CREATOR on the read side. A null list is written as a null marker and read
        // back as null.
        dest.writeTypedList(this.comments);
    }

    protected CommentListEntity(Parcel in) {
        this.comments = in.createTypedArrayList(CommentEntity.CREATOR);
    }

    public static final Creator<CommentListEntity> CREATOR = new Creator<CommentListEntity>() {
        @Override
        public CommentListEntity createFromParcel(Parcel source) {
            return new CommentListEntity(source);
        }

        @Override
        public CommentListEntity[] newArray(int size) {
            return new CommentListEntity[size];
        }
    };
}
