/*
 * Contract for vendor ad parsers, each of which takes a config map, an ad binder and the ad entity
 * to fill in.
 */
package com.qualeno.advertisement.model.ad.vendor;

import com.qualeno.advertisement.ad.IvankaAdBinder;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;

import java.util.Map;

/**
 * Ad 服务商抽象解析
 */

public interface BaseVendorParser {
    void parser(Map<String, String> map, IvankaAdBinder binder, IvankaAdEntity adEntity);
}
