/*
 * Narrows the generic recycler view callback to article entities for ArticlePresenter.
 */
package com.qualeno.author.sub.view;

import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;

public interface ArticleCallBack extends BaseRecyclerViewCallBack<AuthorArticleEntity> {
}
