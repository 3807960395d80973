/*
 * Binds one article entity into a list row, filling the title, the formatted display time and an
 * image, and making the row open the article's url when tapped. ButterKnife injects the three
 * views in the constructor, so doBindData depends on that binding having already run.
 */
package com.qualeno.author.sub.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.author.R2;
import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class ArticleViewHolder extends BaseRecycleViewHolder<AuthorArticleEntity> {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_columnist)
    WscnImageView imgColumnist;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public ArticleViewHolder(View itemView) {
        super(itemView);
        // Must run before doBindData, because the annotated view fields stay null until they are
        // bound.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(final AuthorArticleEntity data) {
        tvTitle.setText(data.title);
        String time = DateFormatUtil.dateFormat(data.display_time);
        tvTime.setText(time);
        // The formatting helper is skipped for a null or empty image_url, and an empty string is
        // passed instead; DEFAULT_IMAGE_BACKGROUND is passed in both cases.
        ImageLoadManager.loadImage(TextUtils.isEmpty(data.image_url) ? "" : ImageUtlFormatHelper.formatImage(data.image_url, imgColumnist), imgColumnist, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
        // The listener is replaced on every bind, so a recycled row opens the url of the entity it
        // currently shows rather than the url of an earlier one.
        itemView.setOnClickListener(v -> RouterHelper.open(data.url, itemView.getContext()));
    }
}
