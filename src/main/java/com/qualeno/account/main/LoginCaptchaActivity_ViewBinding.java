/*
 * Sets LoginCaptchaActivity's ViewPager and TitleBar fields from views found in a source view, and
 * clears them again in unbind.
 */
package com.qualeno.account.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.baseui.widget.TitleBar;

public class LoginCaptchaActivity_ViewBinding implements Unbinder {
  private LoginCaptchaActivity target;

  @UiThread
  public LoginCaptchaActivity_ViewBinding(LoginCaptchaActivity target) {
    // Searches the whole window through its decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCaptchaActivity_ViewBinding(LoginCaptchaActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type, rather than leaving the field
    // null.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCaptchaActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.titleBar = null;
  }
}
