/*
 * ButterKnife binding for CalendarSelectDialog. The constructor fills the importance and
 * recycleView fields, then routes clicks on the reset and confirm views to the dialog's methods
 * through debouncing listeners. unbind undoes this.
 */
package com.qualeno.live.subview.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.live.R;

public class CalendarSelectDialog_ViewBinding implements Unbinder {
  private CalendarSelectDialog target;

  /**
   * Holds the reset view so unbind can remove its click listener later.
   */
  private View view2131427773;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131427468;

  @UiThread
  public CalendarSelectDialog_ViewBinding(CalendarSelectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view has the wrong type, so a layout change shows up at bind time.
    target.importance = Utils.findRequiredViewAsType(source, R.id.importance, "field 'importance'", SettingItemView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecycleView.class);
    view2131427773 = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    view2131427773.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view2131427468 = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view2131427468.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSelectDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.importance = null;
    target.recycleView = null;

    // Detaches the listeners so the views no longer call into the dialog after unbinding.
    view2131427773.setOnClickListener(null);
    view2131427773 = null;
    view2131427468.setOnClickListener(null);
    view2131427468 = null;
  }
}
