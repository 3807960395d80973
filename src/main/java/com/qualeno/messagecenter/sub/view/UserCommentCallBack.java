/*
 * Binds the base recycler-view callback to CommentEntity items and adds no methods.
 */
package com.qualeno.messagecenter.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.messagecenter.sub.model.comment.CommentEntity;

public interface UserCommentCallBack extends BaseRecyclerViewCallBack<CommentEntity> {
}
