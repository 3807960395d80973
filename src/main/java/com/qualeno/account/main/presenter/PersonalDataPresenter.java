/*
 * Presenter for a personal-data screen that binds and unbinds QQ, WeChat and Weibo accounts,
 * changes the avatar and logs out, reporting each outcome to the IPersonalData view. Binding
 * starts a Umeng auth whose onComplete sends a BindSocialRequest. Unbinding shows a confirmation
 * dialog and then sends a DeleteSocialRequest. Both result listeners use mLoginType, written by
 * the most recent click handler, to choose which flag of accountEntity to change, so
 * setAccountEntity is expected to run before any bind flow. An avatar change runs from the gallery
 * result to a crop activity, then through scale, temp PNG, upload token, image upload and finally
 * a user-info update with the returned URL.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.R;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.edit.AccountCropActivity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.request.BindSocialRequest;
import com.qualeno.account.main.request.DeleteSocialRequest;
import com.qualeno.account.main.request.LogoutRequest;
import com.qualeno.account.main.request.UpdateUserInfoRequest;
import com.qualeno.account.main.request.UploadImageApi;
import com.qualeno.account.main.view.IPersonalData;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.UploadTokenApi;
import com.qualeno.helper.utils.file.BitmapUtils;
import com.qualeno.helper.utils.file.FileUtil;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.rpc.manager.SevenBullConstants;
import com.qualeno.share.UmengSocialHelper;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class PersonalDataPresenter extends BasePresenter<IPersonalData> {
    public static final String TAG = PersonalDataPresenter.class.getSimpleName();
    /**
     * Set when the unbind dialog is cancelled; the next onDeleteSocial call clears it and returns
     * without showing a dialog, so exactly one following call is ignored.
     */
    private boolean reset;
    /**
     * 1 is Weibo, 2 is QQ, 3 is WeChat; only the onBind*Click methods set it, and the bind and
     * delete listeners read it when their request finishes.
     */
    private int mLoginType;
    private String mUid;
    private String mToken;
    private String mOpenId;
    private String mUsername;

    private AccountInfoEntity accountEntity;

    public void getUserInfo(ResponseListener<AccountInfoEntity> accountResponseListener) {
        WSCNAccountManager.sharedInstance().syncUserInfo(accountResponseListener);
    }


    /**
     * Success and error are handled the same way: local logout, close the progress dialog and tell
     * the view, so the user is logged out locally even if the server call fails.
     */
    private ResponseListener logoutListener = new ResponseListener() {
        @Override
        public void onSuccess(Object o, boolean isCache) {
            getViewRef().showToast("退出成功");
            WSCNAccountManager.sharedInstance().logout();
            getViewRef().dismissDialog();
            getViewRef().logoutSuccess();
        }

        @Override
        public void onErrorResponse(int code, String msg) {
            getViewRef().showToast("退出成功");
            WSCNAccountManager.sharedInstance().logout();
            getViewRef().dismissDialog();
            getViewRef().logoutSuccess();
        }
    };

    private ResponseListener<String> deleteListener = new ResponseListener<String>() {
        @Override
        public void onSuccess(String obj, boolean isCache) {
            // An mLoginType outside 1 to 3 changes no flag, but the checkboxes are still redrawn
            // from the entity.
            if (mLoginType == 1) {
                accountEntity.weibo_bind = false;
            } else if (mLoginType == 3) {
                accountEntity.weixin_bind = false;
            } else if (mLoginType == 2) {
                accountEntity.qq_bind = false;
            }
            getViewRef().resetCheckBox(accountEntity);
            getViewRef().showToast("解除绑定成功");
            getViewRef().dismissDialog();
        }

        @Override
        public void onErrorResponse(int code, String msg) {
            getViewRef().showToast("解除绑定失败");
            getViewRef().dismissDialog();
        }
    };

    private ResponseListener<String> bindListener = new ResponseListener<String>() {
        @Override
        public void onSuccess(String obj, boolean isCache) {
            if (mLoginType == 1) {
                accountEntity.weibo_bind = true;
            } else if (mLoginType == 3) {
                accountEntity.weixin_bind = true;
            } else if (mLoginType == 2) {
                accountEntity.qq_bind = true;
            }
            MToastHelper.toast("绑定成功");
            getViewRef().resetCheckBox(accountEntity);
            getViewRef().dismissDialog();
        }

        @Override
        public void onErrorResponse(int code, String msg) {
            // The entity is left unchanged on failure, so redrawing it returns the toggle to its
            // earlier state.
            getViewRef().resetCheckBox(accountEntity);
            getViewRef().dismissDialog();
        }
    };

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            getViewRef().showDialog();
            Bundle login_bundle = new Bundle();
            mToken = map.get("access_token");
            mUid = map.get("uid");
            mUsername = map.get("name");
            // When the auth map has no "openid" entry, the uid is sent as the open id instead.
            mOpenId =  map.get("openid") == null ? mUid : map.get("openid");
            login_bundle.putString("open_id", mOpenId);
            login_bundle.putString("access_token", mToken);
            login_bundle.putString("remoteUserName", mUsername);
            login_bundle.putString("platform", share_media.name());
            BindSocialRequest bindSocialRequest = new BindSocialRequest(bindListener, login_bundle);
            bindSocialRequest.start();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the part after the last full-width colon of the message's second
            // space-separated word, e.g. "a b：c" gives "c"; a null message or one with fewer than
            // two words throws, is caught, and no toast appears.
            try {
                String errorMsg = throwable.getMessage();
                String splits[] = errorMsg.split(" ");
                String message = splits[1];
                String spl[] = message.split("：");
                MToastHelper.showToast(spl[spl.length -1]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            getViewRef().resetCheckBox(accountEntity);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            getViewRef().resetCheckBox(accountEntity);
        }
    };

    /**
     * If QQ is already bound, the click leads to the unbind confirmation; otherwise auth starts
     * only when isClick is false, and isClick true just returns.
     */
    public void onBindQQClick(Activity activity, boolean isClick) {
        mLoginType = 2;
        if (accountEntity != null && accountEntity.qq_bind) {
            onDeleteSocial(activity, "tencent");
        } else {
            if (isClick) {
                return;
            }
            UmengSocialHelper.thridLogin(activity, SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    public void onBindWeixinClick(Activity activity, boolean isClick) {
        mLoginType = 3;
        if (accountEntity != null && accountEntity.weixin_bind) {
            onDeleteSocial(activity, "wechat");
        } else {
            if (isClick) {
                return;
            }
            UmengSocialHelper.thridLogin(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    public void onBindWeiboClick(Activity activity, boolean isClick) {
        mLoginType = 1;
        if (accountEntity != null && accountEntity.weibo_bind) {
            onDeleteSocial(activity, "weibo");
        } else {
            if (isClick) {
                return;
            }
            UmengSocialHelper.thridLogin(activity, SHARE_MEDIA.SINA, umAuthListener);
        }
    }

    /**
     * The adapterKey passed in ("tencent", "wechat" or "weibo") is sent unchanged as the
     * DeleteSocialRequest argument once the user confirms.
     */
    private void onDeleteSocial(Activity activity,String adapterKey) {
        if (reset) {
            reset = false;
            return;
        }
        new AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setMessage("是否解绑")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteSocial(adapterKey);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling leaves the account bound, so the checkbox is redrawn from the
                    // entity and the reset flag makes the next onDeleteSocial call return early.
                    reset = true;
                    getViewRef().resetCheckBox(accountEntity);
                }).show();

    }


    public void deleteSocial(String s) {
        // The progress dialog shown here is closed by deleteListener on both success and failure.
        getViewRef().showDialog();
        Bundle bundle = new Bundle();
        bundle.putString("adapterKey", s);
        DeleteSocialRequest deleteSocialRequest = new DeleteSocialRequest(deleteListener, bundle);
        deleteSocialRequest.start();
    }


    /**
     * The gallery result is forwarded to the crop screen, and only the crop result triggers the
     * upload.
     */
    public static int REQUEST_CODE_GALLEY = 1000;
    public static int REQUEST_CODE_CROP = 1001;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // -1 equals Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == REQUEST_CODE_CROP) {

            // The crop screen returns the cropped file path in the "path" extra; the view shows
            // the local image right away, before the upload finishes.
            String path = data.getStringExtra("path");
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            uploadImage(bitmap);
            getViewRef().setAvatar(path);
        } else if (requestCode == REQUEST_CODE_GALLEY) {
            // The gallery result's extras are passed straight on to the crop activity.
            ActivityHelper.startActivityForResult(activity, AccountCropActivity.class, REQUEST_CODE_CROP, data.getExtras());
        }
    }

    /**
     * Path of the temporary PNG, shared with uploadResponse so the file can be deleted once the
     * upload or update finishes.
     */
    private String fileName;

    private void uploadImage(Bitmap bitmap) {
        // No scheduler is set, so the scale, save and token request run synchronously on the
        // calling thread.
        Observable.just(bitmap)
                .map(bitmap1 -> {
                    bitmap1 = BitmapUtils.imageZoom(bitmap1);
                    // Name built from the SD-card path, the cache suffix and the current time in
                    // milliseconds, giving a new file on each upload.
                    fileName = String.format("%s%s%s.png", FileUtil.SDCARD_PAHT, FileUtil.CACHE_FILE_SUFFIX
                            , System.currentTimeMillis());
                    BitmapUtils.saveImage(bitmap1, fileName, 100);
                    return fileName;
                })
                .subscribe(s -> new UploadTokenApi(new ResponseListener<String>() {
                    @Override
                    public void onSuccess(String obj, boolean isCache) {
                        try {
                            JSONObject uploadImage = new JSONObject(obj);
                            // Key and token are stored in static SevenBullConstants fields before
                            // UploadImageApi starts.
                            SevenBullConstants.QiniuKey = uploadImage.optString("qiniu_key");
                            SevenBullConstants.QiniuToken = uploadImage.optString("qiniu_token");
                            // The public URL is kept for uploadResponse, which writes it into the
                            // user profile after the upload.
                            uploadImageUrl = uploadImage.optString("qiniu_url");
                            Bundle bundle = new Bundle();
                            bundle.putString("file", s);
                            new UploadImageApi(uploadResponse, bundle).start();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onErrorResponse(int code, String msg) {
                        MToastHelper.showToast("上传失败");
                        // If the token request fails, the temporary file is deleted and nothing is
                        // uploaded.
                        FileUtil.deleteFile(s);
                    }
                }).start());
    }

    String uploadImageUrl;
    /**
     * After the image upload succeeds, the stored URL is sent as the "avatar" field; only a
     * successful update stores the avatar in the account manager and deletes the temporary file.
     */
    ResponseListener<String> uploadResponse = new ResponseListener<String>() {
        @Override
        public void onSuccess(String obj, boolean isCache) {
            Bundle params = new Bundle();
            params.putString("avatar", uploadImageUrl);
            new UpdateUserInfoRequest(new ResponseListener<String>() {
                @Override
                public void onSuccess(String obj, boolean isCache) {
                    getViewRef().dismissDialog();
                    MToastHelper.showToast("修改头像成功");
                    WSCNAccountManager.sharedInstance().setData("avatar", uploadImageUrl);
                    FileUtil.deleteFile(fileName);
                }

                @Override
                public void onErrorResponse(int code, String msg) {
                    getViewRef().dismissDialog();
                }
            }, params).start();
        }

        @Override
        public void onErrorResponse(int code, String msg) {
            MToastHelper.showToast("上传失败");
            FileUtil.deleteFile(fileName);
        }
    };

    public AccountInfoEntity getAccountEntity() {
        return accountEntity;
    }

    public void setAccountEntity(AccountInfoEntity accountEntity) {
        this.accountEntity = accountEntity;
    }

    /**
     * The outcome is handled by logoutListener, which logs out locally whether or not the request
     * succeeds.
     */
    public void logout(){
        LogoutRequest logoutRequest = new LogoutRequest(logoutListener);
        logoutRequest.start();
    }
}
