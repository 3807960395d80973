/*
 * Gives the file download list screen the generic recycler-view callbacks, typed to DownloadModel
 * items.
 */
package com.qualeno.setting.download.view;

import com.kronos.download.DownloadModel;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;

public interface DownloadFileCallBack extends BaseRecyclerViewCallBack<DownloadModel> {
}
