/*
 * Registers a runnable router callback for the fadeback URL; its run method does nothing with the
 * context it receives.
 */
package com.qualeno.setting.Main;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;

@BindRouter(urls = "wscn://qualeno.com/fadeback",isRunnable = true)
public class FadeBackRunnalbe implements RouterCallback {
    @Override
    public void run(RouterContext routerContext) {
    }
}
