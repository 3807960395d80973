/*
 * Entry points for sharing and third-party login built on the Umeng social SDK. The two
 * dialog-based startShare overloads append an ivk=1 marker to the entity's target url, pack the
 * entity and its fields into a Bundle, and hand that Bundle to the router under ShareLinkUrl. The
 * overload that takes a platform shares straight through the entity with no dialog. The login,
 * user-info and share-tracking calls pass through to UMShareAPI or to the runnable held by
 * ShareInit.
 */
package com.qualeno.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.router.Router;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.constant.ShareInit;

public class UmengSocialHelper {
    /**
     * Bundle key under which showOperationDialog stores the optional CustomShareListener.
     */
    public static final String SHARE_LISTENER = "shareListener";
    public static final String ShareLinkUrl = "wscn://qualeno.com/share";

    public static SHARE_MEDIA[] getShareMedias() {
        SHARE_MEDIA[] medias = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.EMAIL,
                SHARE_MEDIA.SMS,
                SHARE_MEDIA.EVERNOTE,
        };
        return medias;
    }





    /**
     * Same as the four-argument overload with addClone set to true, so the bundle's isAddOperation
     * flag is true.
     */
    public static void startShare(final Activity activity, final ShareEntity shareEntity, final CustomShareListener shareListener) {
        shareEntity.setTargetUrl(getTargetUrl(shareEntity.targetUrl));
        showOperationDialog(shareEntity, true, activity, shareListener);
    }


    public static void startShare(final Activity activity, final ShareEntity shareEntity, boolean addClone, final CustomShareListener shareListener) {
        shareEntity.setTargetUrl(getTargetUrl(shareEntity.targetUrl));
        showOperationDialog(shareEntity, addClone, activity, shareListener);
    }

    /**
     * Builds the router bundle. shareEntity.targetUrl is read here, after both callers have
     * already rewritten it. The listener key is left out entirely when no listener is given.
     */
    private static void showOperationDialog(ShareEntity shareEntity, boolean addClone, Activity activity, CustomShareListener shareListener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", shareEntity.shareTitle);
        bundle.putString("content", shareEntity.shareContent);
        bundle.putString("targetUrl", shareEntity.targetUrl);
        bundle.putString("imgUrl", shareEntity.imageUrl);
        bundle.putInt("imgRes", R.drawable.default_share);
        bundle.putParcelable("shareEntity", shareEntity);
        bundle.putBoolean("isAddOperation", addClone);
        if (shareListener != null) {
            bundle.putParcelable(SHARE_LISTENER, shareListener);
        }
        Router.sharedRouter().open(ShareLinkUrl, bundle, activity);
    }

    /**
     * Shares directly to one platform without any dialog; a null entity is ignored and nothing is
     * sent.
     */
    public static void startShare(final Activity activity, final ShareEntity shareEntity, final SHARE_MEDIA shareMeia, final UMShareListener shareListener) {
        if (shareEntity != null) {
            shareEntity.share(activity, shareMeia, shareListener);
        }
    }

    // Appends the "ivk=1" query parameter unless the url already ends with it
    public static String getTargetUrl(String url) {
        // Example: a url ending in path/x becomes path/x?ivk=1, and one ending in path/x?a=2
        // becomes path/x?a=2&ivk=1. Null or empty urls, and urls already ending in ivk=1, come
        // back unchanged, so repeated calls add the marker only once.
        if (!TextUtils.isEmpty(url) && !url.endsWith("ivk=1")) {
            return Uri.parse(url).buildUpon().appendQueryParameter("ivk", "1").toString();
        }
        return url;
    }
    public static void thridLogin(Activity context, SHARE_MEDIA share_media, UMAuthListener authListener){
        UMShareAPI.get(context).doOauthVerify(context, share_media,authListener);
    }
    public static void getUserInfo(Activity activity,SHARE_MEDIA share_media,UMAuthListener authListener){

        UMShareAPI.get(activity).getPlatformInfo(activity,share_media,authListener);
    }
    /**
     * Falls back to a fresh SimpleShareRunnable when ShareInit.init was never called.
     */
    public static void doPoint4Share(String url){
        ShareInit.getRunnable().doPoint4Share(url);
    }
}
