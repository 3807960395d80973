/*
 * Returns the resource ID of the user_default drawable.
 */
package com.qualeno.global.utils;

import com.qualeno.global.R;

public class AvatarDefaultUtil {

    public static int getDefaultAvatarId() {
        return R.drawable.user_default;
    }
}
