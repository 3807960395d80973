/*
 * Callback that receives the new search key whenever it changes.
 */
package com.qualeno.global.callback;

public interface ISearchFragment {
    void onKeyChange(String key);

}
