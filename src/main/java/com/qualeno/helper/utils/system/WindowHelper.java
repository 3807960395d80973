package com.qualeno.helper.utils.system;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class WindowHelper {

    /**
     * light true gives dark status bar icons (for a light bar), false light icons. Android 6.0+
     * only; older versions keep their icons.
     */
    public static void toggleLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
