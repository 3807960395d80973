// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction. The SDK and the platforms'
// apps are not available here: share() reports onStart and then onError on the main thread, with the
// message in the SDK's "错误信息：..." form; with no callback it shows that message itself.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA media = platform;
        UMShareListener callback = listener;
        String answer = media + "不可用";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                Toast.makeText(activity, answer, Toast.LENGTH_SHORT).show();
                return;
            }
            callback.onStart(media);
            callback.onError(media, new UnsupportedOperationException("错误信息：" + answer));
        });
    }
}
