/*
 * Describes one share operation as an int icon, a name and an int type code, and carries it
 * through a Parcel. Values can be gathered in the Builder's own fields, and build passes the
 * Builder to the private constructor, which copies them. A public no-arg constructor and a Parcel
 * constructor also exist.
 */
package com.qualeno.global.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareOperationEntity implements Parcelable {

    /**
     * These codes for the type field start at 1, so an entity whose type was never set keeps the
     * default 0 and matches none of them.
     */
    public static final int TYPE_NOTE = 1;
    public static final int TYPE_FAV = 2;
    public static final int TYPE_SAVE_PIC = 3;
    public static final int TYPE_ADD_LATER_READ = 4;
    /**
     * This has its own value, distinct from TYPE_SAVE_PIC, so a switch on type can tell these two
     * cases apart.
     */
    public static final int TYPE_TEXT_FONT_RESIZE = 5;
    public int icon;
    public String iconName;
    public int type;

    /**
     * Copies the Builder's values, and any setter that was not called leaves 0 or null; for
     * example, new Builder().iconName(n).build() gives icon 0 and type 0.
     */
    private ShareOperationEntity(Builder builder) {
        icon = builder.icon;
        iconName = builder.iconName;
        type = builder.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeString(this.iconName);
        // The fields are written as int, String, int, and the Parcel constructor reads them back
        // in that same order.
        dest.writeInt(this.type);
    }

    public ShareOperationEntity() {
    }

    protected ShareOperationEntity(Parcel in) {
        this.icon = in.readInt();
        this.iconName = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ShareOperationEntity> CREATOR = new Parcelable.Creator<ShareOperationEntity>() {
        @Override
        public ShareOperationEntity createFromParcel(Parcel source) {
            return new ShareOperationEntity(source);
        }

        @Override
        public ShareOperationEntity[] newArray(int size) {
            return new ShareOperationEntity[size];
        }
    };

    public static final class Builder {
        private int icon;
        private String iconName;
        private int type;

        public Builder icon(int val) {
            icon = val;
            return this;
        }

        public Builder iconName(String val) {
            iconName = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        /**
         * Each call makes a new entity from the Builder's current values, so one Builder can
         * produce several entries, and later setter calls do not touch entities already built.
         */
        public ShareOperationEntity build() {
            return new ShareOperationEntity(this);
        }
    }
}
