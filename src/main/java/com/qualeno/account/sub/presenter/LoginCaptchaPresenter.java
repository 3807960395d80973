/*
 * Handles login by verification code: it sends a code by SMS or email, then logs in with it. Each
 * request is a network API object started with a Bundle. Results go back to the
 * LoginCaptchaCallBack view, and a successful login stores the account in WSCNAccountManager
 * before the view is notified.
 */
package com.qualeno.account.sub.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.api.LoginCaptchaApi;
import com.qualeno.account.sub.api.SendLoginEmailApi;
import com.qualeno.account.sub.api.SendLoginMsgApi;
import com.qualeno.account.sub.view.LoginCaptchaCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

public class LoginCaptchaPresenter extends BasePresenter<LoginCaptchaCallBack> {
    /**
     * An empty number sends nothing. Failure calls onMsgSendFailed on the view, as in sendEMailMsg.
     */
    public void sendMsg(String phoneNum){
        if (TextUtils.isEmpty(phoneNum)){
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("phoneNum",phoneNum);
        new SendLoginMsgApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isCache) {
                getViewRef().onMsgSendSuccess();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                getViewRef().onMsgSendFailed();
            }
        },bundle).start();
    }

    /**
     * Ignores an empty address.
     */
    public void sendEMailMsg(String email){
        if (TextUtils.isEmpty(email)){
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("email",email);
        new SendLoginEmailApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isCache) {
                getViewRef().onMsgSendSuccess();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                getViewRef().onMsgSendFailed();
            }
        },bundle).start();
    }
    /**
     * Uses "mobile" as the login type.
     */
    public void fastLogin(String userName,String password){
        fastLogin(userName,password,"mobile");
    }


    /**
     * Local validation failures are shown as a toast and stop the call before any request is made.
     */
    public void fastLogin(String userName,String password,String type){
        String cannotTips = checkData(userName, password);
        if (!TextUtils.isEmpty(cannotTips)) {
            MToastHelper.showToast(cannotTips);
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("password", password);
        bundle.putString("type", type);
        new LoginCaptchaApi(new ResponseListener<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity accountEntity, boolean isCache) {
                //保存用户信息
                WSCNAccountManager.sharedInstance().setAccountEntity(password, accountEntity);
                getViewRef().onLoginSuccess();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                    // A failed login is only logged. The view gets no callback.
                    Log.e(LoginCaptchaPresenter.class.getSimpleName(), errorMessage);
            }
        },bundle).start();
    }

    /**
     * Returns an empty string when both fields are filled. Otherwise it returns the message for
     * the first empty field, checking the account before the password.
     */
    private String checkData(String account, String password) {
        String tips = "";
        if (TextUtils.isEmpty(account)) {
            tips = "账号不能为空，请输入用户名或邮箱！";
            return tips;
        } else if (TextUtils.isEmpty(password)) {
            tips = "密码不能为空！";
            return tips;
        } else {
            return tips;
        }
    }
}
