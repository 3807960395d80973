/*
 * Logs in by emailed code: the user enters an address, asks LoginCaptchaPresenter to send a code,
 * then submits address and code to fastLogin with type "email". Views are bound by ButterKnife in
 * doInitSubViews, which must run before any click or text event. The text watcher enables the
 * login button only when both fields are nonblank. Presenter callbacks start a 60 second cooldown
 * on the send button, unlock the email field after a failed send, and after login notify the
 * optional listener and finish the activity.
 */
package com.qualeno.account.sub;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.sub.presenter.LoginCaptchaPresenter;
import com.qualeno.account.sub.utils.MsgCountDownTimer;
import com.qualeno.account.sub.view.LoginCaptchaCallBack;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.text.TextUtil;

public class EmailLoginFragment extends BaseFragment<LoginCaptchaCallBack, LoginCaptchaPresenter> implements LoginCaptchaCallBack, TextWatcher {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;

    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;

    @BindView(R2.id.loginTv)
    TextView loginTv;

    CountDownTimer countDownTimer;
    public View.OnClickListener listener;


    @Override
    protected LoginCaptchaPresenter doGetPresenter() {
        return new LoginCaptchaPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_fragment_login_email;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Binding must come before the next lines, which use the bound fields.
        ButterKnife.bind(this, view);
        sendMsgBtn.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        userNameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The address is read untrimmed, while the code is trimmed before checking.
        String userName = userNameEdit.getText().toString();
        if (id == R.id.sendMsgBtn) {
            responseToSendEmail(userName);
        } else if (id == R.id.loginTv) {
            responseToLoginTv(userName);
        }
    }

    private void responseToLoginTv(String userName) {
        String pass = passwordEdit.getText().toString().trim();
        // Each check returns true after showing its own toast, so the address is checked first and
        // at most one message appears.
        if (checkEmail(userName))
            return;
        if (checkCapture(pass))
            return;
        mPresenter.fastLogin(userName, pass, "email");

    }

    private void responseToSendEmail(String userName) {
        if (checkEmail(userName))
            return;
        // The email field stays locked while a send is pending; onMsgSendFailed unlocks it, and
        // nothing in this class unlocks it after a successful send.
        userNameEdit.setEnabled(false);
        mPresenter.sendEMailMsg(userName);
    }

    /**
     * Returns true, after a toast saying the code may not be empty, when the code is empty; false
     * means it may be used.
     */
    private boolean checkCapture(String pass) {
        if (TextUtils.isEmpty(pass)) {
            MToastHelper.showToast("验证码输入不能为空，请重新输入");
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast for an empty address or one that fails TextUtil.regexCheckEmail;
     * false means it passed both.
     */
    private boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            MToastHelper.showToast("邮箱输入不能为空，请重新输入");
            return true;
        }

        if (!TextUtil.regexCheckEmail(email)) {
            MToastHelper.showToast("邮箱格式有误，请重新输入");
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for either field and updates only the login button; the send button is left to the
     * countdown callbacks.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String userName = userNameEdit.getText().toString();
        String correctOne = "";
        if (TextUtils.isEmpty(userName)) {
            correctOne = "";
        } else {
            correctOne = userName.replace(" ", "");
        }

        String password = passwordEdit.getText().toString().replace(" ", "");
        boolean enable = !TextUtils.isEmpty(correctOne) && !TextUtils.isEmpty(password);

        loginTv.setEnabled(enable);
    }

    @Override
    public void onMsgSendSuccess() {
        // The button is disabled and greyed for the 60000 ms (60 s) countdown run by
        // MsgCountDownTimer.
        sendMsgBtn.setEnabled(false);
        sendMsgBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        countDownTimer = new MsgCountDownTimer(sendMsgBtn, 60000L);
        countDownTimer.start();
    }

    @Override
    public void onMsgSendFailed() {
        userNameEdit.setEnabled(true);
    }

    @Override
    public void onDetach() {
        // Cancelling stops the countdown from updating the send button after the fragment
        // detaches.
        super.onDetach();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onLoginSuccess() {
        if (listener != null) {
            // The listener receives loginTv as the clicked view before the activity closes.
            listener.onClick(loginTv);
        }
        getActivity().finish();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
