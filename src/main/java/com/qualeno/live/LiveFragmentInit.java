/*
 * Registers the forex calendar fragment class under a string key in the shared fragment router
 * table, so it can be looked up by that key.
 */
package com.qualeno.live;

import com.qualeno.global.router.FragmentConstant;
import com.qualeno.live.subview.ui.ForexCalendarFragment;

public class LiveFragmentInit {

    public static void setFragmentRouter() {
        FragmentConstant.put("forexcalendarfragment", ForexCalendarFragment.class);
    }

}
