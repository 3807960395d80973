/*
 * Binds a sticky section header for the country list: the header view is itself the TextView, and
 * its text is the entry's sort value.
 */
package com.qualeno.account.sub.holder;

import android.view.View;
import android.widget.TextView;

import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

/**
 * 角标
 */
public class CountryRegionHeaderHolder extends BaseRecycleViewHolder<CountryPhoneCodeEntity> {
    public CountryRegionHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void doBindData(CountryPhoneCodeEntity data) {
        // The cast requires the root of the header layout to be a TextView; otherwise binding
        // throws ClassCastException.
        TextView textView = (TextView) itemView;
        textView.setText(String.valueOf(data.sort));
    }
}
