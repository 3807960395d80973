/*
 * Assigns LiveExpandView's annotated fields and click handlers from views found by ID in a source
 * view, and undoes this on unbind. Each required lookup throws if the ID is missing or the view
 * has the wrong type. Clicks go through debouncing listeners that call responseToExpand,
 * responseCollectIcon and responseToShare on the target. The clicked views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.qualeno.messagecenter.sub.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.expand.ExpandTextView;
import com.qualeno.messagecenter.R;

public class LiveExpandView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private LiveExpandView target;

  private View expandTextView;

  private View collectIconView;

  private View shareView;

  /**
   * Uses the target itself as the view to search, since LiveExpandView inflates its content into
   * itself.
   */
  @UiThread
  public LiveExpandView_ViewBinding(LiveExpandView target) {
    this(target, target);
  }

  @UiThread
  public LiveExpandView_ViewBinding(final LiveExpandView target, View source) {
    this.target = target;

    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    target.expandContent = Utils.findRequiredViewAsType(source, R.id.expandContent, "field 'expandContent'", ExpandTextView.class);
    // The expandText view serves both a field and a click method, so one lookup feeds both the
    // cast and the listener.
    View view = Utils.findRequiredView(source, R.id.expandText, "field 'expandText' and method 'responseToExpand'");
    target.expandText = Utils.castView(view, R.id.expandText, "field 'expandText'", IconView.class);
    expandTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_iconview, "field 'ivCollect' and method 'responseCollectIcon'");
    target.ivCollect = Utils.castView(view, R.id.collect_iconview, "field 'ivCollect'", IconView.class);
    collectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseCollectIcon();
      }
    });
    // The share view backs no field, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'responseToShare'");
    shareView = view;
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
    LiveExpandView target = this.target;
    // A second unbind throws because target is already null. The fields are cleared before the
    // listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.expandContent = null;
    target.expandText = null;
    target.ivCollect = null;

    expandTextView.setOnClickListener(null);
    expandTextView = null;
    collectIconView.setOnClickListener(null);
    collectIconView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
