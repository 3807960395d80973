package com.qualeno.baseui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.baseui.customView.IconView;

/**
 * Screen title bar: a back button on the left (closes the screen unless another listener is
 * set), the title in the middle (android:text in the layout, or setTitle) and a "保存" button on
 * the right, shown once a listener is set for it.
 */
public class TitleBar extends RelativeLayout {
    private final IconView iconBack;
    private final TextView titleView;
    private final TextView rightBtn2;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(15);
        iconBack = new IconView(context);
        iconBack.setText("‹");
        iconBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        iconBack.setTextColor(Color.parseColor("#333333"));
        iconBack.setGravity(Gravity.CENTER);
        iconBack.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(iconBack, backParams);
        iconBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightBtn2 = new TextView(context);
        rightBtn2.setText("保存");
        rightBtn2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightBtn2.setTextColor(Color.parseColor("#1478F0"));
        rightBtn2.setGravity(Gravity.CENTER);
        rightBtn2.setPadding(padding, 0, padding, 0);
        rightBtn2.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn2, rightParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                titleView.setText(title);
            }
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIconBackOnclickListener(View.OnClickListener listener) {
        iconBack.setOnClickListener(listener);
    }

    public void setRightBtn2OnclickListener(View.OnClickListener listener) {
        rightBtn2.setOnClickListener(listener);
        rightBtn2.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
