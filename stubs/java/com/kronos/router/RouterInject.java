// Stand-in for the kronos router library's RouterInject (no registry serves it): hands the route's
// extras to an activity or fragment that takes them.
package com.kronos.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class RouterInject {

    /**
     * The activity takes the extras; then so does each fragment of it on screen that takes extras
     * (e.g. the tab the activity just selected), once the activity's fragment changes are done.
     * While the activity is being made nothing is on screen yet: its fragments take their own
     * extras from their arguments.
     */
    public static void Inject(Activity activity, Intent intent) {
        if (activity instanceof IActivityInject && intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            ((IActivityInject) activity).Inject(extras);
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                manager.executePendingTransactions();
                for (Fragment fragment : manager.getFragments()) {
                    if (fragment.getView() != null && fragment.getView().isShown()) {
                        Inject(fragment, extras);
                    }
                }
            }
        }
    }

    public static void Inject(Fragment fragment, Bundle bundle) {
        if (fragment instanceof IFragmentInject && bundle != null) {
            ((IFragmentInject) fragment).Inject(bundle);
        }
    }
}
