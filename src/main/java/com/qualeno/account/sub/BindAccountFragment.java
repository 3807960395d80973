/*
 * Lets the user bind an account by entering a user name and password, which go to
 * BindAccountPresenter once spaces are stripped from the name. Both fields report to
 * afterTextChanged, which enables the bind button only when both are nonblank. On success the
 * returned entity is saved in WSCNAccountManager and the hosting activity is closed. The presenter
 * receives the fragment arguments during doInitData.
 */
package com.qualeno.account.sub;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeno.account.R;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.presenter.BindAccountPresenter;
import com.qualeno.account.sub.view.IBindAccount;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.text.PhoneFormatWatcher;

public class BindAccountFragment extends BaseFragment<IBindAccount, BindAccountPresenter> implements IBindAccount, TextWatcher {
    private String TAG = "BindAccountFragment";


    private EditText userNameEditText;
    private EditText userPassEditText;
    private TextView bindAccountBtn;


    @Override
    public int doGetContentViewId() {
        return R.layout.acc_fragment_bindaccount;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected BindAccountPresenter doGetPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        userNameEditText = (EditText) mViewQuery.findViewById(R.id.user_name);
        userPassEditText = (EditText) mViewQuery.findViewById(R.id.user_pass);

        bindAccountBtn = (TextView) mViewQuery.findViewById(R.id.btn_bind_account);

        userNameEditText.addTextChangedListener(this);
        // Spaces in the name field are stripped wherever its text is read, so spaces that end up
        // in it never reach the presenter.
        userNameEditText.addTextChangedListener(new PhoneFormatWatcher(userNameEditText));

        userPassEditText.addTextChangedListener(this);

        if (bindAccountBtn != null)
            bindAccountBtn.setOnClickListener(this);

        Bundle bundle = getArguments();
        // getArguments returns null when no arguments were set, and the presenter then receives
        // null.
        mPresenter.getDataFromBundle(bundle);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        String userName = userNameEditText.getText().toString();
        String correctOne = "";
        // An empty name stays empty, so the presenter gets an empty string rather than null.
        if (!TextUtils.isEmpty(userName)) {
            correctOne = userName.replace(" ", "");
        }

        // The password is sent exactly as typed, spaces included, although the enable check
        // ignores spaces.
        mPresenter.bindUser(correctOne, userPassEditText.getText().toString());
    }

    /**
     * The index argument does not affect anything; the method just closes the hosting activity.
     */
    public void enterApp(int index) {
        getActivity().finish();
    }

    @Override
    public void onSuccess(AccountEntity entity) {
        // The bound account is stored in the shared manager before the screen closes.
        WSCNAccountManager.sharedInstance().setAccountEntity("", entity);
        enterApp(4);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String userName = userNameEditText.getText().toString();
        String correctOne = "";
        if (TextUtils.isEmpty(userName)) {
            correctOne = "";
        } else {
            correctOne = userName.replace(" ", "");
        }

        String password = userPassEditText.getText().toString().replace(" ", "");
        // Example: name "138 1234 5678" with password "  " strips to "13812345678" and "", so the
        // button stays disabled.
        boolean enable = !TextUtils.isEmpty(correctOne) && !TextUtils.isEmpty(password);

        bindAccountBtn.setEnabled(enable);
    }
}
