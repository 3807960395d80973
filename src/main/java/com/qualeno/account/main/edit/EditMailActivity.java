/*
 * Binds or unbinds an email address. If the intent carries an email, the screen shows that address
 * with an unbind button; otherwise it shows an empty field, a verification-code row and a bind
 * button. The check button validates the address and asks the presenter to send a code. The
 * presenter then calls startCount to run a sixty-second countdown on that button, or sendFailed to
 * re-enable it. Bind sends the address and code, and success returns RESULT_OK and closes the
 * screen.
 */
package com.qualeno.account.main.edit;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditMailPresenter;
import com.qualeno.account.main.view.IEditMail;
import com.qualeno.account.sub.utils.MsgCountDownTimer;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.text.TextUtil;

public class EditMailActivity extends BaseActivity<IEditMail, EditMailPresenter> implements IEditMail {


    Bundle bundle;

    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.mailEditText)
    EditText mailEditText;
    @BindView(R2.id.passwordLayout)
    RelativeLayout passwordLayout;
    @BindView(R2.id.emailCheckEditText)
    EditText emailCheckEditText;
    @BindView(R2.id.btnCheck)
    TextView btnCheck;
    @BindView(R2.id.submit)
    TextView submit;

    CountDownTimer countDownTimer;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_bind_mail;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
        // The extras are stored here for doInitSubViews to choose the mode.
        bundle = getIntent().getExtras();
    }

    @Override
    protected EditMailPresenter doGetPresenter() {
        return new EditMailPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        // With no extras at all, showVisiable is not called, so submit gets no listener from this
        // class.
        if (bundle != null) {
            showVisiable(bundle.getString("email"));
        }
        addListener();
    }

    private void addListener() {
        btnCheck.setOnClickListener(view -> responseToCheck());
    }

    private void responseToCheck() {
        String mail = mailEditText.getText().toString().trim();
        // checkEmail returns true after showing its own toast when the address is unusable, so
        // true means stop.
        if (checkEmail(mail))
            return;
        // The button stays disabled until the presenter answers: sendFailed re-enables it, and
        // startCount passes it to the countdown timer.
        btnCheck.setEnabled(false);
        mPresenter.sendEmail(mail);
    }

    public void showVisiable(String email) {
        if (!TextUtils.isEmpty(email)) {
            titleBar.setTitle("修改邮箱");
            passwordLayout.setVisibility(View.GONE);
            mailEditText.setText(email);
            submit.setText("解绑");
            // In unbind mode the field shows the current address and the code row is hidden;
            // submit asks the presenter to delete the email without any input checks.
            submit.setOnClickListener(view -> mPresenter.deleteEmail());
        } else {
            submit.setText("绑定");
            titleBar.setTitle("绑定邮箱");
            // Clears the field so the user types a new address.
            mailEditText.setText(null);
            passwordLayout.setVisibility(View.VISIBLE);
            submit.setOnClickListener(view -> {
                String mail = mailEditText.getText().toString().trim();
                String captcha = emailCheckEditText.getText().toString().trim();
                if (checkEmail(mail))
                    return;
                if (checkCapture(captcha))
                    return;
                // The progress dialog appears only after both checks pass.
                showDialog();
                // The code is trimmed for the empty check and sent trimmed.
                mPresenter.changeEmail(mail, captcha);
            });
        }
    }

    /**
     * Follows the same rule as checkEmail: true means the code is empty and a toast has been
     * shown.
     */
    private boolean checkCapture(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            MToastHelper.showToast("验证码输入不能为空，请重新输入");
            return true;
        }
        return false;
    }

    private boolean checkEmail(String mail) {
        if (TextUtils.isEmpty(mail)) {
            MToastHelper.showToast("邮箱输入不能为空，请重新输入");
            return true;
        }
        // The empty check comes first, so an empty address gets its own message instead of the
        // format error.
        if (!TextUtil.regexCheckEmail(mail)) {
            MToastHelper.showToast("邮箱格式有误，请重新输入");
            return true;
        }
        return false;
    }

    @Override
    public void startCount() {
        // The timer runs 60 * 1000 = 60000 ms and is given btnCheck; the field keeps the latest
        // timer for onDestroy.
        countDownTimer = new MsgCountDownTimer(btnCheck, 60 * 1000L);
        countDownTimer.start();
    }

    @Override
    public void success() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void sendFailed() {
        btnCheck.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before super.onDestroy, and the field is nulled so a later call finds
        // nothing to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
