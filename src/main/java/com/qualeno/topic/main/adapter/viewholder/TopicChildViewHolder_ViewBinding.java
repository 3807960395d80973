/*
 * Looks up the child row's image, title and time views by id, assigns them into the holder's
 * fields, and nulls them again on unbind.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.topic.R;

public class TopicChildViewHolder_ViewBinding implements Unbinder {
  private TopicChildViewHolder target;

  @UiThread
  public TopicChildViewHolder_ViewBinding(TopicChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is not of the expected type.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", WscnImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicChildViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.title = null;
    target.newsTime = null;
  }
}
