/*
 * Changes the user's nickname through UpdateUserInfoRequest, shows a toast with the outcome and
 * closes the view's dialog either way.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.qualeno.account.main.request.UpdateUserInfoRequest;
import com.qualeno.account.main.view.IEditNickName;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

public class EditNickNamePresenter extends BasePresenter<IEditNickName> {
    public void editNickName(String value) {
        Bundle b=new Bundle();
        b.putString("name",value);
        new UpdateUserInfoRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                getViewRef().dismissDialog();
                MToastHelper.showToast("修改昵称成功");
                // value is the captured argument, so the view receives exactly the submitted name,
                // not one read back from the response.
                getViewRef().editNickNameSuccess(value);
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().dismissDialog();
                MToastHelper.showToast("修改昵称失败");
            }
        },b).start();
    }
}
