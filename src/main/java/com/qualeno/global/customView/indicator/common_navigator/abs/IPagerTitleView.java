package com.qualeno.global.customView.indicator.common_navigator.abs;

/**
 * One title of a CommonNavigator.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
