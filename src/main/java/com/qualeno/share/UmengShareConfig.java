/*
 * Holds mutable static defaults that ShareEntity falls back on: a link, a download URL, a forced
 * icon, a default icon, and a title, content and app name read from string resources. SHARE_MEDIA
 * numbers the supported platforms as bit flags, so a set of platforms fits in one int.
 */
package com.qualeno.share;

import android.content.Context;

import com.qualeno.share.util.ResourceUtils;

/**
 * Umeng分享的配置类
 */
public class UmengShareConfig {

    //必选的图标，当出现必选的图标之后，其他分享的图标全部出现不出来
    public static String MUST_ICON = "";
    /**
     * getUmImage uses this when no imgPath, imageUrl, bitmap or imgRes is given.
     */
    public static int DEFAULT_SHARE_ICON_ID = R.drawable.default_share;
    /**
     * Reading SHARE_MEDIA.bitIndex first runs that class's initializer, which leaves it at 9 after
     * the nine flags. This is therefore 2^9 - 1 = 511, with every platform bit set.
     */
    public static int DEFAULT_PLATFORMS = (int) Math.pow(2, SHARE_MEDIA.bitIndex) - 1;
    public static String DEFAULT_DOWNLOAD_URL = "http://activity.finance-news.example/app/index.html";
    public static String DEFAULT_URL = "http://finance-news.example";

    public static String getDefaultTitle(Context context) {
        return ResourceUtils.getResStringFromId(context, R.string.share_default_title);
    }

    public static String getDefaultContent(Context context) {
        return ResourceUtils.getResStringFromId(context, R.string.share_wall_streetcn);
    }

    public static String getDefaultAppName(Context context) {
        return ResourceUtils.getResStringFromId(context, R.string.share_wall_streetcn_app);
    }


    /**
     * Each constant takes the next bit as bitIndex counts up: SMS = 1, EMAIL = 2, SINA = 4, up to
     * DINGTALK = 256. Values are combined with |, and a flag added at the end shifts none of the
     * existing values while DEFAULT_PLATFORMS picks it up.
     */
    public static class SHARE_MEDIA {
        /**
         * 下一个平台的位序号
         */
        private static int bitIndex = 0;
        /**
         * 短信平台
         */
        public static final int SMS = (1 << bitIndex++);
        /**
         * 邮箱平台
         */
        public static final int EMAIL = 1 << bitIndex++;
        /**
         * 新浪微博
         */
        public static final int SINA = 1 << bitIndex++;
        /**
         * qq空间和qq客户端
         */
        public static final int QQ = 1 << bitIndex++;
        /**
         * 微信好友
         */
        public static final int WEIXIN = 1 << bitIndex++;
        /**
         * 微信朋友圈
         */
        public static final int WEIXIN_CIRCLE = 1 << bitIndex++;
        /**
         * 印象笔记
         */
        public static final int EVERNOTE = 1 << bitIndex++;
        /**
         * facebook
         */
        public static final int FACEBOOK = 1 << bitIndex++;
        /**
         * 钉钉
         */
        public static final int DINGTALK = 1 << bitIndex++;

    }
}
