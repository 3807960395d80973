/*
 * Handles the JavaScript "Camera" bridge call. It copies every parameter into a Bundle, adds a
 * use_front_camera flag, and saves the bundle in JsMethodManager under "camera". Then, by
 * sourceType, it shows a CommentPickerDialog (0), opens CameraActivity (1) or starts the system
 * image picker (2). A fail result with empty results goes back to the page when the picker dialog
 * is dismissed, or when reading sourceType or launching throws.
 */
package com.qualeno.alien.jsfunction;

import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.qualeno.alien.dialog.CommentPickerDialog;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.CallbackToJs;
import com.qualeno.webview.javascript.CustomCallBack;
import com.qualeno.webview.javascript.JsMethodManager;
import com.yalantis.cameramodule.activity.CameraActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraCallBack extends CustomCallBack {

    /**
     * Request codes passed to startActivityForResult so the camera and album launches can be told
     * apart.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CROP = 2;


    public CameraCallBack() {
        callbackFunctionName = "Camera";
    }

    @Override
    public void onCallBack(WSCNWebView webView, String methodName, JSONObject parameter) {
        Bundle bundle = new Bundle();
        // Values go in through optString, so numbers and nested objects arrive as their text form.
        for (Iterator iterator = parameter.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            bundle.putString(key, parameter.optString(key));
        }
        String cameraDirection = parameter.optString("cameraDirection");
        // Only the exact string "1" selects the front camera; a missing key gives "" and therefore
        // false.
        bundle.putBoolean("use_front_camera", TextUtils.equals(cameraDirection, "1"));

        JsMethodManager.getInstance().saveBundle("camera", bundle);

        CommentPickerDialog commentPickerDialog = new CommentPickerDialog();
        commentPickerDialog.setArguments(bundle);
        // Any dismissal of the picker reports failure to the page under this call's callback id.
        commentPickerDialog.setDismissListener(dialog -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("message", "fail");
                jsonObject.put("results", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.loadUrl(CallbackToJs.getJavaScript(getCallBackId(), jsonObject.toString()));
        });
        try {
            // getInt throws when sourceType is missing or not numeric, and the catch then sends
            // the fail payload; values other than 0, 1 or 2 launch nothing and send no reply here.
            int index = parameter.getInt("sourceType");

            switch (index) {
                case 0:
                    commentPickerDialog.show(getActivity().getSupportFragmentManager(), "");
                    break;
                case 1:

                    ActivityHelper.startActivityForResult(getActivity(), CameraActivity.class, REQUEST_CAMERA, bundle);

                    break;

                case 2:
                    ActivityHelper.startActivityForResult(getActivity(), "android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, REQUEST_ALBUM);

                    break;
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            e.printStackTrace();
            webView.loadUrl(CallbackToJs.getJavaScript(getCallBackId(), "{\"message\":\"fail\",\"results\":{}}"));
        }

    }
}
