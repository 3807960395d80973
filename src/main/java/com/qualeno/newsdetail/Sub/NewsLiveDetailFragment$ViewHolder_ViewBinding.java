/*
 * Binds the select_text TextView of the share layout into a NewsLiveDetailFragment.ViewHolder, and
 * clears it again on unbind. The constructor must run before setShareText is used.
 */
package com.qualeno.newsdetail.Sub;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsLiveDetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewsLiveDetailFragment.ViewHolder target;

  @UiThread
  public NewsLiveDetailFragment$ViewHolder_ViewBinding(NewsLiveDetailFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveDetailFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectText = null;
  }
}
