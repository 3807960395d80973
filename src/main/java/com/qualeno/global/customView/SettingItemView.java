package com.qualeno.global.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeno.global.R;

/**
 * Settings row: a label on the left, then a value text, a check box (for on/off settings) or a
 * check mark (for one-of-many choices) on the right. In XML the label is android:text,
 * android:checkable shows the check box and android:checked gives its first state.
 */
public class SettingItemView extends LinearLayout {
    // obtainStyledAttributes needs the ids in ascending order.
    private static final int[] ATTRS = {android.R.attr.checked, android.R.attr.text, android.R.attr.checkable};

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvFlag;
    private CheckBox checkBox;
    private OnCheckedChangeListener mListener;
    private boolean mSilent;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        setSilentChecked(a.getBoolean(0, false));
        CharSequence text = a.getText(1);
        if (text != null) {
            tvLeft.setText(text);
        }
        checkBox.setVisibility(a.getBoolean(2, false) ? VISIBLE : GONE);
        a.recycle();
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.apptypes_item_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.apptypes_item_padding);
        setPadding(padding, 0, padding, 0);

        tvLeft = new TextView(context);
        tvLeft.setTextColor(ContextCompat.getColor(context, R.color.apptypes_item_text));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setSingleLine();
        addView(tvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvRight = new TextView(context);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.apptypes_item_sub_text));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setSingleLine();
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvFlag = new TextView(context);
        tvFlag.setText("✓");
        tvFlag.setTextColor(ContextCompat.getColor(context, R.color.apptypes_item_flag));
        tvFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvFlag.setVisibility(GONE);
        addView(tvFlag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        // Only a user's tap reaches the listener; setCheckboxChecked stays silent.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mSilent && mListener != null) {
                mListener.onCheckedChanged(SettingItemView.this, isChecked);
            }
        });
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void setSilentChecked(boolean checked) {
        mSilent = true;
        checkBox.setChecked(checked);
        mSilent = false;
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    /**
     * Shows the check box in the given state.
     */
    public void setCheckboxChecked(boolean checked) {
        checkBox.setVisibility(VISIBLE);
        setSilentChecked(checked);
    }

    public void setCheckChangListener(OnCheckedChangeListener listener) {
        mListener = listener;
        checkBox.setVisibility(VISIBLE);
    }

    /**
     * Shows or hides the check mark of a one-of-many choice.
     */
    public void setCheckedFlagShow(boolean show) {
        tvFlag.setVisibility(show ? VISIBLE : GONE);
    }

    public void setViewVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
