/*
 * Adds content display, star change and load failure callbacks to the shared ones.
 */
package com.qualeno.newsdetail.Sub.view;

public interface NewsLiveDetailCallBack extends INewsDetailCallBack{

    void setNewsContent();

    void onStarChange(boolean stared);

    void getLiveNewsFailed(int errorCode,String errorMessage);

}
