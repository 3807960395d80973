/*
 * Handles cache clearing and profile display for the user page. cleanCache deletes every stored
 * download record from Realm and then clears the image disk cache. getUserInfo shows the locally
 * stored user at once and, when online, refreshes it through the account manager.
 */
package com.qualeno.find.Main.presenter;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.data.table.DownloadRealmEntity;
import com.qualeno.find.Main.help.AccountHelper;
import com.qualeno.find.Main.view.UserCallBack;
import com.qualeno.global.utils.ImageCacheUtil;
import com.qualeno.rpc.ResponseListener;

import io.realm.Realm;

public class UserPresenter extends BasePresenter<UserCallBack> {
    public void cleanCache() {
        // Try-with-resources closes this Realm instance after the transaction, whether or not the
        // transaction throws.
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction((realm) -> {
                realm.where(DownloadRealmEntity.class).findAll().deleteAllFromRealm();
            });
        }
        ImageCacheUtil.clearImageDiskCache();
    }

    public void getUserInfo(boolean isHasNet) {
        AccountInfoEntity infoEntity = AccountHelper.getCurUserEntity();
        getViewRef().bindUser(infoEntity);

        if (isHasNet) {
            WSCNAccountManager.sharedInstance().syncUserInfo(new ResponseListener<AccountInfoEntity>() {

                @Override
                public void onSuccess(AccountInfoEntity data, boolean isFromCache) {
                    // The callback's data is not bound directly; the current user is read again
                    // from AccountHelper after the sync. A failed sync leaves the earlier local
                    // user on screen.
                    AccountInfoEntity infoEntity = AccountHelper.getCurUserEntity();
                    getViewRef().bindUser(infoEntity);
                }

                @Override
                public void onErrorResponse(int code, String msg) {

                }
            });
        }
    }
}
