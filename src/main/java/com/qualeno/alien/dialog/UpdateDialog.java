/*
 * Update prompt whose text, download URL, version code and force flag come from its arguments.
 * Update now opens the URL in an ACTION_VIEW activity and dismisses. Later dismisses and, when
 * forced, shows a toast and exits the app. The ignore checkbox, hidden when forced, stores or
 * clears the version code to skip. Fields are filled by ButterKnife in doInitSubViews, which
 * doInitData depends on.
 */
package com.qualeno.alien.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.alien.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.snack.MToastHelper;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.update_now)
    Button updateNow;
    @BindView(R.id.update_later)
    Button updateLater;
    @BindView(R.id.update_ignore)
    CheckBox updateIgnore;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.umeng_update_frame)
    LinearLayout umengUpdateFrame;

    private String update_content = "";
    private String update_url;
    private int update_versioncode;
    private boolean force;

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_dialog_update;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle arguments = getArguments();
        update_content = arguments.getString("update_content");
        update_url = arguments.getString("update_url");
        // Missing keys default to version code 0 and a non-forced update.
        update_versioncode = arguments.getInt("update_versioncode", 0);
        force = arguments.getBoolean("force", false);

        updateContent.setText(update_content);
        updateNow.setOnClickListener(this);
        updateLater.setOnClickListener(this);
        updateIgnore.setOnClickListener(this);

        if (force) {
            updateIgnore.setVisibility(View.GONE);
        } else {
            updateIgnore.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_now) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uri.parse needs a non-null update_url, so the "update_url" argument must be present.
            intent.setData(Uri.parse(update_url));
            startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.update_later) {
            dismiss();
            // With force set, postponing is not allowed: the dialog still closes, and then the app
            // exits.
            if (force) {
                MToastHelper.showToast("当前版本过低，请升级后再继续使用！");
                AppManager.getAppManager().AppExit();
            }
        } else if (v.getId() == R.id.update_ignore) {
            // Checking stores this dialog's version code (for example 120) under
            // "ignore_versioncode". Unchecking writes 0, which is also the default when no version
            // code was passed.
            if (updateIgnore.isChecked()) {
                SharedPrefsUtil.saveInt("ignore_versioncode", update_versioncode);
            } else {
                SharedPrefsUtil.saveInt("ignore_versioncode", 0);
            }
        }
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }
}
