/*
 * Drives the user header: it binds the header's views with ButterKnife and switches between the
 * logged-out and logged-in layouts. Taps lead to the login, registration, description-editing or
 * profile-editing screens. bindUser can run repeatedly, and each call replaces the click listeners
 * set by the one before. onClick requires a logged-in account, then opens profile editing for the
 * avatar.
 */
package com.qualeno.find.Main.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.main.FastLoginActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.RegisterActivity;
import com.qualeno.account.main.edit.EditDescActivity;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.find.R;
import com.qualeno.global.utils.AvatarDefaultUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;

public class UserViewDelegate implements View.OnClickListener {

    private Context context;

    @BindView(R.id.img_avatar_icon)
    WscnImageView ivAvatarOpen;
    @BindView(R.id.username_textview)
    TextView tvUsernameClose;
    @BindView(R.id.user_view_collapsing_username_textview)
    TextView tvUserNameOpen;
    @BindView(R.id.user_view_collapsing_userdesc_textview)
    TextView tvUserDescOpen;


    @BindView(R.id.fast_login_tv)
    TextView tvFastLogin;
    @BindView(R.id.fast_register_tv)
    TextView tvFastRegister;

    @BindView(R.id.head_notlogin_layout)
    LinearLayout layoutHeadNotlogin;
    @BindView(R.id.head_login_layout)
    LinearLayout layoutHeadLogin;
    /**
     * Request code sent with the profile-editing launch, so that the returned result can be
     * matched to it.
     */
    private int EDIT_USER_DATA = 2909;

    /**
     * Binding must run before bindListener, which dereferences the bound fields.
     */
    public UserViewDelegate(View parent) {
        context = parent.getContext();
        ButterKnife.bind(this, parent);
        bindListener();
    }

    private void bindListener() {
        ivAvatarOpen.setOnClickListener(this);
        tvUsernameClose.setOnClickListener(this);
        tvUserNameOpen.setOnClickListener(this);
        tvUserDescOpen.setOnClickListener(this);
    }

    public void bindUser(AccountInfoEntity infoEntity) {
        // A null entity is treated as logged out: the login and register links are wired and the
        // default avatar is shown.
        if (infoEntity == null) {
            layoutHeadNotlogin.setVisibility(View.VISIBLE);
            layoutHeadLogin.setVisibility(View.GONE);
            tvFastLogin.setOnClickListener((view -> {
                ActivityHelper.startActivity(context, FastLoginActivity.class, null);
            }));
            tvFastRegister.setOnClickListener((view -> {
                ActivityHelper.startActivity(context, RegisterActivity.class, null);
            }));
            ImageLoadManager.loadImage(AvatarDefaultUtil.getDefaultAvatarId(), ivAvatarOpen, 0);
        } else {
            layoutHeadNotlogin.setVisibility(View.GONE);
            layoutHeadLogin.setVisibility(View.VISIBLE);
            tvUsernameClose.setText(infoEntity.display_name);
            tvUserNameOpen.setText(infoEntity.display_name);
            // An empty or null introduction shows a prompt, and tapping it opens the description
            // editor. A non-empty introduction removes that tap by clearing the listener.
            String content = TextUtils.isEmpty(infoEntity.introduction) ? "点击添加个人描述" : infoEntity.introduction;
            tvUserDescOpen.setText(content);
            Bundle bundle = new Bundle();
            // The editor receives the current introduction under the key "Bundle". Because the
            // listener is set only when the introduction is empty, this value is always empty or
            // null when used.
            bundle.putString("Bundle", infoEntity.introduction);
            if (TextUtils.isEmpty(infoEntity.introduction)) {
                tvUserDescOpen.setOnClickListener(view -> {
                    ActivityHelper.startActivity(context, EditDescActivity.class, bundle);
                });
            } else {
                tvUserDescOpen.setOnClickListener(null);
            }
            // The avatar URL is formatted for this image view before it is loaded as a circle.
            ImageLoadManager.loadCircleImage(ImageUtlFormatHelper.formatImage(infoEntity.avatar, ivAvatarOpen), ivAvatarOpen, 0, 2);
        }

    }

    @Override
    public void onClick(View view) {
        // Taps that reach this method are dropped unless the account manager reports a login.
        // After that only the avatar opens a screen, and the name views do nothing further.
        if (!WSCNAccountManager.sharedInstance().isLogined(context, true, null)) {
            return;
        }
        if (view.getId() == R.id.img_avatar_icon) {
            // The context is cast to Activity, so the parent view must belong to an Activity for a
            // result to be requested.
            ActivityHelper.startActivityForResult((Activity) context, EditUserDataActivity.class, EDIT_USER_DATA);
        }
    }
}
