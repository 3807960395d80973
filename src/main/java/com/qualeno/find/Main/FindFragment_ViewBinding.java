/*
 * Wires FindFragment's views. The constructor looks up the pull-to-refresh view and the settings
 * icon into the fragment's fields, and it attaches debounced click listeners that call
 * settingClick and responseBack. The two clicked views are kept so that unbind can detach their
 * listeners. unbind then clears the fragment's fields.
 */
package com.qualeno.find.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.find.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View view7f0b0220;

  private View view7f0b0077;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout. The
    // description string appears in that error.
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrView, "field 'ptrView'", PullToRefreshAdapterView.class);
    view = Utils.findRequiredView(source, R.id.setting_iconview, "field 'ivSetting' and method 'settingClick'");
    target.ivSetting = Utils.castView(view, R.id.setting_iconview, "field 'ivSetting'", IconView.class);
    view7f0b0220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_textview, "method 'responseBack'");
    view7f0b0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // target is cleared just below, so a second unbind call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrView = null;
    target.ivSetting = null;

    view7f0b0220.setOnClickListener(null);
    view7f0b0220 = null;
    view7f0b0077.setOnClickListener(null);
    view7f0b0077 = null;
  }
}
