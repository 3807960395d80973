/*
 * Binds EditDescActivity's save text view and description field, and attaches a debouncing
 * listener on the cancel view that forwards to onClick. unbind clears the fields and the cancel
 * listener, and it throws if called twice.
 */
package com.qualeno.account.main.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class EditDescActivity_ViewBinding implements Unbinder {
    private EditDescActivity target;

    private View cancelView;

    @UiThread
    public EditDescActivity_ViewBinding(EditDescActivity target) {
        // This form searches the whole window from its decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDescActivity_ViewBinding(final EditDescActivity target, View source) {
        this.target = target;

        View view;
        // Save gets no click listener here; the activity sets its own in doInitSubViews.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'tvSave'", TextView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'etDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_textview, "method 'onClick'");
        cancelView = view;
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
        EditDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.etDesc = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
