/*
 * Binds a live-room card: a title, an image, an optional guest line, a status text and a live
 * badge. A tap on the card opens the entity's uri through RouterHelper. doBindView finds the five
 * views, and doBindData casts the item's resource to ResourceNewsRoomEntity and fills them,
 * stopping early when the entity has no summary.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceNewsRoomEntity;

public class NewsRoomViewHolder extends BaseRecycleViewHolder<NewsEntity> {

    WscnImageView newsImg;
    TextView title,
            newsRoomGuestTv,
            newsRoomSummaryTv,
            newsRoomLiveTv;

    public NewsRoomViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_liveroom;
    }

    @Override
    protected void doBindView(View view) {
        super.doBindView(view);
        newsImg = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
        title = (TextView) mViewQuery.findViewById(R.id.title);
        newsRoomGuestTv = (TextView) mViewQuery.findViewById(R.id.newsRoomGuestTv);
        newsRoomSummaryTv = (TextView) mViewQuery.findViewById(R.id.newsRoomSummaryTv);
        newsRoomLiveTv = (TextView) mViewQuery.findViewById(R.id.newsRoomLiveTv);
    }

    @Override
    public void doBindData(NewsEntity newsEntity) {
        final ResourceNewsRoomEntity ResourceNewsRoomEntity = (ResourceNewsRoomEntity) newsEntity.getResource();
        itemView.setOnClickListener(v -> {

            RouterHelper.open(ResourceNewsRoomEntity.uri,mContext);
        });
        title.setText(ResourceNewsRoomEntity.title);
        // No load call is made when image_uri is empty, so newsImg keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(ResourceNewsRoomEntity.image_uri)) {
            String topicImg = ImageUtlFormatHelper.formatImageFactory(ResourceNewsRoomEntity.image_uri, 640, 0);
            ImageLoadManager.loadImage(topicImg, newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
        }
        // Returning here skips the guest, summary and live-badge updates, which leaves those views
        // as the previous bind set them.
        if (ResourceNewsRoomEntity.summary == null) {
            return;
        }
        String guests = null;
        // The label prefix is added only to a non-empty guests string. Otherwise guests stays null
        // and the view is hidden with GONE.
        if (!TextUtils.isEmpty(ResourceNewsRoomEntity.summary.guests)) {
            guests = "嘉宾:" + ResourceNewsRoomEntity.summary.guests;
        }
        if (!TextUtils.isEmpty(guests)) {
            newsRoomGuestTv.setText(guests);
            newsRoomGuestTv.setVisibility(View.VISIBLE);

        } else {
            newsRoomGuestTv.setVisibility(View.GONE);
        }
        String doc = null;
        // started_doc wins when it is non-empty; otherwise pending_doc is used. If pending_doc is
        // empty too, the summary view is hidden.
        if (TextUtils.isEmpty(ResourceNewsRoomEntity.summary.started_doc)) {
            doc = ResourceNewsRoomEntity.summary.pending_doc;
        } else {
            doc = ResourceNewsRoomEntity.summary.started_doc;
        }
        if (!TextUtils.isEmpty(doc)) {
            newsRoomSummaryTv.setText(doc);
            newsRoomSummaryTv.setVisibility(View.VISIBLE);
        } else {
            newsRoomSummaryTv.setVisibility(View.GONE);

        }
        if (ResourceNewsRoomEntity.isStreamLive()) {
            newsRoomLiveTv.setVisibility(View.VISIBLE);
        } else {
            newsRoomLiveTv.setVisibility(View.GONE);
        }

        // This runs after the live check, so a custom doc forces the badge visible even when the
        // stream is not live. An empty customer_doc keeps the badge's current text.
        if (ResourceNewsRoomEntity.is_custom_doc) {
            newsRoomLiveTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ResourceNewsRoomEntity.customer_doc)) {
                newsRoomLiveTv.setText(ResourceNewsRoomEntity.customer_doc);
            }
        }
    }

}
