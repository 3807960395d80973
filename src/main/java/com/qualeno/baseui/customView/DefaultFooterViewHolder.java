package com.qualeno.baseui.customView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualeno.baseui.callback.IViewHolder;
import com.qualeno.baseui.callback.IViewLoadAdapter;

/**
 * List footer: a spinner with "加载中..." while more pages can load, "没有更多了" once the list
 * has ended.
 */
public class DefaultFooterViewHolder implements IViewHolder, IViewLoadAdapter {
    private final LinearLayout view;
    private final ProgressBar progressBar;
    private final TextView textView;

    public DefaultFooterViewHolder(ViewGroup container) {
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        view.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(padding, 0, 0, 0);
        view.addView(textView);
        isRecyclerEnd(true);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void isRecyclerEnd(boolean isEndless) {
        progressBar.setVisibility(isEndless ? View.VISIBLE : View.GONE);
        textView.setText(isEndless ? "加载中..." : "没有更多了");
    }
}
