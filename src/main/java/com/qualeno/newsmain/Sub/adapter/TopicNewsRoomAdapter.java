/*
 * Shows NewsRoomEntity items as image-and-title rows using the news_recycler_item_topic_ad layout,
 * with a single view type. createListItemView inflates that layout into a TopicRelationViewHolder,
 * which binds its views through ButterKnife in its constructor. binderItemHolder forwards the item
 * at each position to doBindData. No click listener is set, so rows here are display-only.
 */
package com.qualeno.newsmain.Sub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.child.NewsRoomEntity;

public class TopicNewsRoomAdapter extends BaseRecycleAdapter<NewsRoomEntity, TopicNewsRoomAdapter.TopicRelationViewHolder> {

    @Override
    public void binderItemHolder(TopicRelationViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public TopicRelationViewHolder createListItemView(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new TopicRelationViewHolder(inflater.inflate(R.layout.news_recycler_item_topic_ad, viewGroup, false));
    }

    public static class TopicRelationViewHolder extends BaseRecycleViewHolder<NewsRoomEntity> {

        @BindView(R.id.news_img)
        WscnImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;

        public TopicRelationViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run here so that newsImg and newsTitle are set before any bind
            // call.
            ButterKnife.bind(this, view);
        }

        @Override
        public void doBindData(NewsRoomEntity data) {
            // image_uri is reformatted for the target view before loading, and the default image
            // background value is passed along with it.
            final String imageLink = ImageUtlFormatHelper.formatImage(data.image_uri, newsImg);
            ImageLoadManager.loadImage(imageLink,newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
            newsTitle.setText(data.title);
        }
    }
}
