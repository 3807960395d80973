/*
 * Represents one live news item, with its text, time, score, flags and related lists, plus an
 * expand state and styled text that is built on demand. getHtml and getHtmlWithoutP join content
 * and content_more, turn the HTML into spans, colour em tags by score, and cache the result in
 * fields, so later edits to content or score do not show up. Equality and getUniqueId rest on id,
 * compare orders by display_time ascending, and getHeaderId groups items by calendar day.
 * Parcelling writes and reads the same fields in the same order, and the expand flag is included.
 */
package com.qualeno.live.subview.model;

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
import com.qualeno.newsdetail.Sub.model.live.ArticleEntity;
import com.qualeno.newsdetail.Sub.model.live.SymbolEntity;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LiveEntity implements Parcelable, IExpand, Comparator<LiveEntity>, IDifference {
    public String id;
    public String title;
    public String content;
    public String content_more;
    public String op_name;
    public long display_time;
    public ArticleEntity article;
    public int score;
    public boolean is_favourite;
    public List<String> image_uris;
    public List<String> channels;
    public List<SymbolEntity> symbols;
    private boolean isExpand = false;
    private CharSequence html;
    private CharSequence htmlWithoutP;

    /**
     * Formats display_time with the pattern yyyyMMdd and parses the digits as a number, so items
     * on the same day share one header id. It returns -1 when the formatted text cannot be parsed
     * as a long.
     */
    public long getHeaderId() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            return Long.valueOf(DateFormatUtil.getTime(display_time, format));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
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
        // An empty cached value counts as missing, so an item whose text comes out empty is
        // rebuilt on every call.
        if (TextUtils.isEmpty(html)) {
            // A null content_more is replaced by an empty string. The joined HTML is parsed, its
            // em tags are coloured, and the result is trimmed.
            html = SpannedHelper.trim(getHignLight(HtmlUtils.getHtml(TextUtils.concat(content, content_more == null ? "" : content_more).toString())));
        }
        return html;
    }


    @Override
    public CharSequence getHtmlWithoutP() {
        if (TextUtils.isEmpty(htmlWithoutP)) {
            // Builds from the same input as getHtml, but strips every carriage return and newline
            // instead of trimming, and caches the result separately.
            htmlWithoutP = SpannedHelper.replace(SpannedHelper.replace(getHignLight(HtmlUtils.getHtml(TextUtils.concat(content, content_more == null ? "" : content_more).toString())), "\r", ""), "\n", "");
        }
        return htmlWithoutP;
    }

    private SpannableStringBuilder getHignLight(SpannableStringBuilder spannableStringBuilder) {
        // A score of 2 or more colours em tags with the blue #1482f0, and any lower score,
        // including zero or a negative, uses red.
        if (score >= 2) {
            spannableStringBuilder = HtmlUtils.formatEmTag(spannableStringBuilder, Color.parseColor("#1482f0"));
        } else {
            spannableStringBuilder = HtmlUtils.formatEmTag(spannableStringBuilder, Color.RED);
        }
        return spannableStringBuilder;
    }

    @Override
    public int compare(LiveEntity o1, LiveEntity o2) {

        // Ascending by time: an item at 100 sorts before one at 200.
        return Long.valueOf(o1.display_time).compareTo(Long.valueOf(o2.display_time));
    }

    @Override
    public boolean equals(Object obj) {
        // Two items match when their ids are equal, including when both ids are null. Any other
        // type falls back to Object identity.
        if (obj instanceof LiveEntity) {
            return TextUtils.equals(((LiveEntity) obj).id, id);
        }
        return super.equals(obj);
    }

    public LiveEntity() {
        isExpand = false;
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
        dest.writeString(this.content_more);
        dest.writeString(this.op_name);
        dest.writeLong(this.display_time);
        dest.writeParcelable(this.article, flags);
        dest.writeInt(this.score);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.image_uris);
        dest.writeStringList(this.channels);
        dest.writeTypedList(this.symbols);
        // The expand state is parcelled too, so an item that was expanded stays expanded after it
        // is rebuilt.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    protected LiveEntity(Parcel in) {
        isExpand = false;
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_more = in.readString();
        this.op_name = in.readString();
        this.display_time = in.readLong();
        // ArticleEntity's class loader is passed so the nested parcelable's class can be resolved.
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
        this.score = in.readInt();
        this.is_favourite = in.readByte() != 0;
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.image_uris = in.createStringArrayList();
        this.channels = in.createStringArrayList();
        this.symbols = in.createTypedArrayList(SymbolEntity.CREATOR);
        this.isExpand = in.readByte() != 0;
    }

    public static final Creator<LiveEntity> CREATOR = new Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel source) {
            return new LiveEntity(source);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };

    @Override
    public String getUniqueId() {
        return id;
    }
}
