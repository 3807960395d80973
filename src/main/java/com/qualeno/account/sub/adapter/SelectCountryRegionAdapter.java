/*
 * Feeds CountryPhoneCodeEntity items to a RecyclerView that has sticky section headers.
 * BaseRecycleAdapter drives the item rows: each is inflated from the country row layout and filled
 * by CountryRegionViewHolder. The sticky-headers library calls getHeaderId to find which rows
 * share a header, then creates and binds header views from the item at a given position.
 */
package com.qualeno.account.sub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.qualeno.account.R;
import com.qualeno.account.sub.holder.CountryRegionHeaderHolder;
import com.qualeno.account.sub.holder.CountryRegionViewHolder;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;

public class SelectCountryRegionAdapter extends BaseRecycleAdapter<CountryPhoneCodeEntity, CountryRegionViewHolder> implements StickyRecyclerHeadersAdapter<CountryRegionHeaderHolder> {

    @Override
    public void binderItemHolder(CountryRegionViewHolder holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public CountryRegionViewHolder createListItemView(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acc_recycle_item_country_region, parent, false);
        return new CountryRegionViewHolder(view);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows next to each other with the same id share one header, so the list must be ordered
        // by sort for each letter to form one block. For example, a sort value of "China" gives
        // the id 67, the char value of 'C'. sort must be non-empty for charAt(0) to succeed.
        CountryPhoneCodeEntity countryPhoneCodeEntity = getItemAtPosition(position);
        if (countryPhoneCodeEntity == null) {
            // -1 is returned when there is no item at the position.
            return -1;
        }
        // items are grouped under the first character of their sort key
        return countryPhoneCodeEntity.sort.charAt(0);
    }

    @Override
    public CountryRegionHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acc_recycle_item_header_country_region, parent, false);
        return new CountryRegionHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(CountryRegionHeaderHolder viewholder, int position) {
        // The header content comes from the item at the given position. Every item in a group
        // shares the first sort character that the header stands for.
        CountryPhoneCodeEntity countryPhoneCodeEntity = getItemAtPosition(position);
        viewholder.doBindData(countryPhoneCodeEntity);
    }
}
