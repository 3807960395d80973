/*
 * Fills the two TextView fields of CountryRegionViewHolder from the row view and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.qualeno.account.sub.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;

public class CountryRegionViewHolder_ViewBinding implements Unbinder {
  private CountryRegionViewHolder target;

  @UiThread
  public CountryRegionViewHolder_ViewBinding(CountryRegionViewHolder target, View source) {
    this.target = target;

    // Binding throws here if either id is missing or is not a TextView, so every row layout needs
    // both views.
    target.showCountry = Utils.findRequiredViewAsType(source, R.id.show_country, "field 'showCountry'", TextView.class);
    target.showCode = Utils.findRequiredViewAsType(source, R.id.show_code, "field 'showCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also marks the bound state; clearing it first makes a repeated unbind throw at this
    // check.
    CountryRegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showCountry = null;
    target.showCode = null;
  }
}
