/*
 * Binds article history entries into recycler rows: each row inflates recycler_item_article into a
 * BaseArticleNormalHolder, the holder fills its views from the entry, and a tap opens the entry's
 * uri through RouterHelper unless the holder set its own click listener.
 */
package com.qualeno.find.Main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.find.R;
import com.qualeno.helper.utils.router.RouterHelper;

public class ArticleNormalAdapter extends BaseRecycleAdapter<ArticleHistoryEntity,BaseArticleNormalHolder> {
    @Override
    public void binderItemHolder(BaseArticleNormalHolder holder, int position) {
        // Clears any listener left on this recycled view from an earlier binding, so the check
        // below sees only a listener that doBindData set.
        holder.itemView.setOnClickListener(null);
        holder.doBindData(get(position));
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> RouterHelper.open(get(position).uri));
        }
    }

    @Override
    public BaseArticleNormalHolder createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseArticleNormalHolder(inflater.inflate(R.layout.recycler_item_article, parent, false));
    }
}
