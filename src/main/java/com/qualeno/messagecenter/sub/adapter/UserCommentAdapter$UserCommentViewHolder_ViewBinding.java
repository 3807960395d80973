/*
 * Connects the five view fields of UserCommentViewHolder to the views of one row through
 * ButterKnife. The constructor looks up each view by id and casts it. Utils.findRequiredViewAsType
 * throws if a view is missing or has another type, and names the field in its message. unbind sets
 * all five fields back to null.
 */
package com.qualeno.messagecenter.sub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.messagecenter.R;

public class UserCommentAdapter$UserCommentViewHolder_ViewBinding implements Unbinder {
  private UserCommentAdapter.UserCommentViewHolder target;

  @UiThread
  public UserCommentAdapter$UserCommentViewHolder_ViewBinding(
      UserCommentAdapter.UserCommentViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", WscnImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentAdapter.UserCommentViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.title = null;
  }
}
