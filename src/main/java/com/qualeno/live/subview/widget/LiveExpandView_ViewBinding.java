/*
 * ButterKnife binding for LiveExpandView. It fills showTime and expandContent. The expandText and
 * collect views serve both as fields and as click targets, so each is looked up once and then
 * cast, while the share view gets only a click handler. Each click goes through a debouncing
 * listener to the matching handler. unbind clears the fields, detaches the listeners and can run
 * only once.
 */
package com.qualeno.live.subview.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.expand.ExpandTextView;
import com.qualeno.live.R;

public class LiveExpandView_ViewBinding implements Unbinder {
  private LiveExpandView target;

  /**
   * Held views let unbind remove their listeners later: this one is expandText, then
   * collect_iconview, then share.
   */
  private View view2131427545;

  private View view2131427457;

  private View view2131427827;

  @UiThread
  public LiveExpandView_ViewBinding(LiveExpandView target) {
    // Uses the view itself as the search root, matching ButterKnife.bind(this, this) in the view's
    // init.
    this(target, target);
  }

  @UiThread
  public LiveExpandView_ViewBinding(final LiveExpandView target, View source) {
    this.target = target;

    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    target.expandContent = Utils.findRequiredViewAsType(source, R.id.expandContent, "field 'expandContent'", ExpandTextView.class);
    // Found once as a plain View and then type-checked by castView, so the same instance is both
    // the field and the click target.
    view2131427545 = Utils.findRequiredView(source, R.id.expandText, "field 'expandText' and method 'responseToExpand'");
    target.expandText = Utils.castView(view2131427545, R.id.expandText, "field 'expandText'", IconView.class);
    view2131427545.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToExpand();
      }
    });
    view2131427457 = Utils.findRequiredView(source, R.id.collect_iconview, "field 'ivCollect' and method 'responseCollectIcon'");
    target.ivCollect = Utils.castView(view2131427457, R.id.collect_iconview, "field 'ivCollect'", IconView.class);
    view2131427457.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseCollectIcon();
      }
    });
    // The share view has no field, only a click handler.
    view2131427827 = Utils.findRequiredView(source, R.id.share, "method 'responseToShare'");
    view2131427827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveExpandView target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.expandContent = null;
    target.expandText = null;
    target.ivCollect = null;

    // Removing the listeners stops the detached views from calling into the row view.
    view2131427545.setOnClickListener(null);
    view2131427545 = null;
    view2131427457.setOnClickListener(null);
    view2131427457 = null;
    view2131427827.setOnClickListener(null);
    view2131427827 = null;
  }
}
