/*
 * Connects LoginFragment's annotated fields to views in the inflated layout, and routes taps on
 * loginTv to LoginFragment.onClick. The constructor looks up each id with the required-view
 * helpers, and unbind reverses this by nulling each field and removing the click listener. The
 * target is cleared on the first unbind, so each binding can be unbound only once.
 */
package com.qualeno.account.sub;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Kept so that unbind can still detach the click listener after target.loginTv has been
     * nulled.
     */
    private View loginTvClickView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.fastLoginTv = Utils.findRequiredViewAsType(source, R.id.fastLoginTv, "field 'fastLoginTv'", TextView.class);
        target.forgetPassTv = Utils.findRequiredViewAsType(source, R.id.forgetPassTv, "field 'forgetPassTv'", TextView.class);
        View view;
        // One lookup serves both the loginTv field and the click handler, so the view is fetched
        // untyped and then cast.
        view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
        loginTvClickView = view;
        // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate calls to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.layoutCountryId = Utils.findRequiredViewAsType(source, R.id.countryId_layout, "field 'layoutCountryId'", LinearLayout.class);
        target.tvCountryId = Utils.findRequiredViewAsType(source, R.id.countryIdTv, "field 'tvCountryId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second call throws instead of running against bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEdit = null;
        target.passwordEdit = null;
        target.fastLoginTv = null;
        target.forgetPassTv = null;
        target.loginTv = null;
        target.layoutCountryId = null;
        target.tvCountryId = null;

        loginTvClickView.setOnClickListener(null);
        loginTvClickView = null;
    }
}
