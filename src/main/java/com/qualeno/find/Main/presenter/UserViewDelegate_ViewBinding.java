/*
 * Connects UserViewDelegate's annotated fields to views found by id under a source view, and later
 * clears them. The constructor looks up each required view, checks its type and assigns it to the
 * target. unbind sets every field back to null so the delegate no longer holds the views, and it
 * can run only once.
 */
package com.qualeno.find.Main.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.R;
import com.qualeno.imageloader.WscnImageView;

public class UserViewDelegate_ViewBinding implements Unbinder {
    private UserViewDelegate target;

    @UiThread
    public UserViewDelegate_ViewBinding(UserViewDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // string names the field in that error.
        target.ivAvatarOpen = Utils.findRequiredViewAsType(source, R.id.img_avatar_icon, "field 'ivAvatarOpen'", WscnImageView.class);
        target.tvUsernameClose = Utils.findRequiredViewAsType(source, R.id.username_textview, "field 'tvUsernameClose'", TextView.class);
        target.tvUserNameOpen = Utils.findRequiredViewAsType(source, R.id.user_view_collapsing_username_textview, "field 'tvUserNameOpen'", TextView.class);

        target.tvUserDescOpen = Utils.findRequiredViewAsType(source, R.id.user_view_collapsing_userdesc_textview, "field 'tvUserDescOpen'", TextView.class);
        target.tvFastLogin = Utils.findRequiredViewAsType(source, R.id.fast_login_tv, "field 'tvFastLogin'", TextView.class);
        target.tvFastRegister = Utils.findRequiredViewAsType(source, R.id.fast_register_tv, "field 'tvFastRegister'", TextView.class);
        target.layoutHeadNotlogin = Utils.findRequiredViewAsType(source, R.id.head_notlogin_layout, "field 'layoutHeadNotlogin'", LinearLayout.class);
        target.layoutHeadLogin = Utils.findRequiredViewAsType(source, R.id.head_login_layout, "field 'layoutHeadLogin'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserViewDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a second unbind throw the state
        // exception above instead of running again.
        this.target = null;

        target.ivAvatarOpen = null;

        target.tvUsernameClose = null;
        target.tvUserNameOpen = null;

        target.tvUserDescOpen = null;
        target.tvFastLogin = null;
        target.tvFastRegister = null;
        target.layoutHeadNotlogin = null;
        target.layoutHeadLogin = null;

    }
}
