/*
 * Text view that paints its own filled shape, in the share background colour, behind the text
 * instead of using a background drawable. The shape is a quadrilateral whose right edge slants
 * from the top-right corner down to a point a third of the height in from the right.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.qualeno.global.R;

public class ShareCustomTextView extends AppCompatTextView {
    Paint paint;

    public ShareCustomTextView(Context context) {
        super(context);
        initView();
    }

    public ShareCustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareCustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackground(null);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        paint.setColor(getContext().getResources().getColor(R.color.weex_live_item_share_bg_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path starts at (0,0); with width 90 and height 30 the other corners are (0,30),
        // (80,30) and (90,0).
        Path path = new Path();
        path.lineTo(0, getHeight());
        path.lineTo(getWidth() - getHeight() / 3, getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        canvas.drawPath(path, paint);
        // super.onDraw runs after the shape so the text is drawn on top of it.
        super.onDraw(canvas);
    }
}
