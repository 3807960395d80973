/*
 * Inflates the default loading layout once, against the container but without attaching it, and
 * returns that same view from every getView call.
 */
package com.qualeno.baseui.customView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.R;
import com.qualeno.baseui.callback.IViewHolder;

public class DefaultLoadingViewHolder implements IViewHolder {
    private View view;

    public DefaultLoadingViewHolder(ViewGroup container) {
        view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.base_view_recycler_default_loading, container, false);
    }

    @Override
    public View getView() {
        return view;
    }
}
