package com.qualeno.baseui.base;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view weakly, so a closed screen can be collected; getViewRef() is null
 * after detachViewRef().
 */
public class BasePresenter<V> {
    private WeakReference<V> viewRef;

    public void attachViewRef(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachViewRef() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * The screen that holds this presenter ends (BaseFragment.onDestroy): a presenter that registered
     * itself elsewhere unregisters here.
     */
    public void onDestroy() {
    }

    public V getViewRef() {
        return viewRef == null ? null : viewRef.get();
    }
}
