/*
 * Shows a username and password login form and sends a LoginRequest when the login view is tapped.
 * doInitSubViews binds the views with ButterKnife and only then calls addListener, so the watchers
 * and click handlers always find bound fields. The login button is enabled only while both fields
 * are filled and the password has more than five characters. A tap goes through onClick, which
 * strips spaces from the username, then to doLogin, which validates the input, shows a shared
 * loading dialog and, on success, stores the account and forwards loginTv to the external
 * listener.
 */
package com.qualeno.account.sub;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.request.LoginRequest;
import com.qualeno.account.sub.dialog.SelectCountryRegionDialog;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.dialog.LoadingDialogFragment;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.text.PhoneFormatWatcher;
import com.qualeno.rpc.ResponseListener;

public class LoginFragment extends BaseFragment implements TextWatcher {
    /**
     * Receives clicks from the fast-login and forgot-password views, and is called with loginTv
     * after a successful login, so the caller tells the cases apart by the view it is passed.
     */
    public View.OnClickListener listener;
    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R2.id.fastLoginTv)
    TextView fastLoginTv;
    @BindView(R2.id.forgetPassTv)
    TextView forgetPassTv;
    @BindView(R2.id.loginTv)
    TextView loginTv;
    @BindView(R2.id.countryId_layout)
    LinearLayout layoutCountryId;
    @BindView(R2.id.countryIdTv)
    TextView tvCountryId;
    /**
     * Created on the first tap on the country row and reused after that, so its selection callback
     * is registered only once.
     */
    SelectCountryRegionDialog selectCountryRegionDialog;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_fragment_login;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        ButterKnife.bind(this, contentView);
        addListener();
    }

    private void addListener() {
        // This fragment watches both fields and rechecks whether the button is enabled after every
        // edit.
        userNameEdit.addTextChangedListener(this);
        userNameEdit.addTextChangedListener(new PhoneFormatWatcher(userNameEdit));
        passwordEdit.addTextChangedListener(this);
        // The listener is checked only at this point, so it must be set before the views are
        // initialised for these two views to respond; doLogin reads the field later, when a
        // response arrives.
        if (listener != null) {
            fastLoginTv.setOnClickListener(listener);
            forgetPassTv.setOnClickListener(listener);
        }
        layoutCountryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCountryRegionDialog == null) {
                    selectCountryRegionDialog = new SelectCountryRegionDialog();
                    selectCountryRegionDialog.setSelectCountryCallback(new SelectCountryRegionDialog.onSelectCountry() {
                        @Override
                        public void selectCountry(CountryPhoneCodeEntity countryPhoneCodeEntity) {
                            // The chosen code is written only to tvCountryId; doLogin reads
                            // nothing from it.
                            tvCountryId.setText(countryPhoneCodeEntity.getPhoneFormat());
                        }
                    });
                }
                // The isAdded check keeps a repeated tap from showing the dialog again while it is
                // already up.
                if (!selectCountryRegionDialog.isAdded()) {
                    selectCountryRegionDialog.show(getFragmentManager(), null);
                }
            }
        });
    }

    public void doLogin(final String userName, final String password) {
        // checkData returns an empty string when both values are present, so any non-empty result
        // is the message to show instead of sending the request.
        String checkStr = checkData(userName, password);
        if (!TextUtils.isEmpty(checkStr)) {
            MToastHelper.showToast(checkStr);
        } else {
            // The loading dialog is created once and reused across attempts, and isAdded keeps a
            // second tap from showing it twice.
            if (loadingFragment == null) {
                loadingFragment = new LoadingDialogFragment();
            }
            if (!loadingFragment.isAdded()) {
                loadingFragment.show(getFragmentManager(), null);
            }
            // The credentials reach LoginRequest in a Bundle under the keys userName and password.
            Bundle bundle = new Bundle();
            bundle.putString("userName", userName);
            bundle.putString("password", password);
            new LoginRequest(new ResponseListener<AccountEntity>() {
                @Override
                public void onSuccess(AccountEntity accountEntity, boolean isCache) {
                    if (loadingFragment.isAdded()) {
                        loadingFragment.dismiss();
                    }
                    // The password typed by the user is passed along with the returned account
                    // entity.
                    WSCNAccountManager.sharedInstance().setAccountEntity(password, accountEntity);
                    if (listener != null) {
                        listener.onClick(loginTv);
                    }
                }

                @Override
                public void onErrorResponse(int error, String message) {
                    if (loadingFragment.isAdded()) {
                        loadingFragment.dismiss();
                    }
                }
            }, bundle).start();
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R2.id.loginTv)
    public void onClick() {
        String name = userNameEdit.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            name = name.replace(" ", "");
        }

        String password = passwordEdit.getText().toString();
        doLogin(name, password);
    }

    /**
     * Shared by doLogin and both of its response callbacks, which dismiss it only if it is still
     * added.
     */
    private LoadingDialogFragment loadingFragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read instead of s, because this one watcher serves both EditTexts.
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // For example, any username with the password "12345" (five characters) keeps the button
        // disabled, while "123456" enables it. checkData does not enforce this length.
        boolean isEnable = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && password.length() > 5;
        loginTv.setEnabled(isEnable);
    }

    public String checkData(String userName, String password) {
        // The username is checked before the password, and the first failure's message is
        // returned.
        if (TextUtils.isEmpty(userName)) {
            return "账号不能为空，请输入用户名或邮箱！";
        } else if (TextUtils.isEmpty(password)) {
            return "密码不能为空！";
        }
        return "";
    }
}
