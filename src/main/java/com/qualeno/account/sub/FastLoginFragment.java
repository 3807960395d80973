/*
 * Logs in by SMS code: the phone number, with spaces stripped, is joined with the country code
 * shown in countryIdTv through StringUtils.combineString and passed to LoginCaptchaPresenter to
 * send a code or log in. Clicks on four views reach onClick through the ButterKnife binding; the
 * country label opens a lazily created SelectCountryRegionDialog that writes the chosen code back,
 * and another link opens LoginActivity. The text watcher toggles the login and send buttons, while
 * msgCountDownEnd keeps send disabled for 60 s after a successful send. Login success notifies the
 * listener and finishes the activity.
 */
package com.qualeno.account.sub;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.sub.dialog.SelectCountryRegionDialog;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.account.sub.presenter.LoginCaptchaPresenter;
import com.qualeno.account.sub.utils.MsgCountDownTimer;
import com.qualeno.account.sub.view.LoginCaptchaCallBack;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.text.PhoneFormatWatcher;
import com.qualeno.helper.utils.text.StringUtils;

public class FastLoginFragment extends BaseFragment<LoginCaptchaCallBack, LoginCaptchaPresenter> implements LoginCaptchaCallBack, TextWatcher {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;

    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;

    @BindView(R2.id.loginTv)
    TextView loginTv;

    @BindView(R2.id.countryIdTv)
    TextView countryIdTv;

    CountDownTimer countDownTimer;
    /**
     * Deadline in elapsedRealtime milliseconds; it starts at 0, so the send button follows the
     * text until the first successful send.
     */
    private long msgCountDownEnd;
    public View.OnClickListener listener;


    @Override
    protected LoginCaptchaPresenter doGetPresenter() {
        return new LoginCaptchaPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_fragment_fastlogin;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    boolean isRegister;

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Binding also attaches the click listeners, so onClick fires only after this runs.
        ButterKnife.bind(this, view);
        initData();
        userNameEdit.addTextChangedListener(this);
        userNameEdit.addTextChangedListener(new PhoneFormatWatcher(userNameEdit));

        passwordEdit.addTextChangedListener(this);

    }

    private void initData() {
    }

    @Override
    @OnClick({R2.id.sendMsgBtn, R2.id.loginTv,R2.id.countryIdTv,R2.id.to_login_tv})
    public void onClick(View v) {
        // Example: "138 0013 8000" becomes "13800138000" before it is joined with the country
        // label; this runs on every click, even those that ignore it.
        String userName = userNameEdit.getText().toString();
        String correctOne = "";
        if (!TextUtils.isEmpty(userName)) {
            correctOne = userName.replace(" ", "");
        }
        String stringEntity = StringUtils.combineString(countryIdTv.getText().toString(), correctOne);
        int id = v.getId();

        if (id == R.id.sendMsgBtn) {
            mPresenter.sendMsg(stringEntity);
        } else if (id == R.id.loginTv) {
            // The code is sent as typed; the only guard is the login button's enabled state.
            mPresenter.fastLogin(stringEntity, passwordEdit.getText().toString());
        } else if (id == R.id.countryIdTv) {
            // The dialog and its callback are created once and reused on later taps.
            if (selectCountryRegionDialog == null) {
                selectCountryRegionDialog = new SelectCountryRegionDialog();
                selectCountryRegionDialog.setSelectCountryCallback(new SelectCountryRegionDialog.SelectCountryCallback() {
                    @Override
                    public void onCountryClick(CountryPhoneCodeEntity entity) {
                        countryIdTv.setText(entity.getPhoneFormat());
                    }
                });
            }
            // Repeated taps will not show the dialog again while it is still attached.
            if (!selectCountryRegionDialog.isAdded()) {
                selectCountryRegionDialog.show(getFragmentManager(), null);
            }
        }else if(id==R.id.to_login_tv){
            ActivityHelper.startActivity(getActivity(),LoginActivity.class);
        }
    }
    /**
     * Stays null until the country label is first tapped.
     */
    private SelectCountryRegionDialog selectCountryRegionDialog;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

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
        // Example: a send that succeeds at 100000 ms sets the deadline to 160000; typing at 130000
        // leaves send disabled, and from 160000 on it is enabled whenever the number is nonblank.
        if (SystemClock.elapsedRealtime() >= msgCountDownEnd) {
            sendMsgBtn.setEnabled(!TextUtils.isEmpty(correctOne));
        }

    }

    @Override
    public void onMsgSendSuccess() {
        sendMsgBtn.setEnabled(false);
        sendMsgBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        // Recording the deadline keeps afterTextChanged from re-enabling the button while the
        // timer runs.
        msgCountDownEnd = SystemClock.elapsedRealtime() + 60000L;
        countDownTimer = new MsgCountDownTimer(sendMsgBtn, 60000L);
        countDownTimer.start();
    }

    @Override
    public void onMsgSendFailed() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown from updating the send button after the fragment detaches.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onLoginSuccess() {
        // The listener gets loginTv as the clicked view, then the activity closes.
        if (listener != null) {
            listener.onClick(loginTv);
        }
        getActivity().finish();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
