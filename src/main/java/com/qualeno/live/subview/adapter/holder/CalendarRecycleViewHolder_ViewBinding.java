/*
 * Fills CalendarRecycleViewHolder's @BindView fields from the item view and clears them again on
 * unbind. ButterKnife.bind(holder, view) finds this class by the holder's class name plus
 * _ViewBinding, runs the constructor once, and returns it as the Unbinder; unbind may run only
 * once per binding.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class CalendarRecycleViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind to mark the binding cleared.
     */
    private CalendarRecycleViewHolder target;

    @UiThread
    public CalendarRecycleViewHolder_ViewBinding(CalendarRecycleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the layout or the
        // view is of another type; the quoted field name goes into that message.
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", IconView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", WscnImageView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
        target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", IconView.class);
        target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", IconView.class);
        target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", IconView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.todayValue = Utils.findRequiredViewAsType(source, R.id.today_value, "field 'todayValue'", TextView.class);
        target.previousValue = Utils.findRequiredViewAsType(source, R.id.previous_value, "field 'previousValue'", TextView.class);
        target.predictValue = Utils.findRequiredViewAsType(source, R.id.predict_value, "field 'predictValue'", TextView.class);
        target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
        // bottom_line is a plain View, so it is looked up without a type cast.
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarRecycleViewHolder target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to the views of this layout.
        target.remind = null;
        target.time = null;
        target.flag = null;
        target.country = null;
        target.importance1 = null;
        target.importance2 = null;
        target.importance3 = null;
        target.content = null;
        target.todayValue = null;
        target.previousValue = null;
        target.predictValue = null;
        target.bottomParent = null;
        target.bottom_line = null;
    }
}
