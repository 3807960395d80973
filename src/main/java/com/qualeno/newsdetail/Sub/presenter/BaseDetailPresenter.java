/*
 * Base presenter for detail screens. It tracks whether the logged-in user follows the author set
 * through setUserId, and reports that state to the view with the page's latest callbackId.
 * loadFollowStatus fetches the state with HasFollowApi. alterFollowStatus sends FollowAuthorApi
 * with the current state, and followListener flips the local flag on success. The presenter
 * observes account-state changes only between attachViewRef and detachViewRef.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.follow.FollowAuthorApi;
import com.qualeno.global.api.follow.HasFollowApi;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.newsdetail.Sub.view.INewsDetailCallBack;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDetailPresenter<T extends INewsDetailCallBack> extends BasePresenter<T> implements IDetailPresenter, Observer {
    /**
     * The presenter's current view of the follow state. It is sent as "isFollow" and flipped after
     * each successful change.
     */
    private boolean followStatus;
    private String userId;
    private boolean getUserFollow;
    /**
     * Load and alter requests share this field, so the latest call sets where every later reply is
     * sent.
     */
    private String callbackId;
    /**
     * Filled by subclasses and handed to the page through getContent.
     */
    protected String content;

    @Override
    public String getContent() {
        return content;
    }

    private ResponseListener<String> followListener = new ResponseListener<String>() {

        @Override
        public void onSuccess(String response, boolean isCache) {
            // The state was sent as isFollow before the request. For example, false is sent, and
            // on success the state becomes true, which is then pushed to the view and to the page.
            followStatus = !followStatus;
            getViewRef().onFollowChange(followStatus);
            getViewRef().setFollowStatus(followStatus, callbackId);
        }

        @Override
        public void onErrorResponse(int code, String msg) {
        }
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }


    protected String getUserId() {
        return userId;
    }

    public void loadFollowStatus(final String callbackId) {
        this.callbackId = callbackId;
        //如果用户id不存在不加载
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        //用户没用登陆的话， 默认不关注
        if (!WSCNAccountManager.sharedInstance().isLogined()) {
            // A logged-out user is answered with false, and no request is made.
            followStatus = false;
            getViewRef().setFollowStatus(followStatus, callbackId);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        new HasFollowApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean isCache) {
                try {
                    getUserFollow = true;
                    JSONObject jsonObject = new JSONObject(response);
                    // The response is keyed by the author id, and a missing key reads as false.
                    // getUserFollow is set before parsing, so it is true even when parsing fails.
                    followStatus = jsonObject.optBoolean(userId);
                    getViewRef().setFollowStatus(followStatus, callbackId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
            }
        }, bundle).start();
    }

    /**
     * 关注或者取消关注
     */
    public void alterFollowStatus(String callbackId) {
        this.callbackId = callbackId;
        //用户未登录的时候进行登录
        if (!WSCNAccountManager.sharedInstance().isLogined()) {
            getViewRef().login();
        } else {
            // The change is only sent when the status was fetched once or an author id is known.
            if (getUserFollow || !TextUtils.isEmpty(userId)) {
                changeUserRelation();
            }
        }
    }


    public void changeUserRelation() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", getUserId());
        bundle.putBoolean("isFollow", followStatus);
        new FollowAuthorApi(followListener, bundle).start();
    }

    @Override
    public void attachViewRef(T viewRef) {
        super.attachViewRef(viewRef);
        // Registered here and removed in detachViewRef, so account events arrive only while a view
        // is attached.
        ObserverManger.getInstance().registerObserver(this, AccountEventIds.ACCOUNT_STATE_CHANGED);
    }

    @Override
    public void detachViewRef() {
        super.detachViewRef();
        ObserverManger.getInstance().removeObserver(this, AccountEventIds.ACCOUNT_STATE_CHANGED);
    }

    @Override
    public void alertStarStatus(String callbackId) {

    }

    @Override
    public void loadStarStatus(String callbackId) {

    }
}
