/*
 * Lets the user crop an image file with a uCrop gesture view, at an aspect ratio taken from the
 * width and height extras. doInitSubViews reads the path, quality and ratio extras, configures the
 * crop view and loads the image. It finishes with a toast if the path is empty or loading throws.
 * The OK button starts a JPEG crop at the requested quality. The callback then returns RESULT_OK
 * with the original extras plus the cropped file's path. The input and output URIs come from the
 * same path, so the crop writes over the source file.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualeno.account.R;
import com.qualeno.baseui.base.BaseActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class AccountCropActivity extends BaseActivity implements View.OnClickListener{
    private String path = null;
    private float width = 0f;
    private float height = 0f;
    public static final int NONE = 0;
    public static final int SCALE = 1;//缩放
    public static final int ROTATE = 2;//旋转
    public static final int ALL = 3;//旋转+缩放
    /**
     * Defaults to 100 when there are no extras or no quality extra, and is passed as the JPEG
     * compression quality.
     */
    private int quality = DEFAULT_COMPRESS_QUALITY;
    public static final int DEFAULT_COMPRESS_QUALITY = 100;
    private String outPath;
    private GestureCropImageView mGestureCropImageView;
    UCropView ucrop;

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ucrop = (UCropView) findViewById(R.id.ucrop);
        findViewById(R.id.btn_ok).setOnClickListener(ok);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Picks the external storage root when it is mounted, otherwise the app cache directory,
        // then appends a fixed subfolder.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            outPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            outPath = getCacheDir().getPath();
        }
        outPath += "/wallstcn/cache";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            quality = extras.getInt("quality", DEFAULT_COMPRESS_QUALITY);
            // Width and height each default to 1, which gives a square ratio when the extras are
            // missing.
            width = extras.getFloat("width", 1f);
            height = extras.getFloat("height", 1f);
            path = extras.getString("path");
        }

        // An empty path shows a toast and finishes the activity.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "路径参数为空", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() does not stop this method; without it, the
            // code below would build a File from the empty or null path.
            return;
        }
        mGestureCropImageView = ucrop.getCropImageView();
        // Any non-positive width or height falls back to 1:1; for example, width 16 and height 9
        // give a target ratio of about 1.78.
        if (width > 0 && height > 0) {
            mGestureCropImageView.setTargetAspectRatio(width / height);
        } else {
            mGestureCropImageView.setTargetAspectRatio(1f);
        }
        Uri inputUri = Uri.fromFile(new File(path));
        // The output URI points at the same file as the input, so a successful crop replaces the
        // source image.
        Uri outputUri = Uri.fromFile(new File(path));
        mGestureCropImageView.setMaxBitmapSize(0);
        mGestureCropImageView.setMaxScaleMultiplier(10);
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);
        // Rotation gestures are off, so only panning and zooming change the crop.
        mGestureCropImageView.setRotateEnabled(false);
        try {
            // If loading throws, the screen shows a toast and finishes; nothing runs after this
            // step.
            mGestureCropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_crop_image;
    }

    @Override
    protected View getRealContentView() {
        return  viewManager.getWithOutParentView();
    }


    //点击确定按钮
    private View.OnClickListener ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The result arrives through the callback's onBitmapCropped or onCropFailure.
            mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, quality, callback);
        }
    };

    private BitmapCropCallback callback = new BitmapCropCallback() {
        @Override
        public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
            Intent it = new Intent();
            // Copies every incoming extra so the caller gets its own parameters back, then
            // overwrites path with the cropped file's path.
            it.putExtras(new Bundle(getIntent().getExtras()));
            it.putExtra("path", resultUri.getPath());
            setResult(RESULT_OK, it);
            finish();
        }

        @Override
        public void onCropFailure(@NonNull Throwable throwable) {
            // On failure the activity stays open, so the user can press OK again.
            Toast.makeText(getBaseContext(), "剪裁失败：" + throwable.toString(),
                    Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
        }
    };


    @Override
    public void onClick(View v) {
        // Runs the same crop and save as the ok listener.
        mGestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, quality, callback);
    }
}
