/*
 * Holds a lookup from a user ID to a link; it returns an empty string for any ID.
 */
package com.qualeno.messagecenter.sub.utils;

public class MessageUserLinkUtils {
    public static String getUserUrlByUserId(String userId) {
        return "";
    }
}
