/*
 * Runs the phone registration screen: a country code, phone number, message code and password go
 * to RegisterPresenter. Clicks build one phone string from the country code and the number with
 * its spaces removed, then hand it to the presenter. Results come back through onMsgSuccess,
 * onError and onSuccess. afterTextChanged enables the register button only for usable input.
 * msgCountDownEnd, set when a code is sent, stops typing from re-enabling the send button during
 * the 60-second wait.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kronos.router.BindRouter;
import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.RegisterPresenter;
import com.qualeno.account.main.view.IRegisterPresenter;
import com.qualeno.account.sub.dialog.SelectCountryRegionDialog;
import com.qualeno.account.sub.utils.MsgCountDownTimer;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.text.PhoneFormatWatcher;
import com.qualeno.helper.utils.text.StringUtils;

@BindRouter(urls = {"wscn://qualeno.com/register"})
public class RegisterActivity extends BaseActivity<IRegisterPresenter, RegisterPresenter> implements  IRegisterPresenter , TextWatcher {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.msgEditText)
    EditText msgEditText;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R2.id.loginTv)
    TextView loginTv;
    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;
    CountDownTimer countDownTimer;
    // Elapsed-realtime moment when the send cooldown ends. It is 0 until the first send, so the
    // send button can be enabled from the start.
    private long msgCountDownEnd;
    private SelectCountryRegionDialog selectCountryRegionDialog;
    @BindView(R2.id.countryIdTv)
    TextView tvCountryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setSwipeBackEnable(false);
    }

    @Override
    public void onSuccess() {
        // Asks AppManager to finish LoginActivity as well before this screen closes.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onMsgSuccess() {
        sendMsgBtn.setEnabled(false);
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. For
        // example, a code sent at 10,000 ms keeps edits from unlocking the button until 70,000 ms.
        msgCountDownEnd = SystemClock.elapsedRealtime() + 60*1000L;
        // Cancels any running timer so two timers never drive the same button.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer = new MsgCountDownTimer(sendMsgBtn, 60*1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer ticks against the button of a destroyed screen.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onError() {
        // Re-enables sending at once so the user can retry after a failure.
        sendMsgBtn.setEnabled(true);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_register;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        // The formatting watcher is registered before this activity, so it receives each change
        // first.
        userNameEdit.addTextChangedListener(new PhoneFormatWatcher(userNameEdit));
        userNameEdit.addTextChangedListener(this);
        msgEditText.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    protected RegisterPresenter doGetPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R2.id.sendMsgBtn, R2.id.loginTv, R2.id.login_textview, R2.id.close_iconview, R2.id.countryId_layout})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        String usernameStr = this.userNameEdit.getText().toString();
        // Removes spaces, e.g. "138 0000 0000" becomes "13800000000". Empty input gives an empty
        // string.
        String phonenumberStr = !TextUtils.isEmpty(usernameStr) ? usernameStr.replace(" ", "") : "";
        // Joins the country code text from tvCountryId with the cleaned number through
        // StringUtils.combineString.
        String phoneString = StringUtils.combineString(tvCountryId.getText().toString(), phonenumberStr);
        if (viewId == R.id.sendMsgBtn) {
            this.mPresenter.checkMobile(phoneString);
        } else if (R.id.loginTv == viewId) {
            this.mPresenter.doSendRequestToServer(phoneString, this.passwordEdit.getText().toString(), this.msgEditText.getText().toString());
        } else if (viewId == R.id.login_textview) {
            RouterHelper.open("wscn://qualeno.com/login");
        } else if (viewId == R.id.close_iconview) {
            this.finish();
        } else if (viewId == R.id.countryId_layout) {
            // The dialog is created once and reused. Its callback writes the chosen entry's phone
            // format into tvCountryId.
            if (selectCountryRegionDialog == null) {
                selectCountryRegionDialog = new SelectCountryRegionDialog();
                selectCountryRegionDialog.setSelectCountryCallback((select)-> {
                    tvCountryId.setText(select.getPhoneFormat());
                });
            }
            // Skips show while the dialog is already added, so repeated taps do not add it twice.
            if (!selectCountryRegionDialog.isAdded()) {
                selectCountryRegionDialog.show(getSupportFragmentManager(), null);
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String userName = userNameEdit.getText().toString();
        String msg = msgEditText.getText().toString();
        String password = passwordEdit.getText().toString();
        // Registering needs all three fields filled and a password of at least 6 characters:
        // "abc12" (5) stays disabled, "abc123" (6) enables it.
        boolean canLogin = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(msg)&& password.length()>5;
        loginTv.setEnabled(canLogin);
        // While the cooldown runs, edits leave the send button in the state the timer set.
        if (SystemClock.elapsedRealtime() >= msgCountDownEnd) {
            sendMsgBtn.setEnabled(!TextUtils.isEmpty(userName));
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }
}
