/*
 * Binds the base recycler-view callback to MessageCommentEntity items and adds no methods of its
 * own.
 */
package com.qualeno.messagecenter.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.messagecenter.sub.model.msg.comment.MessageCommentEntity;

public interface MessageCommentCallBack extends BaseRecyclerViewCallBack<MessageCommentEntity> {
}
