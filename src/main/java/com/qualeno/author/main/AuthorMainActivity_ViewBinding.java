/*
 * Wires AuthorMainActivity's view fields and its back-icon click to views found by id, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, and both
 * constructors require each id to be present. Clicks on the back icon reach backIcon through a
 * debouncing listener.
 */
package com.qualeno.author.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.author.R;
import com.qualeno.global.customView.indicator.MagicIndicator;

public class AuthorMainActivity_ViewBinding implements Unbinder {
  private AuthorMainActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View backIconView;

  @UiThread
  public AuthorMainActivity_ViewBinding(AuthorMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorMainActivity_ViewBinding(final AuthorMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.vpHead = Utils.findRequiredViewAsType(source, R.id.head_view_pager, "field 'vpHead'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.head_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'backIcon'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backIcon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorMainActivity target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.vpHead = null;
    target.magicIndicator = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
