/*
 * Recycler-view callback for news items that also receives a break-news entry and a list of news
 * items for a banner.
 */
package com.qualeno.newsmain.Sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;

import java.util.List;

public interface NewsGlobalCallback extends BaseRecyclerViewCallBack<NewsEntity> {

    void setBreakNews(BreakNewsEntity officialModels);

    void setBannerData(List<NewsEntity> officialModels);
}
