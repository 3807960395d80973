package com.qualeno.author;

import com.kronos.router.BindModule;

/**
 * Marks the "author" module for the router; routerInit needs no body.
 */
@BindModule("author")
public class AuthorRouterInit {
    public static void routerInit() {
    }
}
