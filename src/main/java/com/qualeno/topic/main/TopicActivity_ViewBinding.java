/*
 * Binds TopicActivity's @BindView fields to views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup requires the view to exist and to be of the field's type, and the quoted
 * field name is used in the failure message.
 */
package com.qualeno.topic.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.topic.R;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecycleView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topicIv, "field 'topicIv'", OverlayImageView.class);
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBack'", IconView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", IconView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'tvDetail'", TextView.class);
    target.tvToolBarContent = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'tvToolBarContent'", TextView.class);
    target.rlTopicHead = Utils.findRequiredViewAsType(source, R.id.topic_view_header_layout, "field 'rlTopicHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to views after unbind.
    target.collapseToolbar = null;
    target.recycleView = null;
    target.ptrLayout = null;
    target.appBarLayout = null;
    target.topicIv = null;
    target.iconBack = null;
    target.iconShare = null;
    target.titleTv = null;
    target.tvDetail = null;
    target.tvToolBarContent = null;
    target.rlTopicHead = null;
  }
}
