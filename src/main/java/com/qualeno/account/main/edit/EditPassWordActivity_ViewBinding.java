/*
 * Connects EditPassWordActivity's fields and click handlers to views found under a root view. The
 * three inputs, submit and forgetPassTv are cast and stored into the activity. Submit,
 * forgetPassTv and cancel_textview get debouncing listeners that call onClick or forgot. The views
 * with listeners are kept in view2 to view4, so unbind can detach the listeners and null every
 * field.
 */
package com.qualeno.account.main.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    // With no explicit root, lookup starts at the window's decor view, so the layout must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.old = Utils.findRequiredViewAsType(source, R.id.old, "field 'old'", EditText.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", EditText.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", EditText.class);
    // Submit is both a field and a click target, so it is found once, cast, and the same view then
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables it, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassTv, "field 'forgetPassTv' and method 'forgot'");
    target.forgetPassTv = Utils.castView(view, R.id.forgetPassTv, "field 'forgetPassTv'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot(p0);
      }
    });
    // cancel_textview has no field, only the onClick binding, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.cancel_textview, "method 'onClick'");
    view4 = view;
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
    EditPassWordActivity target = this.target;
    // A second unbind throws instead of touching views whose references were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old = null;
    target.second = null;
    target.third = null;
    target.submit = null;
    target.forgetPassTv = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
