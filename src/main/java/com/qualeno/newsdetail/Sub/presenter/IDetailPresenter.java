/*
 * Lists the requests the page bridge makes of a detail presenter: follow and star state, ad and
 * content loading, the font dialog, and audio notices.
 */
package com.qualeno.newsdetail.Sub.presenter;

public interface IDetailPresenter {

    void loadFollowStatus(String callbackId);

    void alterFollowStatus(String callbackId);

    void alertStarStatus(String callbackId);

    void loadStarStatus(String callbackId);

    void loadAd();

    String getAdJson();

    void showFontDialog();

    void loadData();

    String getContent();

    void onFmReceiver(String title, int resourceId);
}
