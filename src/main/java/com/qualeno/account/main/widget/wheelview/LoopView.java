package com.qualeno.account.main.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel picker: the items scroll vertically and the one in the middle row is selected. After a
 * drag the wheel eases onto the nearest item (SmoothScrollTimerTask), then the listener is told.
 */
public class LoopView extends View {
    /** message: the scroll position moved, redraw */
    static final int MSG_INVALIDATE = 1000;
    /** message: the wheel came to rest on an item */
    static final int MSG_SELECTED = 3000;

    private static final int VISIBLE_COUNT = 7;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private ScheduledExecutorService mExecutor;
    private ScheduledFuture<?> mFuture;
    private OnItemSelectedListener mListener;
    private int mInitPosition;
    private int mItemHeight;
    private int mSelectedItem;

    /** scroll distance from the initial item, in pixels; positive moves to later items */
    int totalScrollY;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SELECTED) {
                invalidate();
                mSelectedItem = currentIndex();
                if (mListener != null) {
                    mListener.onItemSelected(mSelectedItem);
                }
            }
        }
    };

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFAFAFAF);
        mCenterPaint.setTextSize(18 * density);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF313131);
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        setInitPosition(Math.min(currentIndex(), Math.max(mItems.size() - 1, 0)));
    }

    public void setInitPosition(int initPosition) {
        cancelFuture();
        mInitPosition = Math.max(0, initPosition);
        totalScrollY = 0;
        mSelectedItem = mInitPosition;
        invalidate();
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int currentIndex() {
        if (mItems.isEmpty()) {
            return 0;
        }
        int index = mInitPosition + Math.round((float) totalScrollY / mItemHeight);
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    /**
     * Keeps the scroll within the first and the last item.
     */
    private int clamp(int scrollY) {
        int min = -mInitPosition * mItemHeight;
        int max = (mItems.size() - 1 - mInitPosition) * mItemHeight;
        return Math.max(min, Math.min(max, scrollY));
    }

    void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * Eases the wheel onto the item nearest to the middle row.
     */
    private void smoothScroll() {
        int target = (currentIndex() - mInitPosition) * mItemHeight;
        cancelFuture();
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        mFuture = mExecutor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, target - totalScrollY), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            smoothScroll();
            return true;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * VISIBLE_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int first = Math.floorDiv(totalScrollY, mItemHeight);
        int remainder = totalScrollY - first * mItemHeight;
        for (int i = -VISIBLE_COUNT / 2 - 1; i <= VISIBLE_COUNT / 2 + 1; i++) {
            int index = mInitPosition + first + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - remainder;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            Paint paint = center ? mCenterPaint : mTextPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(mItems.get(index), x, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}
