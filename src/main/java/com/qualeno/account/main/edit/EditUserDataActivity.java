/*
 * Shows the signed-in user's profile and routes each row tap to the screen or presenter call that
 * edits it. Setup binds the views, registers this activity as the click listener for every row,
 * shows a progress dialog and asks PersonalDataPresenter for the user info, with this activity as
 * the ResponseListener. onSuccess or onErrorResponse closes the dialog and either fills the rows
 * or switches to an error view. Results from child screens come back through onActivityResult and
 * either update a row directly or trigger a reload. The loaded AccountInfoEntity is stored in the
 * presenter, and later taps on the phone and email rows read it from there.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import com.umeng.socialize.UMShareAPI;
import com.qualeno.account.AccountConst;
import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.presenter.PersonalDataPresenter;
import com.qualeno.account.main.view.IPersonalData;
import com.qualeno.account.main.widget.BindCheckBox;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.global.utils.AvatarDefaultUtil;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.rpc.ResponseListener;

public class EditUserDataActivity extends BaseActivity<IPersonalData, PersonalDataPresenter> implements IPersonalData, ResponseListener<AccountInfoEntity> {
    @BindView(R2.id.headImg)
    WscnImageView headImg;
    @BindView(R2.id.headPic)
    SettingItemView headPic;
    @BindView(R2.id.userName)
    SettingItemView userName;
    @BindView(R2.id.nickName)
    SettingItemView nickName;
    @BindView(R2.id.bindTel)
    SettingItemView bindTel;
    @BindView(R2.id.bindMail)
    SettingItemView bindMail;
    @BindView(R2.id.revisePassword)
    SettingItemView revisePassword;

    @BindView(R2.id.weixin)
    BindCheckBox weixin;
    @BindView(R2.id.qq)
    BindCheckBox qq;
    @BindView(R2.id.sina)
    BindCheckBox sina;

    @BindView(R2.id.logout)
    SettingItemView logout;

    @BindView(R2.id.edit_more)
    SettingItemView editMore;
    @BindView(R2.id.edit_desc)
    SettingItemView editDesc;
    @BindView(R2.id.logout_button)
    TextView btLogout;
    /**
     * Introduction text from the most recent successful load, passed to EditDescActivity. It stays
     * null until onSuccess runs.
     */
    String desc;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_personal_data;
    }

    @Override
    protected PersonalDataPresenter doGetPresenter() {
        return new PersonalDataPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        // Views are bound before addListener runs, because addListener calls methods on the bound
        // fields.
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        addListener();
        // This dialog is closed by dismissDialog in onSuccess or in onErrorResponse.
        showDialog();
        mPresenter.getUserInfo(this);
    }

    private void addListener() {
        editMore.setOnClickListener(this);
        headPic.setOnClickListener(this);
        nickName.setOnClickListener(this);
        bindMail.setOnClickListener(this);
        bindTel.setOnClickListener(this);
        revisePassword.setOnClickListener(this);
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        logout.setOnClickListener(this);
        // The retry action on the network error view repeats the same load that setup starts.
        viewManager.setNetErrorListener(v -> mPresenter.getUserInfo(this));
        btLogout.setOnClickListener(this);
        editDesc.setOnClickListener(this);
        // The cancel view is not a bound field, so it is looked up directly. Its tap closes the
        // screen through the overridden finish.
        findViewById(R.id.cancel_textview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (R.id.edit_more == id) {
            ActivityHelper.startActivity(this, EditUserInfoActivity.class);

        } else if (R.id.headPic == id) {
            onAvatarClick();

        } else if (R.id.nickName == id) {
            Bundle bundle = new Bundle();
            // The current nickname is passed under key "nickName" with request code 1002.
            // onActivityResult reads the new name back only when the result code is 1000.
            bundle.putString("nickName", nickName.getRightText().trim());
            ActivityHelper.startActivityForResult(this, EditNickNameActivity.class, 1002, bundle);

        } else if (R.id.bindTel == id) {
            Bundle bundle = new Bundle();
            // The phone editor is started with the same request code as the email editor. A
            // RESULT_OK for that code makes onActivityResult reload the user info.
            bundle.putString("mobile", mPresenter.getAccountEntity().mobile);
            ActivityHelper.startActivityForResult(this, EditTelActivity.class, AccountConst.BIND_MAIL_REQUEST_CODE, bundle);

        } else if (R.id.bindMail == id) {
            Bundle bundle = new Bundle();
            bundle.putString("email", mPresenter.getAccountEntity().email);
            ActivityHelper.startActivityForResult(this, EditMailActivity.class, AccountConst.BIND_MAIL_REQUEST_CODE, bundle);

        } else if (R.id.revisePassword == id) {
            ActivityHelper.startActivity(this, EditPassWordActivity.class);

        } else if (R.id.logout == id || R.id.logout_button == id) {
            // The dialog is shown before the logout request. When the presenter reports success,
            // logoutSuccess closes the screen.
            showDialog();
            mPresenter.logout();

        } else if (R.id.qq == id) {
            // Each third-party checkbox passes its checked state at the moment of the tap, and the
            // presenter decides whether to bind or unbind.
            mPresenter.onBindQQClick(this, qq.isChecked());
        } else if (R.id.weixin == id) {
            mPresenter.onBindWeixinClick(this, weixin.isChecked());
        } else if (R.id.sina == id) {
            mPresenter.onBindWeiboClick(this, sina.isChecked());

        } else if (R.id.edit_desc == id) {
            Bundle bundle = new Bundle();
            bundle.putString("introduce", desc);
            ActivityHelper.startActivity(this, EditDescActivity.class, bundle);

        } else if (R.id.cancel_textview == id) {
            finish();
        }
    }

    private void onAvatarClick() {
        // The gallery's result returns with REQUEST_CODE_GALLEY, which onActivityResult hands to
        // the presenter.
        ActivityHelper.startActivityForResult(this,
                PhotoSelectActivity.class,
                PersonalDataPresenter.REQUEST_CODE_GALLEY);
    }

    @Override
    public void showToast(String msg) {
        MToastHelper.showToast(msg);
    }

    @Override
    public void setAvatar(String url) {
        // Observers registered for UPDATE_AVATAR_SUCCESS are told the new URL before this screen
        // reloads its own avatar image.
        ObserverManger.getInstance().notifyObserver(AccountEventIds.UPDATE_AVATAR_SUCCESS, url);
        ImageLoadManager.loadCircleImage(url, headImg, AvatarDefaultUtil.getDefaultAvatarId(), 2);
    }

    @Override
    public void logoutSuccess() {
        finish();
    }

    @Override
    public void resetCheckBox(AccountInfoEntity userInfo) {
        // The checkboxes mirror the bind flags in userInfo. If userInfo is null, the
        // NullPointerException is caught and printed, and the boxes keep their state.
        try {
            if (userInfo.qq_bind) qq.setChecked(true);
            else qq.setChecked(false);
            if (userInfo.weixin_bind) weixin.setChecked(true);
            else weixin.setChecked(false);
            if (userInfo.weibo_bind) sina.setChecked(true);
            else sina.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK sees every result first, so that third-party authorisation started by the
        // bind checkboxes can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == 1000 && data != null) {
            String nickName = data.getStringExtra("nickName");
            this.nickName.setRightText(nickName);
        } else if (requestCode == PersonalDataPresenter.REQUEST_CODE_GALLEY
                || requestCode == PersonalDataPresenter.REQUEST_CODE_CROP) {
            // Both the gallery pick and the crop step go to the presenter behind a progress
            // dialog.
            showDialog();
            mPresenter.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == AccountConst.BIND_MAIL_REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getUserInfo(this);
        } else super.onActivityShareResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(AccountInfoEntity userInfo, boolean fromCache) {
        dismissDialog();
        viewManager.showContentView();
        // The entity is stored first so that later taps on the phone and email rows read this
        // data.
        mPresenter.setAccountEntity(userInfo);
        resetCheckBox(userInfo);
        nickName.setRightText(userInfo.display_name);
        userName.setRightText(userInfo.username);
        desc = userInfo.introduction;
        // A 0 placeholder is passed here, while setAvatar passes the default avatar id. A failed
        // load therefore looks different on the two paths.
        ImageLoadManager.loadCircleImage(userInfo.avatar, headImg, 0, 0);
        updateTelMail(userInfo);
    }

    private void updateTelMail(AccountInfoEntity userInfo) {
        // The phone and email rows are only refreshed when the account manager reports a login.
        // Otherwise they keep whatever text they already show.
        if (WSCNAccountManager.sharedInstance().isLogined()) {
            updateTel(userInfo);
            updateMail(userInfo);
        }
    }


    private void updateMail(AccountInfoEntity userInfo) {
        if (!TextUtils.isEmpty(userInfo.email)) {

            bindMail.setLeftText("修改邮箱");
            String userAccount = userInfo.email;
            if (userAccount.trim().length() > 0) {
                int index = userAccount.indexOf("@");
                if (index != -1) {
                    if (index < 4) {
                        bindMail.setRightText("****" + userAccount.substring(index));
                    } else {
                        bindMail.setRightText(
                                userAccount.substring(0, 3) + "****" + userAccount.substring(index));
                    }
                }
            }
        } else {
            bindMail.setLeftText("绑定邮箱");
            bindMail.setRightText("");
        }

    }


    private void updateTel(AccountInfoEntity userInfo) {
        String mobile = userInfo.mobile;
        if (TextUtils.isEmpty(mobile)) {
            bindTel.setLeftText("绑定手机号");
            bindTel.setRightText("立即绑定");
        } else {
            bindTel.setLeftText("解绑手机号");
            // The first argument reduces to substring(0, 3), so the first three digits and
            // everything from index 7 are kept. For example, "13812345678" becomes "138****5678".
            bindTel.setRightText(mobile.substring(0, mobile.length() - mobile.substring(3).length()) + "****" +
                    mobile.substring(7));
        }
    }

    @Override
    public void onErrorResponse(int code, String message) {
        dismissDialog();
        // Code 600 selects the network error view, whose retry action reloads. Any other code
        // shows the generic load error view.
        if (code == 600) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    public void finish() {
        // Every exit, including cancel and logout, reports RESULT_OK to whichever screen started
        // this one.
        setResult(RESULT_OK);
        super.finish();
    }
}
