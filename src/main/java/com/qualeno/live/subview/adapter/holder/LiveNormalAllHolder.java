/*
 * Live row showing the first of the entry's images, a count badge when there are several, and a
 * linked article card, on top of the base expand view. doBindData lets the base bind first, then
 * loads the image, sets the gallery click, shows the count and fills the article card.
 */
package com.qualeno.live.subview.adapter.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R2;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.newsdetail.Sub.model.live.ArticleEntity;

import java.util.List;

public class LiveNormalAllHolder extends BaseLiveNormalHolder {

    @BindView(R2.id.img_content)
    WscnImageView imgContent;
    @BindView(R2.id.tv_img_content)
    TextView tvImgContent;
    @BindView(R2.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R2.id.img_more_info)
    WscnImageView imgMoreInfo;
    @BindView(R2.id.layout_more_info)
    LinearLayout layoutMoreInfo;

    public LiveNormalAllHolder(View itemView) {
        super(itemView);
        // The base constructor has already found the expand view and tagged it 2; this fills the
        // image and article fields.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(LiveEntity liveEntity) {
        super.doBindData(liveEntity);
        // image_uris must be non-null with at least one entry, since loadImageView reads index 0.
        List<String> imgList = liveEntity.image_uris;
        loadImageView(imgList);
        setListener(imgList);
        showText(imgList);
        showNews(liveEntity);
    }

    private void showText(List<String> imgList) {
        // A single image hides the badge; three images show "多图3".
        if (imgList.size() > 1) {
            tvImgContent.setText("多图" + imgList.size());
            tvImgContent.setVisibility(View.VISIBLE);
        } else {
            tvImgContent.setVisibility(View.GONE);
        }
    }


    public void showNews(LiveEntity liveEntity) {//显示文章相关信息
        // article must be non-null; its title, image and uri fill the card and its click.
        final ArticleEntity article = liveEntity.article;
        tvMoreInfo.setText(article.title);//设置标题
        String result = ImageUtlFormatHelper.formatImage(article.image_uri, imgMoreInfo);
        ImageLoadManager.loadImage(result, imgMoreInfo, DefaultValue.DEFAULT_IMAGE_BACKGROUND);//设置图片加载
        layoutMoreInfo.setOnClickListener(view -> {
            RouterHelper.open(article.uri, mContext);
            TraceUtils.onEvent(mContext, "live_interactions", "details", "相关文章");
        });
    }

    private void setListener(List<String> imgList) {
        // The click copies the list bound at that time into a String array under key "images" and
        // opens the gallery route with it.
        imgContent.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            String[] arraySs = new String[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                arraySs[i] = imgList.get(i);
            }
            bundle.putStringArray("images", arraySs);
            RouterHelper.open("app://media.example/imagegallery", mContext, bundle);
        });
    }

    private void loadImageView(List<String> imgList) {
        // Requests the first image at width 640 through formatImageFactory.
        int width = 640;
        String url = ImageUtlFormatHelper.formatImageFactory(imgList.get(0), width, 0);
        ImageLoadManager.loadImage(url, imgContent, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
    }
}
