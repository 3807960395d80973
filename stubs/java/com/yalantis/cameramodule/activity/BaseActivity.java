// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.activity.BaseActivity (not served; CameraActivity and R of the module are in
// the repo): the base of the module's activities.
package com.yalantis.cameramodule.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.yalantis.cameramodule.manager.SharedPrefManager;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read the camera settings right after this returns.
        SharedPrefManager.i.init(getApplicationContext());
    }

    public void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
