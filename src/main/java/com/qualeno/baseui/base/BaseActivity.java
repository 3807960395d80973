package com.qualeno.baseui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qualeno.baseui.dialog.LoadingDialogFragment;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.baseui.manager.LoadViewManager;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.JsMethodManager;

/**
 * Base screen. onCreate runs the hooks in this order: doBefore, the layout of doGetContentViewId
 * wrapped by viewManager and set as content (getRealContentView), mViewQuery, mPresenter from
 * doGetPresenter attached to this screen, doInitSubViews, doInitData, doAfter.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements View.OnClickListener {
    private static final String LOADING_TAG = "base_loading_dialog";

    protected P mPresenter;
    protected ViewQuery mViewQuery;
    protected LoadViewManager viewManager;

    private LoadingDialogFragment loadingDialog;
    private boolean swipeBackEnable = true;
    // start of a swipe from the left edge, -1 when none is under way
    private float swipeStartX = -1;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        doBefore(savedInstanceState);
        viewManager = new LoadViewManager(this, doGetContentViewId());
        View contentView = getRealContentView();
        setContentView(contentView);
        if (needCheckLightStatusBar()) {
            setLightStatusBar(true);
        }
        mViewQuery = new ViewQuery(contentView, this);
        mPresenter = doGetPresenter();
        if (mPresenter != null) {
            mPresenter.attachViewRef((V) this);
        }
        doInitSubViews(contentView);
        doInitData();
        doAfter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachViewRef();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Runs first in onCreate, before any view exists.
     */
    public void doBefore(Bundle savedInstanceState) {
    }

    /**
     * The screen's layout; 0 for a screen without one.
     */
    public int doGetContentViewId() {
        return 0;
    }

    /**
     * The view set as content: by default the layout wrapped by viewManager.
     */
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    /**
     * null for a screen without presenter.
     */
    protected P doGetPresenter() {
        return null;
    }

    public void doInitSubViews(View view) {
    }

    public void doInitData() {
    }

    public void doAfter() {
    }

    /**
     * true asks for dark status-bar text on a light bar.
     */
    protected boolean needCheckLightStatusBar() {
        return true;
    }

    /**
     * true lets a swipe from the left edge close the screen.
     */
    protected boolean isNeedSwipeBack() {
        return true;
    }

    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the loading dialog; showing it again while it shows does nothing.
     */
    public void showDialog() {
        if (isFinishing() || getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new LoadingDialogFragment();
        getSupportFragmentManager().beginTransaction().add(loadingDialog, LOADING_TAG).commitAllowingStateLoss();
    }

    public void dismissDialog() {
        if (loadingDialog == null) {
            return;
        }
        LoadingDialogFragment dialog = loadingDialog;
        loadingDialog = null;
        // removed through a transaction, which also works while its adding is still pending
        if (!getSupportFragmentManager().isDestroyed()) {
            getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
    }

    /**
     * Lets the layout run under a transparent status bar.
     */
    public void setStatusBarTranslucentCompat() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Switches day/night, stores the choice and applies it to every screen.
     */
    public void ToggleNightMode() {
        int mode = DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES
                ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_YES;
        DayNightModeManager.setUiNightMode(this, mode);
        updateNightMode();
    }

    /**
     * Applies the current day/night choice to this screen.
     */
    public void updateNightMode() {
        getDelegate().applyDayNight();
    }

    /**
     * A result for a page's Camera call goes to the page's web view when it is on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WSCNWebView webView = JsMethodManager.getInstance().getBundleOwner("camera");
        if (webView != null && webView.getRootView() == getWindow().getDecorView()) {
            webView.onCameraResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands a result (e.g. of a share) on to the fragments of this screen.
     */
    public void onActivityShareResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isNeedSwipeBack() && swipeBackEnable) {
            float edge = 20 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_UP:
                    // a swipe from the edge over a third of the width closes the screen
                    if (swipeStartX >= 0 && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                        swipeStartX = -1;
                        finish();
                        return true;
                    }
                    swipeStartX = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeStartX = -1;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
