/*
 * Centred dialog that binds a mobile number to the account through a presenter: the user types a
 * number, requests a code, then submits the number and code together. onClick disables the tapped
 * view and delegates to the presenter. The presenter's callbacks sendSuccess, bindSuccess and
 * onFail decide when buttons work again. After a code is sent, a sixty-second CountDownTimer locks
 * the send button and the number field; it is kept in a field so it can be cancelled. A shared
 * TextWatcher enables the bind button only while both fields are non-empty. A successful bind
 * stores the number in the account manager and closes the dialog.
 */
package com.qualeno.account.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.presenter.BindMobilePresenter;
import com.qualeno.account.main.view.BindMobileCallBack;
import com.qualeno.baseui.base.BaseDialogFragment;

public class BindMobileDialog extends BaseDialogFragment implements BindMobileCallBack,TextWatcher {
    private BindMobilePresenter presenter;
    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;
    @BindView(R2.id.mobileEditText)
    EditText mobileEditText;
    @BindView(R2.id.msgEditText)
    EditText msgEditText;
    @BindView(R2.id.bindBtn)
    TextView bindBtn;

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Keeps the keyboard hidden when the dialog opens, and resizes the window when the
        // keyboard appears so the fields and buttons stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_dialog_bind_mobile;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // An existing presenter is reused if this runs again, but the view is re-attached each
        // time; onDetach detaches it.
        if(presenter == null){
            presenter = new BindMobilePresenter();
        }
        presenter.attachViewRef(this);
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // The fields must be bound before the listeners below are added, or the EditText fields
        // would still be null.
        ButterKnife.bind(this,view);
        // Both fields use this dialog as their watcher, so a change in either one re-runs
        // afterTextChanged.
        msgEditText.addTextChangedListener(this);
        mobileEditText.addTextChangedListener(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachViewRef();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Only one countdown is kept; sendSuccess cancels any earlier one before starting a new one.
     */
    CountDownTimer timer;
    @OnClick({R2.id.sendMsgBtn, R2.id.bindBtn,R2.id.dismiss})
    public void onClick(View v) {
        // The tapped view stays unclickable until a callback re-enables it: onFail restores both
        // buttons, and the countdown's onFinish restores the send button. This blocks repeat taps
        // while a request is pending.
        v.setClickable(false);
        // The number is read on every click, including dismiss, and is passed as typed, without
        // trimming.
        String mobile = mobileEditText.getText().toString();
        if(v.getId() == R.id.sendMsgBtn){
            presenter.sendMsg(mobile);
        }else if(v.getId() == R.id.bindBtn){
            String msg = msgEditText.getText().toString();
            presenter.bindMobile(mobile,msg);
        }else if(v.getId() == R.id.dismiss){
            dismiss();
        }
    }


    @Override
    public void sendSuccess() {
        // Locks the send button and the number field, so the number cannot change while a code is
        // pending for it.
        sendMsgBtn.setClickable(false);
        mobileEditText.setFocusable(false);
        mobileEditText.setFocusableInTouchMode(false);
        if(timer!=null){
            timer.cancel();
        }
        // Runs 60000 ms with a 1000 ms tick; with 42500 ms left, onTick shows 42 because the
        // integer division truncates.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                sendMsgBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_selected_color));
                sendMsgBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            // Only the send button becomes clickable again here; the number field stays
            // unfocusable.
            public void onFinish() {
                sendMsgBtn.setTextColor(Color.parseColor("#808080"));
                sendMsgBtn.setText("重新发送");
                sendMsgBtn.setClickable(true);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick, which calls getActivity(), does not keep firing after the
        // fragment is destroyed.
        if(timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void bindSuccess() {
        // Stores the number as the field holds it when success arrives, which the locked field
        // keeps equal to the number the code was sent for.
        WSCNAccountManager.sharedInstance().setData("mobile",mobileEditText.getText().toString());
        dismiss();
    }

    @Override
    public void onFail() {
        // Both buttons are restored because onClick disabled whichever one was tapped, and this
        // callback does not say which request failed.
        sendMsgBtn.setClickable(true);
        bindBtn.setClickable(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores the Editable passed in and reads both fields, since one watcher serves both.
        String mobile = mobileEditText.getText().toString();
        String msg = msgEditText.getText().toString();
        // With a number filled in and the code empty, the bind button stays disabled; setEnabled
        // here is separate from the setClickable calls used during requests.
        if(!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(msg)){
            bindBtn.setEnabled(true);
        }else{
            bindBtn.setEnabled(false);
        }
    }
}
