/*
 * Draws a dark tab-shaped header with a title and a double chevron whose rotation follows a slide
 * offset, and draws nothing while the title is empty. The setters store their value and
 * invalidate; onDraw paints the shape, then the text and arrow, using the size kept by
 * onSizeChanged.
 */
package com.qualeno.newsmain.Sub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsmain.R;

public class PannelHeaderView extends View {
    public PannelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts empty, so the view stays blank until setTitleText supplies a title.
     */
    String text = "";
    int width;
    int height;
    private float slideOffset;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            drawBg(canvas);
            drawTipText(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    private void drawBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_282828));
        // Outline: a 100dp-wide tab at the top left, a slanted edge down to 120dp at 18dp, then a
        // full-width strip from 18dp to 30dp.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(ScreenUtils.dip2px(100), 0);
        path.lineTo(ScreenUtils.dip2px(120), ScreenUtils.dip2px(18));
        path.lineTo(width, ScreenUtils.dip2px(18));
        path.lineTo(width, ScreenUtils.dip2px(30));
        path.lineTo(0, ScreenUtils.dip2px(30));
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTipText(Canvas canvas) {
        Rect rect = new Rect(0, 0, ScreenUtils.dip2px(100), ScreenUtils.dip2px( 30));
        Paint mPaint = new Paint(
                Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(ScreenUtils.dip2px(10));
        mPaint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Centers the text vertically in the 30dp box: with font top -10 and bottom 3 in a 0..30
        // box, baseline = (30 - 3 + 10) / 2 = 18.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text is centered 10dp left of the box center, at 40dp in the 100dp tab.
        canvas.drawText(text, rect.centerX() - ScreenUtils.dip2px(10), baseline, mPaint);
        //计算出文字的宽度，箭头位置为centerX+width/2+5
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        // Moves the origin to the arrow's pivot, half the text width plus 5dp right of the box
        // center and at half the view height, so the rotation below spins the arrow in place.
        canvas.translate(rect.centerX() + (bounds.right - bounds.left) / 2 + ScreenUtils.dip2px(5), height / 2);
        // Offset 0 leaves the arrow unrotated, 0.5 turns it 90 degrees and 1 turns it 180.
        canvas.rotate(slideOffset * 180);
        drawArrow(canvas, mPaint, (bounds.bottom - bounds.top) / 2);
    }

    /**
     * Draws two stacked chevrons 10dp wide, each with its apex verticalCenter above its base; the
     * translate shifts the second one down by verticalCenter.
     */
    private void drawArrow(Canvas canvas, Paint paint, int verticalCenter) {
        paint.setStrokeWidth(ScreenUtils.dip2px(1));
        paint.setColor(Color.WHITE);
        canvas.drawLine(-ScreenUtils.dip2px(5), 0, 0, -verticalCenter, paint);
        canvas.drawLine(0, -verticalCenter, ScreenUtils.dip2px(5), 0, paint);
        canvas.translate(0, verticalCenter);
        canvas.drawLine(-ScreenUtils.dip2px(5), 0, 0, -verticalCenter, paint);
        canvas.drawLine(0, -verticalCenter, ScreenUtils.dip2px(5), 0, paint);
    }

    public void setSlideOffset(float slideOffset) {
        this.slideOffset = slideOffset;
        invalidate();
    }

    public void setTitleText(String str) {
        text = str;
        invalidate();
    }
}
