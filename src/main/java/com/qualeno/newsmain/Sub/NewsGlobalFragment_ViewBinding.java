/*
 * ButterKnife binding for NewsGlobalFragment. The constructor looks up the required titleBarColor
 * view in source and assigns it to the fragment, and unbind clears it again. unbind may run only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.qualeno.newsmain.Sub;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsmain.R;

public class NewsGlobalFragment_ViewBinding implements Unbinder {
  private NewsGlobalFragment target;

  @UiThread
  public NewsGlobalFragment_ViewBinding(NewsGlobalFragment target, View source) {
    this.target = target;

    target.titleBarColor = Utils.findRequiredView(source, R.id.titleBarColor, "field 'titleBarColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsGlobalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarColor = null;
  }
}
