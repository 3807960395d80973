/*
 * Binds the base recycler-view callback to MessageNoticeEntity items and adds no methods.
 */
package com.qualeno.messagecenter.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeEntity;

public interface MessageNoticeCallBack extends BaseRecyclerViewCallBack<MessageNoticeEntity> {
}
