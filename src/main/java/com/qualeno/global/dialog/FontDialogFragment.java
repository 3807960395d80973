/*
 * Bottom dialog that lets the user pick a text size through a FontView. ButterKnife binds the
 * FontView and the cancel button in doInitSubViews, which also hands the stored listener to the
 * view and sets the slide animation. doInitData then preselects the size from Util.getFontIndex().
 * The listener must be set before the view is created, because it is passed on to the FontView
 * only once.
 */
package com.qualeno.global.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.global.widget.FontView;
import com.qualeno.helper.utils.Util;

public class FontDialogFragment extends BaseDialogFragment {

    @BindView(com.qualeno.global.R.id.font)
    FontView fontView;

    @OnClick(com.qualeno.global.R.id.cancel)
    void cancel() {
        dismiss();
    }

    FontView.OnFontChangedListener listener;

    public void setFontChangeListener(FontView.OnFontChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int doGetContentViewId() {
        return com.qualeno.global.R.layout.global_dialog_text_font;
    }

    @Override
    public int getStyle() {
        return com.qualeno.global.R.style.DefaultDialog;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        fontView.setOnFontChangeListener(listener);
        setDialogAttr();
    }

    private void setDialogAttr() {
        // getDialog() must already return the dialog when doInitSubViews runs; the animation is
        // written into the window params and then applied with setAttributes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = com.qualeno.global.R.style.anim_menu_bottombar;
        window.setAttributes(params);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Only 15, 17 and 18 are kept as they are; any other value, for example 14 or 20, falls
        // back to 16.
        int fontSize = Util.getFontIndex();
        if (fontSize == 15) {
            fontView.setFont(15);
        } else if (fontSize == 17) {
            fontView.setFont(17);
        } else if (fontSize == 18) {
            fontView.setFont(18);
        } else {
            fontView.setFont(16);
        }
    }

    @Override
    public int getDialogHeight() {
        // Wrapped height and full width make the dialog a full-width strip at the bottom.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
