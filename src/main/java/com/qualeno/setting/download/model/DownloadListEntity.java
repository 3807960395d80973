/*
 * Wraps the article list response so the base list model can reach the items through getResults
 * and setResults.
 */
package com.qualeno.setting.download.model;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class DownloadListEntity extends BaseListModel<DownloadEntity> {

  /**
   * Holds the parsed article list; getResults and setResults read and replace it directly.
   */
  public List<DownloadEntity> items;

  @Override public List<DownloadEntity> getResults() {
    return items;
  }

  @Override public void setResults(List<DownloadEntity> originalList) {
    this.items=originalList;
  }
}
