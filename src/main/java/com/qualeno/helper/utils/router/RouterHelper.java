package com.qualeno.helper.utils.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.kronos.router.Router;
import com.qualeno.helper.utils.UtilsContextManager;

/**
 * Opens app URLs through the router. A web URL with no route opens in the app's web-view
 * activity, or in the browser when none is registered.
 */
public final class RouterHelper {
    private static final String TAG = "RouterHelper";

    private RouterHelper() {
    }

    public static void open(String url) {
        open(url, UtilsContextManager.getInstance().getApplication(), null);
    }

    public static void open(String url, Context context) {
        open(url, context, null);
    }

    public static void open(String url, Context context, Bundle extras) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        if (Router.sharedRouter().open(url, extras, context)) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            Log.w(TAG, "nothing opens " + url);
            return;
        }
        Intent intent;
        Class webViewActivity = UtilsContextManager.getInstance().getWebViewActivity();
        if (webViewActivity != null) {
            intent = new Intent(context, webViewActivity);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when a route took the url; false leaves it to the caller.
     */
    public static boolean openWithReturn(String url, Activity activity) {
        return !TextUtils.isEmpty(url) && Router.sharedRouter().open(url, null, activity);
    }

    /**
     * The intent of the url's activity route, or null when it has none.
     */
    public static Intent getIntentFromUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Router.sharedRouter().getIntent(url, null, context);
    }
}
