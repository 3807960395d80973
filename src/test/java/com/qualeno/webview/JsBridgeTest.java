package com.qualeno.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.qualeno.global.R;
import com.qualeno.global.activity.WeexWebViewActivity;
import com.qualeno.helper.utils.Util;
import com.qualeno.setting.Main.SettingActivity;
import com.qualeno.webview.Widget.WSCNWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * A page in the app's web screen calls the JS objects LazyLoadManager registers.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private WeexWebViewActivity activity;
    private WSCNWebView webView;

    private void openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeexWebViewActivity.class)
                .putExtra("url", "https://m.example.org/page");
        activity = Robolectric.buildActivity(WeexWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    /**
     * What the WebView does for window.[name].invoke(method, json): calls the @JavascriptInterface
     * method on its own thread.
     */
    private void pageCalls(String name, String method, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(name);
        assertNotNull(name, bridge);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class);
        assertNotNull(invoke.getAnnotation(JavascriptInterface.class));
        Thread js = new Thread(() -> {
            try {
                invoke.invoke(bridge, method, json);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOpenCallReachesWebViewCallBack() throws Exception {
        openPage();
        assertEquals("https://m.example.org/page", shadowOf(webView).getLastLoadedUrl());
        pageCalls("WebView", "open", "{\"url\":\"wscn://qualeno.com/setting\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fontCallIsAnsweredInThePage() throws Exception {
        Util.setFontIndexValue(3);
        openPage();
        pageCalls("Load", "loadTextFont", "{}");
        assertEquals("window.changeFont({\"data\":3})",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
