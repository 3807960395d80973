/*
 * Reports each stage of a Umeng share to the user. Start, success and cancel each show a short
 * toast whose text is looked up through ResourceUtils. Errors pass the throwable's message to
 * ParseErrorUtil. Every public construction with a non-null context also refreshes one static
 * application context that all instances share.
 */
package com.qualeno.share;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.util.ParseErrorUtil;
import com.qualeno.share.util.ResourceUtils;

/**
 * The context is never written to the parcel, so a listener rebuilt from a parcel uses the
 * application context kept from an earlier instance for its toasts.
 */
public class CustomShareListener implements UMShareListener, Parcelable {

    public final static Creator<CustomShareListener> CREATOR = new Creator<CustomShareListener>() {
        @Override
        public CustomShareListener createFromParcel(Parcel in) {
            return new CustomShareListener(in);
        }

        @Override
        public CustomShareListener[] newArray(int size) {
            return new CustomShareListener[size];
        }
    };
    /**
     * Shared across instances and overwritten by each non-null construction; it stays null until
     * one happens, and a listener rebuilt from a parcel then gets null too.
     */
    private static Context appContext;
    /**
     * Used for both the toasts and the string lookups; when built directly this can be an
     * activity.
     */
    private Context context;

    public CustomShareListener(Context context) {
        this.context = context;
        if (context != null) {
            // Keeps the application context rather than the one passed in, so the static field
            // does not hold on to a short-lived activity.
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Toast.makeText(context, ResourceUtils.getResStringFromId(context, R.string.share_wait_sharing), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(context, ResourceUtils.getResStringFromId(context, R.string.share_share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable is dereferenced directly, so this callback relies on receiving a non-null
        // one.
        ParseErrorUtil.showErrorMsgs(context, throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(context, ResourceUtils.getResStringFromId(context, R.string.share_share_cancel), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads nothing, matching the empty writeToParcel, so the kept application context is used here.
     */
    protected CustomShareListener(Parcel in) {
        this.context = appContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
