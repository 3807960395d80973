/*
 * Binds the three annotated view fields of NewsDetailFragment to views found by id under the
 * source view. Binding fails if a view is missing or has the wrong type. unbind clears the fields
 * again.
 */
package com.qualeno.newsdetail.Sub;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.widget.NewsDetailNestScrollView;
import com.qualeno.newsdetail.Sub.widget.WeexNewsDetailBottomView;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    target.stickySV = Utils.findRequiredViewAsType(source, R.id.stickySV, "field 'stickySV'", NewsDetailNestScrollView.class);
    target.weexNewsDetailBottomView = Utils.findRequiredViewAsType(source, R.id.weex_detail_bottom_view, "field 'weexNewsDetailBottomView'", WeexNewsDetailBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.ptrLayout = null;
    target.stickySV = null;
    target.weexNewsDetailBottomView = null;
  }
}
