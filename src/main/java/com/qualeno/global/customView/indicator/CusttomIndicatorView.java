package com.qualeno.global.customView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.qualeno.global.customView.indicator.abs.IPagerNavigator;

/**
 * Banner page marks: one short bar per item, the current one white and wider. The banner pager
 * loops over its items, so the page position is taken modulo the item count.
 */
public class CusttomIndicatorView extends View implements IPagerNavigator {
    private int mCount;
    private int mPosition;
    private final float mDotWidth;
    private final float mSelectedWidth;
    private final float mDotHeight;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CusttomIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mDotWidth = 5 * density;
        mSelectedWidth = 12 * density;
        mDotHeight = 3 * density;
        mSpacing = 4 * density;
    }

    public void setmCount(int count) {
        mCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float total = mSelectedWidth + (mCount - 1) * (mDotWidth + mSpacing);
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - mDotHeight) / 2f;
        int current = mPosition % mCount;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == current;
            float width = selected ? mSelectedWidth : mDotWidth;
            mPaint.setColor(selected ? Color.WHITE : 0x80FFFFFF);
            mRect.set(x, top, x + width, top + mDotHeight);
            canvas.drawRoundRect(mRect, mDotHeight / 2, mDotHeight / 2, mPaint);
            x += width + mSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
