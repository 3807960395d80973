package com.qualeno.newsmain.Sub.model.pannel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Market panel entry made of a title, an optional linked article and a list of quote symbols, all
 * parcelled in one fixed order.
 */
public class MarketEntity implements Parcelable {
    public String title;
    public ArticleBean article;
    public List<SymbolsBean> symbols;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // article may be null. The class is recorded so readParcelable can rebuild it, or return
        // null, on the read side.
        dest.writeParcelable(this.article, flags);
        // Written as a typed list so createTypedArrayList can rebuild each element with
        // SymbolsBean.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.symbols);
    }

    public MarketEntity() {
    }

    protected MarketEntity(Parcel in) {
        this.title = in.readString();
        this.article = in.readParcelable(ArticleBean.class.getClassLoader());
        this.symbols = in.createTypedArrayList(SymbolsBean.CREATOR);
    }

    public static final Parcelable.Creator<MarketEntity> CREATOR = new Parcelable.Creator<MarketEntity>() {
        @Override
        public MarketEntity createFromParcel(Parcel source) {
            return new MarketEntity(source);
        }

        @Override
        public MarketEntity[] newArray(int size) {
            return new MarketEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Article linked from the panel. Its four strings are written and read in the same order.
     */
    public static class ArticleBean implements Parcelable {
        public String id;
        public String image_uri;
        public String title;
        public String uri;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.image_uri);
            dest.writeString(this.title);
            dest.writeString(this.uri);
        }

        public ArticleBean() {
        }

        protected ArticleBean(Parcel in) {
            this.id = in.readString();
            this.image_uri = in.readString();
            this.title = in.readString();
            this.uri = in.readString();
        }

        public static final Parcelable.Creator<ArticleBean> CREATOR = new Parcelable.Creator<ArticleBean>() {
            @Override
            public ArticleBean createFromParcel(Parcel source) {
                return new ArticleBean(source);
            }

            @Override
            public ArticleBean[] newArray(int size) {
                return new ArticleBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One quoted symbol. Doubles, ints, strings and a byte are interleaved, so the constructor
     * must read them in exactly this order or every later field is misread.
     */
    public static class SymbolsBean implements Parcelable {
        public String prod_name;
        public double last_price;
        public double px_change;
        public double px_change_rate;
        public int update_time;
        public String trade_status;
        public boolean real_status;
        public String code;
        public int price_precision;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prod_name);
            dest.writeDouble(this.last_price);
            dest.writeDouble(this.px_change);
            dest.writeDouble(this.px_change_rate);
            dest.writeInt(this.update_time);
            dest.writeString(this.trade_status);
            // real_status is sent as a 1/0 byte, and the reader treats any nonzero value as true.
            dest.writeByte(this.real_status ? (byte) 1 : (byte) 0);
            dest.writeString(this.code);
            dest.writeInt(this.price_precision);
        }

        public SymbolsBean() {
        }

        protected SymbolsBean(Parcel in) {
            this.prod_name = in.readString();
            this.last_price = in.readDouble();
            this.px_change = in.readDouble();
            this.px_change_rate = in.readDouble();
            this.update_time = in.readInt();
            this.trade_status = in.readString();
            this.real_status = in.readByte() != 0;
            this.code = in.readString();
            this.price_precision = in.readInt();
        }

        public static final Parcelable.Creator<SymbolsBean> CREATOR = new Parcelable.Creator<SymbolsBean>() {
            @Override
            public SymbolsBean createFromParcel(Parcel source) {
                return new SymbolsBean(source);
            }

            @Override
            public SymbolsBean[] newArray(int size) {
                return new SymbolsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
