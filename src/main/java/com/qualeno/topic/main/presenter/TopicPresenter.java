/*
 * Loads the topic page for a view that implements TopicCallBack. loadData copies the Bundle given
 * at construction into a fresh one and sends it with the TopicApi request. Success goes to
 * bindData and errors go to loadFailed with their code. It then sends a page-view call keyed by
 * the Bundle's nid.
 */
package com.qualeno.topic.main.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.PageViewTopicApi;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.topic.main.api.TopicApi;
import com.qualeno.topic.main.model.TopicEntity;
import com.qualeno.topic.main.view.TopicCallBack;

public class TopicPresenter extends BasePresenter<TopicCallBack> {

    private Bundle mBundle = null;

    public TopicPresenter(Bundle bundle) {
        mBundle = bundle;
    }

    public void loadData() {
        // A copy is sent, so the request cannot add keys to mBundle; when mBundle is null the
        // request goes out with an empty Bundle.
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        new TopicApi(new ResponseListener<TopicEntity>() {
            @Override
            public void onSuccess(TopicEntity data, boolean isCache) {
                getViewRef().bindData(data);
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().loadFailed(code);
            }
        }, bundle).start();
        pageView();
    }

    private void pageView() {
        // Without a Bundle no page view is recorded; a Bundle that lacks nid still sends one, with
        // a null id.
        if (mBundle == null) {
            return;
        }
        String nid = mBundle.getString("nid");
        new PageViewTopicApi(nid).start();
    }
}
