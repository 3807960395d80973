/*
 * Connects a TopicArtAdapter.TopicRelationViewHolder to its item view. The constructor finds the
 * required image and title views by id, checks their types, and assigns them to the holder's
 * fields. unbind nulls those fields and the target, and it may run only once.
 */
package com.qualeno.newsmain.Sub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;

public class TopicArtAdapter$TopicRelationViewHolder_ViewBinding implements Unbinder {
  private TopicArtAdapter.TopicRelationViewHolder target;

  @UiThread
  public TopicArtAdapter$TopicRelationViewHolder_ViewBinding(
      TopicArtAdapter.TopicRelationViewHolder target, View source) {
    this.target = target;

    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", WscnImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicArtAdapter.TopicRelationViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.newsTitle = null;
  }
}
