package com.qualeno.baseui.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualeno.baseui.callback.IViewHolder;

/**
 * View shown by a list that loaded no items: an optional image, a text and an optional line with
 * a tappable part.
 */
public class DefaultEmptyViewHolder implements IViewHolder {
    private final LinearLayout view;
    private final ImageView imageView;
    private final TextView textView;
    private final TextView btnView;

    public DefaultEmptyViewHolder(ViewGroup container) {
        Context context = container.getContext();
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        view.addView(imageView);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");
        view.addView(textView);
        btnView = new TextView(context);
        btnView.setGravity(Gravity.CENTER);
        btnView.setTextColor(Color.parseColor("#999999"));
        btnView.setVisibility(View.GONE);
        view.addView(btnView);
    }

    @Override
    public View getView() {
        return view;
    }

    public void setEmptyText(String text) {
        textView.setText(text);
    }

    public void setEmptyImageRes(int res) {
        imageView.setImageResource(res);
        imageView.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows msg under the text; its part from start on is tappable and calls listener.
     */
    public void setTvBtn(int start, String msg, View.OnClickListener listener) {
        SpannableString text = new SpannableString(msg);
        int from = Math.max(0, Math.min(start, msg.length()));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, from, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnView.setText(text);
        btnView.setMovementMethod(LinkMovementMethod.getInstance());
        btnView.setVisibility(View.VISIBLE);
    }
}
