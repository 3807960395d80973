/*
 * Queued message that shows an AchievementDialog with the entity's image and content, then starts
 * an AchievementSeenApi call with the entity id. MessageQueue calls deliverResponse when this
 * request reaches the front. isFinish becomes true only after the dialog is dismissed, and that is
 * what lets the queue move on. dismiss closes the dialog only while it is still added.
 */
package com.qualeno.alien.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.qualeno.alien.dialog.AchievementDialog;
import com.qualeno.alien.model.AchieveItemEntity;
import com.qualeno.alien.model.AchievementSeenApi;
import com.qualeno.baseui.base.BaseDialogFragment;

public class AchieveDialogMessageRequest extends MessageRequest {
    private AchieveItemEntity mEntity;
    private FragmentManager fragmentManager;
    private BaseDialogFragment dialogFragment;
    private boolean isFinish;

    public AchieveDialogMessageRequest(FragmentManager fragmentManager, AchieveItemEntity entity) {
        this.fragmentManager = fragmentManager;
        this.mEntity = entity;
    }

    @Override
    public void deliverResponse() {

        Bundle mBundle = new Bundle();
        mBundle.putString("img", mEntity.getImage());
        mBundle.putString("content", mEntity.getContent());
        // The null check makes delivery happen once; a repeated call shows no second dialog and
        // sends no second seen call.
        if (dialogFragment == null) {
            dialogFragment = new AchievementDialog();
            dialogFragment.setArguments(mBundle);
            // The queue polls isFinish, so without this listener the request would stay current
            // and hold back every later message.
            dialogFragment.setOnDismissListener(dialog -> isFinish = true);
            dialogFragment.show(fragmentManager, "");
            setAchievementSeen(mEntity.getId());

        }
    }

    private void setAchievementSeen(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("achievementId",id);
        new AchievementSeenApi(null,id).start();
    }

    @Override
    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public void dismiss() {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }
}
