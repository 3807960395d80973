package com.qualeno.account.main.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeno.account.R;
import com.qualeno.account.main.widget.wheelview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a wheel of choices and 取消 / 确定; 确定 passes the entry in the middle row to
 * the SelectedListener.
 */
public class SelectedPopupWindow {
    private final PopupWindow mPopupWindow;
    private final LoopView mLoopView;
    private final List<String> mSelectedStrs = new ArrayList<>();
    private SelectedListener mSelectedListener;

    public SelectedPopupWindow(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(activity, "取消");
        TextView confirm = button(activity, "确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLoopView = new LoopView(activity);
        content.addView(mLoopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);

        cancel.setOnClickListener(v -> mPopupWindow.dismiss());
        confirm.setOnClickListener(v -> {
            int index = mLoopView.getSelectedItem();
            if (mSelectedListener != null && index >= 0 && index < mSelectedStrs.size()) {
                mSelectedListener.onSelected(mSelectedStrs.get(index));
            }
            mPopupWindow.dismiss();
        });
    }

    private static TextView button(Activity activity, String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(ContextCompat.getColor(activity, R.color.apptypes_item_text));
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.apptypes_item_padding);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setSelectedStrs(ArrayList<String> selectedStrs) {
        mSelectedStrs.clear();
        mSelectedStrs.addAll(selectedStrs);
        mLoopView.setItems(mSelectedStrs);
    }

    /**
     * Puts the wheel on the given entry; an entry not in the list leaves it on the first one.
     */
    public void setSelectedResult(String result) {
        mLoopView.setInitPosition(Math.max(0, mSelectedStrs.indexOf(result)));
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }
}
