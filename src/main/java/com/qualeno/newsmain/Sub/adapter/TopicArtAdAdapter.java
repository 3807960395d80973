/*
 * Shows a list of ResourceEntity items as image-and-title rows, using one view type and the
 * news_recycler_item_topic layout. createListItemView inflates the row and builds a
 * TopicRelation2ViewHolder, whose constructor binds its views through ButterKnife.
 * binderItemHolder then passes the item at each position to the holder's doBindData. No click
 * handling is set anywhere here, so tapping a row does nothing in this adapter.
 */
package com.qualeno.newsmain.Sub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;

public class TopicArtAdAdapter extends BaseRecycleAdapter<ResourceEntity, TopicArtAdAdapter.TopicRelation2ViewHolder> {

    @Override
    public void binderItemHolder(TopicRelation2ViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public TopicRelation2ViewHolder createListItemView(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new TopicRelation2ViewHolder(inflater.inflate(R.layout.news_recycler_item_topic, viewGroup, false));
    }

    static class TopicRelation2ViewHolder extends BaseRecycleViewHolder<ResourceEntity> {

        @BindView(R.id.news_img)
        WscnImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;

        TopicRelation2ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills newsImg and newsTitle, so it must run before doBindData
            // touches them.
            ButterKnife.bind(this, view);
        }

        @Override
        public void doBindData(ResourceEntity data) {
            // The raw uri is first reformatted by ImageUtlFormatHelper against the target view,
            // and the result is loaded into newsImg along with the default image background value.
            final String imageLink = ImageUtlFormatHelper.formatImage(data.uri, newsImg);
            ImageLoadManager.loadImage(imageLink, newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
            newsTitle.setText(data.title);
        }
    }
}
