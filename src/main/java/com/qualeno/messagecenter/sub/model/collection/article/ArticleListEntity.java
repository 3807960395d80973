/*
 * Wraps a page of articles for BaseListModel; getResults and setResults both work on the public
 * items field and store the given list reference itself.
 */
package com.qualeno.messagecenter.sub.model.collection.article;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class ArticleListEntity extends BaseListModel<ArticleEntity> {
    public List<ArticleEntity> items;

    @Override
    public List<ArticleEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<ArticleEntity> results) {
        this.items = results;
    }
}
