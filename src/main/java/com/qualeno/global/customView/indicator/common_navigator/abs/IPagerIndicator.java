package com.qualeno.global.customView.indicator.common_navigator.abs;

import com.qualeno.global.customView.indicator.common_navigator.model.PositionData;

import java.util.List;

/**
 * The mark under the selected title of a CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Title bounds, given again after each layout of the strip.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
