/*
 * Extends the base binding with click handling for the three toolbar icons, and each icon calls
 * its matching handler on the fragment. The views are kept so unbind can remove these listeners
 * before the base binding clears the fields.
 */
package com.qualeno.live.Main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class LiveMainFragment_ViewBinding extends LiveMainBaseFragment_ViewBinding {
  private LiveMainFragment target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View leftIconView;
  private View leftIcon2View;
  private View rightIconView;

  @UiThread
  public LiveMainFragment_ViewBinding(final LiveMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.live_left_iconview, "method 'responseToLeft'");
    leftIconView = view;
    // A debouncing listener, so taps in quick succession after the first one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_left_iconview2, "method 'responseToLeft2'");
    leftIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLeft2();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_right_iconview, "method 'responseToRight'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToRight();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared here before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    leftIconView.setOnClickListener(null);
    leftIconView = null;
    leftIcon2View.setOnClickListener(null);
    leftIcon2View = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;

    // The base unbind runs last, clears the view fields it set, and checks its own target.
    super.unbind();
  }
}
