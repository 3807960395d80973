/*
 * Shows one calendar filter option as the CheckBox that forms the whole item view, checked and
 * orange when its ids appear in the list CalendarDataModel.readData returned; user toggles save or
 * remove those ids through CalendarDataModel and then rebind.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.live.R;
import com.qualeno.live.Util.CalendarDataModel;
import com.qualeno.live.subview.model.CalendarSelectEntity;

import java.util.List;

public class CalendarFilterContentViewHolder extends BaseRecycleViewHolder<Object> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read once when the holder is built; later binds test membership against this same list
     * rather than a new read.
     */
    List<String> mDatas = CalendarDataModel.readData();
    CalendarSelectEntity entity;

    public CalendarFilterContentViewHolder(View itemView) {
        super(itemView);
        CheckBox checkBox = (CheckBox) itemView;
        // setChecked in doBindData also fires this listener whenever it changes the state a
        // recycled box had.
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void doBindData(Object bean) {
        entity = (CalendarSelectEntity) bean;
        ((CheckBox) itemView).setText(entity.name);
        if (mDatas.contains(entity.ids)) {
            ((CheckBox) itemView).setChecked(true);
            ((CheckBox) itemView).setTextColor(itemView.getResources().getColor(R.color.global_orange_color));
        } else {
            ((CheckBox) itemView).setChecked(false);
            ((CheckBox) itemView).setTextColor(itemView.getResources().getColor(R.color.calendar_filter_contentview_uncheck_color));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CalendarDataModel.saveData(entity.ids);
        } else {
            CalendarDataModel.removeData(entity.ids);
        }
        // Rebinding repaints check state and color from mDatas; whether setChecked then re-enters
        // this listener depends on mDatas reflecting the saveData or removeData just made.
        doBindData(entity);

    }
}
