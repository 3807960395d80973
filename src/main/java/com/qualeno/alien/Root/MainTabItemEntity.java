/*
 * Describes one main tab: its icon resource, title and fragment class. It is Parcelable, so it can
 * be written into and read back from a Parcel.
 */
package com.qualeno.alien.Root;

import android.os.Parcel;
import android.os.Parcelable;

public class MainTabItemEntity implements Parcelable {
    private int resourceId;
    private String title;
    /**
     * The fragment that FragmentTabHost creates for this tab.
     */
    private Class fragmentClass;

    public MainTabItemEntity(int resourceId, String title, Class fragmentClass) {
        this.resourceId = resourceId;
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resourceId);
        dest.writeString(this.title);
        // A Class object is Serializable, so the fragment type goes through writeSerializable.
        dest.writeSerializable(this.fragmentClass);
    }

    protected MainTabItemEntity(Parcel in) {
        this.resourceId = in.readInt();
        this.title = in.readString();
        // The value is cast back to Class; this matches the value written by writeToParcel.
        this.fragmentClass = (Class) in.readSerializable();
    }

    /**
     * Parcel reads go through this Creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<MainTabItemEntity> CREATOR = new Parcelable.Creator<MainTabItemEntity>() {
        @Override
        public MainTabItemEntity createFromParcel(Parcel source) {
            return new MainTabItemEntity(source);
        }

        @Override
        public MainTabItemEntity[] newArray(int size) {
            return new MainTabItemEntity[size];
        }
    };
}
