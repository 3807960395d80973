/*
 * Holds one article row, with its display time, id, image url, title and link. It can be parceled,
 * and its id serves as the unique key that IDifference asks for. The order of fields in
 * writeToParcel and in the Parcel constructor must match.
 */
package com.qualeno.author.sub.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class AuthorArticleEntity implements Parcelable, IDifference {
    public long display_time;
    public String id;
    public String image_url;
    public String title;
    public String url;

    public AuthorArticleEntity() {
    }

    protected AuthorArticleEntity(Parcel in) {
        // The long is read first because it is written first. Changing either order shifts every
        // field after it.
        display_time = in.readLong();
        id = in.readString();
        image_url = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(display_time);
        dest.writeString(id);
        dest.writeString(image_url);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthorArticleEntity> CREATOR = new Creator<AuthorArticleEntity>() {
        @Override
        public AuthorArticleEntity createFromParcel(Parcel in) {
            return new AuthorArticleEntity(in);
        }

        @Override
        public AuthorArticleEntity[] newArray(int size) {
            return new AuthorArticleEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        return id;
    }
}
