package com.qualeno.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.qualeno.global.R;
import com.qualeno.global.activity.WeexWebViewActivity;
import com.qualeno.helper.utils.Util;
import com.qualeno.setting.Main.SettingActivity;
import com.qualeno.webview.Widget.WSCNWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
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

    /** The answer the page's callback got: {"message", "results"}. */
    private JSONObject answerTo(String callbackId) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String head = "window.WSCNJsBridge&&window.WSCNJsBridge.callback(\"" + callbackId + "\",";
        assertEquals(head, js.substring(0, head.length()));
        return new JSONObject(js.substring(head.length(), js.length() - 1));
    }

    @Test
    public void albumPickReachesThePageAndACancelFails() throws Exception {
        openPage();
        pageCalls("Camera", "open", "{\"sourceType\":0,\"callbackId\":\"7\"}");
        ShadowDialog.getLatestDialog().findViewById(com.qualeno.alien.R.id.selectfrompics).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the picture the user picks in the album
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0};
        Uri uri = Uri.parse("content://com.example.gallery/images/42");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        JSONObject answer = answerTo("7");
        assertEquals("success", answer.getString("message"));
        assertEquals("data:image/jpeg;base64," + Base64.encodeToString(picture, Base64.NO_WRAP),
                answer.getJSONObject("results").getString("image"));

        pageCalls("Camera", "open", "{\"sourceType\":2,\"callbackId\":\"8\"}");
        pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("{\"message\":\"fail\",\"results\":{}}", answerTo("8").toString());
    }

    @Test
    public void cameraCallWithoutSourceTypeFails() throws Exception {
        openPage();
        pageCalls("Camera", "open", "{\"callbackId\":\"9\"}");
        // answered as a dismissed picker dialog is, through a javascript: url
        assertEquals("javascript:window.WSCNJsBridge&&window.WSCNJsBridge.callback(\"9\",{\"message\":\"fail\",\"results\":{}})",
                shadowOf(webView).getLastLoadedUrl());
    }
}
