package com.qualeno.account.main.edit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualeno.account.R;
import com.qualeno.account.main.request.ResetPasswordApi;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.rpc.ResponseListener;

/**
 * Sets a new password for the signed-in user (user/info/reset/password). Success returns
 * RESULT_OK to the caller.
 */
public class ResetPasswordActivity extends BaseActivity {
    private EditText passwordEdit;

    @Override
    public int doGetContentViewId() {
        return R.layout.apptypes_account_reset_password;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        passwordEdit = (EditText) findViewById(R.id.apptypes_new_password);
        findViewById(R.id.apptypes_reset_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MToastHelper.showToast("请输入新密码");
            return;
        }
        showDialog();
        ResetPasswordApi api = new ResetPasswordApi(new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data, boolean isCache) {
                dismissDialog();
                MToastHelper.showToast("密码修改成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                dismissDialog();
                MToastHelper.showToast(TextUtils.isEmpty(message) ? "密码修改失败" : message);
            }
        });
        api.setNew_password(password);
        api.start();
    }
}
