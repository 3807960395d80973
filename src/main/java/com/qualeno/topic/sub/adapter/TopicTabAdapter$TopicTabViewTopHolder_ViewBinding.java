/*
 * Fills the top holder's ivTopic, tvTitle and tvContent from the same view ids the regular holder
 * uses (topicIv, titleTv and contentTv), so both layouts must define those ids. unbind clears the
 * fields and the target, and it throws IllegalStateException if called a second time.
 */
package com.qualeno.topic.sub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.topic.R;

public class TopicTabAdapter$TopicTabViewTopHolder_ViewBinding implements Unbinder {

  private TopicTabAdapter.TopicTabViewTopHolder target;

  @UiThread
  public TopicTabAdapter$TopicTabViewTopHolder_ViewBinding(
      TopicTabAdapter.TopicTabViewTopHolder target, View source) {
    this.target = target;

    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.topicIv, "field 'ivTopic'", OverlayImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTabAdapter.TopicTabViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind fails fast instead
    // of clearing the fields twice.
    this.target = null;

    target.ivTopic = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
