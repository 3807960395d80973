/*
 * Shows live news entities in a list with sticky headers, choosing one of four row layouts from
 * whether an item has an article and images. The font index is read once at construction and
 * applied to each row on bind; the header view's font change listener calls setFont, which rebinds
 * every row. Sticky headers are grouped by each entity's header id and bound from its display
 * time.
 */
package com.qualeno.live.subview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.widget.LiveHeaderView;
import com.qualeno.helper.utils.Util;
import com.qualeno.live.R;
import com.qualeno.live.subview.adapter.holder.BaseLiveNormalHolder;
import com.qualeno.live.subview.adapter.holder.LiveNormalAllHolder;
import com.qualeno.live.subview.adapter.holder.LiveNormalTextArticleHolder;
import com.qualeno.live.subview.adapter.holder.LiveNormalTextHolder;
import com.qualeno.live.subview.adapter.holder.LiveNormalTextImageHolder;
import com.qualeno.live.subview.adapter.holder.StickyHeaderViewHolder;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.newsdetail.Sub.model.live.ArticleEntity;

import java.util.List;

public class LiveNormalAdapter extends BaseRecycleAdapter<LiveEntity, BaseLiveNormalHolder> implements StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {

    /**
     * Text size applied to each row's expandable text; it starts from the global font index.
     */
    private int font;

    public LiveNormalAdapter() {
        font = Util.getFontIndex();
    }

    @Override
    public void binderItemHolder(BaseLiveNormalHolder holder, int position) {
        holder.expandView.setTextSize(font);
        holder.doBindData(get(position));
    }

    /**
     * Only sets flags to true, never clears them, and notifies nothing, so the caller must refresh
     * the list to show the change.
     */
    public void setCollectionIds(List<String> ids) {
        for (LiveEntity news : get()) {
            if (ids.contains(news.id)) {
                news.is_favourite = true;
            }
        }
    }


    @Override
    public BaseLiveNormalHolder createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type numbers match getListType: 1 is text, 2 is all, 3 is text with picture; 4 and any
        // other value get the article layout.
        if (viewType == 1) {
            return new LiveNormalTextHolder(inflater.inflate(R.layout.live_recycler_item_text, parent, false));
        } else if (viewType == 2) {
            return new LiveNormalAllHolder(inflater.inflate(R.layout.live_recycler_item_all, parent, false));
        } else if (viewType == 3) {
            return new LiveNormalTextImageHolder(inflater.inflate(R.layout.live_recycler_item_text_picture, parent, false));
        } else {
            return new LiveNormalTextArticleHolder(inflater.inflate(R.layout.live_recycler_item_text_article, parent, false));
        }
    }

    @Override
    public int getListType(int position) {
        LiveEntity entity = get(position);
        ArticleEntity articleEntity = entity.article;
        List<String> imageUris = entity.image_uris;
        boolean noImages = imageUris == null || imageUris.isEmpty();

        if (articleEntity == null && noImages) {
            return 1; //仅文字类型
        } else if (articleEntity != null && !noImages) {
            return 2; //文字 + 图片 + 文章
        } else if (articleEntity == null && !noImages) {
            return 3; //文字 + 图片
        } else {
            return 4; //文字 + 文章
        }
    }

    public void setFont(int font) {
        // Rebinding happens only when the size really changes.
        if (this.font != font) {
            this.font = font;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getHeaderId(int position) {
        LiveEntity news = getItemAtPosition(position);
        // -1 is returned for a position with no item instead of asking an entity.
        if (news == null) {
            return -1;
        }
        return news.getHeaderId();
    }

    @Override
    public StickyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LiveHeaderView headerView =(LiveHeaderView) LayoutInflater.from(parent.getContext()).inflate(R.layout.live_header_view, parent, false);
        // The header's font change passes only the font index to setFont and ignores the size
        // value.
        headerView.setFontChangeListener((font,fontSize)->setFont(font));
        return new StickyHeaderViewHolder(headerView);
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderViewHolder viewholder, int position) {
        // Any exception while reading the item or its display time is printed and leaves the
        // header unbound.
        try {
            LiveEntity news = getItemAtPosition(position);
            viewholder.doBindData(Long.valueOf(news.display_time));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
