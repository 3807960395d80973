/*
 * Butterknife binding for LiveHeaderView. The constructor looks up showTime in the source view and
 * assigns it to the target, and unbind clears it. The one-argument constructor uses the view
 * itself as the source.
 */
package com.qualeno.global.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.R;

public class LiveHeaderView_ViewBinding implements Unbinder {
  private LiveHeaderView target;

  @UiThread
  public LiveHeaderView_ViewBinding(LiveHeaderView target) {
    this(target, target);
  }

  @UiThread
  public LiveHeaderView_ViewBinding(LiveHeaderView target, View source) {
    this.target = target;

    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHeaderView target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
  }
}
