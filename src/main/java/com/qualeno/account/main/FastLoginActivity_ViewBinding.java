/*
 * Wires FastLoginActivity's views by hand. It finds the ViewPager and the register and close views
 * under a source view, and routes their clicks to onClick through debouncing listeners. unbind
 * clears those references and listeners, and it can succeed only once.
 */
package com.qualeno.account.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  /**
   * Kept so unbind can remove the close view's listener.
   */
  private View view2131427431;

  /**
   * Kept so unbind can remove the register view's listener.
   */
  private View view2131427684;

  @UiThread
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    // With no source given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.register_textview, "method 'onClick'");
    view2131427684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iconview, "method 'onClick'");
    view2131427431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;

    view2131427684.setOnClickListener(null);
    view2131427684 = null;
    view2131427431.setOnClickListener(null);
    view2131427431 = null;
  }
}
