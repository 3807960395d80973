/*
 * Application entry point that, on create, publishes itself through a static field and creates a
 * LazyLoadManager. It then builds an OkHttp client with a custom DNS and fixed timeouts, and hands
 * that client to the image loader before initializing X5Constants. The LazyLoadManager is reused
 * in onLowMemory, and uncaughtException clears Realm files for one kind of native failure.
 */
package com.qualeno.alien.application;

import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.qualeno.alien.lazyload.LazyLoadManager;
import com.qualeno.data.Realm.RealmManager;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.imageloader.ImageLoaderInit;
import com.qualeno.rpc.manager.WscnDns;
import com.qualeno.webview.Widget.X5Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WallApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler{

    private LazyLoadManager lazyLoadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("WallApplication", "WallApplication");
        // Must be set before getApplication() is called further down, since that method only reads
        // this static field.
        app = this;
        lazyLoadManager = new LazyLoadManager(this);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(new WscnDns())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        // Stetho is added only on KitKat or later and only when the version name contains
        // "-debug". So "2.1.0-debug" gets the interceptor and "2.1.0" does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && EquipmentUtils.getVersionName().contains("-debug")) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        ImageLoaderInit.init(getApplication(), builder.build());
        X5Constants.init(this);
    }

    static WallApplication app;

    public static WallApplication getApplication() {
        return app;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        lazyLoadManager.onDestroy();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("WallApplication", "uncaughtException", ex);
        // The null checks let an exception with no cause, or a cause with no message, skip the
        // Realm cleanup instead of throwing here.
        if (ex.getCause() != null && ex.getCause().getMessage() != null && ex.getCause().getMessage().contains("io_realm_internal_SharedRealm.cpp")) {// SharedRealm.cpp
            RealmManager.removeRealmInFile(this);
        }
    }
}
