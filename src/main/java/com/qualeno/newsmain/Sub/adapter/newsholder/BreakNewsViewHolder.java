/*
 * Binds a breaking-news row whose whole item view is a BreakNewsView: the constructor casts
 * itemView once, and doBindData hands it the entity held by the item's ResourceBreakingNewsEntity.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.customView.BreakNewsView;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceBreakingNewsEntity;

public class BreakNewsViewHolder extends BaseRecycleViewHolder<NewsEntity> {

    private BreakNewsView breakNewsView;

    public BreakNewsViewHolder(View itemView) {
        super(itemView);
        // No view lookup is done, so the item view passed in must itself be a BreakNewsView or
        // this cast fails.
        breakNewsView=(BreakNewsView)itemView;
    }

    @Override
    public void doBindData(NewsEntity newsEntity) {
        ResourceBreakingNewsEntity resourceTextEntity=(ResourceBreakingNewsEntity)newsEntity.getResource();
        breakNewsView.setTextView(resourceTextEntity.getBreakingNewsEntity());
    }
}
