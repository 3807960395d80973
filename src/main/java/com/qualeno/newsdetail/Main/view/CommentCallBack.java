package com.qualeno.newsdetail.Main.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Main.model.CommentListEntity;

/**
 * View of an article's comment list.
 */
public interface CommentCallBack extends BaseRecyclerViewCallBack<CommentEntity> {

    void bindData(CommentListEntity data);

    void onCommentSuccess(CommentEntity data);

    void onDeleteSuccess(int position);

    void bindHeaderView(ArticleRatingEntity data);
}
