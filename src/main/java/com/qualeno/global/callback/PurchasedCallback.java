/*
 * Marker type that binds the shared recycler-view callback contract to PurchasedEntity items; it
 * adds no methods.
 */
package com.qualeno.global.callback;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.global.model.purchased.PurchasedEntity;

public interface PurchasedCallback extends BaseRecyclerViewCallBack<PurchasedEntity> {

}
