/*
 * Assigns the summary and update-time text views from the row into the holder, and nulls both
 * fields on unbind.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.topic.R;

public class TopicSummaryViewHolder_ViewBinding implements Unbinder {
  private TopicSummaryViewHolder target;

  @UiThread
  public TopicSummaryViewHolder_ViewBinding(TopicSummaryViewHolder target, View source) {
    this.target = target;

    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
    // The field updateTimeTv is found under the id updateTime; field name and view id differ here.
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSummaryViewHolder target = this.target;
    // Calling unbind twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryTv = null;
    target.updateTimeTv = null;
  }
}
