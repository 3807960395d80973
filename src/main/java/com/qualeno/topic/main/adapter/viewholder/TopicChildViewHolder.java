/*
 * Holds one child row showing a content entry's image, title and formatted update time, and opens
 * the entry's URL through the router when the row is tapped.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.topic.R2;
import com.qualeno.topic.main.model.child.ContentEntity;

public class TopicChildViewHolder extends ChildViewHolder{
    @BindView(R2.id.news_img)
    WscnImageView newsImg;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.news_time)
    TextView newsTime;

    public TopicChildViewHolder(View itemView) {
        super(itemView);
        // Fills the three annotated view fields from itemView; they are null until this runs, so
        // bindChild depends on it.
        ButterKnife.bind(this, itemView);
    }


    public void bindChild(ContentEntity contentEntity) {
        // A null or empty image field loads an empty URL so only the default background shows;
        // otherwise the URL is first formatted against the target image view.
        String imgUrl = TextUtils.isEmpty(contentEntity.content_image)?"":ImageUtlFormatHelper.formatImage(contentEntity.content_image,newsImg);
        ImageLoadManager.loadImage(imgUrl, newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
        title.setText(contentEntity.content_title);
        newsTime.setText(DateFormatUtil.dateFormat(contentEntity.content_updated_at));
        // The listener is replaced on each bind, so a recycled row opens the entry it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener(v -> {
            RouterHelper.open(contentEntity.content_url, v.getContext());
        });
    }
}
