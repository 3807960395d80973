/*
 * Binds or unbinds a phone number, depending on whether the launching extras hold a non-empty
 * "mobile". showView records the mode in the presenter and switches the layout. In unbind mode the
 * masked number is shown read-only and the input area is hidden. In bind mode the user types a
 * number, may pick a region prefix from SelectCountryRegionDialog, and requests a code, which
 * starts a 60-second resend countdown. Submit goes through checkCaptcha: in unbind mode it asks
 * the presenter to delete the number, otherwise it requires both a number and a code before
 * calling changeMobile. The presenter answers through cancelTimer, cancelDialog, showToast and
 * showBindMessage.
 */
package com.qualeno.account.main.edit;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditTelPresenter;
import com.qualeno.account.main.view.IEditTel;
import com.qualeno.account.sub.dialog.SelectCountryRegionDialog;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.text.StringUtils;

public class EditTelActivity extends BaseActivity<IEditTel, EditTelPresenter> implements IEditTel {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.tv_edit_tel)
    AutoCompleteTextView editTel;
    @BindView(R2.id.btn_check)
    TextView btnCheck;
    @BindView(R2.id.edit_check)
    AutoCompleteTextView editCheck;
    @BindView(R2.id.submit)
    TextView submit;
    @BindView(R2.id.inputLayout)
    LinearLayout inputLayout;
    @BindView(R2.id.countryIdTv)
    TextView countryIdTv;

    /**
     * Counts down 60 s in 1 s ticks, showing the remaining seconds on btnCheck and keeping it
     * disabled; for example, 42500 ms left shows 42 because of integer division. onFinish restores
     * the label and re-enables the button.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnCheck.setText(StringUtils.combineString("重发(", String.valueOf(millisUntilFinished / 1000), ")"));
            btnCheck.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnCheck.setText("获取验证码");
            btnCheck.setEnabled(true);


        }
    };

    private Bundle bundle;

    private SelectCountryRegionDialog selectCountryRegionDialog;


    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
        // Kept for showView and responseToSubmit, which both call getString on it, so it must not
        // be null.
        bundle = getIntent().getExtras();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_bind_tel;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        // countryIdTv gets this activity as its listener separately, and onClick routes all four
        // ids.
        mViewQuery.addClickListener(R.id.submit, R.id.btn_check, R.id.cancel_textview);
        countryIdTv.setOnClickListener(this);
        showView(!TextUtils.isEmpty(bundle.getString("mobile")));
    }

    private void showView(boolean status) {
        // Recorded in the presenter so checkCaptcha can later choose between deleting and changing
        // the number.
        mPresenter.setEditMobile(status);
        if (status) {
            inputLayout.setVisibility(View.GONE);
            String mobile = bundle.getString("mobile");

            titleBar.setTitle("解绑手机号");
            submit.setText("解绑");
            // The prefix expression reduces to the first three characters, so "13812345678" shows
            // as "138****5678"; substring(7) needs at least seven characters.
            editTel.setText(mobile.substring(0, mobile.length() - mobile.substring(3).length()) + "****" + mobile.substring(7));
            editTel.setEnabled(false);
        } else {
            inputLayout.setVisibility(View.VISIBLE);
            titleBar.setTitle("绑定手机号");
            editTel.setEnabled(true);
        }
    }

    @Override
    protected EditTelPresenter doGetPresenter() {
        return new EditTelPresenter();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.btn_check == i) {
            response2Click();
        } else if (R.id.submit == i) {
            responseToSubmit();
        } else if (i == R.id.countryIdTv) {

            // The dialog is created once and reused; the isAdded check keeps a second tap from
            // showing it again while it is attached.
            if (selectCountryRegionDialog == null) {
                selectCountryRegionDialog = new SelectCountryRegionDialog();
                selectCountryRegionDialog.setSelectCountryCallback(countryEntity -> {
                    countryIdTv.setText(countryEntity.getPhoneFormat());
                });
            }
            if (!selectCountryRegionDialog.isAdded()) {
                selectCountryRegionDialog.show(getSupportFragmentManager(), null);
            }
        } else if (i == R.id.cancel_textview) {
            finish();
        }
    }

    private void responseToSubmit() {
        String mobile = bundle.getString("mobile");
        String phone = editTel.getText().toString().trim();
        String code = editCheck.getText().toString().trim();
        // In unbind mode the stored number is used instead of the disabled field's masked text.
        if (TextUtils.isEmpty(mobile)) {
            checkCaptcha(phone, code);
        } else {
            checkCaptcha(mobile, code);
        }
    }

    private void response2Click() {
        String s = editTel.getText().toString().trim();

        // The region prefix is prepended to the number typed by the user.
        String phoneStr = StringUtils.combineString(countryIdTv.getText().toString(), s);
        if (TextUtils.isEmpty(s)) {
            MToastHelper.toast("电话号码不能为空");

        } else {

            // Only this request carries the region prefix. The countdown starts at once without
            // waiting for the presenter, and cancelTimer can end it early.
            mPresenter.getCode(phoneStr);
            timer.start();
        }
    }

    @Override
    public void cancelTimer() {
        if (timer != null) {
            // Resets the label and enables the button here, because cancel() does not run
            // onFinish.
            timer.cancel();
            btnCheck.setText("获取验证码");
            btnCheck.setEnabled(true);
        }

    }

    @Override
    public void cancelDialog() {
        dismissDialog();
    }

    @Override
    public void showBindMessage(boolean status) {
        // true reports an unbind and false a bind; both reply RESULT_OK to the caller and close.
        if (status) {
            MToastHelper.showToast("解绑手机号成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            MToastHelper.showToast("绑定手机号成功");
            setResult(Activity.RESULT_OK);
            finish();
        }


    }

    @Override
    public void showToast(String str) {

        MToastHelper.showToast(str);

    }


    private void checkCaptcha(String phone, String captcha) {
        // In unbind mode the phone and code are ignored and no validation runs.
        if (mPresenter.isEditMobile()) {

            showDialog();
            mPresenter.deleteMobile();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog();
        mPresenter.changeMobile(phone, captcha);
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so onTick no longer writes to btnCheck after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
