/*
 * Declares the callback for a recycler view that shows article history entries.
 */
package com.qualeno.find.Main.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.find.Main.model.ArticleHistoryEntity;

public interface ArticleHistoryCallBack extends BaseRecyclerViewCallBack<ArticleHistoryEntity>  {

}
