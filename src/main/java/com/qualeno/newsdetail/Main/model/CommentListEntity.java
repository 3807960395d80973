package com.qualeno.newsdetail.Main.model;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

/**
 * One page of an article's comments, newest first; total_count counts all of them.
 */
public class CommentListEntity extends BaseListModel<CommentEntity> {
    public List<CommentEntity> items;
    public int total_count;

    @Override
    public List<CommentEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<CommentEntity> results) {
        items = results;
    }
}
