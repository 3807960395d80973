/*
 * Attaches a debouncing click listener on the share_image view that calls responseToShare on a
 * NewsLiveDetailActivity. The one-argument constructor searches the window's decor view. unbind
 * detaches the listener and drops both references; a second unbind throws.
 */
package com.qualeno.newsdetail.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsLiveDetailActivity_ViewBinding implements Unbinder {
  private NewsLiveDetailActivity target;

  private View shareImageView;

  @UiThread
  public NewsLiveDetailActivity_ViewBinding(NewsLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsLiveDetailActivity_ViewBinding(final NewsLiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if share_image is missing from the layout.
    view = Utils.findRequiredView(source, R.id.share_image, "method 'responseToShare'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching first stops the view from calling into the released activity.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
