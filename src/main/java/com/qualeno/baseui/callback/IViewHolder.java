package com.qualeno.baseui.callback;

import android.view.View;

/**
 * A holder of one state view (loading, empty, error, footer) that a list or page can show.
 */
public interface IViewHolder {
    View getView();
}
