/*
 * Shows a single advertisement as a full-width image card in a RecyclerView list. doBindView looks
 * up the image and caption views. doBindData reads the ad payload from the news entity and either
 * binds it at once or registers an observer that binds it when it arrives. bindData sizes the
 * image to the ad's aspect ratio, builds a caption with a rounded tag badge, loads the image,
 * reports an impression, and sets a click handler that records the click and opens the landing
 * URI.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.helper.utils.text.span.RoundedBackgroundSpan;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

public class ADBannerViewHolder extends BaseRecycleViewHolder<NewsEntity> {
    WscnImageView newsImg;
    TextView newsType;


    public ADBannerViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void doBindView(View rootView) {
        super.doBindView(rootView);
        newsImg = (WscnImageView) mViewQuery.findViewById(R.id.img);
        newsType = (TextView) mViewQuery.findViewById(R.id.newsType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_banner;
    }

    @Override
    public void doBindData(NewsEntity itemDate) {
        // content records the item currently bound, so a late observer callback can tell whether
        // this holder still shows that item.
        content = itemDate;

        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) itemDate.getResource();
        IvankaAdListEntity ivankaAdEntity = resourceAdEntity.getIvankaAdEntity();//数据未下载

        if (ivankaAdEntity == null) {
            resourceAdEntity.registerDataSetObserver(() -> {
                // Drops the callback if the holder has since been rebound to another entity.
                if (content != itemDate) return;
                IvankaAdListEntity ivankaAdListEntity = resourceAdEntity.getIvankaAdEntity();
                bindData(ivankaAdListEntity);
            });
        } else {
            bindData(ivankaAdEntity);
        }
    }

    private void bindData(IvankaAdListEntity ivankaAdListEntity) {
        IvankaAdEntity ivankaAd = ivankaAdListEntity.getIvankaAdEntity();
        RelativeLayout.LayoutParams paramsImg = (RelativeLayout.LayoutParams) newsImg.getLayoutParams();
        if (ivankaAd != null) {

            // The available width is the screen width minus a 10dp margin on each side.
            int maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(10) * 2;
            ResourceEntity imageEntity = ivankaAd.getFirstImageResource();
            // The height is computed only while the layout params have no positive height. Once it
            // is set, later binds keep it, even for ads with a different ratio.
            if (newsImg.getLayoutParams().height <= 0 && imageEntity != null) {
                // Keeps the source aspect ratio: a 1060px width and a 640x360 image give
                // 1060/640*360 = 596. A zero image width or a zero result falls back to 252dp.
                int height = imageEntity.w > 0 ? (int) (1.0f * maxWidth / imageEntity.w * imageEntity.h) : 0;
                paramsImg.height = height <= 0 ? ScreenUtils.dip2px(252) : height;
                newsImg.setLayoutParams(paramsImg);
            }

            String tagValue = !TextUtils.isEmpty(ivankaAd.getTagDisplayName()) ? ivankaAd.getTagDisplayName() : "广告";
            // Two spaces of padding on each side make the rounded badge wider than the tag text.
            String tag = String.format("  %s  ", tagValue);
            SpannableStringBuilder span = new SpannableStringBuilder(tag);
            @ColorInt int color = ContextCompat.getColor(mContext, R.color.color_999999);
            // The badge span and the 80% size span cover only the tag; the title appended after it
            // stays unstyled.
            span.setSpan(new RoundedBackgroundSpan(R.drawable.shape_news_tagview, color), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append("  ").append(TextUtils.isEmpty(ivankaAd.title) ? "" : ivankaAd.title);
            newsType.setText(span);
            // The whole caption, badge included, is hidden when the ad has no title.
            if (TextUtils.isEmpty(ivankaAd.title)) {
                newsType.setVisibility(View.GONE);
            } else {
                newsType.setVisibility(View.VISIBLE);
            }
            if (imageEntity != null) {
                ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImageWithThumbnail(imageEntity.uri, 640, 0), newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
            }

            // splashAd has an empty body; it receives the trace info string.
            splashAd(TraceUtils.getTraceInfo(ivankaAd.title,"自产"));
            ivankaAd.onImpression();
            itemView.setOnClickListener(view -> {
                ivankaAd.onClick();
                String landing_uri = ivankaAd.landing_uri;
                // landing_browser chooses the external browser. That path casts mContext to
                // Activity; otherwise the router opens the URI.
                if (ivankaAd.landing_browser)
                    ActivityHelper.intentWeBrowser((Activity) mContext, landing_uri);
                else
                    RouterHelper.open(landing_uri, mContext);
            });
        }
    }


    @Keep
    private void splashAd(String traceInfo) {
    }


}
