/*
 * Generic recycler callback that adds no methods to BaseRecyclerViewCallBack.
 */
package com.qualeno.live.subview.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;

public interface BreakNewsRecyclerCallBack<T> extends BaseRecyclerViewCallBack<T> {
}
