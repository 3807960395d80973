/*
 * Loads the logged-in user's stored profile into the edit view and sends profile changes as a
 * patch request. getDetail parses the JSON stored under "accountExtra", converts it with
 * AccountUpdateEntity.createUserEntity and delivers it on the Android main thread. updateDetail
 * serializes the edited entity and finishes the screen on success.
 */
package com.qualeno.account.main.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.entity.AccountUpdateEntity;
import com.qualeno.account.main.request.UserDetailRequest;
import com.qualeno.account.main.view.IEditUserInfo;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditUserInfoPresenter extends BasePresenter<IEditUserInfo> {
    public void getDetail() {
        // No subscribeOn is set, so the read and the parse run on the thread that calls getDetail;
        // only the subscriber runs on the main thread.
        Observable.just("")
                .map(s -> {
                    WSCNAccountManager manager = WSCNAccountManager.sharedInstance();
                    if (!manager.isLogined()) {
                        // RxJava 2 map does not accept a null result, so without a login the chain
                        // reaches the error handler, which only dismisses the dialog and leaves
                        // the view without data.
                        return null;
                    }
                    return JSON.parseObject(manager.getData("accountExtra"), AccountInfoEntity.class);
                }).map(AccountUpdateEntity::createUserEntity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    getViewRef().setData(entity);
                    getViewRef().dismissDialog();
                }, throwable -> getViewRef().dismissDialog());
    }

    public void updateDetail(AccountUpdateEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "patch");
        bundle.putString("json", JSON.toJSONString(entity));
        new UserDetailRequest(updateDetailListener, bundle).start();
    }

    private ResponseListener<String> updateDetailListener = new ResponseListener<String>() {
        @Override
        public void onSuccess(String result, boolean isCache) {
            getViewRef().showToast("更新成功");
            getViewRef().dismissDialog();
            getViewRef().finishActivity();
        }

        @Override
        public void onErrorResponse(int code, String message) {
            getViewRef().showToast("更新失败");
            getViewRef().dismissDialog();
        }
    };
}
