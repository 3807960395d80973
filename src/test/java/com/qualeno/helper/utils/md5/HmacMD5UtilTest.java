package com.qualeno.helper.utils.md5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SMS/e-mail requests are signed with this; the expected values come from RFC 2104 and openssl. */
public class HmacMD5UtilTest {
    @Test
    public void matchesKnownVectors() {
        assertEquals("750c783e6ab0b503eaa86e310a5db738", HmacMD5Util.getHmacMd5Str("what do ya want for nothing?", "Jefe"));
        // `echo -n 手机 | openssl dgst -md5 -hmac key`: text is signed as UTF-8
        assertEquals("5a8f316374b1f99a07fca688c8cfa7a4", HmacMD5Util.getHmacMd5Str("手机", "key"));
    }
}
