/*
 * Edits the profile introduction. The current text is loaded from the introduce extra, the edit is
 * checked on save, and then it goes to the presenter. The presenter reports back through
 * editDescSuccess, which returns the new text under result code 2000, or through showToast and
 * finishActivity.
 */
package com.qualeno.account.main.edit;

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
import com.qualeno.account.main.presenter.EditDescPresenter;
import com.qualeno.account.main.view.IEditDesc;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.snack.MToastHelper;

public class EditDescActivity extends BaseActivity<IEditDesc, EditDescPresenter> implements IEditDesc {
    @BindView(R2.id.save_textview)
    TextView tvSave;
    @BindView(R2.id.desc_edit)
    EditText etDesc;
    /**
     * Holds the original introduction so an unchanged save can be detected; it stays empty when no
     * extra is given.
     */
    String desc = "";

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_edit_desc;
    }

    @Override
    protected EditDescPresenter doGetPresenter() {
        return new EditDescPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        // Save and the edit field route to this activity's onClick; cancel is wired through the
        // @OnClick binding.
        tvSave.setOnClickListener(this);
        etDesc.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        if (getIntent() != null && getIntent().getExtras() != null) {
            desc = getIntent().getExtras().getString("introduce", "");
            if (!TextUtils.isEmpty(desc)) {
                etDesc.setText(desc);
            }
            // Puts the cursor at the end of the loaded text, or at 0 when it is empty.
            etDesc.setSelection(desc.length());
        }
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @OnClick(R2.id.cancel_textview)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The trimmed text is used only for the unchanged check; the length check and the request
        // use the untrimmed text.
        String desc_str = etDesc.getText().toString().trim();
        if (R.id.save_textview == id) {
            // With an original of 'abc', an edit of ' abc ' trims to the same text and is rejected
            // as unchanged.
            if (TextUtils.equals(desc_str, desc)) {
                MToastHelper.showToast("没有修改简介");
                return;
            }
            // The limit is 20 characters, counting surrounding spaces, so 21 or more is rejected.
            if (etDesc.getText().toString().length() > 20) {
                MToastHelper.showToast("简介过长");
                return;
            } else {
                // The progress dialog is shown before the request is sent.
                showDialog();
                mPresenter.editDesc(etDesc.getText().toString());
            }
        } else if (id == R.id.cancel_textview) {
            finish();
        }
    }

    @Override
    public void showToast(String message) {
        MToastHelper.showToast(message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void editDescSuccess(String desc) {
        Intent intent = new Intent();
        intent.putExtra("desc", desc); //将修改后的简介回传
        // Uses the custom result code 2000 rather than RESULT_OK, so the caller has to check for
        // 2000.
        setResult(2000, intent);
        finish();
    }
}
