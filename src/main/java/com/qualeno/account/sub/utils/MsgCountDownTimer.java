package com.qualeno.account.sub.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code button: "重发(N)" each second while disabled, then "获取验证码"
 * and enabled again.
 */
public class MsgCountDownTimer extends CountDownTimer {
    private final TextView mView;

    public MsgCountDownTimer(TextView view, long millisInFuture) {
        super(millisInFuture, 1000);
        this.mView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setText("重发(" + millisUntilFinished / 1000 + ")");
        mView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        mView.setText("获取验证码");
        mView.setEnabled(true);
    }
}
