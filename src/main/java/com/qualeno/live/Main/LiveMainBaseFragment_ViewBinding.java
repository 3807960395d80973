/*
 * Connects the five annotated view fields of the base fragment to views found by id in the given
 * root view, and clears them again on unbind. Each lookup throws if its view is missing or has the
 * wrong type, and the message names the field.
 */
package com.qualeno.live.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.live.R;

public class LiveMainBaseFragment_ViewBinding implements Unbinder {
  private LiveMainBaseFragment target;

  @UiThread
  public LiveMainBaseFragment_ViewBinding(LiveMainBaseFragment target, View source) {
    this.target = target;

    // Each lookup needs a view to exist under its id with the stated class.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.live_left_iconview, "field 'leftIcon'", IconView.class);
    target.leftIcon2 = Utils.findRequiredViewAsType(source, R.id.live_left_iconview2, "field 'leftIcon2'", IconView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.live_right_iconview, "field 'rightIcon'", IconView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMainBaseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.leftIcon2 = null;
    target.magicIndicator = null;
    target.rightIcon = null;
    target.mViewPager = null;
  }
}
