/*
 * Assigns the group header text view into a parent holder when constructed and clears that field
 * on unbind.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.topic.R;

public class TopicParentViewHolder_ViewBinding implements Unbinder {
  private TopicParentViewHolder target;

  @UiThread
  public TopicParentViewHolder_ViewBinding(TopicParentViewHolder target, View source) {
    this.target = target;

    // Throws, naming parentTv, if the layout lacks that id or the view there is not a TextView.
    target.parentTv = Utils.findRequiredViewAsType(source, R.id.parentTv, "field 'parentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicParentViewHolder target = this.target;
    // A second unbind throws because the target reference is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentTv = null;
  }
}
