/*
 * Holds one country row and binds the display name and formatted phone code of a
 * CountryPhoneCodeEntity into two TextViews found through ButterKnife.
 */
package com.qualeno.account.sub.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R2;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class CountryRegionViewHolder extends BaseRecycleViewHolder<CountryPhoneCodeEntity> {

    @BindView(R2.id.show_country)
    TextView showCountry;
    @BindView(R2.id.show_code)
    TextView showCode;

    public CountryRegionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(CountryPhoneCodeEntity entity) {
        // The name is written only when it is non-empty, since isEmpty covers both null and "".
        // The phone code is written on every bind.
        if (!TextUtils.isEmpty(entity.getCountryDisplayName())) {
            showCountry.setText(entity.getCountryDisplayName());
        }
        showCode.setText(entity.getPhoneFormat());
    }
}
