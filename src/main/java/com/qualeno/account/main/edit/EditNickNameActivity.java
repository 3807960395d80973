/*
 * Lets the user edit a nickname. The field is prefilled from the "nickName" extra, and submit
 * sends the trimmed text to the presenter only when it differs from that starting value. The
 * presenter reports back through editNickNameSuccess, which returns the name to the caller and
 * finishes.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualeno.account.R;
import com.qualeno.account.main.presenter.EditNickNamePresenter;
import com.qualeno.account.main.view.IEditNickName;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.snack.MToastHelper;

public class EditNickNameActivity extends BaseActivity<IEditNickName, EditNickNamePresenter> implements IEditNickName {

    private EditText nameEditText;

    private String nickName;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_edit_nickname;
    }

    @Override
    public void doInitData() {
        nameEditText = mViewQuery.findViewById(R.id.nickName);
        // getExtras() must not be null, so the screen has to be launched with extras; a missing
        // key falls back to "".
        nickName = getIntent().getExtras().getString("nickName", "");
        nameEditText.setText(nickName);
        // Puts the cursor after the last character of the prefilled name.
        nameEditText.setSelection(nickName.length());
        mViewQuery.addClickListener(R.id.submit);
        mViewQuery.addClickListener(R.id.cancel_textview);

    }

    @Override
    protected EditNickNamePresenter doGetPresenter() {
        return new EditNickNamePresenter();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Read on every click, though only submit uses it; trimming makes " Tom " equal a starting
        // "Tom", so it counts as unchanged.
        String input = nameEditText.getText().toString().trim();
        if (R.id.submit == i) {

            if (TextUtils.equals(input, nickName)) {
                MToastHelper.showToast("没有修改昵称");
                return;
            }

            showDialog();
            mPresenter.editNickName(input);

        } else if (R.id.cancel_textview == i) {
            finish();
        }

    }


    @Override
    public void editNickNameSuccess(String name) {
        Intent data = new Intent();
        data.putExtra("nickName", name);
        // Replies with result code 1000 and the presenter's name under the same "nickName" key the
        // screen was launched with.
        setResult(1000, data);
        finish();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
