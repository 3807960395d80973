package com.qualeno.helper.utils;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

/**
 * Holds the application context for the helper classes, and finds the app's web-view screen.
 */
public class UtilsContextManager {
    /**
     * The activity that shows a web page declares this action (with the DEFAULT category) in the
     * manifest; the helper layer cannot name the app's class itself.
     */
    public static final String ACTION_WEB_VIEW = "com.qualeno.helper.action.WEB_VIEW";

    private static volatile UtilsContextManager instance;

    private Application application;
    private Class webViewActivity;
    private boolean webViewResolved;

    private UtilsContextManager() {
    }

    public static UtilsContextManager getInstance() {
        if (instance == null) {
            synchronized (UtilsContextManager.class) {
                if (instance == null) {
                    instance = new UtilsContextManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * The context given to init. Before init, the running process's application is used, so code
     * that runs early (the Application's own onCreate, static fields) still gets a context.
     */
    public Application getApplication() {
        if (application == null) {
            application = currentApplication();
        }
        return application;
    }

    /**
     * The activity class registered for ACTION_WEB_VIEW in this app's manifest, or null if none.
     */
    public Class getWebViewActivity() {
        if (!webViewResolved) {
            Application app = getApplication();
            if (app == null) {
                return null;
            }
            webViewResolved = true;
            Intent intent = new Intent(ACTION_WEB_VIEW).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null && info.activityInfo != null) {
                ActivityInfo activityInfo = info.activityInfo;
                try {
                    webViewActivity = Class.forName(activityInfo.name, false, app.getClassLoader());
                } catch (ClassNotFoundException e) {
                    Log.e("UtilsContextManager", "web view activity not found: " + activityInfo.name);
                }
            }
        }
        return webViewActivity;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
