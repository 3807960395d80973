package com.qualeno.account.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Shows whether a third-party account is bound. A tap does not toggle it: the screen asks to
 * bind or unbind, and the result is set with setChecked.
 */
public class BindCheckBox extends AppCompatCheckBox {

    public BindCheckBox(Context context) {
        super(context);
    }

    public BindCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
    }
}
