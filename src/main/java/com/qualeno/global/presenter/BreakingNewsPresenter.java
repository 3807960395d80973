/*
 * Base presenter that follows the break-news entity held in BundleManager under the key
 * "breaknews". It registers for BREAK_NEWS events when a view attaches and unregisters when it
 * detaches. On each event it reloads the entity and passes it to the subclass hook.
 */
package com.qualeno.global.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.BundleManager;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;

public abstract class BreakingNewsPresenter<T> extends BasePresenter<T> implements Observer {
    protected BreakNewsEntity mEntity;

    @Override
    public void update(int eventCenterId, Object... args) {
        // The event arguments are ignored. The latest entity is always fetched again from
        // BundleManager.
        mEntity = (BreakNewsEntity) BundleManager.getInstance().getParcelable("breaknews");
        onBreakingNewsReceive(mEntity);
    }

    @Override
    public void attachViewRef(T viewRef) {
        super.attachViewRef(viewRef);
        ObserverManger.getInstance().registerObserver(this, ObserverIds.BREAK_NEWS);
        // Loads whatever entity is already stored, without calling onBreakingNewsReceive. The
        // subclass only hears about later events.
        mEntity = (BreakNewsEntity) BundleManager.getInstance().getParcelable("breaknews");
    }

    @Override
    public void detachViewRef() {
        super.detachViewRef();
        // Removing the observer after detaching keeps events from reaching a presenter that no
        // longer has a view.
        ObserverManger.getInstance().removeObserver(this, ObserverIds.BREAK_NEWS);
    }

    protected abstract void onBreakingNewsReceive(BreakNewsEntity entity);

}
