/*
 * Declares the callback for a recycler view that lists live entries.
 */
package com.qualeno.find.Main.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.live.subview.model.LiveEntity;

public interface LiveHistoryCallBack extends BaseRecyclerViewCallBack<LiveEntity> {
}
