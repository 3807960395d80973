/*
 * Binds a PannelPagerAdapter.ViewHolder to its three cell views. Each required cell is found by
 * id, stored in the holder and given a debouncing click listener that calls the matching
 * responseToFirst, responseToSecond or responseToThird. The binding keeps its own references to
 * the three views, because unbind nulls the holder's fields and still needs the views to detach
 * the listeners. unbind clears the target first, so a repeated call throws IllegalStateException.
 */
package com.qualeno.newsmain.Main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.newsmain.R;

public class PannelPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PannelPagerAdapter.ViewHolder target;

  private View firstView;

  private View secondView;

  private View thirdView;

  @UiThread
  public PannelPagerAdapter$ViewHolder_ViewBinding(final PannelPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'responseToFirst'");
    target.first = view;
    firstView = view;
    // The debouncing listener forwards doClick to the holder; the whole-page click set in bindData
    // is a separate listener on the root view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'responseToSecond'");
    target.second = view;
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'responseToThird'");
    target.third = view;
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToThird();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PannelPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first = null;
    target.second = null;
    target.third = null;

    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
  }
}
