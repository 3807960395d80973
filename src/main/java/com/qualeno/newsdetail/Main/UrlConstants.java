/*
 * Holds the related-news stock path, made by appending finfo/stock/detail/ to the v1 API base.
 */
package com.qualeno.newsdetail.Main;

import com.qualeno.global.api.ServerAPI;

public class UrlConstants {
    public static String A_GU_RELATED_NEWS_POSTS = ServerAPI.API_V1+"finfo/stock/detail/";
}
