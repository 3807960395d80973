/*
 * Lists saved live entries under sticky headers. getListType gives type 1 to entries without
 * images and type 3 to entries with images. createListItemView maps type 3 to the text-and-picture
 * holder and any other type to the text holder. Header ids come from each entity's getHeaderId,
 * and each header view is bound with the entry's display_time parsed as a long.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.widget.LiveHeaderView;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.adapter.holder.BaseLiveCollectionNormalHolder;
import com.qualeno.messagecenter.sub.adapter.holder.LiveNormalTextHolder;
import com.qualeno.messagecenter.sub.adapter.holder.LiveNormalTextImageHolder;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;

public class CollectionLiveAdapter extends BaseRecycleAdapter<CollectionLiveEntity, BaseLiveCollectionNormalHolder> implements StickyRecyclerHeadersAdapter<StickyHeaderViewHolder> {

    @Override
    public void binderItemHolder(final BaseLiveCollectionNormalHolder viewHolder, final int position) {
        viewHolder.doBindData(get(position));
    }

    @Override
    public BaseLiveCollectionNormalHolder createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseLiveCollectionNormalHolder holder;
        // Any type other than 1 or 3 falls back to the plain text layout, so an unknown type never
        // leaves the holder unset.
        if (viewType == 1) {
            holder = new LiveNormalTextHolder(inflater.inflate(R.layout.collection_live_recycler_item_text, parent, false));
        } else if (viewType == 3) {
            holder = new LiveNormalTextImageHolder(inflater.inflate(R.layout.collection_live_recycler_item_text_picture, parent, false));
        } else {
            holder = new LiveNormalTextHolder(inflater.inflate(R.layout.collection_live_recycler_item_text, parent, false));
        }
        return holder;
    }

    @Override
    public int getListType(int position) {
        CollectionLiveEntity entity = get(position);
        // A null image list and an empty one both count as text-only.
        boolean isNormalText = entity.image_uris == null || entity.image_uris.isEmpty();
        if (isNormalText) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public long getHeaderId(int position) {
        CollectionLiveEntity entity = getItemAtPosition(position);
        // When getItemAtPosition yields null, -1 is used as the header id for that position.
        if (entity == null) {
            return -1;
        }
        return entity.getHeaderId();
    }

    @Override
    public StickyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LiveHeaderView view = (LiveHeaderView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_header_view, parent, false);
        return new StickyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderViewHolder view, int position) {
        // A null entity or a display_time that is not a decimal number throws here. The exception
        // is caught and printed, and the header keeps whatever it was last bound with.
        try {
            CollectionLiveEntity entity = getItemAtPosition(position);
            view.doBindData(Long.valueOf(entity.display_time));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
