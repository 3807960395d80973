/*
 * Fixes the base recycler-view callback's item type to NewsEntity and adds no methods.
 */
package com.qualeno.newsmain.Sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;

public interface NewsCustomCallBack extends BaseRecyclerViewCallBack<NewsEntity> {
}
