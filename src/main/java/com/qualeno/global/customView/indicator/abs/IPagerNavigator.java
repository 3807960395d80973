package com.qualeno.global.customView.indicator.abs;

/**
 * What a MagicIndicator shows: gets the pager's scroll and selection events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called once the navigator has been added to the indicator: builds its content.
     */
    void onAttachToMagicIndicator();

    /**
     * Called when the indicator drops this navigator for another one.
     */
    void onDetachFromMagicIndicator();
}
