package com.qualeno.baseui.base;

/**
 * A tab page told when its tab is selected (true) or left (false).
 */
public interface TabChangeCallBack {
    void tabChange(boolean isSelect);
}
