/*
 * Holds one article in the downloaded list, as parsed from the server and passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle fields in the
 * same order, including the private content, or values land in the wrong fields. The id serves
 * both as the unique id for IDifference and as the tail of the article link.
 */
package com.qualeno.setting.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.setting.download.model.child.AuthorEntity;

public class DownloadEntity implements Parcelable,IDifference {

    public AuthorEntity author;
    public int comment_count;
    public String content_short;
    public long display_time;
    public String id;
    public String image_uri;
    public String source_name;
    public String title;

    /**
     * Private and reached only through its getter and setter, yet still written to and read from
     * the parcel.
     */
    private String content;

    public DownloadEntity() {
    }

    public String getUrl(){
        // Appends id to a fixed article-link prefix; a null id goes straight to combineString.
        return StringUtils.combineString("wscn://qualeno.com/articles/",id);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        dest.writeParcelable(this.author, flags);
        dest.writeInt(this.comment_count);
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.source_name);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected DownloadEntity(Parcel in) {
        // Uses AuthorEntity's class loader so the nested Parcelable can be rebuilt; the author may
        // be null.
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.comment_count = in.readInt();
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.source_name = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel source) {
            return new DownloadEntity(source);
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        // Article id is the identity that IDifference comparisons see.
        return id;
    }
}
