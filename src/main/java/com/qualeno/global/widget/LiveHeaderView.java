/*
 * Horizontal header row that shows a line of text and can open a font-size dialog. The constructor
 * inflates header_top_date into the view and binds showTime, which setText then writes. changeFont
 * hands the stored listener to a FontDialogFragment and shows it.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.global.R;
import com.qualeno.global.dialog.FontDialogFragment;

public class LiveHeaderView extends LinearLayout {
    @BindView(R.id.showTime)
    TextView showTime;
    private FontDialogFragment mFontDialog;
    private FontView.OnFontChangedListener changedListener;

    /**
     *
     * 修改字体大小记录
     */
    void changeFont() {
        // The dialog is created once and reused; the listener is passed on every call, so a
        // listener set later takes effect the next time the dialog opens.
        if (mFontDialog == null) {
            mFontDialog = new FontDialogFragment();
        }
        mFontDialog.setFontChangeListener(changedListener);
        // Shows the dialog only when it is not already attached and the view's context is an
        // AppCompatActivity, whose support fragment manager hosts it; otherwise nothing is shown.
        if (!mFontDialog.isAdded() && getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getContext();
            mFontDialog.show(activity.getSupportFragmentManager(), "");
        }
    }

    public LiveHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.header_top_date, this, true);
        // Must run after inflation so that showTime exists; setText relies on it.
        ButterKnife.bind(this, this);
    }

    public void setText(String msg) {
        showTime.setText(msg);
    }

    public void setFontChangeListener(FontView.OnFontChangedListener listener) {
        this.changedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes touches, so they fall back to the parent.
        return false;
    }
}
