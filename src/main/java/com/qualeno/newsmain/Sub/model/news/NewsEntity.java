/*
 * Wraps one feed item: its resource_type string, the resource object built for it, a numeric news
 * type derived from the two, and a read flag. getNewsType maps the type string, or an ad's kind,
 * to an int and caches it. initIsRead uses that int to look up the resource id in one of the two
 * read lists named in NewsListEntity. The parcel also carries the cached type and the read flag.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.global.utils.UnReadUtils;

public class NewsEntity implements IDifference, Parcelable {
    public String resource_type;
    public BaseResourceEntity Resource;
    /**
     * Type codes returned by getNewsType. Ad items take ResourceAdEntity kind codes instead (50,
     * 100, 150, 200), which do not overlap these.
     */
    public static final int NEWS_ARTICLE=1;
    public static final int NEWS_TOPIC=3;
    public static final int NEWS_BREAKING_NEWS=4;
    public static final int NEWS_ROOM_LIST=5;
    public static final int NEWS_LIVE_ROOM=10;
    private int newsType = 0;
    public boolean isRead = false;

    public NewsEntity() {
    }

    /**
     * Must run after resource_type and the resource are set, as NewsApiParser does. Untyped (0),
     * article and inline-ad items are checked against the news read list and topics against the
     * special list; every other type keeps its current isRead.
     */
    public void initIsRead() {
        switch (getNewsType()) {
            case 0:
            case NEWS_ARTICLE:
            case ResourceAdEntity.IN_LINE_KIND:
                isRead = UnReadUtils.isNewsRead(NewsListEntity.PREF_READED_NEWS_LIST,getResource().getId());
                break;
            case NEWS_TOPIC:
                isRead = UnReadUtils.isNewsRead(NewsListEntity.PREF_READED_SPECIAL_LIST,getResource().getId());
                break;
            default:
                break;
        }
    }

    public BaseResourceEntity getResource() {
        return Resource;
    }

    public void setResource(BaseResourceEntity Resource) {
        this.Resource = Resource;
    }

    public int getNewsType() {
        // Zero marks a type not yet derived. An unrecognised resource_type returns 0 without
        // storing anything, so it is recomputed on each call. Example: "newsroom" or
        // "chat-charged" gives 10, and later calls return that value directly.
        if (newsType != 0) return newsType;
        if (TextUtils.equals(resource_type, "article")) {
            newsType = NEWS_ARTICLE;
        } else if (TextUtils.equals(resource_type, "topic")) {
            newsType = NEWS_TOPIC;
        } else if (TextUtils.equals(resource_type, "ad")) {
            // The cast relies on the resource being a ResourceAdEntity, which ResourceFactory
            // produces for "ad".
            newsType = ((ResourceAdEntity) getResource()).getKind();
        } else if (TextUtils.equals(resource_type, "newsroom")||TextUtils.equals(resource_type, "chat-charged")) {
            newsType = NEWS_LIVE_ROOM;
        }  else if (TextUtils.equals(resource_type, "newsrooms")){
            newsType = NEWS_ROOM_LIST;
        }else{
            return 0;
        }
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resource_type);
        dest.writeParcelable(this.Resource, flags);
        dest.writeInt(this.newsType);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }

    protected NewsEntity(Parcel in) {
        this.resource_type = in.readString();
        this.Resource = in.readParcelable(BaseResourceEntity.class.getClassLoader());
        this.newsType = in.readInt();
        this.isRead = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsEntity> CREATOR = new Parcelable.Creator<NewsEntity>() {
        @Override
        public NewsEntity createFromParcel(Parcel source) {
            return new NewsEntity(source);
        }

        @Override
        public NewsEntity[] newArray(int size) {
            return new NewsEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        return "";
    }
}
