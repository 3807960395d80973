/*
 * Dialog showing a rounded advertisement image from the "img" argument. Tapping the image opens
 * the "url" argument through RouterHelper, and tapping close dismisses the dialog.
 */
package com.qualeno.alien.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.alien.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class AdDialog extends BaseDialogFragment implements View.OnClickListener {

    ImageView colse;

    WscnImageView adDialogImg;

    String mUrl;

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        colse = (ImageView) contentView.findViewById(R.id.close);
        adDialogImg = (WscnImageView) contentView.findViewById(R.id.adDialogImg);
        colse.setOnClickListener(this);
        adDialogImg.setOnClickListener(this);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_dialog_ad;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle arguments = getArguments();
        String img = arguments.getString("img");
        mUrl = arguments.getString("url");
        // The image address goes through formatImageFactory with 560 and 840 before loading. The
        // last value given to loadRoundImage is 5 dp converted to pixels for the current screen.
        String format = ImageUtlFormatHelper.formatImageFactory(img, 560, 840);
        ImageLoadManager.loadRoundImage(format, adDialogImg, 0, ScreenUtils.dip2px(5.0F));
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == colse.getId()) {
            dismiss();
        } else if (v.getId() == adDialogImg.getId()) {
            goRouter();
        }
    }

    public void goRouter() {
        // TextUtils.isEmpty treats both a missing "url" argument (null) and an empty string as
        // nothing to open.
        if (!TextUtils.isEmpty(mUrl)) {
            RouterHelper.open(mUrl, getActivity());
        }
    }
}
