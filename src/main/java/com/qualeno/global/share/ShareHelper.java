/*
 * Prepares a share payload and shows it in a WeexMoreOperationsDialog. Both startShare overloads
 * first tag the entity's target URL with an ivk=1 query parameter and attach the share listener.
 * They then hand off to showOperationDialog, which packs the entity fields into the dialog's
 * arguments and shows it on the activity's support fragment manager. init separately rebuilds the
 * static moreOperationEntities list from the platform bit flags in UmengShareConfig.
 */
package com.qualeno.global.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.global.R;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.UmengShareConfig;
import com.qualeno.share.dialog.MoreOperationsDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /**
     * Shared mutable list filled by init; init clears it first, so calling init repeatedly does
     * not duplicate entries.
     */
    public static List<MoreOperationEntity> moreOperationEntities = new ArrayList<>();

    /**
     * Behaves like the four-argument overload with isAddOperation true, so the copy-link and
     * browser actions are shown; the entity's targetUrl is rewritten in place.
     */
    public static void startShare(Activity context, final ShareEntity shareEntity, UMShareListener listener) {
        shareEntity.setTargetUrl(getTargetUrl(shareEntity.targetUrl));
        MoreOperationsDialog moreOperationsDialog = new WeexMoreOperationsDialog();
        moreOperationsDialog.setShareListener(listener);
        showOperationDialog(shareEntity, true, context, moreOperationsDialog);
    }

    public static void startShare(Activity context, final ShareEntity shareEntity, boolean isAddOperation,
                                  UMShareListener listener) {
        shareEntity.setTargetUrl(getTargetUrl(shareEntity.targetUrl));
        MoreOperationsDialog operationsDialog = new WeexMoreOperationsDialog();
        operationsDialog.setShareListener(listener);
        showOperationDialog(shareEntity, isAddOperation, context, operationsDialog);
    }

    public static void showOperationDialog(final ShareEntity shareEntity,
                                           boolean isAddOperation,
                                           Activity context,
                                           MoreOperationsDialog moreOperationsDialog) {
        Bundle bundle = new Bundle();
        // The dialog reads these keys back from its arguments; WeexMoreOperationsDialog uses
        // targetUrl for its copy and browser actions and isAddOperation to decide whether to show
        // them.
        bundle.putString("title", shareEntity.shareTitle);
        bundle.putString("content", shareEntity.shareContent);
        bundle.putString("targetUrl", shareEntity.targetUrl);
        bundle.putString("imgUrl", shareEntity.imageUrl);
        bundle.putInt("imgRes", R.mipmap.weex_default_share);
        bundle.putParcelable("shareEntity", shareEntity);
        bundle.putBoolean("isAddOperation", isAddOperation);
        moreOperationsDialog.setArguments(bundle);

        // The cast requires the activity to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        moreOperationsDialog.show(supportFragmentManager, "");
    }

    private static String getTargetUrl(String url) {
        // An empty or null URL passes through unchanged, and one ending in ivk=1 is not tagged
        // twice. For example, "/news/7" becomes "/news/7?ivk=1". But "/a?ivk=1&p=2" does not end
        // with the tag, so it gets a second one: "/a?ivk=1&p=2&ivk=1".
        if (TextUtils.isEmpty(url) || url.endsWith("ivk=1")) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("ivk", "1")
                .toString();
    }

    public static void init() {
        moreOperationEntities.clear();

        int platforms = UmengShareConfig.DEFAULT_PLATFORMS;
        // Each platform is one bit in DEFAULT_PLATFORMS, and an entry is added only when its bit
        // is set; list order follows the order of these checks.
        if ((platforms & UmengShareConfig.SHARE_MEDIA.WEIXIN) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("微信好友", R.drawable.weex_share_weixin, SHARE_MEDIA.WEIXIN));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.WEIXIN_CIRCLE) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("朋友圈", R.drawable.weex_share_weixin_cycle, SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.QQ) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("QQ", R.drawable.weex_share_qq, SHARE_MEDIA.QQ));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.SINA) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("新浪微博", R.drawable.weex_share_sina, SHARE_MEDIA.SINA));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.EVERNOTE) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("印象笔记", R.drawable.weex_share_evernote, SHARE_MEDIA.EVERNOTE));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.SMS) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("短信", R.drawable.weex_share_sms, SHARE_MEDIA.SMS));
        }
        if ((platforms & UmengShareConfig.SHARE_MEDIA.EMAIL) > 0) {
            moreOperationEntities.add(new MoreOperationEntity("邮件", R.drawable.weex_share_email, SHARE_MEDIA.EMAIL));
        }
    }

}
