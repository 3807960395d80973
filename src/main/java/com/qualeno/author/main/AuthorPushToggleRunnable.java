package com.qualeno.author.main;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.author.main.api.AuthorRemindApi;

/**
 * Runnable route that turns the article reminder of "authorId" on, or off when "toggle" is true.
 */
@BindRouter(urls = "wscn://qualeno.com/author/push/toggle", isRunnable = true)
public class AuthorPushToggleRunnable implements RouterCallback {

    @Override
    public void run(RouterContext context) {
        new AuthorRemindApi(null, context.getExtras()).start();
    }
}
