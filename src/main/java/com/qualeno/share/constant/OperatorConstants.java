/*
 * Builds the MoreOperationEntity items that the share dialogs show in their grids. Platform items
 * come from the DEFAULT_PLATFORMS bitmask in a fixed order. When clicked, each one reads the
 * ShareEntity from the dialog's argument Bundle and shares it to its own platform through
 * UmengSocialHelper. The remaining helpers make items that are not platforms: copying the target
 * url to the clipboard, opening it in a browser, or a caller-supplied title, icon and click
 * handler.
 */
package com.qualeno.share.constant;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.CustomShareListener;
import com.qualeno.share.MoreOperationEntity;
import com.qualeno.share.R;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.UmengShareConfig;
import com.qualeno.share.UmengSocialHelper;
import com.qualeno.share.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OperatorConstants {

    /**
     * Tests one DEFAULT_PLATFORMS bit per platform and adds an item for each bit that is set.
     * Items always come in the order WeChat friend, WeChat circle, QQ, Sina, DingTalk, Evernote,
     * Facebook, email, SMS, whatever the bit order. For example, a mask holding only the QQ and
     * WEIXIN bits yields two items, WeChat first. Labels come from string resources, except QQ and
     * facebook, which are fixed text.
     */
    public static List<MoreOperationEntity> getMoreOperationEntities(Context context) {
        List<MoreOperationEntity> shareEntityList = new ArrayList<>();
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.WEIXIN) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_wechat_friend), R.drawable.share_weixin, SHARE_MEDIA.WEIXIN));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.WEIXIN_CIRCLE) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_wechat_circle), R.drawable.share_weixin_cycle, SHARE_MEDIA.WEIXIN_CIRCLE));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.QQ) > 0) {
            shareEntityList.add(new MoreOperationEntity("QQ", R.drawable.share_qq, SHARE_MEDIA.QQ));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.SINA) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_sina_weibo), R.drawable.share_sina, SHARE_MEDIA.SINA));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.DINGTALK) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_ding_talk), R.drawable.share_dingding, SHARE_MEDIA.DINGTALK));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.EVERNOTE) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_evornote), R.drawable.share_evernote, SHARE_MEDIA.EVERNOTE));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.FACEBOOK) > 0) {
            shareEntityList.add(new MoreOperationEntity("facebook", R.drawable.share_facebook, SHARE_MEDIA.FACEBOOK));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.EMAIL) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_mail), R.drawable.share_email, SHARE_MEDIA.EMAIL));
        }
        if ((UmengShareConfig.DEFAULT_PLATFORMS & UmengShareConfig.SHARE_MEDIA.SMS) > 0) {
            shareEntityList.add(new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_message), R.drawable.share_sms, SHARE_MEDIA.SMS));
        }

        return shareEntityList;
    }

    /**
     * Attaches the same bundle to every platform item and gives each one a click handler that
     * shares the bundle's ShareEntity to that item's platform. bundleParam must not be null. If it
     * has no shareEntity entry, the clicks do nothing, because the platform-specific startShare
     * skips a null entity.
     */
    public static List<MoreOperationEntity> addUmengShareList(final Activity context, Bundle bundleParam, final UMShareListener listener) {
        List<MoreOperationEntity> result = getMoreOperationEntities(context);
        for (final MoreOperationEntity entity : result) {
            entity.setBundle(bundleParam);
            // Looked up while the list is built, so replacing the bundle's entry afterwards does
            // not affect the handlers.
            final ShareEntity shareEntity = bundleParam.getParcelable("shareEntity");
            entity.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMShareListener umShareListener = listener;
                    // Without a caller listener, each click creates its own CustomShareListener
                    // bound to the activity.
                    if (umShareListener == null) {
                        umShareListener = new CustomShareListener(context);
                    }
                    UmengSocialHelper.startShare(context, shareEntity, entity.share_media, umShareListener);
                }
            });
        }
        return result;
    }

    /**
     * Like addUmengShareList, but drops items whose platform appears in without_share_medias. A
     * null or empty exclusion list delegates to addUmengShareList unchanged. Example: excluding
     * SMS from the full nine-item list leaves eight items in the same order.
     */
    public static List<MoreOperationEntity> addUmengShareListWithout(final Activity context, Bundle bundleParam, final CustomShareListener listener, SHARE_MEDIA... without_share_medias) {
        if (without_share_medias == null || without_share_medias.length == 0) {
            return addUmengShareList(context, bundleParam, listener);
        }
        List<MoreOperationEntity> list = getMoreOperationEntities(context);
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing excluded items inside the
        // loop below does not throw ConcurrentModificationException, and every original item is
        // still visited.
        List<MoreOperationEntity> result = new CopyOnWriteArrayList<>();
        result.addAll(list);
        for (final MoreOperationEntity entity : result) {
            boolean find = false;
            // Identity comparison is enough because SHARE_MEDIA values are enum constants.
            for (SHARE_MEDIA share_media : without_share_medias) {
                if (entity.share_media == share_media) {
                    find = true;
                    break;
                }
            }
            if (find) {
                result.remove(entity);
                continue;
            }
            entity.setBundle(bundleParam);
            final ShareEntity shareEntity = bundleParam.getParcelable("shareEntity");
            entity.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomShareListener umShareListener = listener;
                    if (umShareListener == null) {
                        umShareListener = new CustomShareListener(context);
                    }
                    UmengSocialHelper.startShare(context, shareEntity, entity.share_media, umShareListener);
                }
            });
        }
        return result;
    }

    /**
     * Item that opens targetUrl with an ACTION_VIEW intent. Any exception from parsing the url or
     * starting the activity, such as no app handling the url, is printed and swallowed.
     */
    public static MoreOperationEntity addOpenWithBrowser(final Context context, final String targetUrl) {
        return new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_browser), R.drawable.operation_browser, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent action = new Intent();
                    action.setAction("android.intent.action.VIEW");
                    action.setData(Uri.parse(targetUrl));
                    context.startActivity(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static MoreOperationEntity addCloneUrl(final Context context, final String targetUrl) {
        return new MoreOperationEntity(ResourceUtils.getResStringFromId(context, R.string.share_copy_link), R.drawable.operation_copy,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clipboard service and the toast use the clicked view's context,
                        // while the toast text is resolved from the context passed in.
                        ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(targetUrl);
                        Toast.makeText(v.getContext(), ResourceUtils.getResStringFromId(context, R.string.share_copy_link_to_cliboard), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Wraps a caller-supplied title, icon resource and click handler in an item without further
     * processing.
     */
    public static MoreOperationEntity addOperation(Context context, String title, @DrawableRes int imgRes, View.OnClickListener listener) {
        return new MoreOperationEntity(title, imgRes, listener);
    }

}
