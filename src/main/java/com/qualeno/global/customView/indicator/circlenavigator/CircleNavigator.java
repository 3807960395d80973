package com.qualeno.global.customView.indicator.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.qualeno.global.customView.indicator.abs.IPagerNavigator;

/**
 * A row of dots, one per page; the current page's dot has the circle colour, the others the
 * other colour. With follow-touch on, the current dot slides while the pager is dragged.
 * Tapping a dot reports its index to the click listener.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private int mRadius;
    private int mCircleSpacing;
    private int mCircleColor;
    private int mOtherColor;
    private int mCircleCount;
    private int mCurrentIndex;
    private float mOffset;
    private boolean mFollowTouch = true;
    private OnCircleClickListener mCircleClickListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = (int) (3 * density);
        mCircleSpacing = (int) (8 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setOtherColor(int otherColor) {
        mOtherColor = otherColor;
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    private float startX() {
        int width = mCircleCount * mRadius * 2 + Math.max(mCircleCount - 1, 0) * mCircleSpacing;
        return (getWidth() - width) / 2f + mRadius;
    }

    private float centerX(float index) {
        return startX() + index * (mRadius * 2 + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setColor(mOtherColor);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(centerX(i), cy, mRadius, mPaint);
        }
        if (mCircleCount > 0) {
            mPaint.setColor(mCircleColor);
            canvas.drawCircle(centerX(mCurrentIndex + mOffset), cy, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The dot nearest to the touch.
            float step = mRadius * 2 + mCircleSpacing;
            int index = Math.round((event.getX() - startX()) / step);
            index = Math.max(0, Math.min(mCircleCount - 1, index));
            mCircleClickListener.onClick(index);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch && mCircleCount > 0) {
            mCurrentIndex = position % mCircleCount;
            mOffset = mCurrentIndex == mCircleCount - 1 ? 0 : positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mCircleCount > 0) {
            mCurrentIndex = position % mCircleCount;
            mOffset = 0;
            invalidate();
        }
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
