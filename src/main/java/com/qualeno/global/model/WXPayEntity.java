/*
 * Holds an order number together with two nested parameter blocks, wxapp and aliapp, which are
 * themselves Parcelable types, so the whole entity goes into one Parcel. The outer writeToParcel
 * hands each block to that block's own writer, and the Parcel constructor reads them back with
 * each class's class loader. The JSONField annotation shows that fastjson maps JSON keys onto
 * these public fields by name.
 */
package com.qualeno.global.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayEntity implements Parcelable {
    public String order_no;
    public Extra wxapp;
    public AliExtra aliapp;

    @Override
    public int describeContents() {
        return 0;
    }

    public WXPayEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeParcelable(this.wxapp, flags);
        // The two blocks are written as Parcelables after order_no, and the reader must take them
        // in this same order: order_no, then wxapp, then aliapp.
        dest.writeParcelable(this.aliapp, flags);
    }

    protected WXPayEntity(Parcel in) {
        this.order_no = in.readString();
        this.wxapp = in.readParcelable(Extra.class.getClassLoader());
        this.aliapp = in.readParcelable(AliExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<WXPayEntity> CREATOR = new Parcelable.Creator<WXPayEntity>() {
        @Override
        public WXPayEntity createFromParcel(Parcel source) {
            return new WXPayEntity(source);
        }

        @Override
        public WXPayEntity[] newArray(int size) {
            return new WXPayEntity[size];
        }
    };

    /**
     * This is the parameter block held in wxapp; timestamp is a long and every other field is a
     * String.
     */
    public static class Extra implements Parcelable {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Because package is a Java keyword, the field is called mPackage, and this annotation
         * maps it to the JSON key package for both reading and writing.
         */
        @JSONField(name = "package")
        public String mPackage;
        public String noncestr;
        public long timestamp;
        public String sign;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appid);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.mPackage);
            dest.writeString(this.noncestr);
            dest.writeLong(this.timestamp);
            // timestamp is the only long in this block and is written sixth, so the Parcel
            // constructor must call readLong at that same position.
            dest.writeString(this.sign);
        }

        public Extra() {
        }

        protected Extra(Parcel in) {
            this.appid = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.mPackage = in.readString();
            this.noncestr = in.readString();
            this.timestamp = in.readLong();
            this.sign = in.readString();
        }

        public static final Parcelable.Creator<Extra> CREATOR = new Parcelable.Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel source) {
                return new Extra(source);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };
    }

    /**
     * This is the parameter block held in aliapp, with order_string as its single field.
     */
    public static class AliExtra implements Parcelable {
        public String order_string;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_string);
        }

        public AliExtra() {
        }

        protected AliExtra(Parcel in) {
            this.order_string = in.readString();
        }

        public static final Parcelable.Creator<AliExtra> CREATOR = new Parcelable.Creator<AliExtra>() {
            @Override
            public AliExtra createFromParcel(Parcel source) {
                return new AliExtra(source);
            }

            @Override
            public AliExtra[] newArray(int size) {
                return new AliExtra[size];
            }
        };
    }
}
