/*
 * Wires three views of a NewsDetailActivity to its click methods: back_image to clickBack,
 * share_image to clickShare and text_type_image to clickTextType. Each view is kept in a field so
 * unbind can detach its listener. The one-argument constructor searches the window's decor view.
 * Each listener is a DebouncingOnClickListener, which ignores repeat clicks arriving in quick
 * succession.
 */
package com.qualeno.newsdetail.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View backImageView;

  private View shareImageView;

  private View textTypeImageView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the method in the message, so a layout
    // without any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'clickBack'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "method 'clickShare'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_type_image, "method 'clickTextType'");
    textTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    textTypeImageView.setOnClickListener(null);
    textTypeImageView = null;
  }
}
