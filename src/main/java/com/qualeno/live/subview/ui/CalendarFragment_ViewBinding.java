/*
 * Binds CalendarFragment's header TextView and date ViewPager from the inflated view, and clears
 * them again on unbind. findRequiredViewAsType throws when a view with the given id is missing or
 * of the wrong type.
 */
package com.qualeno.live.subview.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    private CalendarFragment target;

    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;

        target.showYearMouth = Utils.findRequiredViewAsType(source, R.id.show_year_mouth, "field 'showYearMouth'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.calendar_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showYearMouth = null;
        target.viewPager = null;
    }
}
