/*
 * Wires BaseArticleNormalHolder's three view fields to views looked up by id under a source view,
 * and sets them back to null on unbind.
 */
package com.qualeno.find.Main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.R;
import com.qualeno.imageloader.WscnImageView;

public class BaseArticleNormalHolder_ViewBinding implements Unbinder {
  private BaseArticleNormalHolder target;

  @UiThread
  public BaseArticleNormalHolder_ViewBinding(BaseArticleNormalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", WscnImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseArticleNormalHolder target = this.target;
    // Unbind may run only once: the target is cleared before its fields, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.tvTitle = null;
    target.tvNewsTime = null;
  }
}
