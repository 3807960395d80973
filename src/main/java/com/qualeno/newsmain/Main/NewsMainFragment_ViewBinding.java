/*
 * Connects NewsMainFragment to its layout: the constructor finds the pager and the title strip by
 * id, each required and type-checked, and stores them in the fragment's fields. unbind clears both
 * fields and its own target, so a second call throws IllegalStateException.
 */
package com.qualeno.newsmain.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.newsmain.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
  private NewsMainFragment target;

  @UiThread
  public NewsMainFragment_ViewBinding(NewsMainFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_main, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.magicIndicator = null;
  }
}
