/*
 * A fixed-width confirmation dialog that prompts for a password change. Its layout supplies two
 * buttons, bound through ButterKnife: OK opens ResetPasswordActivity and then closes the dialog,
 * and the other button only closes it.
 */
package com.qualeno.account.sub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.edit.ResetPasswordActivity;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.system.ScreenUtils;

public class RevisePwdNotifyDialog extends BaseDialogFragment{

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_dialog_revise_notify_pwd;
    }

    @Override
    public void doInitSubViews(View currentView) {
        super.doInitSubViews(currentView);
        ButterKnife.bind(this, currentView);
    }


    @Override
    public int getDialogWidth() {
        // 350 dp is converted to pixels for the current density, so the dialog keeps the same
        // physical width on screens of different density.
        return ScreenUtils.dip2px(350f);
    }

    @OnClick(R2.id.tv_ok)
    public void ok(View view){
        ActivityHelper.startActivity(getActivity(), ResetPasswordActivity.class);
        dismiss();
    }

    @OnClick(R2.id.tv_no)
    public void no(View view){
        dismiss();
    }
}
