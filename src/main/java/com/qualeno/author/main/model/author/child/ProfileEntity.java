/*
 * Holds an author's bio, company and job title as plain strings and lets them be passed between
 * Android components as a Parcelable.
 */
package com.qualeno.author.main.model.author.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileEntity implements Parcelable {

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ProfileEntity> CREATOR = new Creator<ProfileEntity>() {
        @Override
        public ProfileEntity createFromParcel(Parcel in) {
            return new ProfileEntity(in);
        }

        @Override
        public ProfileEntity[] newArray(int size) {
            return new ProfileEntity[size];
        }
    };
    public String bio;
    public String company;
    public String jobTitle;

    public ProfileEntity() {
    }

    protected ProfileEntity(Parcel in) {
        bio = in.readString();
        company = in.readString();
        jobTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: bio, company, then
        // jobTitle; swapping either side would put values into the wrong fields.
        dest.writeString(bio);
        dest.writeString(company);
        dest.writeString(jobTitle);
    }
}
