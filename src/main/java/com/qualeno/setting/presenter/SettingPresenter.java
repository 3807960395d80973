/*
 * Drives two settings actions. cleanCache deletes all DownloadRealmEntity rows in one Realm
 * transaction and then clears the image disk cache. logout sends a logout request, and on success
 * or error alike it shows the same toast, logs the account out locally and calls the view's
 * logSuccess.
 */
package com.qualeno.setting.presenter;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.request.LogoutRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.data.table.DownloadRealmEntity;
import com.qualeno.global.utils.ImageCacheUtil;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

import io.realm.Realm;

public class SettingPresenter extends BasePresenter<ISetting> {

    public void cleanCache() {
        Realm db = Realm.getDefaultInstance();
        try {
            // Deletes every stored download row inside one transaction, so rows are removed all
            // together or none are.
            db.executeTransaction(realm -> realm.where(DownloadRealmEntity.class).findAll().deleteAllFromRealm());
        } finally {
            // Closes the Realm instance even if the transaction throws, so it is always released.
            db.close();
        }
        // Runs only after the Realm step finished without throwing.
        ImageCacheUtil.clearImageDiskCache();
    }

    public void logout() {
        LogoutRequest logoutRequest = new LogoutRequest(new ResponseListener() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                MToastHelper.showToast("退出成功");
                WSCNAccountManager.sharedInstance().logout();
                getViewRef().logSuccess();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                // An error gets the same handling as success, so the local account is logged out
                // whether or not the server request worked.
                MToastHelper.showToast("退出成功");
                WSCNAccountManager.sharedInstance().logout();
                getViewRef().logSuccess();
            }
        });

        logoutRequest.start();
    }
}
