package com.qualeno.setting.Main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.global.widget.TitleView;
import com.qualeno.setting.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rateStrongView;

  private View clearCacheView;

  private View feedbackView;

  private View developerView;

  private View feedbackHelpView;

  private View pushView;

  private View marketRefreshView;

  private View recommendView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rate_strong, "field 'showSet' and method 'responseToShowSet'");
    target.showSet = Utils.castView(view, R.id.rate_strong, "field 'showSet'", SettingItemView.class);
    rateStrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShowSet();
      }
    });
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'responseToClearCache'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", SettingItemView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToClearCache();
      }
    });
    target.verision = Utils.findRequiredViewAsType(source, R.id.version, "field 'verision'", SettingItemView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'responseToFeedback'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", SettingItemView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.developer, "field 'developer' and method 'responseToDeveloper'");
    target.developer = Utils.castView(view, R.id.developer, "field 'developer'", SettingItemView.class);
    developerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToDeveloper();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_help, "method 'responseToFeedbackHelp'");
    feedbackHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedbackHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'responseToPush'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.market_refresh, "method 'responseToMarketRefresh'");
    marketRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToMarketRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend, "method 'responseToRecommend'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToRecommend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showSet = null;
    target.wifi = null;
    target.clearCache = null;
    target.verision = null;
    target.titleView = null;
    target.feedback = null;
    target.developer = null;

    rateStrongView.setOnClickListener(null);
    rateStrongView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    developerView.setOnClickListener(null);
    developerView = null;
    feedbackHelpView.setOnClickListener(null);
    feedbackHelpView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    marketRefreshView.setOnClickListener(null);
    marketRefreshView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
  }
}
