/*
 * Holds an author's profile fields and lets them travel through a Parcel, which is how
 * AuthorArticleListEntity writes its author. Parcel reads are positional, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Follower and view counts are kept
 * as strings, not numbers.
 */
package com.qualeno.author.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthorEntity implements Parcelable {
    public String id;
    public String username;
    public String email;
    public String status;
    public String screenName;
    public String avatar;
    public String bio;
    public String followersCount;
    public String viewCount;
    public List<String> roles;

    public AuthorEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to be added
     * at the same position in both places, or every later field reads the wrong value.
     */
    protected AuthorEntity(Parcel in) {
        id = in.readString();
        username = in.readString();
        email = in.readString();
        status = in.readString();
        screenName = in.readString();
        avatar = in.readString();
        bio = in.readString();
        followersCount = in.readString();
        viewCount = in.readString();
        // createStringArrayList pairs with writeStringList in writeToParcel, so roles comes back
        // as a list of the same strings.
        roles = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(status);
        dest.writeString(screenName);
        dest.writeString(avatar);
        dest.writeString(bio);
        dest.writeString(followersCount);
        dest.writeString(viewCount);
        dest.writeStringList(roles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild an AuthorEntity from a Parcel. The
     * readParcelable call in AuthorArticleListEntity depends on it.
     */
    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel in) {
            return new AuthorEntity(in);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };
}
