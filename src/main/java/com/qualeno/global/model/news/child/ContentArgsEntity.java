package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One media item of an article's content_args: an image (src, width, height), audio (uri, title,
 * text), video (uri, cover_img_uri) or slide (uris, width, height). placeholder is the text shown
 * for a type the app does not know.
 */
public class ContentArgsEntity implements Parcelable {
    public String type;
    public String placeholder;
    public int width;
    public int height;
    public String src;
    public String uri;
    public List<String> uris;
    public String cover_img_uri;
    public String title;
    public String text;

    public ContentArgsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.placeholder);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.src);
        dest.writeString(this.uri);
        dest.writeStringList(this.uris);
        dest.writeString(this.cover_img_uri);
        dest.writeString(this.title);
        dest.writeString(this.text);
    }

    protected ContentArgsEntity(Parcel in) {
        this.type = in.readString();
        this.placeholder = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.src = in.readString();
        this.uri = in.readString();
        this.uris = in.createStringArrayList();
        this.cover_img_uri = in.readString();
        this.title = in.readString();
        this.text = in.readString();
    }

    public static final Creator<ContentArgsEntity> CREATOR = new Creator<ContentArgsEntity>() {
        @Override
        public ContentArgsEntity createFromParcel(Parcel source) {
            return new ContentArgsEntity(source);
        }

        @Override
        public ContentArgsEntity[] newArray(int size) {
            return new ContentArgsEntity[size];
        }
    };
}
