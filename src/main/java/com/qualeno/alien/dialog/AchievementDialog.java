/*
 * Dialog that shows a title and an image taken from its arguments under the keys "content" and
 * "img", with a close button that dismisses it.
 */
package com.qualeno.alien.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.alien.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.global.constant.DefaultValue;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class AchievementDialog extends BaseDialogFragment implements View.OnClickListener {
    WscnImageView adDialogImg;

    ImageView close;

    TextView tvTitle;

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_dialog_achievement;
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        adDialogImg = (WscnImageView) contentView.findViewById(R.id.adDialogImg);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        close = (ImageView) contentView.findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle arguments = getArguments();
        String img = arguments.getString("img");
        String title = arguments.getString("content");
        tvTitle.setText(title);
        ImageLoadManager.loadImage(img, adDialogImg, DefaultValue.DEFAULT_IMAGE_BACKGROUND);
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public void onClick(View v) {
        // Compares view ids rather than references. Only the close view is given this listener, so
        // every click handled here dismisses.
        if (v.getId() == close.getId()) {
            dismiss();
        }
    }
}
