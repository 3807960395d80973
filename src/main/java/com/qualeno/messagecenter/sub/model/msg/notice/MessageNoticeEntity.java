/*
 * Holds one notice message, with its author, text fields and a lazily computed list item type, and
 * can be passed between Android components as a Parcel. getItemType maps the type string to
 * INVITATION or NOTICE once and caches the result in itemType. itemType is also written to the
 * Parcel and read back, so an unparceled copy keeps the cached value. writeToParcel and the Parcel
 * constructor must keep the same field order, because Parcel reads are positional.
 */
package com.qualeno.messagecenter.sub.model.msg.notice;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageNoticeEntity implements Parcelable, IDifference {
    public UserEntity user;
    public String title;
    public String permalink;
    public String content;
    public String type;
    public String createdAt;
    public String id;
    public String sourceType;
    /**
     * View type codes returned by getItemType. Neither is zero, so zero in itemType can mean that
     * no type has been computed yet.
     */
    public static final int INVITATION = 30, NOTICE = 31;
    /**
     * Cache for getItemType. 0 means not resolved yet, and any other value is returned as it is.
     */
    private int itemType;

    public MessageNoticeEntity() {
        this.itemType = 0;
    }

    public int getItemType() {
        if (itemType != 0) {
            return itemType;
        } else if (TextUtils.equals(type, "INVITATION")) {
            itemType = INVITATION;
        } else itemType = NOTICE;
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.title);
        dest.writeString(this.permalink);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.createdAt);
        dest.writeString(this.id);
        dest.writeString(this.sourceType);
        // This is written last and read last in the Parcel constructor. A new field must be added
        // at the same position in both methods.
        dest.writeInt(this.itemType);
    }

    protected MessageNoticeEntity(Parcel in) {
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.title = in.readString();
        this.permalink = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.createdAt = in.readString();
        this.id = in.readString();
        this.sourceType = in.readString();
        this.itemType = in.readInt();
    }

    @Override
    public String getUniqueId() {
        // id is the value reported as the unique id, so an entry with a null id reports null.
        return id;
    }

    public static final Parcelable.Creator<MessageNoticeEntity> CREATOR = new Parcelable.Creator<MessageNoticeEntity>() {
        @Override
        public MessageNoticeEntity createFromParcel(Parcel source) {
            return new MessageNoticeEntity(source);
        }

        @Override
        public MessageNoticeEntity[] newArray(int size) {
            return new MessageNoticeEntity[size];
        }
    };
}
