/*
 * Holds one live news item with its article, images and symbols. The item is moved two ways:
 * through an Android Parcel, and through a JSON string built by fastjson for storage (dbAllModel
 * to write, DbModelTo to read). The JSON form maps the public field names directly, so renaming a
 * field changes the stored keys.
 */
package com.qualeno.newsdetail.Sub.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class NewsLiveDetailEntity implements Parcelable {

    public String content_text;
    public String id;
    public String title;
    public String content;
    public String content_more;
    public long display_time;
    public ArticleEntity article;
    public int score;
    public boolean is_favourite;
    public List<String> image_uris;
    public List<SymbolEntity> symbols;

    /**
     * fastjson fills the public fields whose names match the JSON keys. Keys with no matching
     * field are left out.
     */
    public static NewsLiveDetailEntity DbModelTo(String dbData) {
        return JSONObject.parseObject(dbData, NewsLiveDetailEntity.class);
    }

    public String dbAllModel() {
        return JSON.toJSONString(this);
    }

    public NewsLiveDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content_text);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.content_more);
        dest.writeLong(this.display_time);
        // The nested article writes itself with its own writeToParcel. Reading it back needs
        // ArticleEntity's class loader.
        dest.writeParcelable(this.article, flags);
        dest.writeInt(this.score);
        // The boolean is stored as a byte, 1 or 0. On reading, any non-zero byte counts as true.
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.image_uris);
        // The symbols are written as a typed list and rebuilt through SymbolEntity.CREATOR.
        dest.writeTypedList(this.symbols);
    }

    /**
     * The order must mirror writeToParcel field by field. For example, reading score before
     * display_time would shift every later value.
     */
    protected NewsLiveDetailEntity(Parcel in) {
        this.content_text = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_more = in.readString();
        this.display_time = in.readLong();
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
        this.score = in.readInt();
        this.is_favourite = in.readByte() != 0;
        this.image_uris = in.createStringArrayList();
        this.symbols = in.createTypedArrayList(SymbolEntity.CREATOR);
    }

    public static final Parcelable.Creator<NewsLiveDetailEntity> CREATOR = new Parcelable.Creator<NewsLiveDetailEntity>() {
        @Override
        public NewsLiveDetailEntity createFromParcel(Parcel source) {
            return new NewsLiveDetailEntity(source);
        }

        @Override
        public NewsLiveDetailEntity[] newArray(int size) {
            return new NewsLiveDetailEntity[size];
        }
    };
}
