/*
 * Holds one selectable country for a phone-number country picker. Setting a region code derives
 * the rest: the dialling prefix from libphonenumber, a display name from the JDK locale data, and
 * a one-letter grouping key. The object travels between Android components as a Parcelable.
 */
package com.qualeno.account.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryPhoneCodeEntity implements Parcelable {
    private String code;
    private String phoneFormat;
    private String countryDisplayName;
    /**
     * Grouping key for the side index. setCode fills it with the code's first letter, and callers
     * may overwrite it afterwards.
     */
    public String sort;

    public String getCode() {
        return code;
    }

    public String getPhoneFormat() {
        return phoneFormat;
    }

    public String getCountryDisplayName() {
        return countryDisplayName;
    }

    /**
     * The code must be a two-letter region such as "US", because every derived field comes from it
     * and it must be non-empty for charAt(0).
     */
    public void setCode(String code) {
        this.code = code;
        // Only the country part of this locale is used. Its display name is rendered in the
        // device's default locale, not in Chinese.
        Locale locale = new Locale("zh", code);
        // libphonenumber gives the calling code for the region, so "US" yields "+1" and "JP"
        // yields "+81".
        phoneFormat = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
        countryDisplayName = locale.getDisplayName();
        // Keeps only the text inside the outermost parentheses. For example, "Chinese (United
        // States)" becomes "United States", so the display name must contain parentheses.
        countryDisplayName = countryDisplayName.substring(countryDisplayName.indexOf("(") + 1, countryDisplayName.lastIndexOf(")"));
        sort = String.valueOf(code.charAt(0));
    }

    public CountryPhoneCodeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below.
        dest.writeString(this.code);
        dest.writeString(this.countryDisplayName);
        dest.writeString(this.phoneFormat);
        dest.writeString(this.sort);
    }

    protected CountryPhoneCodeEntity(Parcel in) {
        this.code = in.readString();
        this.countryDisplayName = in.readString();
        this.phoneFormat = in.readString();
        this.sort = in.readString();
    }

    public static final Creator<CountryPhoneCodeEntity> CREATOR = new Creator<CountryPhoneCodeEntity>() {
        @Override
        public CountryPhoneCodeEntity createFromParcel(Parcel source) {
            return new CountryPhoneCodeEntity(source);
        }

        @Override
        public CountryPhoneCodeEntity[] newArray(int size) {
            return new CountryPhoneCodeEntity[size];
        }
    };
}
