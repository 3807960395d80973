// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.fragment.CameraFragment (not served; CameraActivity and R of the module are in
// the repo). The camera is a device service, so this
// stand-in opens none: it shows that the camera is not available and takes no photo.
package com.yalantis.cameramodule.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.cameramodule.interfaces.CameraParamsChangedListener;
import com.yalantis.cameramodule.interfaces.KeyEventsListener;
import com.yalantis.cameramodule.interfaces.PhotoSavedListener;
import com.yalantis.cameramodule.interfaces.PhotoTakenCallback;

public class CameraFragment extends Fragment implements KeyEventsListener, PhotoSavedListener {

    public static CameraFragment newInstance(int layoutId, PhotoTakenCallback callback, Bundle params) {
        return newInstance(callback, params);
    }

    public static CameraFragment newInstance(PhotoTakenCallback callback, Bundle params) {
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public void setParamsChangedListener(CameraParamsChangedListener listener) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("相机不可用");
        return view;
    }

    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }

    @Override
    public void takePhoto() {
    }

    @Override
    public void photoSaved(String path, String name) {
    }
}
