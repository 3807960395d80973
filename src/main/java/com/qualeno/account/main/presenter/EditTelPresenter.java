/*
 * Manages the phone number bound to the account: fetching a code, binding a number with that code,
 * and removing the binding. getCode checks the number with CheckAccountApi and sends the code only
 * after the check succeeds, cancelling the view's timer if either step fails. changeMobile and
 * deleteMobile share one response listener and the mMobile field. Each call therefore overwrites
 * the number that the next success stores in WSCNAccountManager when isEditMobile is true.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.request.BindCaptchaRequest;
import com.qualeno.account.main.request.DeleteSocialRequest;
import com.qualeno.account.main.request.SendBindMsgApi;
import com.qualeno.account.main.view.IEditTel;
import com.qualeno.account.sub.api.CheckAccountApi;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

public class EditTelPresenter extends BasePresenter<IEditTel> {
    /**
     * 为 true 时，绑定成功后保存新手机号
     */
    private boolean isEditMobile = true;

    public boolean isEditMobile() {
        return isEditMobile;
    }

    /**
     * Set this before changeMobile or deleteMobile, because the shared success listener reads it
     * when the response arrives, not when the request starts.
     */
    public void setEditMobile(boolean editMobile) {
        isEditMobile = editMobile;
    }

    /**
     * Number from the latest changeMobile call (empty after deleteMobile), kept for the success callback, which stores it
     * when isEditMobile is true.
     */
    private String mMobile;

    private ResponseListener<String> responseListener = new ResponseListener<String>() {
        // A successful code send needs no action here; only a failure cancels the view's timer.
        @Override
        public void onSuccess(String result, boolean isCache) {

        }

        @Override
        public void onErrorResponse(int code, String message) {
            getViewRef().cancelTimer();
        }
    };

    private void realGetCode(String mobile) {
        Bundle b = new Bundle();
        // Unlike BindMobilePresenter.sendMsg, the number is sent without any prefix.
        b.putString("phoneNum", mobile);
        new SendBindMsgApi(responseListener, b).start();
    }

    private void checkTelExist(final String mobile) {
        CheckAccountApi api = new CheckAccountApi(new ResponseListener<Void>() {
            @Override
            public void onSuccess(Void result, boolean isCache) {
                realGetCode(mobile);
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().cancelTimer();
            }
        });
        api.setType("mobile");
        api.setValue(mobile);
        api.start();
    }

    public void getCode(String mobile) {
        checkTelExist(mobile);
    }

    public void changeMobile(String mobile, String msg) {
        this.mMobile = mobile;
        Bundle bundle = new Bundle();
        bundle.putString("bind_value", mobile);
        bundle.putString("bind_type", "mobile");
        bundle.putString("code", msg);
        new BindCaptchaRequest(changeMobileResponse, bundle).start();
    }

    private ResponseListener<String> changeMobileResponse = new ResponseListener<String>() {
        @Override
        public void onSuccess(String result, boolean isCache) {
            getViewRef().cancelDialog();
            // Both branches show the bind message with the flag; only the true branch also writes
            // mMobile under the "mobile" key.
            if (isEditMobile) {
                getViewRef().showBindMessage(isEditMobile);
                WSCNAccountManager.sharedInstance().setData("mobile", mMobile);
            } else {
                getViewRef().showBindMessage(isEditMobile);
            }
        }

        @Override
        public void onErrorResponse(int code, String message) {
            // A failure only closes the dialog, and mMobile keeps the attempted number until the
            // next call.
            getViewRef().cancelDialog();
        }
    };

    public void deleteMobile() {
        Bundle bundle = new Bundle();
        bundle.putString("adapterKey", "mobile");
        this.mMobile = "";
        // Deletion shares changeMobileResponse. Its success therefore also shows the bind message
        // and, while isEditMobile is true, stores the cleared (empty) mMobile.
        new DeleteSocialRequest(changeMobileResponse, bundle).start();
    }
}
