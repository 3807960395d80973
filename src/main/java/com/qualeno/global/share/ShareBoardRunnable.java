package com.qualeno.global.share;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kronos.router.BindRouter;
import com.kronos.router.RouterCallback;
import com.kronos.router.RouterContext;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.global.dialog.BaseShareDialog;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.UmengSocialHelper;

/**
 * Runnable route of the share board: shows BaseShareDialog over the screen that opened it, for the
 * "shareEntity" it was given, or for one made of title / content / targetUrl / imgUrl.
 */
@BindRouter(urls = UmengSocialHelper.ShareLinkUrl, isRunnable = true)
public class ShareBoardRunnable implements RouterCallback {

    @Override
    public void run(RouterContext context) {
        FragmentActivity activity = (FragmentActivity) AppManager.getAppManager().getActivity(context.getContext());
        Bundle bundle = context.getExtras();
        if (activity == null) {
            return;
        }
        if (bundle.getParcelable("shareEntity") == null) {
            bundle.putParcelable("shareEntity", new ShareEntityBuilder()
                    .setShareTitle(bundle.getString("title"))
                    .setShareContent(bundle.getString("content"))
                    .setTargetUrl(bundle.getString("targetUrl"))
                    .setImageUrl(bundle.getString("imgUrl"))
                    .create());
        }
        BaseShareDialog dialog = new BaseShareDialog();
        dialog.setArguments(bundle);
        dialog.setCustomShareListener(bundle.getParcelable(UmengSocialHelper.SHARE_LISTENER));
        dialog.show(activity.getSupportFragmentManager(), "share");
    }
}
