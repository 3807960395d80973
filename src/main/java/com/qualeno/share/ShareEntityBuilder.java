package com.qualeno.share;

import android.graphics.Bitmap;

/**
 * Builds a ShareEntity; each setter returns the builder.
 */
public class ShareEntityBuilder {
    private final ShareEntity entity = new ShareEntity();

    public ShareEntityBuilder setShareTitle(String shareTitle) {
        entity.shareTitle = shareTitle;
        return this;
    }

    public ShareEntityBuilder setShareContent(String shareContent) {
        entity.shareContent = shareContent;
        return this;
    }

    /**
     * Only http(s) links are taken (see ShareEntity.setTargetUrl).
     */
    public ShareEntityBuilder setTargetUrl(String targetUrl) {
        entity.setTargetUrl(targetUrl);
        return this;
    }

    public ShareEntityBuilder setImageUrl(String imageUrl) {
        entity.imageUrl = imageUrl;
        return this;
    }

    public ShareEntityBuilder setImageBitmap(Bitmap imageBitmap) {
        entity.imageBitmap = imageBitmap;
        return this;
    }

    public ShareEntityBuilder setImgPath(String imgPath) {
        entity.imgPath = imgPath;
        return this;
    }

    public ShareEntityBuilder isSharePic(boolean isSharePic) {
        entity.isSharePic = isSharePic;
        return this;
    }

    public ShareEntityBuilder setSinaDesc(String sinaDesc) {
        entity.sinaDesc = sinaDesc;
        return this;
    }

    public ShareEntity create() {
        return entity;
    }
}
