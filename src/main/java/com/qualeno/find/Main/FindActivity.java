/*
 * Activity hosting the find layout with a translucent status bar and no light-status-bar check.
 */
package com.qualeno.find.Main;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.find.R;

public class FindActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both onCreate overloads set translucency before calling super, so it is in place before
        // the base activity's own creation steps run.
        setStatusBarTranslucentCompat();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        setStatusBarTranslucentCompat();
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.find_activity_layout;
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
