/*
 * Sends a verification message to a phone number and then binds that number to the account using
 * the received code, reporting each outcome to the attached view. The two requests are
 * independent: bindMobile takes the code the user got after sendMsg, and a failure in either
 * request goes to the same onFail callback.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.request.BindCaptchaRequest;
import com.qualeno.account.main.request.SendMsgRequest;
import com.qualeno.account.main.view.BindMobileCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

public class BindMobilePresenter extends BasePresenter<BindMobileCallBack> {

    public void sendMsg(String phone) {
        Bundle bundle = new Bundle();
        // Here the number goes out with a "+86" prefix, while bindMobile sends the number exactly
        // as entered.
        bundle.putString("phoneNum", "+86" + phone);
        new SendMsgRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                // The view is looked up when the response arrives, not when the request starts.
                getViewRef().sendSuccess();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().onFail();
            }

        }, bundle).start();
    }


    public void bindMobile(String phone, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("bind_value", phone);
        bundle.putString("bind_type", "mobile");
        bundle.putString("code", msg);
        new BindCaptchaRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                getViewRef().bindSuccess();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().onFail();
            }

        }, bundle).start();
    }

}
