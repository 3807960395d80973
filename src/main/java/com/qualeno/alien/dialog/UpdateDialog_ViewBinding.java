/*
 * Assigns the five views of the update layout to UpdateDialog's fields and nulls them again on
 * unbind. It writes those fields directly, so they must stay non-private and UpdateDialog must
 * stay in this package.
 */
package com.qualeno.alien.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.alien.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the given class, and
    // the error message names the field.
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    target.updateIgnore = Utils.findRequiredViewAsType(source, R.id.update_ignore, "field 'updateIgnore'", CheckBox.class);
    target.updateNow = Utils.findRequiredViewAsType(source, R.id.update_now, "field 'updateNow'", Button.class);
    target.updateLater = Utils.findRequiredViewAsType(source, R.id.update_later, "field 'updateLater'", Button.class);
    target.umengUpdateFrame = Utils.findRequiredViewAsType(source, R.id.umeng_update_frame, "field 'umengUpdateFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets this.target be cleared first, so a second unbind throws
    // instead of nulling the fields again.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateContent = null;
    target.updateIgnore = null;
    target.updateNow = null;
    target.updateLater = null;
    target.umengUpdateFrame = null;
  }
}
