/*
 * Binds saved article entries into swipeable list rows. Each row shows a title, an image, a "date
 * | author" line and a comment count, and opens the entry's uri when its content area is tapped.
 * The right-hand swipe menu closes itself and passes the view, the entry and its position to the
 * adapter's item click listener. doBindView looks the row's views up through mViewQuery, and
 * doBindData fills those fields.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseSwipeViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.model.collection.article.ArticleEntity;

public class CollectionArticleAdapter extends BaseRecycleAdapter<ArticleEntity, CollectionArticleAdapter.ArticleViewHolder> {

    @Override
    public void binderItemHolder(final ArticleViewHolder holder, final int position) {
        holder.doBindData(get(position));
        // The lambda keeps the bind-time position, and get(position) reads the entry again at tap
        // time. The menu is closed before the callback runs. With no listener set, a tap does
        // nothing and the menu stays open.
        holder.smMenuViewRight.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                holder.horizontalMenuLayout.smoothCloseMenu();
                adapterItemClickListener.onViewClick(v, get(position), position);
            }
        });
    }

    @Override
    public ArticleViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ArticleViewHolder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_center_recycler_item_article, parent, false));
    }

    public static class ArticleViewHolder extends BaseSwipeViewHolder<ArticleEntity> {

        WscnImageView newsImg;
        TextView title;
        TextView newsTime;
        TextView commentCountTv;

        ArticleViewHolder(ViewGroup parent) {
            super(parent);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void doBindView(View view) {
            super.doBindView(view);
            newsImg = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
            title = (TextView) mViewQuery.findViewById(R.id.title);
            newsTime = (TextView) mViewQuery.findViewById(R.id.news_time);
            commentCountTv = (TextView) mViewQuery.findViewById(R.id.commentCount);
        }

        @Override
        public void doBindData(final ArticleEntity entity) {
            title.setText(entity.title);

            // With no image_uri, an empty url still goes to loadImage together with the default
            // background, so the image view is always given a load request.
            String url = "";
            // TextUtils.isEmpty also returns true for null, so the null check adds nothing beyond
            // it.
            if (entity.image_uri != null && !TextUtils.isEmpty(entity.image_uri)) {
                url = ImageUtlFormatHelper.formatImage(entity.image_uri, newsImg);
            }
            ImageLoadManager.loadImage(url, newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);

            // With no author the line ends in the bare separator, for example "<date> | ".
            String authorString = "";
            if (entity.author != null) {
                authorString = TextUtil.elect(entity.author.display_name);
            }
            // The " | " separator takes 3 characters, so the date and the author name share the 22
            // characters left below the limit.
            String time = String.format("%s | %s", DateFormatUtil.dateFormat(entity.display_time), authorString);
            newsTime.setText(time);
            // The comment count view is shown only when this line is under 25 characters.
            if (time.length() < 25) {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout does not
                // shift when the count is hidden.
                if (entity.comment_count == 0) {
                    commentCountTv.setVisibility(View.INVISIBLE);
                } else {
                    commentCountTv.setVisibility(View.VISIBLE);
                    String comment = "";
                    // Counts are capped for display: 150 shows "99+", and 42 shows "42".
                    if (entity.comment_count > 99) {
                        comment = "99+";
                    } else {
                        comment = String.valueOf(entity.comment_count);
                    }
                    commentCountTv.setText(comment);
                }
            } else {
                commentCountTv.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on every bind, so a recycled row opens the uri of the
            // entry it now shows.
            smContentView.setOnClickListener(v -> RouterHelper.open(entity.uri, mContext));
        }

    }
}
