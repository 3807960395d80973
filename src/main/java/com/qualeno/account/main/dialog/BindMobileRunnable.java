package com.qualeno.account.main.dialog;

import androidx.fragment.app.FragmentActivity;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.global.constants.Global;

/**
 * Runnable route that shows BindMobileDialog over the open screen; it is opened with the
 * application context (account sync, error 61309).
 */
@BindRouter(urls = Global.USER_BIND_MOBILE_ACTION, isRunnable = true)
public class BindMobileRunnable implements RouterCallback {

    @Override
    public void run(RouterContext context) {
        FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().getActivity(context.getContext());
        if (activity != null) {
            new BindMobileDialog().show(activity.getSupportFragmentManager(), "bindMobile");
        }
    }
}
