// Stand-in for uCrop's com.yalantis.ucrop.callback.BitmapCropCallback (uCrop is served only for
// the support library, with a 3-argument onBitmapCropped): the result of
// GestureCropImageView.cropAndSaveImage, on the main thread.
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {

    /**
     * offsetX/offsetY and imageWidth/imageHeight give the cropped area in the source image's pixels.
     */
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
