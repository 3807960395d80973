package com.qualeno.account.main.widget;

/**
 * Gets the entry confirmed in a SelectedPopupWindow.
 */
public interface SelectedListener {
    void onSelected(String selectedStr);
}
