/*
 * Connects RegisterActivity's fields to views in a source view and routes five clickable views to
 * its onClick through debouncing listeners. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind also nulls the activity's fields and may run only once.
 */
package com.qualeno.account.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View sendMsgBtnView;

  private View loginTvView;

  private View loginTextviewView;

  private View closeIconviewView;

  private View countryIdLayoutView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the whole window, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.msgEditText, "field 'msgEditText'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    // Found as a plain View first, so the same view both fills sendMsgBtn and receives the click
    // listener. castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
    sendMsgBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountryId = Utils.findRequiredViewAsType(source, R.id.countryIdTv, "field 'tvCountryId'", TextView.class);
    // These three views have no field in the activity and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.login_textview, "method 'onClick'");
    loginTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iconview, "method 'onClick'");
    closeIconviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryId_layout, "method 'onClick'");
    countryIdLayoutView = view;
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
    RegisterActivity target = this.target;
    // Fails on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.msgEditText = null;
    target.passwordEdit = null;
    target.sendMsgBtn = null;
    target.loginTv = null;
    target.tvCountryId = null;

    // Removing the listeners drops the views' reference back to the activity, which each anonymous
    // listener holds through the captured target.
    sendMsgBtnView.setOnClickListener(null);
    sendMsgBtnView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    loginTextviewView.setOnClickListener(null);
    loginTextviewView = null;
    closeIconviewView.setOnClickListener(null);
    closeIconviewView = null;
    countryIdLayoutView.setOnClickListener(null);
    countryIdLayoutView = null;
  }
}
