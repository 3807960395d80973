/*
 * Wraps a page of message comments for the shared list model by exposing the results field through
 * the generic accessors. The list is parcelled with a class name recorded for each element.
 */
package com.qualeno.messagecenter.sub.model.msg.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.model.BaseListModel;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentListEntity extends BaseListModel<MessageCommentEntity> implements Parcelable {
    public List<MessageCommentEntity> results;

    @Override
    public List<MessageCommentEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageCommentEntity> messageCommentEntities) {
        this.results = messageCommentEntities;
    }

    public MessageCommentListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class along with its data, unlike writeTypedList.
        // Reading it back therefore needs a class loader that can find MessageCommentEntity.
        dest.writeList(this.results);
    }

    protected MessageCommentListEntity(Parcel in) {
        // results is replaced by a fresh ArrayList before readList fills it, so it is never null
        // after unparcelling.
        this.results = new ArrayList<MessageCommentEntity>();
        // The loader of this class is passed in to resolve the element class names that writeList
        // stored.
        in.readList(this.results, MessageCommentListEntity.class.getClassLoader());
    }

    public static final Creator<MessageCommentListEntity> CREATOR = new Creator<MessageCommentListEntity>() {
        @Override
        public MessageCommentListEntity createFromParcel(Parcel source) {
            return new MessageCommentListEntity(source);
        }

        @Override
        public MessageCommentListEntity[] newArray(int size) {
            return new MessageCommentListEntity[size];
        }
    };
}
