/*
 * ButterKnife binding for FontDialogFragment: the constructor fills fontView and wires the cancel
 * view to cancel(), and unbind undoes both. Both lookups are required, so a layout lacking either
 * id fails at bind time.
 */
package com.qualeno.global.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.R;
import com.qualeno.global.widget.FontView;

public class FontDialogFragment_ViewBinding implements Unbinder {
  private FontDialogFragment target;

  private View view2131427403;

  @UiThread
  public FontDialogFragment_ViewBinding(final FontDialogFragment target, View source) {
    this.target = target;

    View view;
    target.fontView = Utils.findRequiredViewAsType(source, R.id.font, "field 'fontView'", FontView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131427403 = view;
    // Taps go through ButterKnife's DebouncingOnClickListener, which filters repeated taps before
    // cancel() is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontDialogFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fontView = null;

    // Clearing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    view2131427403.setOnClickListener(null);
    view2131427403 = null;
  }
}
