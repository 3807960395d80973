/*
 * Runs as a router action, not a screen: opening the comment URL shows a CommentDialogFragment
 * whose arguments are the route's extras. A successful post shows the toast 评论成功 (comment posted),
 * and errors do nothing. The dialog's tag is COMMENT_DIALOG.
 */
package com.qualeno.newsdetail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.rpc.ResponseListener;

@BindRouter(urls = "wscn://qualeno.com/comment", isRunnable = true)
public class NewsCommentCallBack implements RouterCallback {

    @Override
    public void run(RouterContext context) {
        Bundle bundle = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();

        // Null extras leave the dialog with an empty bundle.
        if (context.getExtras() != null) {
            bundle.putAll(context.getExtras());
        }

        fragment.setArguments(bundle);
        fragment.setResponseListener(new ResponseListener<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity data, boolean isCache) {
                MToastHelper.showToast("评论成功");
            }

            @Override
            public void onErrorResponse(int code, String message) {
            }
        });
        // The router hands a runnable route the activity behind its caller's context.
        fragment.show(((AppCompatActivity) context.getContext()).getSupportFragmentManager(), "COMMENT_DIALOG");
    }
}
