/*
 * Adds to the shared follow and login callbacks the ones a detail page receives: content and ad
 * display, the star result, a load failure with code and message, the loaded entity, an
 * id-and-status notice and a font dialog.
 */
package com.qualeno.newsdetail.Sub.view;

import com.qualeno.global.model.news.NewsDetailEntity;

public interface NewsDetailFragmentCallBack extends INewsDetailCallBack {

    void setNewsContent();

    void setStarStatus(boolean result,String message);


    void getNewsDetailFailed(int errorCode,String errorMessage);

    void setNewsAd();

    void setNewsEntity(NewsDetailEntity newsEntity);

    void onFmReceiver(String id,int status);

    void showFontDialog();


}
