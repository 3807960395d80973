/*
 * Paged list model for vote messages that can also be parceled. Only results crosses the Parcel:
 * writeTypedList and createTypedArrayList with MessageVoteEntity.CREATOR form a matched pair, so
 * no state other than results is carried over.
 */
package com.qualeno.messagecenter.sub.model.msg.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class MessageVoteListEntity extends BaseListModel<MessageVoteEntity> implements Parcelable {

    public List<MessageVoteEntity> results;

    @Override
    public List<MessageVoteEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageVoteEntity> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null results list is written as a null marker and comes back as null from
        // createTypedArrayList, not as an empty list.
        dest.writeTypedList(this.results);
    }

    public MessageVoteListEntity() {
    }

    protected MessageVoteListEntity(Parcel in) {
        this.results = in.createTypedArrayList(MessageVoteEntity.CREATOR);
    }

    public static final Parcelable.Creator<MessageVoteListEntity> CREATOR = new Parcelable.Creator<MessageVoteListEntity>() {
        @Override
        public MessageVoteListEntity createFromParcel(Parcel source) {
            return new MessageVoteListEntity(source);
        }

        @Override
        public MessageVoteListEntity[] newArray(int size) {
            return new MessageVoteListEntity[size];
        }
    };
}
