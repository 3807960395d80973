/*
 * Binds the search box, list, title bar and side bar of SelectCountryRegionDialog directly into
 * its fields and routes clicks on the close icon to onViewClick. ButterKnife.bind in
 * doInitSubViews runs this constructor, which fills the fields that the rest of that method then
 * uses. unbind reverses the binding and may run only once.
 */
package com.qualeno.account.sub.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.account.sub.widget.WaveSideBar;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.TitleBar;

public class SelectCountryRegionDialog_ViewBinding implements Unbinder {
  private SelectCountryRegionDialog target;

  private View view2131427431;

  @UiThread
  public SelectCountryRegionDialog_ViewBinding(final SelectCountryRegionDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or its view is not the
    // expected class, and the quoted name appears in that error message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecycleView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", WaveSideBar.class);
    view = Utils.findRequiredView(source, R.id.close_iconview, "method 'onViewClick'");
    view2131427431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields still be cleared after this.target is nulled, and that nulling
    // makes any second unbind fail at the check.
    SelectCountryRegionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the dialog outlive its views without keeping them alive.
    target.search = null;
    target.recycleView = null;
    target.titleBar = null;
    target.sideBar = null;

    view2131427431.setOnClickListener(null);
    view2131427431 = null;
  }
}
