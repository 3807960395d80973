/*
 * Lists what the article download screen must show: button text, percent and progress, toasts, the
 * article list and the last download date.
 */
package com.qualeno.setting.download.view;

import com.qualeno.setting.download.model.DownloadEntity;

import java.util.List;

public interface DownloadArticleCallBack {

    void setBtnText(String text);
    void setPercent(String text);
    /**
     * Progress is passed as an int, while setPercent takes preformatted text.
     */
    void setProgressText(int progress);
    void showToast(String msg);
    void setAdapterData(List<DownloadEntity> list);
    void setLastDownloadDate();

}
