package com.qualeno.advertisement.model.ad.vendor;

import android.text.TextUtils;

/**
 * Ad 服务商工厂
 */

public class VendorFactory {

    /**
     * 根据服务商id，获取解析器
     *
     * @param vendorId 服务商id
     * @return Parser
     */
    public static BaseVendorParser getParser(String vendorId) {
        if (TextUtils.equals(vendorId, "plista")) {
            return new PlistaParser();
        }
        // Any other id, null included, gives null, so callers must check the result.
        return null;
    }
}
