// Stand-in for uCrop's com.yalantis.ucrop.view.GestureCropImageView (uCrop is served only for the
// support library): shows an image under a crop frame of the target aspect ratio; the user pans
// (drag) and zooms (pinch) the image, which always covers the frame; cropAndSaveImage writes the
// framed part to the output Uri. Rotation gestures are not offered.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private float targetAspectRatio = 1f;
    private int maxBitmapSize;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private boolean rotateEnabled;

    private Bitmap bitmap;
    private int sampleSize = 1;
    private Uri outputUri;
    private float minScale = 1f;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x8C000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(minScale / scale, Math.min(detector.getScaleFactor(), minScale * maxScaleMultiplier / scale));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        resetImage();
    }

    /**
     * Largest side of the decoded bitmap; 0 or less uses the screen's diagonal.
     */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        this.wrapAnimDuration = duration;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(inputUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Cannot decode " + inputUri);
        }
        int max = maxBitmapSize > 0 ? maxBitmapSize : defaultMaxBitmapSize();
        sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > max) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = open(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + inputUri);
        }
        setImageBitmap(bitmap);
        resetImage();
    }

    /**
     * Crops on a background thread and writes the result to the output Uri given to setImageUri.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (bitmap == null || outputUri == null || cropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        Rect area = cropArea();
        Bitmap source = bitmap;
        Uri output = outputUri;
        int sample = sampleSize;
        new Thread(() -> {
            try {
                Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                // a file uri is written to its file, as uCrop does (not through a content resolver descriptor)
                try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                        : getContext().getContentResolver().openOutputStream(output)) {
                    if (out == null || !cropped.compress(format, quality, out)) {
                        throw new IllegalStateException("Cannot write " + output);
                    }
                }
                main.post(() -> callback.onBitmapCropped(output, area.left * sample, area.top * sample,
                        area.width() * sample, area.height() * sample));
            } catch (Exception e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop").start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            wrapCropBounds();
        }
        return true;
    }

    /**
     * The largest rect of the target ratio centred in the view, and the image scaled to cover it.
     */
    private void resetImage() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || targetAspectRatio <= 0) {
            return;
        }
        float cropW = w;
        float cropH = w / targetAspectRatio;
        if (cropH > h) {
            cropH = h;
            cropW = h * targetAspectRatio;
        }
        cropRect.set((w - cropW) / 2, (h - cropH) / 2, (w + cropW) / 2, (h + cropH) / 2);
        if (bitmap != null) {
            minScale = Math.max(cropW / bitmap.getWidth(), cropH / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * minScale / 2,
                    cropRect.centerY() - bitmap.getHeight() * minScale / 2);
            setImageMatrix(matrix);
        }
        invalidate();
    }

    /**
     * Moves the image back so that it covers the crop frame again.
     */
    private void wrapCropBounds() {
        RectF image = imageRect();
        float dx = 0;
        float dy = 0;
        if (image.left > cropRect.left) {
            dx = cropRect.left - image.left;
        } else if (image.right < cropRect.right) {
            dx = cropRect.right - image.right;
        }
        if (image.top > cropRect.top) {
            dy = cropRect.top - image.top;
        } else if (image.bottom < cropRect.bottom) {
            dy = cropRect.bottom - image.bottom;
        }
        if (dx == 0 && dy == 0) {
            return;
        }
        Matrix start = new Matrix(matrix);
        float moveX = dx;
        float moveY = dy;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(wrapAnimDuration);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            matrix.set(start);
            matrix.postTranslate(moveX * f, moveY * f);
            setImageMatrix(matrix);
        });
        animator.start();
    }

    private RectF imageRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The crop frame in the bitmap's pixels, kept inside the bitmap.
     */
    private Rect cropArea() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(cropRect);
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(bitmap.getWidth(), Math.round(area.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom));
        return new Rect(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private int defaultMaxBitmapSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
