/*
 * Connects a ViewHolder's four view fields to the views found by id in the given source view, and
 * clears them again in unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and its message names the quoted field.
 */
package com.qualeno.newsmain.Sub.adapter.banneradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;

public class ViewHolder_ViewBinding implements Unbinder {
    private ViewHolder target;

    @UiThread
    public ViewHolder_ViewBinding(ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'imageView'", WscnImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.newsContent = Utils.findRequiredViewAsType(source, R.id.newsContent, "field 'newsContent'", TextView.class);
        target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolder target = this.target;
        // unbind can run only once: the first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvTag = null;
        target.newsContent = null;
        target.bottomParent = null;
    }
}
