/*
 * Binds author article entities to list rows, inflating one item layout per holder and leaving
 * each row's fields to ArticleViewHolder.
 */
package com.qualeno.author.sub.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.author.R;
import com.qualeno.author.sub.adapter.viewholder.ArticleViewHolder;
import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;

public class ArticleAdapter extends BaseRecycleAdapter<AuthorArticleEntity, ArticleViewHolder> {

    @Override
    public void binderItemHolder(ArticleViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public ArticleViewHolder createListItemView(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving RecyclerView to attach the view.
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.author_recycler_item_article, parent, false));
    }
}
