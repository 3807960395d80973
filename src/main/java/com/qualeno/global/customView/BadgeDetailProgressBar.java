/*
 * Shows progress toward a badge as a bar, with a cursor moved along it and labels for the current
 * and maximum values. setState checks and stores the pair, updates the bar and labels, and moves
 * the cursor by the current share of the bar's width. A global layout listener caches that width
 * and replays setState with the stored values, so a call made before layout, while the width is
 * still 0, is redrawn once the bar has a size.
 */
package com.qualeno.global.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.global.R;

public class BadgeDetailProgressBar extends LinearLayout {
    private View containView;

    private TextView tvCurrentValue;
    private TextView tvMaxValue;
    private ProgressBar mProgressBar;
    private RelativeLayout cursor;
    private int currentValue;
    private int maxValue;
    private int WIDTH;
    /**
     * Returns early if current is above max or either value is negative, leaving the previous
     * display untouched; a max of 0 hides the whole view but keeps its layout space.
     */
    public void setState(int _currentValue, int _maxValue) {
        if (_currentValue > _maxValue) {
            return;
        }
        if (_currentValue < 0 || _maxValue < 0) {
            return;
        }
        if (_maxValue == 0) {//全部完成
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        this.currentValue = _currentValue;
        this.maxValue = _maxValue;
        cursor.setVisibility(VISIBLE);
        tvMaxValue.setVisibility(VISIBLE);
        tvCurrentValue.setVisibility(VISIBLE);
        //刚开始或已完成时隐藏当前值
        if (currentValue == 0 || currentValue == maxValue) {
            tvCurrentValue.setVisibility(GONE);
            tvMaxValue.setTextColor(Color.parseColor("#1E7CF1"));
        }

        tvMaxValue.setText(String.valueOf(_maxValue));
        mProgressBar.setMax(maxValue);
        mProgressBar.setProgress(currentValue);
        tvCurrentValue.setText(String.valueOf(_currentValue));
        // WIDTH * currentValue is an int product computed before the float factor applies; for a
        // 300 px bar at 3 of 10, that gives 900F / 10 = 90 px from the left.
        float distance = WIDTH * currentValue * 1F / maxValue;
        ObjectAnimator mAnimation = ObjectAnimator.ofFloat(cursor, "translationX", distance);
        // A zero duration applies the translation at once instead of animating it.
        mAnimation.setDuration(0);
        mAnimation.start();
    }


    /**
     * The zeros persist, so the next layout pass calls setState(0, 0), which makes the whole view
     * invisible and shows the cursor inside it again.
     */
    public void setCursorGone(){
        currentValue = 0;
        maxValue = 0;
        cursor.setVisibility(GONE);
        tvMaxValue.setVisibility(GONE);
    }



    private void init(Context mContext) {

        containView = LayoutInflater.from(mContext).inflate(R.layout.global_view_prograss_layout, this);
        tvCurrentValue = containView.findViewById(R.id.currentValue);
        // Searching this instead of containView finds the same view, because inflating with this
        // as the root returns this.
        tvMaxValue = findViewById(R.id.maxValue);
        mProgressBar = (ProgressBar) containView.findViewById(R.id.progressbar);
        cursor = (RelativeLayout) containView.findViewById(R.id.cursor);

        mProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WIDTH = mProgressBar.getWidth();
                if (WIDTH > 0) {
                    setState(currentValue, maxValue);
                }
            }
        });
    }


    public BadgeDetailProgressBar(Context context) {
        super(context);
        init(context);
    }

    public BadgeDetailProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeDetailProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
