/*
 * Fills a TopicTabViewHolder's image and two text views by finding topicIv, titleTv and contentTv
 * in the item view, each of which must exist with the stated type. unbind clears these fields
 * again. unbind works only once: it drops the target on the first call, so a second call throws
 * IllegalStateException.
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

public class TopicTabAdapter$TopicTabViewHolder_ViewBinding implements Unbinder {

  private TopicTabAdapter.TopicTabViewHolder target;

  @UiThread
  public TopicTabAdapter$TopicTabViewHolder_ViewBinding(TopicTabAdapter.TopicTabViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, when the holder is built, not later when data
    // is bound.
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topicIv, "field 'topicIv'", OverlayImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTabAdapter.TopicTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
