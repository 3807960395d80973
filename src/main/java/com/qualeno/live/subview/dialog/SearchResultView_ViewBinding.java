/*
 * ButterKnife binding for SearchResultView. It looks up the history list and its footer text and
 * writes them into the view's fields, and unbind clears them.
 */
package com.qualeno.live.subview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.live.R;

public class SearchResultView_ViewBinding implements Unbinder {
    private SearchResultView target;

    @UiThread
    public SearchResultView_ViewBinding(SearchResultView target) {
        // The view is its own source, which fits the ButterKnife.bind(this, this) call: the
        // inflated rows are children of the view itself.
        this(target, target);
    }

    @UiThread
    public SearchResultView_ViewBinding(SearchResultView target, View source) {
        this.target = target;
        // Lookups fail at once if the inflated layout lacks either id or the view has a different
        // type.
        target.historyResult = Utils.findRequiredViewAsType(source, R.id.history_result, "field 'historyResult'", CustomRecycleView.class);
        target.listViewFooter = Utils.findRequiredViewAsType(source, R.id.list_view_footer, "field 'listViewFooter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of running again.
        this.target = null;
        target.historyResult = null;
        target.listViewFooter = null;
    }
}
