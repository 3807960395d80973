/*
 * Manages the account's email binding: sending a verification code, binding an email with that
 * code, and removing the bound email. sendEmail first checks the address through CheckAccountApi
 * and sends the code only after the check succeeds. A failure at either step calls sendFailed, and
 * a successful send starts the view's countdown. changeEmail and deleteEmail close the view's
 * dialog on either outcome and call success only when the request succeeds.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.request.BindCaptchaRequest;
import com.qualeno.account.main.request.DeleteSocialRequest;
import com.qualeno.account.main.request.EMailBindSendApi;
import com.qualeno.account.main.view.IEditMail;
import com.qualeno.account.sub.api.CheckAccountApi;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

public class EditMailPresenter extends BasePresenter<IEditMail> {

    /**
     * taken is sent as the verification code under "code"; BindCaptchaRequest also binds mobiles
     * elsewhere, and only bind_type differs.
     */
    public void changeEmail(String mail, String taken) {
        Bundle bundle = new Bundle();
        bundle.putString("bind_value", mail);
        bundle.putString("bind_type", "email");
        bundle.putString("code", taken);
        new BindCaptchaRequest(changeEmailListener, bundle).start();
    }

    private ResponseListener<String> changeEmailListener = new ResponseListener<String>() {
        @Override
        public void onSuccess(String result, boolean isCache) {
            getViewRef().dismissDialog();
            getViewRef().success();
        }

        @Override
        public void onErrorResponse(int code, String message) {
            // On failure only the dialog is dismissed, and the view gets no failure callback.
            getViewRef().dismissDialog();
        }
    };

    /**
     * 验证邮箱是否可用
     *
     * @param value
     */
    private void checkEmailExist(String value) {
        CheckAccountApi checkAccountApi = new CheckAccountApi(new ResponseListener<Void>() {
            @Override
            public void onSuccess(Void result, boolean isCache) {
                // The code is sent only from this success path, so an address the check rejects
                // never receives a code.
                realSendEmail(value);
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().sendFailed();
            }
        });
        checkAccountApi.setType("email");
        checkAccountApi.setValue(value);
        checkAccountApi.start();
    }


    public void sendEmail(String mail) {
        checkEmailExist(mail);

    }

    private void realSendEmail(String mail) {
        Bundle bundl = new Bundle();
        bundl.putString("email", mail);
        new EMailBindSendApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                getViewRef().startCount();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().sendFailed();
            }
        }, bundl).start();
    }

    //删除绑定的邮箱
    public void deleteEmail() {
        Bundle bundle = new Bundle();
        // adapterKey names the binding to remove; EditTelPresenter uses the same request with
        // "mobile".
        bundle.putString("adapterKey", "email");
        new DeleteSocialRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                getViewRef().dismissDialog();
                getViewRef().success();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().dismissDialog();
            }
        }, bundle).start();
    }

}
