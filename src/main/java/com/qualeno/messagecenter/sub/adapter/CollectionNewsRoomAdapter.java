/*
 * Binds saved news-room entries into swipeable rows showing a title, an image, a guest line, a
 * summary and a live marker. Tapping the content opens the entry's uri. Tapping the right-hand
 * swipe menu closes it and passes the view, the entry and its position to the adapter's item click
 * listener. getLayoutId returns the same layout that createListItemView inflates.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseSwipeViewHolder;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomEntity;

public class CollectionNewsRoomAdapter extends BaseRecycleAdapter<NewsRoomEntity, CollectionNewsRoomAdapter.NewsRoomViewHolder> {

    @Override
    public void binderItemHolder(final NewsRoomViewHolder holder, final int position) {
        holder.doBindData(get(position));

        // The lambda keeps the bind-time position and re-reads the entry when tapped. Without a
        // listener the tap is ignored and the menu stays open.
        holder.smMenuViewRight.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                holder.horizontalMenuLayout.smoothCloseMenu();
                adapterItemClickListener.onViewClick(v, get(position), position);
            }
        });
    }

    @Override
    public NewsRoomViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new NewsRoomViewHolder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_center_recycler_item_news_room, parent, false));
    }

    class NewsRoomViewHolder extends BaseSwipeViewHolder<NewsRoomEntity> {

        WscnImageView newsImg;
        TextView title;

        TextView newsRoomLiveTv;
        TextView newsRoomGuestTv;
        TextView newsRoomSummaryTv;

        NewsRoomViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.msg_center_recycler_item_news_room;
        }

        @Override
        protected void doBindView(View view) {
            super.doBindView(view);
            newsImg = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
            title = (TextView) mViewQuery.findViewById(R.id.title);
            newsRoomLiveTv = (TextView) mViewQuery.findViewById(R.id.newsRoomLiveTv);
            newsRoomGuestTv = (TextView) mViewQuery.findViewById(R.id.newsRoomGuestTv);
            newsRoomSummaryTv = (TextView) mViewQuery.findViewById(R.id.newsRoomSummaryTv);
        }

        @Override
        public void doBindData(final NewsRoomEntity item) {
            // The click listener is set before any early return, so entries without a summary can
            // still be opened.
            smContentView.setOnClickListener(v -> RouterHelper.open(item.uri, mContext));
            title.setText(item.title);
            // The image is requested through formatImageFactory with the arguments 640 and 0, and
            // only when image_uri is non-empty. Otherwise no load call is made for this row.
            if (!TextUtils.isEmpty(item.image_uri)) {
                ImageLoadManager.loadImage(ImageUtlFormatHelper.formatImageFactory(item.image_uri, 640, 0), newsImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
            }
            // A null summary returns early, so the guest, summary and live views keep the
            // visibility and text they had before this bind.
            if (item.summary == null) {
                return;
            }
            // guestText stays null when guests is empty, and the check below then hides the guest
            // view. Otherwise the guests get a label prefix.
            String guestText = null;
            if (!TextUtils.isEmpty(item.summary.guests))
                guestText = "嘉宾:" + item.summary.guests;
            if (!TextUtils.isEmpty(guestText)) {
                newsRoomGuestTv.setText(guestText);
                newsRoomGuestTv.setVisibility(View.VISIBLE);
            } else {
                newsRoomGuestTv.setVisibility(View.GONE);
            }

            // started_doc wins when it is non-empty, and pending_doc is the fallback. For example,
            // an empty started_doc with a non-empty pending_doc shows pending_doc. If both are
            // empty, the summary view is hidden.
            String summaryText = "";
            if (TextUtils.isEmpty(item.summary.started_doc))
                summaryText = item.summary.pending_doc;
            else {
                summaryText = item.summary.started_doc;
            }
            if (!TextUtils.isEmpty(summaryText)) {
                newsRoomSummaryTv.setText(summaryText);
                newsRoomSummaryTv.setVisibility(View.VISIBLE);
            } else {
                newsRoomSummaryTv.setVisibility(View.GONE);
            }
            // The live marker follows isStreamLive on every bind, so a recycled row does not carry
            // a stale marker.
            if (item.isStreamLive()) {
                newsRoomLiveTv.setVisibility(View.VISIBLE);
            } else {
                newsRoomLiveTv.setVisibility(View.GONE);
            }
        }
    }
}
