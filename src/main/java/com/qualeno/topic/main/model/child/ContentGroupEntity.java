/*
 * Groups a list of ContentEntity children under a header record and acts as a parent row for the
 * expandable RecyclerView library's ParentListItem model. It is also Parcelable: it writes its own
 * fields, then the typed child list, and reads them back in the same order.
 */
package com.qualeno.topic.main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class ContentGroupEntity implements Parcelable,ParentListItem {

        public String id;
        public String room_id;
        public String title;
        public String time;
        public boolean isFirst = false;

        public List<ContentEntity> content;

    /**
     * A null content list is replaced by an empty list and stored, so the adapter always gets a
     * list, and it is the same list the group holds.
     */
    public List<?> getChildItemList() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }


    /**
     * Every group starts expanded, so its children show without a tap.
     */
    public boolean isInitiallyExpanded() {
        return true;
    }

    public ContentGroupEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.room_id);
        dest.writeString(this.title);
        dest.writeString(this.time);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.content);
    }

    protected ContentGroupEntity(Parcel in) {
        this.id = in.readString();
        this.room_id = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.isFirst = in.readByte() != 0;
        // A content list written as null comes back null, and getChildItemList later swaps it for
        // an empty list.
        this.content = in.createTypedArrayList(ContentEntity.CREATOR);
    }

    public static final Creator<ContentGroupEntity> CREATOR = new Creator<ContentGroupEntity>() {
        @Override
        public ContentGroupEntity createFromParcel(Parcel source) {
            return new ContentGroupEntity(source);
        }

        @Override
        public ContentGroupEntity[] newArray(int size) {
            return new ContentGroupEntity[size];
        }
    };
}
