/*
 * ButterKnife binding for NewsWebviewFragment. The constructor finds the required ptrView in
 * source, checks that it is a PullToRefreshAdapterView and stores it in the fragment, and unbind
 * sets it back to null. Because unbind also clears the stored target, calling it twice throws
 * IllegalStateException.
 */
package com.qualeno.newsmain.Sub;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.newsmain.R;

public class NewsWebviewFragment_ViewBinding implements Unbinder {
  private NewsWebviewFragment target;

  @UiThread
  public NewsWebviewFragment_ViewBinding(NewsWebviewFragment target, View source) {
    this.target = target;

    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrView, "field 'ptrView'", PullToRefreshAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrView = null;
  }
}
