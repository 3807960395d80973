/*
 * Presenter for mobile registration in two steps. checkMobile has the server check the number and,
 * if it passes, sends an SMS code. doSendRequestToServer checks the password length locally and
 * then registers with mobile, captcha and password, storing the returned account together with the
 * password in the account manager. Each callback checks getViewRef() for null before touching the
 * view.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.request.CheckMobileRequest;
import com.qualeno.account.main.request.MobileRegisterRequest;
import com.qualeno.account.main.request.SendMsgRequest;
import com.qualeno.account.main.view.IRegisterPresenter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

public class RegisterPresenter extends BasePresenter<IRegisterPresenter> {

    /**
     * 检查手机号，检查通过后发送验证码
     */
    public void checkMobile(String mobile) {
        // An empty or null number sends no request and only shows a toast.
        if (!TextUtils.isEmpty(mobile)) {
            CheckMobileRequest checkMobileRequest = new CheckMobileRequest(new ResponseListener<String>() {
                @Override
                public void onSuccess(String obj, boolean isCache) {
                    // The code is sent only after the server accepts the number, and a rejection
                    // goes to the view's onError.
                    sendCaptcha(mobile);
                }

                @Override
                public void onErrorResponse(int code, String msg) {
                    if (getViewRef() != null) {
                        getViewRef().onError();
                    }
                }
            });
            checkMobileRequest.setMobile(mobile);
            checkMobileRequest.start();
        } else {
            if (getViewRef() != null) {
                MToastHelper.showToast("手机号码不能为空");
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendCaptcha(String phoneNum) {
        Bundle args = new Bundle();
        args.putString("phoneNum", phoneNum);
        SendMsgRequest sendMsgRequest = new SendMsgRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String obj, boolean isCache) {
                if (getViewRef() != null) {
                    getViewRef().onMsgSuccess();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().onError();
                }
            }
        }, args);
        sendMsgRequest.start();
    }

    /**
     * Returns an error message, or an empty string when the password is valid; lengths from 6 to
     * 26 pass, so 5 characters is too short, 26 passes and 27 is too long.
     */
    private String checkInput(String password) {
        if (TextUtils.isEmpty(password)) {
            return "密码不能为空";
        }
        if (password.length() < 6) {
            return "密码太短，至少需要6个字符";
        }
        if (password.length() > 26) {
            return "密码太长，最多26个字符";
        }
        return "";
    }

    public void doSendRequestToServer(String mobile, String password, String captcha) {
        String message = checkInput(password);
        // Any message stops the request before any network call and is shown as a toast.
        if (!TextUtils.isEmpty(message)) {
            if (getViewRef() != null) {
                MToastHelper.showToast(message);
            }
            return;
        }
        MobileRegisterRequest mobileRegisterRequest = new MobileRegisterRequest(new ResponseListener<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity obj, boolean isCache) {
                if (getViewRef() != null) {
                    // The account and password are stored only while the view is still attached.
                    WSCNAccountManager.sharedInstance().setAccountEntity(password, obj);
                    getViewRef().onSuccess();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().onError();
                }
            }
        });
        mobileRegisterRequest.setUser_mobile(mobile);
        mobileRegisterRequest.setUser_captcha(captcha);
        mobileRegisterRequest.setUser_pwd(password);
        mobileRegisterRequest.start();
    }
}
