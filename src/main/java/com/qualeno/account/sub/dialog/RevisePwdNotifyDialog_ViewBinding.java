/*
 * Wires the two buttons of RevisePwdNotifyDialog to its ok and no methods and later undoes that
 * wiring. The constructor looks up each view in the inflated layout and keeps it in a field, so
 * unbind can later detach the listener from the same view.
 */
package com.qualeno.account.sub.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class RevisePwdNotifyDialog_ViewBinding implements Unbinder {
  private RevisePwdNotifyDialog target;

  private View view2131427841;

  private View view2131427840;

  @UiThread
  public RevisePwdNotifyDialog_ViewBinding(final RevisePwdNotifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_ok, and the quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    view2131427841 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, which helps keep a quick double tap
    // from starting the reset screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'no'");
    view2131427840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so nulling it here makes a second unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    view2131427841.setOnClickListener(null);
    view2131427841 = null;
    view2131427840.setOnClickListener(null);
    view2131427840 = null;
  }
}
