/*
 * Changes the account password by sending the old and new passwords together in one
 * UpdateUserInfoRequest.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.request.UpdateUserInfoRequest;
import com.qualeno.account.main.view.IEditPassWord;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

public class EditPassWordPresenter extends BasePresenter<IEditPassWord> {


    /**
     * 改变密码
     *
     * @param currentPassWord
     * @param newPassWord
     */
    public void changePassWord(String currentPassWord, String newPassWord) {
        Bundle b=new Bundle();
        b.putString("newPassword",newPassWord);
        b.putString("oldPassword",currentPassWord);
        // The same request class also carries nickname changes; here the bundle holds only the two
        // password keys.
        new UpdateUserInfoRequest(chanPwdListener,b).start();
    }

    ResponseListener<String> chanPwdListener=new ResponseListener<String>() {
        @Override
        public void onSuccess(String result, boolean isCache) {
            MToastHelper.showToast("密码修改成功");
            getViewRef().dismissDialog();
        }

        @Override
        public void onErrorResponse(int code, String message) {
            // On failure nothing is dismissed and no toast is shown here; editPasswordFailed on
            // the view handles it.
            getViewRef().editPasswordFailed();
        }
    };
}
