/*
 * Holds one author entry made of two nested Parcelable parts: a UserEntity profile and a list of
 * ContentEntity items. The outer writeToParcel writes the contents as a typed list and then the
 * user as a Parcelable, and the Parcel constructor reads them back in that order, using
 * ContentEntity.CREATOR and UserEntity's class loader. getUniqueId builds the IDifference key from
 * the user's id, and ArticleEntity reuses UserEntity for its own user field.
 */
package com.qualeno.global.model.follow.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

import java.util.List;

public class AuthorEntity implements Parcelable ,IDifference{

    public List<ContentEntity> contents;

    public UserEntity user;

    /**
     * One content item of an author, made of four strings that are written and read in the order
     * they are declared.
     */
    public static class ContentEntity implements Parcelable {
        public String content_title;
        public String content_uri;
        public String content_imageuri;
        public String content_createdat;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content_title);
            dest.writeString(this.content_uri);
            dest.writeString(this.content_imageuri);
            dest.writeString(this.content_createdat);
        }

        public ContentEntity() {
        }

        protected ContentEntity(Parcel in) {
            this.content_title = in.readString();
            this.content_uri = in.readString();
            this.content_imageuri = in.readString();
            this.content_createdat = in.readString();
        }

        public static final Parcelable.Creator<ContentEntity> CREATOR = new Parcelable.Creator<ContentEntity>() {
            @Override
            public ContentEntity createFromParcel(Parcel source) {
                return new ContentEntity(source);
            }

            @Override
            public ContentEntity[] newArray(int size) {
                return new ContentEntity[size];
            }
        };
    }

    /**
     * An author's profile; because ArticleEntity also embeds this type, any change to its Parcel
     * layout affects both classes.
     */
    public static class UserEntity implements Parcelable {
        public String user_id;
        public String display_name;
        public String introduction;
        public String user_uri;
        public String image;
        /**
         * follow_count and newarticles_count are ints that sit on either side of the is_followed
         * byte, so the reader must keep the int, byte, int sequence.
         */
        public int follow_count;
        public boolean is_followed;
        public int newarticles_count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.display_name);
            dest.writeString(this.introduction);
            dest.writeString(this.user_uri);
            dest.writeString(this.image);
            dest.writeInt(this.follow_count);
            // is_followed is stored as one byte, 1 or 0, and the reader maps any non-zero byte to
            // true.
            dest.writeByte(this.is_followed ? (byte) 1 : (byte) 0);
            dest.writeInt(this.newarticles_count);
        }

        public UserEntity() {
        }

        protected UserEntity(Parcel in) {
            this.user_id = in.readString();
            this.display_name = in.readString();
            this.introduction = in.readString();
            this.user_uri = in.readString();
            this.image = in.readString();
            this.follow_count = in.readInt();
            this.is_followed = in.readByte() != 0;
            this.newarticles_count = in.readInt();
        }

        public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
            @Override
            public UserEntity createFromParcel(Parcel source) {
                return new UserEntity(source);
            }

            @Override
            public UserEntity[] newArray(int size) {
                return new UserEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element without its class name, which is why the reader has
        // to be given ContentEntity.CREATOR directly instead of a class loader.
        dest.writeTypedList(this.contents);
        dest.writeParcelable(this.user, flags);
    }

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        // contents must be read before user so that the reads match the order of the writes.
        this.contents = in.createTypedArrayList(ContentEntity.CREATOR);
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuthorEntity> CREATOR = new Parcelable.Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel source) {
            return new AuthorEntity(source);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };

    /**
     * Returns an empty string when user is null instead of throwing; when a user is present, the
     * key is user_id exactly as stored, which may itself be null.
     */
    @Override
    public String getUniqueId() {
        return user == null ? "" : user.user_id;
    }
}
