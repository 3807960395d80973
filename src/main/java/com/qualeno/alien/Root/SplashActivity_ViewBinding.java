/*
 * Binds SplashActivity's three view fields to views looked up by id. The one-argument constructor
 * searches the activity's decor view. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has the wrong type. unbind nulls the fields and the target reference, so a second
 * call throws instead of doing nothing.
 */
package com.qualeno.alien.Root;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.alien.R;
import com.qualeno.imageloader.WscnImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Using the decor view as the root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.logoSplash = Utils.findRequiredViewAsType(source, R.id.logo_splash, "field 'logoSplash'", ImageView.class);
    target.ivSplashAd = Utils.findRequiredViewAsType(source, R.id.iv_splash_ad, "field 'ivSplashAd'", WscnImageView.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled below, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoSplash = null;
    target.ivSplashAd = null;
    target.ivJump = null;
  }
}
