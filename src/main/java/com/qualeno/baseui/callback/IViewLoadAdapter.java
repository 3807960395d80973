package com.qualeno.baseui.callback;

/**
 * Implemented by a list footer: true while more pages can load, false once the list has ended.
 */
public interface IViewLoadAdapter {
    void isRecyclerEnd(boolean isEndless);
}
