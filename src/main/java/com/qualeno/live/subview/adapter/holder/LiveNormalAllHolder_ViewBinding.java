/*
 * Fills LiveNormalAllHolder's five @BindView fields from the item view when ButterKnife.bind runs
 * in its constructor, and nulls them on unbind; the expand view is found separately by the base
 * class.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class LiveNormalAllHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private LiveNormalAllHolder target;

    @UiThread
    public LiveNormalAllHolder_ViewBinding(LiveNormalAllHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or holds a view of
        // another type.
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", WscnImageView.class);
        target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'", TextView.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
        target.imgMoreInfo = Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'", WscnImageView.class);
        target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNormalAllHolder target = this.target;
        // Only the first unbind proceeds; the target is cleared before the fields so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgContent = null;
        target.tvImgContent = null;
        target.tvMoreInfo = null;
        target.imgMoreInfo = null;
        target.layoutMoreInfo = null;
    }
}
