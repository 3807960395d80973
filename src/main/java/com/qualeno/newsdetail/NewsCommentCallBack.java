package com.qualeno.newsdetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;

/**
 * Runnable route: opening this URL runs run() to show the comment dialog instead of starting an
 * activity.
 */
@BindRouter(urls = "wscn://qualeno.com/comment", isRunnable = true)
public class NewsCommentCallBack implements RouterCallback {

    @Override
    public void run(RouterContext context) {
        Bundle bundle = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();

        // Extras may be null; the dialog then gets an empty bundle.
        if (context.getExtras() != null) {
            bundle.putAll(context.getExtras());
        }

        fragment.setArguments(bundle);
        // Assumes the router context is an AppCompatActivity; any other context throws
        // ClassCastException.
        fragment.show(((AppCompatActivity) context.getContext()).getSupportFragmentManager(), "COMMENT_DIALOG");
    }
}
