/*
 * Queued message that shows an AdDialog with an image uri and the ad's landing uri, then records
 * the ad id in shared preferences. It follows the same lifecycle as the other MessageRequest
 * types: delivered once, finished on dismiss, and closed by dismiss only while added.
 */
package com.qualeno.alien.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.alien.dialog.AdDialog;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.SharedPrefsUtil;

public class AdDialogMessageRequest extends MessageRequest {
    private IvankaAdEntity mEntity;
    private FragmentManager fragmentManager;
    private BaseDialogFragment dialogFragment;
    private boolean isFinish;

    public AdDialogMessageRequest(FragmentManager fragmentManager, IvankaAdEntity entity) {
        this.fragmentManager = fragmentManager;
        this.mEntity = entity;
    }

    @Override
    public void deliverResponse() {
        Bundle mBundle = new Bundle();
        // Every resource writes the same "img" key, so the dialog receives the last resource's
        // uri, and an empty list leaves no image at all.
        for (ResourceEntity event : mEntity.getImageResource()) {
            mBundle.putString("img", event.uri);
        }
        mBundle.putString("url", mEntity.landing_uri);
        if (dialogFragment == null) {
            dialogFragment = new AdDialog();
            dialogFragment.setArguments(mBundle);
            dialogFragment.setOnDismissListener(dialog -> isFinish = true);
            dialogFragment.show(fragmentManager, "");
            // The id is saved as both key and value, and only when the dialog is first shown.
            SharedPrefsUtil.saveString(mEntity.id, mEntity.id);
        }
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
