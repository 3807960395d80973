/*
 * Wires a ForbideView to its inflated children. The constructor looks up the back and share
 * buttons in the source view, stores them in the target's fields and attaches debouncing click
 * listeners that call the target's handler methods. The buttons are also kept here, so unbind can
 * detach their listeners after the target's fields are cleared. Unbind may run only once; a second
 * call throws.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.newsdetail.R;

public class ForbideView_ViewBinding implements Unbinder {
    private ForbideView target;

    private View view2131427401;
    private View view2131427776;

    @UiThread
    public ForbideView_ViewBinding(ForbideView target) {
        // A custom view that inflated its own children is both the target and the root searched
        // for them.
        this(target, target);
    }

    @UiThread
    public ForbideView_ViewBinding(final ForbideView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // and castView throws if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'responseToBackBtn'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", IconView.class);
        view2131427401 = view;
        // The debouncing listener suppresses repeated clicks delivered in quick succession before
        // the handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.responseToBackBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'responseToShareBtn'");
        target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", IconView.class);
        view2131427776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.responseToShareBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbideView target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.shareBtn = null;

        // The listener holds a reference to the target, so it is removed before the reference is
        // dropped.
        view2131427401.setOnClickListener(null);
        view2131427401 = null;
        view2131427776.setOnClickListener(null);
        view2131427776 = null;

        this.target = null;
    }
}
