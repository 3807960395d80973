/*
 * ButterKnife binding for UnSelectChannelViewHolder: the constructor fills the three view fields
 * through required lookups by id and type, and unbind clears them again. A layout missing any of
 * these ids, or holding a view of another type there, fails when the holder is built.
 */
package com.qualeno.global.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;

public class UnSelectChannelViewHolder_ViewBinding implements Unbinder {
  private UnSelectChannelViewHolder target;

  @UiThread
  public UnSelectChannelViewHolder_ViewBinding(UnSelectChannelViewHolder target, View source) {
    this.target = target;

    target.display_channel = Utils.findRequiredViewAsType(source, R.id.display_channel, "field 'display_channel'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", IconView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSelectChannelViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.display_channel = null;
    target.leftIcon = null;
    target.rightIcon = null;
  }
}
