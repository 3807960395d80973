/*
 * Butter Knife binding for LiveFragment: the constructor finds the banner text view and layout in
 * the source view and writes them into the fragment's fields, and unbind clears both along with
 * the target.
 */
package com.qualeno.live.subview.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type; the message names the field.
    target.newsCountTv = Utils.findRequiredViewAsType(source, R.id.newsCountTv, "field 'newsCountTv'", TextView.class);
    target.newsCountLayout = Utils.findRequiredViewAsType(source, R.id.newsCountLayout, "field 'newsCountLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // Clearing target makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsCountTv = null;
    target.newsCountLayout = null;
  }
}
