/*
 * Marks the account module for the router through BindModule; routerInit has an empty body.
 */
package com.qualeno.account;

import com.kronos.router.BindModule;

@BindModule("account")
public class AccountRouterInit {

    public static void routerInit() {
    }
}
