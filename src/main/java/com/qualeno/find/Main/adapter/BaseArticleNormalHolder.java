/*
 * Row holder for one article history entry: doBindView binds the image, title and time views
 * through ButterKnife, and doBindData fills them from an ArticleHistoryEntity, so the views must
 * be bound before data arrives.
 */
package com.qualeno.find.Main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class BaseArticleNormalHolder extends BaseRecycleViewHolder<ArticleHistoryEntity> {

    @BindView(R2.id.news_img)
    WscnImageView newsImg;

    @BindView(R2.id.title)
    TextView tvTitle;

    @BindView(R2.id.news_time)
    TextView tvNewsTime;

    public BaseArticleNormalHolder(View v) {
        super(v);
    }

    @Override
    protected void doBindView(View view) {
        super.doBindView(view);
        // Fills the @BindView fields by resource id; without it doBindData would dereference null
        // views.
        ButterKnife.bind(this, view);
    }
    @Override
    public void doBindData(ArticleHistoryEntity item) {
        // A null or empty image_uri is passed on as an empty string without formatting; otherwise
        // the uri goes through ImageUtlFormatHelper together with the target view.
        String newImage = item.image_uri == null || TextUtils.isEmpty(item.image_uri) ? "" : ImageUtlFormatHelper.formatImage(item.image_uri, newsImg);
        ImageLoadManager.loadImage(newImage, newsImg, R.mipmap.wscn_default_placeholder);
        // display_time is the raw long read from the response; DateFormatUtil turns it into the
        // text shown.
        String time = DateFormatUtil.dateFormat(item.display_time);
        tvNewsTime.setText(time);
        tvTitle.setText(item.title);
    }
}
