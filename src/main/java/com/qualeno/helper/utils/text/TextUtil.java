package com.qualeno.helper.utils.text;

import java.util.Locale;
import java.util.regex.Pattern;

public class TextUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * String.format with fixed ASCII number formatting, so URLs and markup built with it do not
     * change with the device language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /**
     * The text to show for an optional value: "" for null, otherwise the value without surrounding
     * blanks.
     */
    public static String elect(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * True for an address of the form name@domain.tld.
     */
    public static boolean regexCheckEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
