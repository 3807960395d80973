/*
 * Wires the bottom bar's views and clicks. Because the bar is its own root, the one-argument
 * constructor passes it as both target and source. Five views are found and stored in the bar's
 * fields. Four of them get debouncing listeners that call the edit, comment, share and star
 * handlers. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.newsdetail.R;

public class WeexNewsDetailBottomView_ViewBinding implements Unbinder {
  private WeexNewsDetailBottomView target;

  private View view2131427510;

  private View view2131427448;

  private View view2131427777;

  private View view2131427440;

  @UiThread
  public WeexNewsDetailBottomView_ViewBinding(WeexNewsDetailBottomView target) {
    // The view is both the object whose fields are filled and the tree searched for children.
    this(target, target);
  }

  @UiThread
  public WeexNewsDetailBottomView_ViewBinding(final WeexNewsDetailBottomView target, View source) {
    this.target = target;

    View view;
    // This lookup fills a field and also wires a click handler. The description string names both
    // for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_comment_textview_layout, "field 'tvEditLayout' and method 'responseEditLayout'");
    target.tvEditLayout = view;
    view2131427510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseEditLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_icon, "field 'iconComment' and method 'responseComment'");
    target.iconComment = view;
    view2131427448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'iconShare' and method 'responseShare'");
    target.iconShare = view;
    view2131427777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_icon, "field 'iconStar' and method 'responseCollection'");
    // The star view is found untyped for the listener and then cast, failing with the field name
    // if it is not an IconView.
    target.iconStar = Utils.castView(view, R.id.collection_icon, "field 'iconStar'", IconView.class);
    view2131427440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseCollection();
      }
    });
    // The count label is only stored as a field and has no click handler.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count_textview, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeexNewsDetailBottomView target = this.target;
    // target is nulled on the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditLayout = null;
    target.iconComment = null;
    target.iconShare = null;
    target.iconStar = null;
    target.tvCommentCount = null;

    // Each of the four clickable views loses its listener and its cached reference.
    view2131427510.setOnClickListener(null);
    view2131427510 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
    view2131427777.setOnClickListener(null);
    view2131427777 = null;
    view2131427440.setOnClickListener(null);
    view2131427440 = null;
  }
}
