package com.qualeno.global.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.global.model.news.factory.HtmlTagFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Article detail (apiv1/content/articles/{id}). content is HTML in which each key of content_args
 * marks where that media item goes.
 */
public class NewsDetailEntity implements Parcelable {
    public String id;
    public String title;
    public String content;
    public String content_short;
    public String image_uri;
    public long display_time;
    public int comment_count;
    public AuthorEntity author;
    public Map<String, ContentArgsEntity> content_args;
    /** set by the client for market news (source AMarketNews) */
    public boolean finfo;

    public NewsDetailEntity() {
    }

    /**
     * Puts the HTML of each content_args item in place of its key in content, and returns the
     * content. A second call finds no keys left and changes nothing.
     */
    @JSONField(serialize = false)
    public String getRealContent() {
        if (content != null && content_args != null) {
            for (Map.Entry<String, ContentArgsEntity> entry : content_args.entrySet()) {
                String tag = HtmlTagFactory.getHtmlTag(entry.getValue());
                if (entry.getKey() != null && tag != null) {
                    content = content.replace(entry.getKey(), tag);
                }
            }
        }
        return content;
    }

    public static class AuthorEntity implements Parcelable {
        public String id;
        public String display_name;
        public String avatar;

        public AuthorEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.display_name);
            dest.writeString(this.avatar);
        }

        protected AuthorEntity(Parcel in) {
            this.id = in.readString();
            this.display_name = in.readString();
            this.avatar = in.readString();
        }

        public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
            @Override
            public AuthorEntity createFromParcel(Parcel source) {
                return new AuthorEntity(source);
            }

            @Override
            public AuthorEntity[] newArray(int size) {
                return new AuthorEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.content_short);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        dest.writeInt(this.comment_count);
        dest.writeParcelable(this.author, flags);
        // The map goes as its size (-1 for null) and then key and item pairs.
        dest.writeInt(this.content_args == null ? -1 : this.content_args.size());
        if (this.content_args != null) {
            for (Map.Entry<String, ContentArgsEntity> entry : this.content_args.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeByte(this.finfo ? (byte) 1 : (byte) 0);
    }

    protected NewsDetailEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_short = in.readString();
        this.image_uri = in.readString();
        this.display_time = in.readLong();
        this.comment_count = in.readInt();
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        int size = in.readInt();
        if (size >= 0) {
            this.content_args = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                this.content_args.put(key, in.readParcelable(ContentArgsEntity.class.getClassLoader()));
            }
        }
        this.finfo = in.readByte() != 0;
    }

    public static final Creator<NewsDetailEntity> CREATOR = new Creator<NewsDetailEntity>() {
        @Override
        public NewsDetailEntity createFromParcel(Parcel source) {
            return new NewsDetailEntity(source);
        }

        @Override
        public NewsDetailEntity[] newArray(int size) {
            return new NewsDetailEntity[size];
        }
    };
}
