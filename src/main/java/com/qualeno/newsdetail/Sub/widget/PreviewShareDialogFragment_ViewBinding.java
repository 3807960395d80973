/*
 * Wires the preview share dialog's views and clicks. The constructor looks up seven views in
 * source and stores them in the fragment's fields. It attaches debouncing click listeners that
 * call cancel and responseToShare. unbind undoes all of this and throws if it is called a second
 * time.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsdetail.R;

public class PreviewShareDialogFragment_ViewBinding implements Unbinder {
  private PreviewShareDialogFragment target;

  private View view2131427422;

  private View view2131427775;

  @UiThread
  public PreviewShareDialogFragment_ViewBinding(PreviewShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type. The fragment therefore never sees a null or mistyped view.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", WscnImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", WscnImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.share_parent, "field 'shareParent'", RelativeLayout.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // The view is kept so unbind can remove its listener later.
    view2131427422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'responseToShare'");
    view2131427775 = view;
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
    PreviewShareDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.image = null;
    target.title = null;
    target.avatarIv = null;
    target.showName = null;
    target.shareParent = null;
    target.qrcode = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131427422.setOnClickListener(null);
    view2131427422 = null;
    view2131427775.setOnClickListener(null);
    view2131427775 = null;
  }
}
