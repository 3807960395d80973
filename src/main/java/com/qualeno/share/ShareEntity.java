/*
 * Holds the text, link and image for a share and turns them into a Umeng ShareAction. share first
 * picks an image through getUmImage. It then builds one of three shares: a Sina Weibo post with
 * text composed by getShareText, a web link card whose empty fields are filled from
 * UmengShareConfig, or a plain image share when isSharePic is set. The fields are public and are
 * parcelled in a fixed order that the Parcel constructor must read back the same way.
 */
package com.qualeno.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.qualeno.share.util.ResourceUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：分享内容实体
 */
public class ShareEntity implements Parcelable {
    public String shareTitle;
    public String shareContent;
    public String imageUrl;//图片链接
    /**
     * setTargetUrl accepts a value only when its scheme contains http, but this public field can
     * also be assigned directly.
     */
    public String targetUrl;
    public Bitmap imageBitmap;
    /**
     * Drawable resource id; 0 means unset, and getUmImage then uses the default share icon.
     */
    public int imgRes;
    /**
     * A non-empty local file path beats imageUrl, imageBitmap and imgRes in getUmImage.
     */
    public String imgPath;
    /**
     * Turns share into an image-only share, stops MUST_ICON from overriding the image, and drops
     * title and body from the Weibo text.
     */
    public boolean isSharePic;
    /**
     * Used in place of shareContent in the Weibo text when non-empty.
     */
    public String sinaDesc;

    /**
     * Protected, so instances come from subclasses, this package or the parcel Creator.
     */
    protected ShareEntity() {

    }

    public void setTargetUrl(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        Uri uri = Uri.parse(targetUrl);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme) || !scheme.contains("http")) {
            return;
        }
        this.targetUrl = targetUrl;
    }

    /**
     * Takes the last path segment and returns the text after its first dot, after cutting any
     * query at the first '?'. For example "x/img.png?w=1" gives "png".
     */
    private String parseSuffix(String url) {
        String suffix = "";
        Pattern pattern = Pattern.compile("\\S*[?]\\S*");
        Matcher matcher = pattern.matcher(url);
        String[] arrfileUrl = url.toString().split("/");
        String fileName = arrfileUrl[arrfileUrl.length - 1];
        try {
            if (matcher.find()) {
                suffix = fileName.split("\\?")[0].split("\\.")[1];
            } else {
                // Only the piece after the first dot is returned, so "a.tar.gz" gives "tar".
                suffix = fileName.split("\\.")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return suffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.imageUrl);
        dest.writeString(this.targetUrl);
        dest.writeParcelable(this.imageBitmap, flags);
        dest.writeInt(this.imgRes);
        dest.writeString(this.imgPath);
        dest.writeByte(this.isSharePic ? (byte) 1 : (byte) 0);
        dest.writeString(this.sinaDesc);
    }

    protected ShareEntity(Parcel in) {
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.imageUrl = in.readString();
        this.targetUrl = in.readString();
        this.imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imgRes = in.readInt();
        this.imgPath = in.readString();
        this.isSharePic = in.readByte() != 0;
        this.sinaDesc = in.readString();
    }

    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };

    /**
     * 分享实体
     */
    public void share(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener) {
        // Built once up front. The Weibo and web branches use it as their image, while the picture
        // branch also builds a second copy as its own thumbnail.
        UMImage imageResource = getUmImage(activity);
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        // Weibo gets the image plus a single composed text, because getShareText writes the link
        // and download URL into the text instead of sending a web card.
        if (SHARE_MEDIA.SINA == platform) {
            shareAction.withMedia(imageResource);
            shareAction.withText(getShareText(activity));
            shareAction.setCallback(umShareListener);

        } else if (!isSharePic) {
            // An empty targetUrl falls back to DEFAULT_URL without the ivk marker; a set one gets
            // ivk=1 appended by getTargetUrl.
            String url = TextUtils.isEmpty(targetUrl) ? UmengShareConfig.DEFAULT_URL : getTargetUrl(targetUrl);
            String title = TextUtils.isEmpty(shareTitle) ?
                    UmengShareConfig.getDefaultTitle(activity) : shareTitle;
            String content = TextUtils.isEmpty(shareContent) ?
                    UmengShareConfig.getDefaultContent(activity) : shareContent;
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(imageResource);  //缩略图
            web.setDescription(content);//描述
            shareAction.withText(content)
                    .withMedia(web)
                    .setCallback(umShareListener);
        } else {
            // getUmImage returns a new UMImage on every call, so the thumbnail is a separate
            // object from the same source.
            imageResource.setThumb(getUmImage(activity));
            shareAction.withMedia(imageResource);
            shareAction.setCallback(umShareListener);
        }

        shareAction.share();

    }

    @NonNull
    private UMImage getUmImage(Activity activity) {
        UMImage imageResource;
        // Precedence: a non-empty MUST_ICON wins unless sharing a picture. Next comes imgPath,
        // then imgRes or the default icon when neither URL nor bitmap is set, then the bitmap
        // before imageUrl.
        if (!TextUtils.isEmpty(UmengShareConfig.MUST_ICON)&&!isSharePic) {
            imageResource = new UMImage(activity, UmengShareConfig.MUST_ICON);
        } else if (!TextUtils.isEmpty(imgPath)) {
            imageResource = new UMImage(activity, new File(imgPath));
        } else if (TextUtils.isEmpty(imageUrl) && imageBitmap == null) {
            if (imgRes == 0) {
                imageResource = new UMImage(activity, UmengShareConfig.DEFAULT_SHARE_ICON_ID);
            } else {
                imageResource = new UMImage(activity, imgRes);
            }
        } else if (imageBitmap != null) {
            imageResource = new UMImage(activity, imageBitmap);
        } else {
            imageResource = new UMImage(activity, imageUrl);
        }
        return imageResource;
    }

    private static String getTargetUrl(String url) {
        if (TextUtils.isEmpty(url) || url.endsWith("ivk=1")) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().appendQueryParameter("ivk", "1").toString();
    }

    private String getShareText(Context context) {
        StringBuilder builder = new StringBuilder();


        if (!isSharePic) {
            String title = shareTitle;
            if (!TextUtils.isEmpty(title)) {
                // A title over 60 characters is cut to 57 plus "...", so a 70-character title
                // becomes exactly 60.
                boolean isMoreThanLine = title.length() > 60;
                builder.append(isMoreThanLine ? title.substring(0, 57) + "..." : title);
                builder.append(" ");
            }
            if (!TextUtils.isEmpty(sinaDesc)) {
                builder.append(sinaDesc);
            }else{
                // With neither sinaDesc nor content, only the following space is added.
                String content = TextUtils.isEmpty(shareContent) ? "" : shareContent;
                builder.append(content);
            }
            builder.append(" ");
        }
        builder.append("@");
        builder.append(UmengShareConfig.getDefaultAppName(context));
        builder.append(" ");
        // targetUrl follows the see-more text with no separator, and the download text follows it
        // directly.
        if (!TextUtils.isEmpty(targetUrl)) {
            builder.append(ResourceUtils.getResStringFromId(context, R.string.share_more_content_see));
            builder.append(targetUrl);
        }
        builder.append(ResourceUtils.getResStringFromId(context, R.string.share_download_app));
        builder.append(UmengShareConfig.DEFAULT_DOWNLOAD_URL);
        return builder.toString();
    }
}
