/*
 * Feeds a mixed news list: each NewsEntity's news type serves as the view type, createListItemView
 * picks a holder class and layout for that type, and binderItemHolder fills the holder and wires a
 * click. The default click does four things in order: it marks the item read, stores its id in a
 * per-type preference list, opens its resource URL through RouterHelper, and then lets holders
 * that implement IReadListener react. A holder that sets its own click listener while binding
 * keeps that listener instead.
 */
package com.qualeno.newsmain.Sub.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.customView.BreakNewsView;
import com.qualeno.global.utils.UnReadUtils;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.adapter.newsholder.ADBannerViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.ADTopicViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.AdInLineViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.ArticleViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.BreakNewsViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.IReadListener;
import com.qualeno.newsmain.Sub.adapter.newsholder.NewsRoomListViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.NewsRoomViewHolder;
import com.qualeno.newsmain.Sub.adapter.newsholder.TopicViewHolder;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

public class NewsRecycleAdapter extends BaseRecycleAdapter<NewsEntity, BaseRecycleViewHolder<NewsEntity>> {

    @Override
    public int getListType(int position) {
        return get(position).getNewsType();
    }

    @Override
    public void binderItemHolder(final BaseRecycleViewHolder<NewsEntity> holder, final int position) {
        // Clearing first removes any listener left from an earlier bind of this recycled holder,
        // so the check below sees only what doBindData set for the current item.
        holder.itemView.setOnClickListener(null);
        holder.doBindData(get(position));
        // A holder that installs its own click handling in doBindData keeps it; only holders
        // without one get the default mark-read-and-open behaviour.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read from the holder when the click happens, not taken from the
                // captured argument, so after inserts or removals the click still targets the item
                // the row now shows.
                NewsEntity entity = getItemAtPosition(holder.getAdapterPosition());
                if (entity == null) return;
                saveHasRead(entity);
                // Read state is saved before the route opens, and the holder callback runs last.
                RouterHelper.open(entity.getResource().getUrl(), holder.itemView.getContext());
                if (holder instanceof IReadListener) {
                    ((IReadListener) holder).onItemSave(entity);
                }
            });
        }
    }

    private void saveHasRead(NewsEntity newsEntity) {
        // The in-memory isRead flag is set for every type, but only article and topic ids are
        // persisted, each to its own list; for example an article with id "a1" goes to
        // readed_news_list.pref, while a topic's id goes to readed_special_list.pref. Other types
        // are written to neither list.
        int type = newsEntity.getNewsType();
        newsEntity.isRead = true;
        String id = newsEntity.getResource().getId();
        switch (type) {
            // Type 0 is handled like NEWS_ARTICLE, here and in createListItemView.
            case 0:
            case NewsEntity.NEWS_ARTICLE: {
                UnReadUtils.setReadNewsList("readed_news_list.pref", id, true);
                break;
            }
            case NewsEntity.NEWS_TOPIC: {
                UnReadUtils.setReadNewsList("readed_special_list.pref", id, true);
                break;
            }
        }
    }

    @Override
    public BaseRecycleViewHolder<NewsEntity> createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
            case NewsEntity.NEWS_ARTICLE: {
                return new ArticleViewHolder(inflater.inflate(R.layout.news_recycler_item_news, parent, false));
            }
            case NewsEntity.NEWS_TOPIC: {
                return new TopicViewHolder(inflater.inflate(R.layout.news_recycler_item_child_topic, parent, false));
            }
            // The room-list and ad-topic holders reuse the child-topic layout of TopicViewHolder,
            // so their differences lie only in the holder classes.
            case NewsEntity.NEWS_ROOM_LIST: {
                return new NewsRoomListViewHolder(inflater.inflate(R.layout.news_recycler_item_child_topic, parent, false));
            }
            case NewsEntity.NEWS_LIVE_ROOM: {
                return new NewsRoomViewHolder(inflater.inflate(R.layout.news_recycler_item_liveroom, parent, false));
            }
            // ResourceAdEntity kinds share this switch with the NewsEntity constants, and Java
            // rejects duplicate case labels, so the two sets of values cannot overlap.
            case ResourceAdEntity.BANNER_KIND: {
                return new ADBannerViewHolder(inflater.inflate(R.layout.news_recycler_item_banner, parent, false));
            }
            case NewsEntity.NEWS_BREAKING_NEWS: {
                // The breaking-news holder wraps a BreakNewsView built in code from the parent's
                // context instead of an inflated layout.
                return new BreakNewsViewHolder(new BreakNewsView(parent.getContext()));
            }
            case ResourceAdEntity.TOPIC_KIND: {
                return new ADTopicViewHolder(inflater.inflate(R.layout.news_recycler_item_child_topic, parent, false));
            }
            case ResourceAdEntity.IN_LINE_KIND: {
                return new AdInLineViewHolder(inflater.inflate(R.layout.news_recycler_item_news_ads, parent, false));
            }
            // An unknown view type returns null, so any value getNewsType can produce needs a case
            // above.
            default:
                return null;
        }
    }

}
