/*
 * ButterKnife binding for LiveNormalTextImageHolder. The constructor looks up the image view and
 * the count text in the row view and writes them into the holder. unbind clears them again.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class LiveNormalTextImageHolder_ViewBinding implements Unbinder {
    private LiveNormalTextImageHolder target;

    @UiThread
    public LiveNormalTextImageHolder_ViewBinding(LiveNormalTextImageHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout lacks this id or the view has another
        // type.
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", WscnImageView.class);
        target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNormalTextImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind hits the check
        // above and throws instead of running twice.
        this.target = null;

        target.imgContent = null;
        target.tvImgContent = null;
    }
}
