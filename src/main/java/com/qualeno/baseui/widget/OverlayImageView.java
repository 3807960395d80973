package com.qualeno.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qualeno.imageloader.WscnImageView;

/**
 * Image view that darkens its image with a translucent layer, so light text laid over it stays
 * readable.
 */
public class OverlayImageView extends WscnImageView {
    private static final int OVERLAY_COLOR = Color.argb(0x4D, 0, 0, 0);

    public OverlayImageView(Context context) {
        super(context);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
