/*
 * Binds one banner page's views, which ButterKnife fills, from a news entity. Ads show a tag, a
 * title and their first image, and report an impression and a trace event. Articles show a title
 * and an image with the tag hidden. If the ad payload has not loaded yet, binding is deferred to
 * an observer on the resource.
 */
package com.qualeno.newsmain.Sub.adapter.banneradapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R2;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceArticleEntity;

public class ViewHolder {
    @BindView(R2.id.newsContent)
    TextView newsContent;
    @BindView(R2.id.news_img)
    WscnImageView imageView;
    @BindView(R2.id.tvTag)
    TextView tvTag;
    @BindView(R2.id.bottom_parent)
    LinearLayout bottomParent;

    ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * mContext is not read. Only ad and article entities are bound; any other type leaves the view
     * as it was.
     */
    public void UpdateUI(Context mContext, int position, NewsEntity entity) {

        if (TextUtils.equals(entity.resource_type, "ad")) {
            bindAdEntity(entity, position);
        } else {
            if (entity.getNewsType() == NewsEntity.NEWS_ARTICLE) {
                bindArticleEntity(entity);
            }
        }

    }

    private void bindAdEntity(NewsEntity entity, int position) {
        ResourceAdEntity adEntity = (ResourceAdEntity) entity.getResource();
        if (adEntity.getIvankaAdEntity() == null) {
            // Once the resource reports data, the observer binds the ad with the position captured
            // at registration time.
            adEntity.registerDataSetObserver(() -> {
                bindAdEntity(adEntity.getIvankaAdEntity().getIvankaAdEntity(), position);
            });
        } else {
            bindAdEntity(adEntity.getIvankaAdEntity().getIvankaAdEntity(), position);
        }
    }

    private void bindAdEntity(IvankaAdEntity adEntity, int position) {
        if (adEntity == null) {
            return;
        }
        // Falls back to the default tag label when the ad has no display name.
        String tag = TextUtils.isEmpty(adEntity.getTagDisplayName()) ? "广告" : adEntity.getTagDisplayName();
        tvTag.setText(tag);
        tvTag.setVisibility(View.VISIBLE);
        newsContent.setText(adEntity.title);
        // The impression and the carousel_display trace fire on every bind, so each time a page is
        // reused it counts again.
        adEntity.onImpression();
        TraceUtils.onEvent(UtilsContextManager.getInstance().getApplication(), "carousel_display", "components",TraceUtils.getTraceInfo(adEntity.title, "自产", position));
        if (adEntity.getFirstImageResource() != null) {
            // Requests a 720-wide thumbnail; the image is loaded only when the ad has an image
            // resource.
            ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImageWithThumbnail(adEntity.getFirstImageResource().uri, 720, 0), imageView, 0);
        }
    }

    private void bindArticleEntity(NewsEntity entity) {
        ResourceArticleEntity articleEntity = (ResourceArticleEntity) entity.getResource();
        newsContent.setText(articleEntity.title);
        tvTag.setVisibility(View.GONE);
        // Unlike the ad path, the article image is loaded without checking for a missing URI.
        ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImageWithThumbnail(articleEntity.image_uri, 720, 0), imageView, 0);
    }
}
