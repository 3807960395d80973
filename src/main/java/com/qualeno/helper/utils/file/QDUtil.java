package com.qualeno.helper.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.qualeno.helper.utils.system.ScreenUtils;

/**
 * Turns share cards (views) into pictures.
 */
public class QDUtil {

    /**
     * Draws view into a new bitmap. A view that was never laid out (not attached to a window) is
     * first laid out at the screen width and its own height. Areas the view leaves transparent
     * come out white, as JPEG has no transparency.
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves a picture of view as a JPEG and returns its path (null if it could not be written).
     */
    public static String saveShareViewToDisk(Context context, View view) {
        return BitmapUtils.saveBitmapToJpg(context, convertViewToBitmap(view));
    }
}
