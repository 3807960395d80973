/*
 * Describes one tab by a label and two pairs of image strings, a normal/pressed pair and a night
 * pair. A boolean resource picks which pair the getters return, and all five strings cross a
 * Parcel in a fixed order.
 */
package com.qualeno.alien.model.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.alien.R;
import com.qualeno.helper.utils.ResourceUtils;

public class TabEntity implements Parcelable {
    public String label;
    public String normal;
    public String pressed;
    public String night_Normal;
    public String night_Pressed;

    /**
     * Returns normal when the boolean resource R.bool.statusBarTextColor is true and night_Normal
     * otherwise. The resource is read on each call and not cached here.
     */
    public String getNormal() {
        return ResourceUtils.getBooleanFromResource(R.bool.statusBarTextColor) ? normal : night_Normal;
    }

    /**
     * Makes the same choice as getNormal, between pressed and night_Pressed.
     */
    public String getPressed() {
        return ResourceUtils.getBooleanFromResource(R.bool.statusBarTextColor) ? pressed : night_Pressed;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.normal);
        dest.writeString(this.pressed);
        dest.writeString(this.night_Normal);
        dest.writeString(this.night_Pressed);
    }

    public TabEntity() {
    }

    /**
     * Reads label, normal, pressed, night_Normal, night_Pressed in writeToParcel's order; swapping
     * any two would move values between fields.
     */
    protected TabEntity(Parcel in) {
        this.label = in.readString();
        this.normal = in.readString();
        this.pressed = in.readString();
        this.night_Normal = in.readString();
        this.night_Pressed = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TabEntity> CREATOR = new Parcelable.Creator<TabEntity>() {
        @Override
        public TabEntity createFromParcel(Parcel source) {
            return new TabEntity(source);
        }

        @Override
        public TabEntity[] newArray(int size) {
            return new TabEntity[size];
        }
    };
}
