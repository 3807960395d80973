/*
 * Looks up the six views that EditMailActivity needs by id, casts each one to its declared type
 * and stores it in the activity's fields. No listeners are attached here, because the activity
 * sets its own in addListener and showVisiable. unbind nulls the fields and throws
 * IllegalStateException on a second call.
 */
package com.qualeno.account.main.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.baseui.widget.TitleBar;

public class EditMailActivity_ViewBinding implements Unbinder {
    private EditMailActivity target;

    @UiThread
    public EditMailActivity_ViewBinding(EditMailActivity target) {
        // Searches from the window's decor view, so the content view must already be set when the
        // activity binds itself.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMailActivity_ViewBinding(EditMailActivity target, View source) {
        this.target = target;

        // A missing id, or a view of a different type, fails here with the description string
        // naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.mailEditText = Utils.findRequiredViewAsType(source, R.id.mailEditText, "field 'mailEditText'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
        target.emailCheckEditText = Utils.findRequiredViewAsType(source, R.id.emailCheckEditText, "field 'emailCheckEditText'", EditText.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind is caught by the check above.
        this.target = null;

        target.titleBar = null;
        target.mailEditText = null;
        target.passwordLayout = null;
        target.emailCheckEditText = null;
        target.btnCheck = null;
        target.submit = null;
    }
}
