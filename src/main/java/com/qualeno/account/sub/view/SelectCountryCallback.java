package com.qualeno.account.sub.view;

import com.qualeno.account.sub.model.CountryPhoneCodeEntity;

/**
 * Gets the country or region picked in SelectCountryRegionDialog.
 */
public interface SelectCountryCallback {
    void onSelect(CountryPhoneCodeEntity entity);
}
