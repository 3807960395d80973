// Stand-in for the kronos router library's RouterContext (no registry serves it): what a runnable route gets.
package com.kronos.router;

import android.content.Context;
import android.os.Bundle;

public class RouterContext {
    private final Bundle extras;
    private final Context context;

    RouterContext(Bundle extras, Context context) {
        this.extras = extras;
        this.context = context;
    }

    /**
     * URL parameters, query and the caller's extras; null when there are none.
     */
    public Bundle getExtras() {
        return extras;
    }

    /**
     * The context the route was opened from.
     */
    public Context getContext() {
        return context;
    }
}
