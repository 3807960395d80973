/*
 * Callbacks the topic presenter uses to hand the view its loaded data or an error code.
 */
package com.qualeno.topic.main.view;

import com.qualeno.topic.main.model.TopicEntity;

public interface TopicCallBack {
    void bindData(TopicEntity data);
    void loadFailed(int code);
}
