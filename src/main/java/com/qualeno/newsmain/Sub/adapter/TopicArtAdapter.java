/*
 * Shows related ArticleEntity items as image-and-title rows in news_recycler_item_topic and opens
 * an article when its row is tapped. createListItemView builds a TopicRelationViewHolder, which
 * binds its views through ButterKnife, and binderItemHolder hands it the item at each position.
 * Unlike the other topic adapters here, the holder's doBindData also sets the row's click
 * listener.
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
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.child.ArticleEntity;

public class TopicArtAdapter extends BaseRecycleAdapter<ArticleEntity, TopicArtAdapter.TopicRelationViewHolder> {

    @Override
    public void binderItemHolder(TopicRelationViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public TopicRelationViewHolder createListItemView(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new TopicRelationViewHolder(inflater.inflate(R.layout.news_recycler_item_topic, viewGroup, false));
    }

    public static class TopicRelationViewHolder extends BaseRecycleViewHolder<ArticleEntity> {

        @BindView(R.id.news_img)
        WscnImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;

        public TopicRelationViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated view fields and must run before doBindData uses
            // them.
            ButterKnife.bind(this, view);
        }

        @Override
        public void doBindData(ArticleEntity data) {
            // The image is built from image_uri, while the click below routes to uri, so the two
            // fields serve different purposes.
            final String imageLink = ImageUtlFormatHelper.formatImage(data.image_uri, newsImg);
            ImageLoadManager.loadImage(imageLink,newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
            newsTitle.setText(data.title);

            // The listener is replaced on every bind, so a recycled row always opens the uri of
            // the article it currently shows; mContext comes from the base holder.
            itemView.setOnClickListener(v -> RouterHelper.open(data.uri, mContext));
        }
    }
}
