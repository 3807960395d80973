/*
 * Live row with a linked article card under the base expand view: after the base binds the entry,
 * the article's title and image fill the card, and a click opens its uri and logs a trace event.
 */
package com.qualeno.live.subview.adapter.holder;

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

public class LiveNormalTextArticleHolder extends BaseLiveNormalHolder {

    @BindView(R2.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R2.id.img_more_info)
    WscnImageView imgMoreInfo;
    @BindView(R2.id.layout_more_info)
    LinearLayout layoutMoreInfo;

    public LiveNormalTextArticleHolder(View itemView) {
        super(itemView);
        // Not one of the classes the base constructor checks, so its expand view carries tag 4.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void doBindData(LiveEntity liveEntity) {
        super.doBindData(liveEntity);
        // article must be non-null for this row type.
        final ArticleEntity article = liveEntity.article;
        tvMoreInfo.setText(article.title);//设置标题
        String result = ImageUtlFormatHelper.formatImage(article.image_uri, imgMoreInfo);
        ImageLoadManager.loadImage(result, imgMoreInfo, DefaultValue.DEFAULT_IMAGE_BACKGROUND);//设置图片加载
        // The listener is set again on every bind so it always opens the current entry's article.
        layoutMoreInfo.setOnClickListener(view -> {
            RouterHelper.open(article.uri, mContext);
            TraceUtils.onEvent(mContext, "live_interactions", "details", "相关文章");
        });
    }
}
