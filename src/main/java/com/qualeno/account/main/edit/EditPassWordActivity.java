/*
 * Lets the user change a password. onClick checks the three fields in order: old not empty, new
 * not empty, new equal to the confirmation. Only then does it show a dialog and pass old and new
 * to the presenter. Because dismissDialog is overridden to finish, ending the dialog that way also
 * closes the screen, while editPasswordFailed only hides it. A forgot link opens
 * ResetPasswordActivity for a result, and a RESULT_OK reply closes this screen too.
 */
package com.qualeno.account.main.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditPassWordPresenter;
import com.qualeno.account.main.view.IEditPassWord;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.snack.MToastHelper;

public class EditPassWordActivity extends BaseActivity<IEditPassWord, EditPassWordPresenter> implements IEditPassWord {

    /**
     * Request code 0x142 (322) tags the reset-password launch so onActivityResult can tell its
     * reply apart.
     */
    public static final int REQUEST = 0x142;

    @BindView(R2.id.old)
    EditText old;

    @BindView(R2.id.second)
    EditText second;

    @BindView(R2.id.third)
    EditText third;

    @BindView(R2.id.submit)
    TextView submit;

    @BindView(R2.id.forgetPassTv)
    TextView forgetPassTv;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_edit_password;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Fills the @BindView fields and the @OnClick handlers from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected EditPassWordPresenter doGetPresenter() {
        return new EditPassWordPresenter();
    }


    @OnClick({R2.id.submit,R2.id.cancel_textview})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String oldPass = old.getText().toString().trim();
            String pass = second.getText().toString().trim();
            String checkPass = third.getText().toString().trim();

            // Only the first failing check is toasted; an empty confirmation fails at the equality
            // test, unless the new password is also empty and caught one step earlier.
            if (TextUtils.isEmpty(oldPass)) {
                MToastHelper.toast("原密码输入为空");
            } else if (TextUtils.isEmpty(pass)) {
                MToastHelper.toast("新密码不能为空");
            } else if (!TextUtils.equals(pass, checkPass)) {
                MToastHelper.toast("两次输入不一致");
            } else {

                showDialog();
                mPresenter.changePassWord(oldPass, pass);
            }

        } else if (v.getId() == R.id.cancel_textview) {
            finish();
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        finish();
    }

    @Override
    public void editPasswordFailed() {
        // Calls the parent version directly to hide the dialog without this class's finish(), so
        // the user stays on the form and can retry.
        super.dismissDialog();
    }


    @OnClick(R2.id.forgetPassTv)
    public void forgot(View view){
        ActivityHelper.startActivityForResult(this, ResetPasswordActivity.class, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset closes this screen; backing out of the reset screen returns
        // here.
        if(requestCode==REQUEST && resultCode== Activity.RESULT_OK){

            finish();
        }
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
