/*
 * Looks up EditTelActivity's seven bound views under a root view, casts each one to its declared
 * type and stores it in the matching field. unbind clears the target and nulls those fields. No
 * click listeners are set here, because EditTelActivity registers its own through mViewQuery and
 * setOnClickListener.
 */
package com.qualeno.account.main.edit;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.baseui.widget.TitleBar;

public class EditTelActivity_ViewBinding implements Unbinder {
  private EditTelActivity target;

  @UiThread
  public EditTelActivity_ViewBinding(EditTelActivity target) {
    // Without an explicit root the search starts at the window's decor view, so binding has to
    // happen after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTelActivity_ViewBinding(EditTelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.tv_edit_tel, "field 'editTel'", AutoCompleteTextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", TextView.class);
    target.editCheck = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'editCheck'", AutoCompleteTextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    target.countryIdTv = Utils.findRequiredViewAsType(source, R.id.countryIdTv, "field 'countryIdTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTelActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than writing to an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editTel = null;
    target.btnCheck = null;
    target.editCheck = null;
    target.submit = null;
    target.inputLayout = null;
    target.countryIdTv = null;
  }
}
