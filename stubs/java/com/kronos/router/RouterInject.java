// Stand-in for the kronos router library's RouterInject (no registry serves it): hands the route's
// extras to an activity or fragment that takes them.
package com.kronos.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RouterInject {

    public static void Inject(Activity activity, Intent intent) {
        if (activity instanceof IActivityInject && intent != null && intent.getExtras() != null) {
            ((IActivityInject) activity).Inject(intent.getExtras());
        }
    }

    public static void Inject(Fragment fragment, Bundle bundle) {
        if (fragment instanceof IFragmentInject && bundle != null) {
            ((IFragmentInject) fragment).Inject(bundle);
        }
    }
}
