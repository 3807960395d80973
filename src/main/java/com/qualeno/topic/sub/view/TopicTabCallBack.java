/*
 * Fixes the recycler view contract for the topic tab list to TopicTabEntity items.
 */
package com.qualeno.topic.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.topic.sub.model.child.TopicTabEntity;

public interface TopicTabCallBack extends BaseRecyclerViewCallBack<TopicTabEntity> {
}
