/*
 * Binds an existing account to a third-party login. It keeps the token, adapter key and openId
 * taken from the incoming Bundle, adds the user's credentials, and sends them all in one
 * BindTokenRequest. The result goes to the IBindAccount view.
 */
package com.qualeno.account.sub.presenter;

import android.os.Bundle;

import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.api.BindTokenRequest;
import com.qualeno.account.sub.view.IBindAccount;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.ResponseListener;

public class BindAccountPresenter extends BasePresenter<IBindAccount> {
    private String mToken;
    private String mAdapterKey;
    private String openId;

    /**
     * Must run before bindUser. Otherwise the three values sent by bindUser are null.
     */
    public void getDataFromBundle(Bundle bundle) {
        mToken = bundle.getString("token");
        mAdapterKey = bundle.getString("adapterKey");
        openId = bundle.getString("openId");
    }

    public void bindUser(String identify, String password) {
        Bundle bundle = new Bundle();
        bundle.putString("identify", identify);
        bundle.putString("password", password);
        bundle.putString("token", mToken);
        bundle.putString("adapterKey", mAdapterKey);
        bundle.putString("openId", openId);
        new BindTokenRequest(new ResponseListener() {
            @Override
            public void onSuccess(Object data, boolean isCache) {
                // The response data is cast to AccountEntity and passed to the view.
                getViewRef().onSuccess((AccountEntity) data);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                getViewRef().onError(errorMessage);
            }
        }, bundle).start();
    }
}
