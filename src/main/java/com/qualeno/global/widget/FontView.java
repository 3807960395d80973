/*
 * Draws a horizontal four-stop slider for picking one of the FontType sizes and reports the choice
 * when the finger lifts. onMeasure sets margin from the first label's width. onSizeChanged then
 * derives the gap and the x position of each stop, and onDraw paints the track, ticks, labels and
 * the dot at circleX. Dragging moves the dot freely and updates font and index as it goes. Lifting
 * inside the track snaps the dot to the nearest stop, and if a listener is set the choice is
 * stored through Util and the listener is called; setFont sets the selection from outside, before
 * or after layout.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualeno.global.R;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.system.ScreenUtils;

import java.util.HashMap;

public class FontView extends View {
    Context context;
    int radius;
    Paint linePaint, dotPaint, textPaint;
    int mWidth, mHeight;
    /**
     * Selected FontType code; it must be one of the four keys of map, since onSizeChanged and
     * setFont unbox map.get(font).
     */
    int font = FontType.NORMAL;
    /**
     * Distance between neighbouring stops; with width 400 and margin 20 it is (400 - 40) / 3 =
     * 120.
     */
    int gap;

    OnFontChangedListener changedListener;

    public interface OnFontChangedListener {
        void fontSizeChanged(int type, int index);
    }

    /**
     * X centre of the dot; it follows the finger while dragging and sits on a stop otherwise.
     */
    float circleX;
    /**
     * Inset of the first and last stop from the edges, set in onMeasure to the width of the first
     * label; it stays 0 if the height is measured EXACTLY.
     */
    int margin;
    /**
     * Position 0 to 3 of the selected stop, kept in step with font; the default 1 matches NORMAL.
     */
    int index = 1;
    /**
     * Labels drawn under the stops, in the same order as type.
     */
    String[] fontStr = new String[]{"小", "中", "大", "超大"};
    @FontType
    int[] type = new int[]{FontType.SMALL, FontType.NORMAL, FontType.LARGE, FontType.EXTRALARGE};
    /**
     * Maps each FontType code to its stop x; it stays empty until the first onSizeChanged.
     */
    HashMap<Integer, Integer> map = new HashMap<>();

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context ctx) {
        radius = ScreenUtils.dip2px(8);
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(ctx, R.color.day_mode_divider_color));
        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.weex_font_view_color));
        dotPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.dip2px(14));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Four stops span three gaps; integer division may leave a few pixels unused at the right
        // end.
        gap = (mWidth - margin * 2) / 3;
        map.put(FontType.SMALL, margin);
        map.put(FontType.NORMAL, margin + gap);
        map.put(FontType.LARGE, margin + gap * 2);
        map.put(FontType.EXTRALARGE, margin + gap * 3);
        // Places the dot on the stop of a font that setFont chose before layout.
        circleX = map.get(this.font);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With a non-exact height the view sizes itself: the first label's width becomes margin,
        // and the height is the label height plus 16dp above and below.
        if (heightMode != MeasureSpec.EXACTLY) {
            Rect rect = new Rect();
            textPaint.getTextBounds(fontStr[0], 0, 1, rect);
            margin = rect.right - rect.left;
            heightSize = (rect.bottom - rect.top) + (ScreenUtils.dip2px(16) * 2);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs at y = radius so it passes through the centre of the ticks and the dot.
        canvas.drawLine(0, radius, mWidth, radius, linePaint);
        drawGap(canvas);
        // Drawn last so the dot covers the track and the tick under it.
        canvas.drawCircle(circleX, radius, radius, dotPaint);
    }


    private void drawGap(Canvas canvas) {
        int x = margin;
        float startY = 0;
        float stopY = radius * 2;
        // Stop i sits at margin + i * gap, matching the values put into map; the selected stop's
        // label is drawn in the highlight colour.
        for (int i = 0; i < 4; i++) {
            float startX = x;
            float stopX = x;
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            if (font == type[i]) {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.weex_font_view_color));
            } else {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.day_mode_text_color));
            }
            // Labels sit 10 px above the bottom edge, centred on the tick by textPaint's CENTER
            // alignment.
            canvas.drawText(fontStr[i], stopX, mHeight - 10, textPaint);
            x += gap;
        }
    }

    /**
     * Returns true for every action, including ACTION_DOWN, so the view keeps receiving the MOVE
     * and UP events of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            responseToMove(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            responseToUp(event.getX());
            // Util is updated only when a listener is set; the listener gets the current font and
            // index even if the release fell outside the track and nothing changed.
            if (changedListener != null) {
                Util.setFontIndex(font);
                Util.setFontIndexValue(index);
                changedListener.fontSizeChanged(font, index);
            }
        }
        return true;
    }

    private void responseToUp(float x) {
        // A release on or beyond the outer stops leaves the selection and the dot as they are.
        if (x > margin && x < mWidth - margin) {
            // Thresholds lie halfway between stops; with margin 20 and gap 120 they are 80, 200
            // and 320, so a release at 150 picks NORMAL and snaps the dot to 140.
            if (x < margin + gap / 2) {
                circleX = margin;
                font =  FontType.SMALL;
                index = 0;
            } else if (x >= margin + gap / 2 && x < margin + gap / 2 * 3) {
                circleX = margin + gap;
                font =  FontType.NORMAL;
                index = 1;
            } else if (x >= margin + gap / 2 * 3 && x < margin + gap / 2 * 5) {
                circleX = margin + gap * 2;
                font =  FontType.LARGE;
                index = 2;
            } else {
                circleX = margin + gap * 3;
                font =  FontType.EXTRALARGE;
                index = 3;
            }
            invalidate();
        }

    }

    private void responseToMove(MotionEvent event) {
        // Clamps the dot to the track between the outer stops but does not snap it; snapping
        // happens on ACTION_UP.
        if (event.getX() < margin) {
            circleX = margin;
        } else if (event.getX() > mWidth - margin) {
            circleX = mWidth - margin;
        } else {
            circleX = event.getX();
        }
        updateFont(circleX);
        invalidate();
    }

    private void updateFont(float x) {
        // Uses the same bands as responseToUp, plus the two clamped ends, so the highlighted label
        // follows the dot while dragging.
        if (x <= margin) {
            font =  FontType.SMALL;
            index = 0;
        } else if (x >= mWidth - margin) {
            font =  FontType.EXTRALARGE;
            index = 3;
        } else if (x < margin + gap / 2) {
            font =  FontType.SMALL;
            index = 0;
        } else if (x >= margin + gap / 2 && x < margin + gap / 2 * 3) {
            font =  FontType.NORMAL;
            index = 1;
        } else if (x >= margin + gap / 2 * 3 && x < margin + gap / 2 * 5) {
            font =  FontType.LARGE;
            index = 2;
        } else {
            font =  FontType.EXTRALARGE;
            index = 3;
        }
    }

    public void setOnFontChangeListener(OnFontChangedListener onFontChangeListener) {
        changedListener = onFontChangeListener;
    }

    /**
     * Before the first layout map is empty, so only font and index change here and onSizeChanged
     * places the dot later; no listener or Util call is made.
     */
    public void setFont(@FontType int font) {
        this.font = font;
        updateIndex(font);
        if (!map.isEmpty()) {
            circleX = map.get(font);
        }
        invalidate();
    }

    /**
     * Codes outside the four FontType values leave index unchanged.
     */
    private void updateIndex(int font) {
        if (font ==  FontType.SMALL) {
            index = 0;
        } else if (font ==  FontType.NORMAL) {
            index = 1;
        } else if (font ==  FontType.LARGE) {
            index = 2;
        } else if (font ==  FontType.EXTRALARGE) {
            index = 3;
        }
    }
}
