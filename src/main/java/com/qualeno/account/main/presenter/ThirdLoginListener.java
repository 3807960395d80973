/*
 * Handles both the Umeng auth result and the server login response. onComplete builds a
 * ThirdLoginRequest with this object as its listener, and the open id, token and adapterKey it
 * saves are later used by goBind. On login success, a non-empty signup_code opens
 * ChoosePlatformActivity with those values. The returned account is stored with an empty password
 * in either case.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.main.ChoosePlatformActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.request.ThirdLoginRequest;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class ThirdLoginListener implements UMAuthListener, ResponseListener<AccountEntity> {

    private static final String TAG = ThirdLoginListener.class.getSimpleName();
    private String adapterKey;
    private String remoteUserId;
    private String mOpenId;
    private String mToken;
    private Activity activity;

    public ThirdLoginListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Bundle login_bundle = new Bundle();
        // Uses "openid" when the map has that key and "uid" otherwise; remoteUserId gets the same
        // value.
        mOpenId = map.containsKey("openid")?map.get("openid"):map.get("uid");
        mToken = map.get("access_token");
        remoteUserId = mOpenId;
        login_bundle.putString("open_id", remoteUserId);
        login_bundle.putString("access_token", mToken);
        login_bundle.putString("platform", share_media.name());
        ThirdLoginRequest thirdLoginRequest = new ThirdLoginRequest(this, login_bundle);
        // The adapter key is read from the request before it starts, because goBind sends it on to
        // ChoosePlatformActivity.
        adapterKey = thirdLoginRequest.getAdapterKey();
        thirdLoginRequest.start();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        throwable.printStackTrace();
        MToastHelper.showToast("登录失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Log.d(TAG, "onCancel: ");
        MToastHelper.showToast("登录失败");
    }


    private void goBind() {
        Bundle bundle = new Bundle();
        bundle.putString("adapterKey", adapterKey);
        bundle.putString("remoteUserId", remoteUserId);
        bundle.putString("openId", mOpenId);
        bundle.putString("token", mToken);
        ActivityHelper.startActivity(activity, ChoosePlatformActivity.class, bundle);
    }

    @Override
    public void onSuccess(AccountEntity obj, boolean isCache) {
        // A non-empty signup_code triggers a toast and the bind screen, but does not stop the call
        // below.
        if (!TextUtils.isEmpty(obj.signup_code)) {
            MToastHelper.showToast("用户未创建账号");
            goBind();
        }
        // Runs on every success with an empty password, whether or not the bind screen was opened.
        WSCNAccountManager.sharedInstance().setAccountEntity("", obj);
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        // The server's own message is shown unchanged.
        MToastHelper.toast(msg);
    }
}
