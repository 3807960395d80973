/*
 * Counts activities that have been started but not yet stopped, by registering lifecycle callbacks
 * on the Application passed to setApplication. Each start or stop first copies the current count
 * into visibleActivityBefore, then adjusts visibleActivityCount, then calls activityChangeNotify,
 * which beeps the shared LazyAction. Only the start and stop callbacks change state, and destroy
 * unregisters the callbacks when an Application was set.
 */
package com.qualeno.alien.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.rx.LazyAction;

import io.reactivex.functions.Consumer;

public class AppProxy {

    /**
     * Number of activities between onActivityStarted and onActivityStopped. With one activity
     * open, starting a second one on top raises it from 1 to 2, and stopping the first brings it
     * back to 1.
     */
    private int visibleActivityCount = 0;
    private int visibleActivityBefore = 0;

    private Application app;

    /**
     * Stores the application so destroy can later unregister this same callbacks object from it.
     */
    public void setApplication(Application application) {
        app = application;
        app.registerActivityLifecycleCallbacks(callbacks);
        Log.d(AppProxy.class.getSimpleName(), "registerActivityLifecycleCallbacks");
    }

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            visibleActivityBefore = visibleActivityCount;
            visibleActivityCount++;
            activityChangeNotify();
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            visibleActivityBefore = visibleActivityCount;
            visibleActivityCount--;
            activityChangeNotify();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
    // Debounces visible-activity changes; the consumer does nothing
    private LazyAction lazyAction = new LazyAction(200L, new Consumer<Integer>() {
        @Override
        public void accept(Integer integer) {
        }
    });

    private void activityChangeNotify() {
        lazyAction.beep();
    }

    public void destroy() {
        Log.d(AppProxy.class.getSimpleName(), "unregisterActivityLifecycleCallbacks");
        UtilsContextManager.getInstance().getApplication();
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
