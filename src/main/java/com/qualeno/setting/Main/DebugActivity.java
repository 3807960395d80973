/*
 * Debug screen that shows the device identifier from EquipmentUtils.getIMEI(), copies it to the
 * clipboard on request, and uses a checkbox to show or hide the upload-log button. doInitSubViews
 * must store the button before the checkbox can change, because onCheckedChanged reads that field.
 */
package com.qualeno.setting.Main;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.setting.R;

@BindRouter(urls = "wscn://qualeno.com/debug")
public class DebugActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set in doInitSubViews and read only by onCheckedChanged, so it must be assigned before the
     * debug switch is first toggled.
     */
    private Button uploadLog;

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_debug;
    }

    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        uploadLog = (Button) mViewQuery.findViewById(R.id.btnUploadLog);
    }

    @Override
    public void doInitData() {
        mViewQuery.addClickListener(new int[]{R.id.btnCopySerNum, R.id.btnUploadLog});
        CheckBox checkBox = (CheckBox) mViewQuery.findViewById(R.id.debug_switch);
        checkBox.setOnCheckedChangeListener(this);

        // Shows the same identifier that the copy button later puts on the clipboard.
        mViewQuery.setText(R.id.tv_serial_number, EquipmentUtils.getIMEI());
    }

    @Override
    public void onClick(View view) {
        if (R.id.btnCopySerNum == view.getId()) { // 复制设备序列号
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // The identifier is read again on each click, not taken from the text view.
            clipboard.setText(EquipmentUtils.getIMEI());
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (R.id.btnUploadLog == view.getId()) { // 上传Log
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked uses INVISIBLE, not GONE, so the hidden button still keeps its space in the
        // layout.
        if (b) {
            uploadLog.setVisibility(View.VISIBLE);
        } else {
            uploadLog.setVisibility(View.INVISIBLE);
        }
    }
}
