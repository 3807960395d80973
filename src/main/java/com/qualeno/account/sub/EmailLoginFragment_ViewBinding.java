/*
 * Fills EmailLoginFragment's four view fields from the inflated view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view is not of the expected type.
 */
package com.qualeno.account.sub;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class EmailLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private EmailLoginFragment target;

  @UiThread
  public EmailLoginFragment_ViewBinding(EmailLoginFragment target, View source) {
    this.target = target;

    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    target.sendMsgBtn = Utils.findRequiredViewAsType(source, R.id.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.sendMsgBtn = null;
    target.loginTv = null;
  }
}
