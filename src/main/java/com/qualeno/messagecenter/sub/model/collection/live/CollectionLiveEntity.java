/*
 * Models a saved live-news item that can be parcelled, expanded in a list, ordered by time and
 * shown as highlighted HTML. getHtml and getHtmlWithoutP each build rich text from content plus
 * content_more, colour its em tags by score, then cache the result in a private field. getHeaderId
 * turns display_time into a yyyyMMdd number so items from one day share an id, and compare orders
 * items by display_time alone.
 */
package com.qualeno.messagecenter.sub.model.collection.live;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.baseui.widget.expand.IExpand;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.text.HtmlUtils;
import com.qualeno.helper.utils.text.SpannedHelper;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CollectionLiveEntity implements Parcelable, IExpand, Comparator<CollectionLiveEntity>, IDifference {
    public String id;// 资讯ID
    public String title;// 标题
    public String content;
    public String content_more;
    public int score;// 重要等级
    public long display_time;// 展示时间
    public List<String> image_uris;// 图片的url数组
    public boolean is_favourite;//是否收藏
    /**
     * Expansion state is kept only in memory and is not written to the Parcel, so an instance
     * rebuilt from one starts collapsed.
     */
    boolean isExpand;

    public boolean deleted;//true表示对应的模型数据已删除

    /**
     * These are lazily built caches for the two HTML forms; like isExpand they are not parcelled,
     * and they are rebuilt whenever they are null or empty.
     */
    private CharSequence html;
    private CharSequence htmlWithoutP;


    public CollectionLiveEntity() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; each boolean is a single byte,
     * and any non-zero value reads as true.
     */
    protected CollectionLiveEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_more = in.readString();
        this.score = in.readInt();
        this.display_time = in.readLong();
        this.image_uris = in.createStringArrayList();
        this.is_favourite = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.content_more);
        dest.writeInt(this.score);
        dest.writeLong(this.display_time);
        dest.writeStringList(this.image_uris);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public CharSequence getHtml() {
        // The cache is filled only once, but TextUtils.isEmpty treats null and zero length alike,
        // so text that formats to nothing is rebuilt on every call.
        if (TextUtils.isEmpty(html)) {
            SpannableStringBuilder builder = getHignLight(HtmlUtils.getHtml(TextUtils.concat(content, content_more == null ? "" : content_more).toString()));
            html = SpannedHelper.trim(builder);
        }
        return html;
    }

    @Override
    public CharSequence getHtmlWithoutP() {
        // Uses the same source text as getHtml, but the result is not trimmed and every carriage
        // return and newline is removed, giving a single-line form.
        if (TextUtils.isEmpty(htmlWithoutP)) {
            SpannableStringBuilder builder = getHignLight(HtmlUtils.getHtml(TextUtils.concat(content, content_more == null ? "" : content_more).toString()));
            builder = SpannedHelper.replace(builder,"\r","");
            builder = SpannedHelper.replace(builder,"\n","");
            htmlWithoutP = builder;
        }
        return htmlWithoutP;
    }

    // 重要等级 >= 2 的内容用蓝色高亮 em 标签，其余用红色
    private SpannableStringBuilder getHignLight(SpannableStringBuilder stringBuilder) {
        if (score >= 2) {
            stringBuilder = HtmlUtils.formatEmTag(stringBuilder, Color.parseColor("#1482f0"));
        } else {
            stringBuilder = HtmlUtils.formatEmTag(stringBuilder, Color.RED);
        }
        return stringBuilder;
    }

    public static final Parcelable.Creator<CollectionLiveEntity> CREATOR = new Parcelable.Creator<CollectionLiveEntity>() {
        @Override
        public CollectionLiveEntity createFromParcel(Parcel source) {
            return new CollectionLiveEntity(source);
        }

        @Override
        public CollectionLiveEntity[] newArray(int size) {
            return new CollectionLiveEntity[size];
        }
    };

    @Override
    public int compare(CollectionLiveEntity o1, CollectionLiveEntity o2) {
        // Sorts ascending by display_time, and Long.compareTo avoids the overflow that subtracting
        // two longs could cause.
        return Long.valueOf(o1.display_time).compareTo(o2.display_time);
    }

    public long getHeaderId(){
        // Formats display_time as eight yyyyMMdd digits and parses them as a long, so a later day
        // gives a larger id and all items of one day share it; if parsing fails, the method
        // returns -1.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String time = DateFormatUtil.getTime(display_time, sdf);
            return Long.valueOf(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
