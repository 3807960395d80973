// Stand-in for com.kronos.download.adapter.IObserver (DownloadLib, not served by any registry):
// told when the observed object changed.
package com.kronos.download.adapter;

public interface IObserver {
    void onChanged();
}
