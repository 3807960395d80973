/*
 * Updates the account's introduction text through a patch request and, on success, passes the new
 * text back to the view. editDesc stores the value in desc before starting the request, and the
 * shared listener reads that field in its success callback.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.entity.AccountUpdateEntity;
import com.qualeno.account.main.request.UserDetailRequest;
import com.qualeno.account.main.view.IEditDesc;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

public class EditDescPresenter extends BasePresenter<IEditDesc> {
    /**
     * Holds the value from the latest editDesc call, so if two edits overlap, either success
     * reports whichever value was stored last.
     */
    String desc;
    private ResponseListener<String> updateDetailListener = new ResponseListener<String>() {
        @Override
        public void onSuccess(String result, boolean isCache) {
            getViewRef().showToast("更新成功");
            getViewRef().dismissDialog();
            getViewRef().editDescSuccess(desc);
        }

        @Override
        public void onErrorResponse(int code, String message) {
            getViewRef().showToast("更新失败");
            getViewRef().dismissDialog();
        }
    };

    public void editDesc(String value) {
        desc=value;
        AccountUpdateEntity entity = new AccountUpdateEntity();
        entity.setIntroduction(value);
        Bundle bundle = new Bundle();
        bundle.putString("type", "patch");
        bundle.putString("json", JSON.toJSONString(entity));
        new UserDetailRequest(updateDetailListener, bundle).start();
    }
}
