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
            Bundle extras = typed(intent.getExtras());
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
            ((IFragmentInject) fragment).Inject(typed(bundle));
        }
    }

    /**
     * A copy of the extras in which a link's whole numbers (Strings) are ints, as the Inject
     * methods read them ("index", "fragmentIndex").
     */
    private static Bundle typed(Bundle extras) {
        Bundle typed = new Bundle(extras);
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && ((String) value).matches("0|-?[1-9]\\d{0,8}")) {
                typed.putInt(key, Integer.parseInt((String) value));
            }
        }
        return typed;
    }
}
