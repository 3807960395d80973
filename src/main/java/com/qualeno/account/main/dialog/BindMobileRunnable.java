package com.qualeno.account.main.dialog;

import androidx.fragment.app.FragmentActivity;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.global.constants.Global;

/**
 * Runnable route that shows BindMobileDialog over the open screen; it is opened with the
 * application context (account sync, error 61309). At most one shows at a time.
 */
@BindRouter(urls = Global.USER_BIND_MOBILE_ACTION, isRunnable = true)
public class BindMobileRunnable implements RouterCallback {
    private static BindMobileDialog shown;

    @Override
    public void run(RouterContext context) {
        FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().getActivity(context.getContext());
        if (activity != null && (shown == null || !shown.isAdded())) {
            shown = new BindMobileDialog();
            // The screen may be stopped (covered by the login screen): the dialog then shows when it starts again.
            activity.getSupportFragmentManager().beginTransaction().add(shown, "bindMobile").commitNowAllowingStateLoss();
        }
    }
}
