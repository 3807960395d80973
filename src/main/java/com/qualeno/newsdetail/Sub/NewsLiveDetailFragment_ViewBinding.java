/*
 * Connects NewsLiveDetailFragment's favourite icon and pull-to-refresh fields to the layout, and
 * wires the favourite, back and share views to onStarClick, onBackClick and responseToShare. The
 * clicked views are stored in fields so unbind can remove their listeners; unbind also nulls the
 * fragment fields and throws on a second call.
 */
package com.qualeno.newsdetail.Sub;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.newsdetail.R;

public class NewsLiveDetailFragment_ViewBinding implements Unbinder {
  private NewsLiveDetailFragment target;

  private View view2131427665;

  private View view2131427664;

  private View view2131427666;

  @UiThread
  public NewsLiveDetailFragment_ViewBinding(final NewsLiveDetailFragment target, View source) {
    this.target = target;

    View view;
    // The favourite view is both a field and a click target, so it is looked up once and then cast
    // to IconView.
    view = Utils.findRequiredView(source, R.id.news_detail_fav, "field 'newsDetailFav' and method 'onStarClick'");
    target.newsDetailFav = Utils.castView(view, R.id.news_detail_fav, "field 'newsDetailFav'", IconView.class);
    view2131427665 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables, so a
    // fast double tap calls onStarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    // Back and share are looked up only for their clicks, so the fragment keeps no field for
    // either.
    view = Utils.findRequiredView(source, R.id.news_detail_back, "method 'onBackClick'");
    view2131427664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_detail_share, "method 'responseToShare'");
    view2131427666 = view;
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
    NewsLiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsDetailFav = null;
    target.ptrLayout = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // into the released fragment.
    view2131427665.setOnClickListener(null);
    view2131427665 = null;
    view2131427664.setOnClickListener(null);
    view2131427664 = null;
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
  }
}
