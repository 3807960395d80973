/*
 * Binds the two views of SettingItemEditTextView into its fields and clears them again on unbind.
 */
package com.qualeno.global.customView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.R;

public class SettingItemEditTextView_ViewBinding implements Unbinder {
    private SettingItemEditTextView target;

    @UiThread
    public SettingItemEditTextView_ViewBinding(SettingItemEditTextView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public SettingItemEditTextView_ViewBinding(SettingItemEditTextView target, View source) {
        this.target = target;

        // Fails with an exception if a view is missing or of another type, so the layout must
        // provide both ids.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingItemEditTextView target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.edit = null;
    }
}
