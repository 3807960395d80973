/*
 * Binds PushMainActivity's three SettingItemView fields and its advice click handler to views
 * found under a root view, and undoes it in unbind. The constructor looks each view up by id and
 * keeps the advice view so unbind can later remove its listener; unbind may run only once.
 */
package com.qualeno.setting.Push;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.setting.R;

public class PushMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind, so a second unbind call finds null and throws.
   */
  private PushMainActivity target;

  private View adviceView;

  @UiThread
  public PushMainActivity_ViewBinding(PushMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMainActivity_ViewBinding(final PushMainActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view is not a SettingItemView.
    target.totalSwitch = Utils.findRequiredViewAsType(source, R.id.totalSwitch, "field 'totalSwitch'", SettingItemView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", SettingItemView.class);
    target.vibrate = Utils.findRequiredViewAsType(source, R.id.vibrate, "field 'vibrate'", SettingItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.advice, "method 'responseToAdvice'");
    adviceView = view;
    // The debouncing listener ignores rapid repeat clicks before calling responseToAdvice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToAdvice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSwitch = null;
    target.sound = null;
    target.vibrate = null;

    adviceView.setOnClickListener(null);
    adviceView = null;
  }
}
