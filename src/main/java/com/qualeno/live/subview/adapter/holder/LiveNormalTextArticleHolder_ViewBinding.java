/*
 * Fills LiveNormalTextArticleHolder's three article-card fields from the item view when
 * ButterKnife.bind runs, and nulls them again on unbind.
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

public class LiveNormalTextArticleHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private LiveNormalTextArticleHolder target;

    @UiThread
    public LiveNormalTextArticleHolder_ViewBinding(LiveNormalTextArticleHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups throw IllegalStateException
        // naming the field.
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
        target.imgMoreInfo = Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'", WscnImageView.class);
        target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNormalTextArticleHolder target = this.target;
        // A repeat unbind throws because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoreInfo = null;
        target.imgMoreInfo = null;
        target.layoutMoreInfo = null;
    }
}
