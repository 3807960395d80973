/*
 * Tells a GridLayoutManager how many columns each adapter position takes, asking the
 * EndlessRecyclerAdapter given through setAdapter; full-width positions take mSpanSize and all
 * others take one column.
 */
package com.qualeno.baseui.widget.endless;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    protected int mSpanSize = 1;
    protected EndlessRecyclerAdapter adapter;

    public HeaderSpanSizeLookup(int mSpanSize) {
        this.mSpanSize = mSpanSize;
    }

    public void setAdapter(EndlessRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // setAdapter must run first, since adapter is dereferenced here. When isEmptyView() is
        // false, every position spans mSpanSize. When it is true, positions from the head count
        // onward span mSpanSize. For example, with 2 heads, position 3 spans mSpanSize and
        // position 1 spans 1.
        if (adapter.isEmptyView()){
            if (adapter.getHeadCount()>0){
                if (position >= adapter.getHeadCount()){
                    return mSpanSize;
                }
            }
            if (position >= adapter.getWrappedItemCount() + adapter.getHeadCount()){
                return  mSpanSize;
            }
        }else {
            return mSpanSize;
        }

        return 1;
    }
}
