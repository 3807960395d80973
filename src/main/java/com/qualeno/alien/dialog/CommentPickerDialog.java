/*
 * Bottom-anchored picker with cancel, camera and album actions, whose click handlers are wired by
 * CommentPickerDialog_ViewBinding. Both picking actions start an activity for result from the host
 * activity and then dismiss. They first clear isCallDissmissListener so onDismiss skips the
 * listener set through setDismissListener; cancel leaves the flag set, so that listener runs.
 */
package com.qualeno.alien.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.qualeno.alien.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.yalantis.cameramodule.activity.CameraActivity;

public class CommentPickerDialog extends BaseDialogFragment {

    @OnClick(R.id.cancle)
    public void cancle(View view) {
        dismiss();
    }

    @OnClick(R.id.takephotos)
    public void takePhoto(View view) {
        isCallDissmissListener = false;
        // Request code 0 marks the camera result, and the fragment's own arguments are handed to
        // ActivityHelper along with CameraActivity.
        ActivityHelper.startActivityForResult(getActivity(), CameraActivity.class,
                0, getArguments());
        dismiss();
    }

    @OnClick(R.id.selectfrompics)
    public void selectFromAlbum(View view) {
        isCallDissmissListener = false;
        // Request code 1 marks the gallery pick, keeping its result apart from the camera's 0.
        ActivityHelper.startActivityForResult(getActivity(),
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Runs on every start, so the window width is reset to the display's pixel width and
        // anchored to the bottom each time the dialog becomes visible.
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = dm.widthPixels;  // 设置宽度
        lp.gravity = Gravity.BOTTOM;// 底部
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_dialog_commenpicker;
    }

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Never set back to true, so after either picking action this instance no longer notifies the
     * dismiss listener.
     */
    private boolean isCallDissmissListener = true;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (isCallDissmissListener) {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        }
    }
}
