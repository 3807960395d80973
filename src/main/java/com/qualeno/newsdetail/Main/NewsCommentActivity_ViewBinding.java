/*
 * Binds commentEditText on a NewsCommentActivity to the commentEditText view, searching the
 * window's decor view when no source view is given, and sets the field back to null on unbind.
 */
package com.qualeno.newsdetail.Main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsCommentActivity_ViewBinding implements Unbinder {
  private NewsCommentActivity target;

  @UiThread
  public NewsCommentActivity_ViewBinding(NewsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentActivity_ViewBinding(NewsCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in the message.
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEditText = null;
  }
}
