/*
 * ButterKnife binding for ShareHolder. ButterKnife.bind(this, view) in the ShareHolder constructor
 * reaches this constructor. It writes the five card views, the share text, the time, the day, the
 * weekday and the QR image, into the holder, and unbind clears them.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class ShareHolder_ViewBinding implements Unbinder {
    private ShareHolder target;

    @UiThread
    public ShareHolder_ViewBinding(ShareHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the inflated share layout lacks the id or the view has
        // another type.
        target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'tvTime'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'tvWeek'", TextView.class);
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.qd_image, "field 'ivQR'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.selectText = null;
        target.tvTime = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.ivQR = null;
    }
}
