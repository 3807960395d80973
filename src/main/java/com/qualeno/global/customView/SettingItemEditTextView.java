/*
 * Settings row that shows a label beside an edit field, with the label and hint read from custom
 * XML attributes. The views are inflated first and then bound through the generated ButterKnife
 * binding; only after that are the attributes applied, because initAttr writes to the bound
 * fields.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.find.R;

public class SettingItemEditTextView extends LinearLayout {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tvLeft)
    TextView tvLeft;

    /**
     * This constructor skips initAttr, so the row starts with no label or hint from attributes.
     */
    public SettingItemEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
    }

    public SettingItemEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.qualeno.global.R.styleable.settingItemETview);
        String leftText = attributes.getString(com.qualeno.global.R.styleable.settingItemETview_leftTextValue);
        // A missing attribute leaves the layout's own text or hint in place.
        if (leftText != null) {
            tvLeft.setText(leftText);
        }
        String hintText = attributes.getString(com.qualeno.global.R.styleable.settingItemETview_hintText);
        if (hintText != null) {
            edit.setHint(hintText);
        }
        attributes.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(com.qualeno.global.R.layout.global_set_item_edit_text_view, this, true);
        ButterKnife.bind(this, this);
    }

    public String getValue() {
        // Leading and trailing spaces are dropped, so input made only of spaces reads as empty.
        return edit.getText().toString().trim();
    }

    public void setText(String name) {
        // Null or empty input is ignored, so this method cannot clear the field.
        if (!TextUtils.isEmpty(name)) {
            edit.setText(name);
        }
    }
}
