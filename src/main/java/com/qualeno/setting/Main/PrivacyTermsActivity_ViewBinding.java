package com.qualeno.setting.Main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.setting.R;

public class PrivacyTermsActivity_ViewBinding implements Unbinder {
  private PrivacyTermsActivity target;

  @UiThread
  public PrivacyTermsActivity_ViewBinding(PrivacyTermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyTermsActivity_ViewBinding(PrivacyTermsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyTermsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;
  }
}
