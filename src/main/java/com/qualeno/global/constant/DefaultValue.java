/*
 * Holds app-wide default resources: a placeholder image background and the share defaults written
 * into UmengShareConfig.
 */
package com.qualeno.global.constant;

import com.qualeno.global.R;
import com.qualeno.share.UmengShareConfig;

public class DefaultValue {
    public static int DEFAULT_IMAGE_BACKGROUND = R.drawable.weex_default_background;
    /**
     * Assigns static fields only, so it must run before any share code reads them to get the app's
     * icon and URLs.
     */
    public static void initUmengShareConfig(){
        //分享默认图标
        UmengShareConfig.DEFAULT_SHARE_ICON_ID = R.mipmap.weex_default_share;
       //分享默认地址
         UmengShareConfig.DEFAULT_URL = "http://share.example";
        //分享默认下载地址
         UmengShareConfig.DEFAULT_DOWNLOAD_URL = "http://activity.share.example/app/index.html";
    }
}
