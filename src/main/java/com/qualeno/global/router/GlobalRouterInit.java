/*
 * Marks this class for the router library under the module name "global"; routerInit has an empty
 * body.
 */
package com.qualeno.global.router;

import com.kronos.router.BindModule;

@BindModule("global")
public class GlobalRouterInit {

    public static void routerInit() {

    }

}
