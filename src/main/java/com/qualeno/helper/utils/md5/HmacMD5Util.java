package com.qualeno.helper.utils.md5;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacMD5Util {
    private static final String ALGORITHM = "HmacMD5";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * HMAC-MD5 of data (UTF-8) under key (UTF-8), as 32 lowercase hex digits. A null data counts as
     * "".
     */
    public static String getHmacMd5Str(String data, String key) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(UTF_8), ALGORITHM));
            byte[] digest = mac.doFinal((data == null ? "" : data).getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(ALGORITHM + " unavailable", e);
        }
    }
}
