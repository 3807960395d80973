/*
 * Handles a tapped push notification. If MainActivity is not running, it starts it on tab 0. One
 * vendor case finishes early when the main screen is already open. Otherwise the push is reported
 * with its type, the click is traced, and the URI is routed with source "push". The activity
 * always finishes itself after this.
 */
package com.qualeno.alien.Root;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.alien.R;
import com.qualeno.alien.api.PushPvApi;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;

/**
 * 点击推送后的过渡页面
 * 如果首页已存在就不需要跳转到首页
 * 如果首页不存在就先跳转到首页
 */

public class PushProxyActivity extends BaseActivity {
    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_activity_push_proxy;
    }


    @Override
    public void doInitData() {
        super.doInitData();
        String uri = getIntent().getStringExtra("uri");
        String type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            // A missing push type is reported as "weex_huawei".
            type = "weex_huawei";
        }

        if (!AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
            goMainActivity(this, 0);
        }else{
            // With the main screen alive, an intent that carries an action and type "wscn_huawei"
            // is closed without reporting or routing.
            if(!TextUtils.isEmpty(getIntent().getAction())&&TextUtils.equals(type,"wscn_huawei")){
                finish();
                return;
            }
        }

        // Without a URI nothing is reported or opened, but MainActivity may still have been
        // started above.
        if (!TextUtils.isEmpty(uri)) {
            push(uri,type);
            TraceUtils.onEvent(this,"click notification");
            Bundle bundle = new Bundle();
            bundle.putString("source","push");
            // The "source" extra tells the opened screen it came from a push.
            RouterHelper.open(uri, this, bundle);
        }
        finish();
    }

    private static void goMainActivity(Context context, int index) {
        Bundle bundle = new Bundle();
        // MainActivity.Inject reads "index" to choose the tab.
        bundle.putInt("index", index);
        ActivityHelper.startActivityNotInActivity(context, MainActivity.class, bundle);
    }

    private void push(String uri,String type){

        if(Util.isPayment()){
            // Paying users get a suffixed type, so "weex_huawei" is sent as "weex_huawei_pro".
            type = type + "_pro";
        }

        new PushPvApi(null, type, uri).start();
    }
}
