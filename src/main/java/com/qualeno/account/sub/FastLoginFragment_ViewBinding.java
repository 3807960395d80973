/*
 * Binds FastLoginFragment's five view fields and routes clicks on four views to its onClick, then
 * undoes both on unbind. Each click goes through a DebouncingOnClickListener, which filters out
 * rapid repeated clicks before calling doClick. The clickable views are kept in fields so unbind
 * can remove their listeners.
 */
package com.qualeno.account.sub;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class FastLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FastLoginFragment target;

  /**
   * This field and the three below keep each clickable view so unbind can detach its listener.
   */
  private View sendMsgBtnClickView;

  private View loginTvClickView;

  private View countryIdTvClickView;

  private View toLoginTvClickView;

  @UiThread
  public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
    this.target = target;

    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener; either step
    // throws if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
    sendMsgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryIdTv, "field 'countryIdTv' and method 'onClick'");
    target.countryIdTv = Utils.castView(view, R.id.countryIdTv, "field 'countryIdTv'", TextView.class);
    countryIdTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only gets a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onClick'");
    toLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.passwordEdit = null;
    target.sendMsgBtn = null;
    target.loginTv = null;
    target.countryIdTv = null;

    // Removing the listeners stops these views from calling into the released fragment.
    sendMsgBtnClickView.setOnClickListener(null);
    sendMsgBtnClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    countryIdTvClickView.setOnClickListener(null);
    countryIdTvClickView = null;
    toLoginTvClickView.setOnClickListener(null);
    toLoginTvClickView = null;
  }
}
