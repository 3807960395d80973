/*
 * Binds DeveloperActivity's views. It looks up the mode switch and the Realm button in a source
 * view, stores them in the activity's fields, and sends debounced clicks on the button to
 * realmClick. unbind undoes all of this.
 */
package com.qualeno.setting.Main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.setting.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  /**
   * Keeps the button view so unbind can remove its click listener after the activity's fields are
   * cleared.
   */
  private View view7f0b005b;

  @UiThread
  public DeveloperActivity_ViewBinding(DeveloperActivity target) {
    // With no explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    View view;
    target.devModeSwitch = Utils.findRequiredViewAsType(source, R.id.devModeSwitch, "field 'devModeSwitch'", SettingItemView.class);
    // One lookup serves both the button field and the click handler, so the id must be present or
    // the required lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_realm, "field 'btn' and method 'realmClick'");
    target.btn = Utils.castView(view, R.id.btn_realm, "field 'btn'", Button.class);
    view7f0b005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devModeSwitch = null;
    target.btn = null;

    view7f0b005b.setOnClickListener(null);
    view7f0b005b = null;
  }
}
