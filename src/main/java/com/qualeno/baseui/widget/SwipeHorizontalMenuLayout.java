package com.qualeno.baseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Row layout whose content slides left over a right-hand menu ("删除"). Released past half the
 * menu width it stays open, otherwise it closes.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {
    private final View contentView;
    private final TextView menuView;
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context, View content) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        menuView = new TextView(context);
        menuView.setText("删除");
        menuView.setTextColor(Color.WHITE);
        menuView.setBackgroundColor(Color.parseColor("#E64B3C"));
        menuView.setGravity(Gravity.CENTER);
        int width = (int) (80 * context.getResources().getDisplayMetrics().density);
        addView(menuView, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
        contentView = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    public View getMenuView() {
        return menuView;
    }

    public boolean isMenuOpen() {
        return contentView.getTranslationX() != 0;
    }

    public void smoothCloseMenu() {
        contentView.animate().translationX(0).setDuration(200).start();
    }

    public void smoothOpenMenu() {
        contentView.animate().translationX(-menuView.getWidth()).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = contentView.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float x = startTranslation + ev.getX() - downX;
                    contentView.setTranslationX(Math.max(-menuView.getWidth(), Math.min(0, x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (-contentView.getTranslationX() > menuView.getWidth() / 2f) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
