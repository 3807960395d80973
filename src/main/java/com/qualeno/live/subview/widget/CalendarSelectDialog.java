/*
 * A bottom sheet for filtering calendar items, with an "importance" toggle above a grid of filter
 * entries. Both read and write the static CalendarDataModel state. doInitSubViews binds the views,
 * syncs the toggle from the model, sets the window animation and builds the adapter, and
 * doInitData then fills that adapter. The toggle writes the model as soon as it changes. Reset
 * clears the model and redraws, and confirm notifies CALENDAR_SELECT observers and closes, passing
 * nothing along.
 */
package com.qualeno.live.subview.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.live.R;
import com.qualeno.live.R2;
import com.qualeno.live.Util.CalendarDataModel;
import com.qualeno.live.Util.ListUtil;
import com.qualeno.live.subview.adapter.NewsFilterAdapter;
import com.qualeno.live.subview.dialog.FilterSpaceItemDecoration;

public class CalendarSelectDialog extends BaseDialogFragment implements SettingItemView.OnCheckedChangeListener {
    @BindView(R2.id.importance) SettingItemView importance;
    @BindView(R2.id.recycleView) CustomRecycleView recycleView;
    NewsFilterAdapter filterAdapter;

    /**
     * Clears the shared model, then re-reads it into the checkbox and redraws the grid so every
     * cell shows the cleared state.
     */
    @OnClick(R2.id.reset) void reset(){
        CalendarDataModel.clearData();
        setImportance();
        filterAdapter.notifyDataSetChanged();
    }
    /**
     * Observers get only the id, so they must read the chosen values from CalendarDataModel.
     */
    @OnClick(R2.id.confirm) void confirm(){
        ObserverManger.getInstance().notifyObserver(ObserverIds.CALENDAR_SELECT);
        dismiss();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_dialog_news_filter;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        setImportance();
        setDialogAttr();
        initAdapter();
    }
    /**
     * The box is checked only when importance is exactly 3; 0 or any other value shows it
     * unchecked.
     */
    private void setImportance(){
        if (CalendarDataModel.importance==3){
            importance.setCheckboxChecked(true);
        }else {
            importance.setCheckboxChecked(false);
        }
    }

    private void initAdapter() {
        // The listener is attached after setImportance has already run in doInitSubViews, so the
        // first sync from the model happens with no listener in place.
        importance.setCheckChangListener(this);
        recycleView.setIsEndless(false);
        recycleView.addItemDecoration(new FilterSpaceItemDecoration(ScreenUtils.dip2px(10)));
        recycleView.setLayoutManager(getGridLayoutManager());
        filterAdapter = new NewsFilterAdapter();
        recycleView.setAdapter(filterAdapter);
    }
    private GridLayoutManager getGridLayoutManager() {
        // The grid has four columns. A String item spans all four, and any other item takes one
        // cell. For example, a String followed by five items gives one full-width row, then a row
        // of four, then a row of one.
        final GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                return filterAdapter.getItemAtPosition(position) instanceof String?gridManager.getSpanCount():1;
            }
        });
        return gridManager;
    }

    private void setDialogAttr(){
        // getDialog() must already exist here; only the animation style is changed, and the rest
        // of the window attributes are written back as read.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.windowAnimations = com.qualeno.global.R.style.anim_menu_bottombar;
        dialogWindow.setAttributes(params);
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked) {
        if (isChecked){
            CalendarDataModel.importance=3;
        }else {
            CalendarDataModel.importance=0;
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        filterAdapter.setData(ListUtil.getCalendarList());
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
