/*
 * Connects a BindMobileDialog to its inflated layout. The constructor looks up each required view
 * by id, casts it into the dialog's fields, and attaches debouncing click listeners that forward
 * to the dialog's onClick. It keeps its own references to the three clickable views, so unbind can
 * remove their listeners and null the dialog's fields. A second unbind call throws
 * IllegalStateException.
 */
package com.qualeno.account.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class BindMobileDialog_ViewBinding implements Unbinder {
    private BindMobileDialog target;

    private View sendMsgView;
    private View bindView;
    private View dismissView;

    @UiThread
    public BindMobileDialog_ViewBinding(final BindMobileDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description string if the id is absent, so the layout
        // must contain every id used here.
        view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
        target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
        sendMsgView = view;
        // The debouncing listener filters rapid repeat taps before forwarding the click to the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", EditText.class);
        target.msgEditText = Utils.findRequiredViewAsType(source, R.id.msgEditText, "field 'msgEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'onClick'");
        target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", TextView.class);
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The dismiss view has no field in the dialog; it is kept here only so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.dismiss, "method 'onClick'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobileDialog target = this.target;
        // target is cleared first, so a repeated unbind fails instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendMsgBtn = null;
        target.mobileEditText = null;
        target.msgEditText = null;
        target.bindBtn = null;

        // Removing the listeners stops these views from holding the anonymous classes that
        // reference the dialog.
        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
        bindView.setOnClickListener(null);
        bindView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
