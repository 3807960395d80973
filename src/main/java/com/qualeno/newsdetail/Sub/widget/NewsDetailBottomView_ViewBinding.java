/*
 * Wires a NewsDetailBottomView to its inflated children. The back, share, send and comment-area
 * views get debouncing click listeners that call the target's handlers, and those four are kept
 * here so unbind can detach the listeners. The remaining views are only looked up, cast and stored
 * in the target's fields. Unbind clears every field and may run only once; a second call throws.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.newsdetail.R;

public class NewsDetailBottomView_ViewBinding implements Unbinder {
    private NewsDetailBottomView target;

    private View view2131427401;
    private View view2131427776;
    private View view2131427771;
    private View view2131427449;

    @UiThread
    public NewsDetailBottomView_ViewBinding(NewsDetailBottomView target) {
        // The bar inflated its own children, so it is both the target and the root searched for
        // them.
        this(target, target);
    }

    @UiThread
    public NewsDetailBottomView_ViewBinding(final NewsDetailBottomView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is missing
        // from the layout, and castView throws if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'back'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", IconView.class);
        view2131427401 = view;
        // The debouncing listener suppresses repeated clicks delivered in quick succession before
        // the handler runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'share'");
        target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", IconView.class);
        view2131427776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // Views without click handlers are looked up and cast in one step, and nothing is kept for
        // them beyond the target's field.
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.commentBtn, "field 'commentBtn'", IconView.class);
        target.btnParent = Utils.findRequiredViewAsType(source, R.id.btn_parent, "field 'btnParent'", LinearLayout.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.etParent = Utils.findRequiredViewAsType(source, R.id.et_parent, "field 'etParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'responseToSend'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view2131427771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.responseToSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_parent, "field 'commentParent' and method 'comment'");
        target.commentParent = Utils.castView(view, R.id.comment_parent, "field 'commentParent'", RelativeLayout.class);
        view2131427449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comment();
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailBottomView target = this.target;
        // Guards against a second unbind, since the views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.shareBtn = null;
        target.commentBtn = null;
        target.btnParent = null;
        target.et = null;
        target.etParent = null;
        target.send = null;
        target.commentParent = null;
        target.count = null;

        // Only the four clickable views had listeners set, so only they need them removed. Each
        // listener holds the target, so it is dropped before the reference is cleared.
        view2131427401.setOnClickListener(null);
        view2131427401 = null;
        view2131427776.setOnClickListener(null);
        view2131427776 = null;
        view2131427771.setOnClickListener(null);
        view2131427771 = null;
        view2131427449.setOnClickListener(null);
        view2131427449 = null;

        this.target = null;
    }
}
