/*
 * Connects a UserMainFragment to the views under a given root view and tears that link down again.
 * The constructor finds each required view by id under source and stores it in the matching field
 * of the target fragment. For views tied to a handler, it also attaches a
 * DebouncingOnClickListener that calls one fragment method, and it keeps the view in a private
 * field. unbind() then nulls the fragment's fields, detaches each stored listener, and may run
 * only once per instance.
 */
package com.qualeno.find.Main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.qualeno.find.R;
import com.qualeno.global.customView.SettingItemView;

public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind() call
   * clears it.
   */
  private UserMainFragment target;

  /**
   * Only views that receive a click listener are kept in fields like this one, so unbind() can
   * detach exactly those listeners; views bound only to a fragment field are not held here.
   */
  private View view2131822109;

  private View view2131822107;

  private View view2131822106;

  private View view2131822104;

  private View view2131822101;

  private View view2131822097;

  private View view2131822095;

  private View view2131822093;

  private View view2131823276;

  private View view2131823274;

  private View view2131823272;

  private View view2131823271;

  private View view2131823275;

  /**
   * Must run on the UI thread, and source must contain every id looked up below. If one is absent,
   * the lookup throws an exception whose message carries the quoted description, so the fragment
   * is never left partly bound without notice.
   */
  @UiThread
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    View view;
    // A field-only binding: the fragment gets the view, but no listener is set and no private
    // reference is kept.
    target.siVerision = Utils.findRequiredViewAsType(source, R.id.verision, "field 'siVerision'", SettingItemView.class);
    // The description names both the field and the handler, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.developer, "field 'siDeveloper' and method 'responseToDeveloper'");
    // castView checks that the found view is a SettingItemView before assigning it, and the error
    // names only the field.
    target.siDeveloper = Utils.castView(view, R.id.developer, "field 'siDeveloper'", SettingItemView.class);
    view2131822109 = view;
    // The anonymous listener captures the final target parameter rather than this.target. That is
    // why unbind() must remove it for the view to stop referencing the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToDeveloper();
      }
    });
    view = Utils.findRequiredView(source, R.id.likeus, "field 'siLikeUs' and method 'responseToLikeUs'");
    target.siLikeUs = Utils.castView(view, R.id.likeus, "field 'siLikeUs'", SettingItemView.class);
    view2131822107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLikeUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommand, "field 'siRecommand' and method 'responseToRecommend'");
    target.siRecommand = Utils.castView(view, R.id.recommand, "field 'siRecommand'", SettingItemView.class);
    view2131822106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'siFeedback' and method 'responseToFeedback'");
    target.siFeedback = Utils.castView(view, R.id.feedback, "field 'siFeedback'", SettingItemView.class);
    view2131822104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'siClearCache' and method 'responseToClearCache'");
    target.siClearCache = Utils.castView(view, R.id.clearCache, "field 'siClearCache'", SettingItemView.class);
    view2131822101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.market_refresh, "field 'siMarketrefresh' and method 'responseToMarketRefresh'");
    target.siMarketrefresh = Utils.castView(view, R.id.market_refresh, "field 'siMarketrefresh'", SettingItemView.class);
    view2131822097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToMarketRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.showSet, "field 'siShowSet' and method 'responseToShowSet'");
    target.siShowSet = Utils.castView(view, R.id.showSet, "field 'siShowSet'", SettingItemView.class);
    view2131822095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShowSet();
      }
    });
    // These three views are only assigned to fields, with no handlers, in the same way as
    // siVerision above.
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", SettingItemView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.set_activity_appbarlayout, "field 'appbarLayout'", AppBarLayout.class);
    target.hideTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.hide_titlebar_layout, "field 'hideTitlebarLayout'", RelativeLayout.class);
    // From here on, the bindings are method-only: the fragment has no field for these views, so
    // the private field is the only reference kept for later detaching.
    view = Utils.findRequiredView(source, R.id.feedback_help, "method 'responseToFeedbackHelp'");
    view2131822093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedbackHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'responsePrivacy'");
    view2131823276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responsePrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_history, "method 'responseToPushHistory'");
    view2131823274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToPushHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_more, "method 'responseToFindMore'");
    view2131823272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFindMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_article_collect, "method 'responseToArticleCollection'");
    view2131823271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToArticleCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_live_collect, "method 'responseToLiveCollection'");
    view2131823275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLiveCollection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second call fail with
    // IllegalStateException rather than nulling fields twice.
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.siVerision = null;
    target.siDeveloper = null;
    target.siLikeUs = null;
    target.siRecommand = null;
    target.siFeedback = null;
    target.siClearCache = null;
    target.siMarketrefresh = null;
    target.siShowSet = null;
    target.wifi = null;
    target.appbarLayout = null;
    target.hideTitlebarLayout = null;

    // Each listener holds the fragment, so detaching it before dropping the view reference breaks
    // the view-to-fragment link. All thirteen stored views are handled in the same order in which
    // they were bound.
    view2131822109.setOnClickListener(null);
    view2131822109 = null;
    view2131822107.setOnClickListener(null);
    view2131822107 = null;
    view2131822106.setOnClickListener(null);
    view2131822106 = null;
    view2131822104.setOnClickListener(null);
    view2131822104 = null;
    view2131822101.setOnClickListener(null);
    view2131822101 = null;
    view2131822097.setOnClickListener(null);
    view2131822097 = null;
    view2131822095.setOnClickListener(null);
    view2131822095 = null;
    view2131822093.setOnClickListener(null);
    view2131822093 = null;
    view2131823276.setOnClickListener(null);
    view2131823276 = null;
    view2131823274.setOnClickListener(null);
    view2131823274 = null;
    view2131823272.setOnClickListener(null);
    view2131823272 = null;
    view2131823271.setOnClickListener(null);
    view2131823271 = null;
    view2131823275.setOnClickListener(null);
    view2131823275 = null;
  }
}
