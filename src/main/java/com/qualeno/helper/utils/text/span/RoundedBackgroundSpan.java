package com.qualeno.helper.utils.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.qualeno.helper.utils.UtilsContextManager;

/**
 * Draws its text on a background drawable (e.g. a rounded shape) in its own text color, as a tag.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundRes;
    private final int textColor;
    private Drawable background;

    /**
     * @param backgroundRes drawable resource drawn behind the text, sized to the text
     * @param textColor     color of the text
     */
    public RoundedBackgroundSpan(int backgroundRes, int textColor) {
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = Math.round(paint.measureText(text, start, end));
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.setBounds((int) x, y + metrics.ascent, (int) x + width, y + metrics.descent);
            drawable.draw(canvas);
        }
        int oldColor = paint.getColor();
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(oldColor);
    }

    private Drawable getBackground() {
        if (background == null && backgroundRes != 0) {
            background = ContextCompat.getDrawable(UtilsContextManager.getInstance().getApplication(), backgroundRes);
        }
        return background;
    }
}
