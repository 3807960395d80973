/*
 * Shows an inline ad row, with an image, a title and a tag, in a news list. doBindData binds the
 * ad payload at once or registers an observer that binds it when it arrives. onDetachView
 * unregisters the observers on the bound item's resource. bindData fills the views, loads the
 * first image, reports an impression, and sets a click handler that records the click and opens
 * the landing URI in a browser or through the router.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

/**
 * Function:in-line 广告
 */

public class AdInLineViewHolder extends BaseRecycleViewHolder<NewsEntity> {

    WscnImageView newsImg;
    TextView title;
    TextView tagView;


    public AdInLineViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_news_ads;
    }

    @Override
    protected void doBindView(View rootView) {
        super.doBindView(rootView);
        newsImg = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
        title = (TextView) mViewQuery.findViewById(R.id.title);
        tagView = (TextView) mViewQuery.findViewById(R.id.tagView);
    }

    @Override
    public void doBindData(NewsEntity itemDate) {
        content = itemDate;
        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) itemDate.getResource();
        IvankaAdListEntity ivankaAdEntity = resourceAdEntity.getIvankaAdEntity();//数据未下载

        if (ivankaAdEntity == null) {
            // Unlike the other ad holders, this callback does not compare content with the item;
            // the observers are removed only through unregisterAll in onDetachView.
            resourceAdEntity.registerDataSetObserver(() -> {
                IvankaAdListEntity ivankaAdListEntity = resourceAdEntity.getIvankaAdEntity();
                bindData(ivankaAdListEntity);
            });
        } else {
            bindData(ivankaAdEntity);
        }
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        ((ResourceAdEntity) content.getResource()).unregisterAll();
    }

    private void bindData(IvankaAdListEntity ivankaAdListEntity) {
        IvankaAdEntity ivankaAd = ivankaAdListEntity.getIvankaAdEntity();
        if (ivankaAd == null) {
            return;
        }

        title.setText(ivankaAd.title);
        // Falls back to the default tag label when the ad has no display name.
        String tag = !TextUtils.isEmpty(ivankaAd.getTagDisplayName()) ? ivankaAd.getTagDisplayName() : "广告";
        tagView.setText(tag);
        ResourceEntity resourceEntity = ivankaAd.getFirstImageResource();
        // An ad without an image resource passes an empty URI to the loader instead of skipping
        // the load.
        String imgUri = resourceEntity == null ? "" : resourceEntity.uri;
        // The URI is formatted with the target view passed in, and DEFAULT_IMAGE_BACKGROUND is the
        // fallback background.
        ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImage(imgUri, newsImg), newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);

        splashAd(TraceUtils.getTraceInfo(ivankaAd.title,"自产"));
        ivankaAd.onImpression();
        itemView.setOnClickListener((view) -> {
            ivankaAd.onClick();
            String landing_uri = ivankaAd.landing_uri;
            // The browser path casts mContext to Activity; otherwise the router opens the URI.
            if (ivankaAd.landing_browser)
                ActivityHelper.intentWeBrowser((Activity) mContext, landing_uri);
            else
                RouterHelper.open(landing_uri, mContext);
        });
    }



    /**
     * Empty body; the parameter named title actually receives the trace info string built from the
     * title.
     */
    @Keep
    private void splashAd(String title) {
    }

}
