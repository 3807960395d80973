/*
 * Shows the economic calendar for one selected day, with a ViewPager strip of dates above a sorted
 * list of events. The date can change in three ways: tapping a date in the pager, picking one in
 * the date picker dialog, or through setmCalendar. Each change updates the year-month header and
 * reloads through CalendarPresenter. Every load passes the current mCalendar together with
 * CalendarDataModel's importance and saved categories. The fragment also listens for
 * CALENDAR_SELECT broadcasts and reloads with the filters read again. setData sorts the results
 * against the selected day and scrolls to the position SortUtil returns.
 */
package com.qualeno.live.subview.ui;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.live.R;
import com.qualeno.live.Util.CalendarDataModel;
import com.qualeno.live.Util.SortUtil;
import com.qualeno.live.subview.adapter.CalendarPagerAdapter;
import com.qualeno.live.subview.adapter.CalendarRecycleViewAdapter;
import com.qualeno.live.subview.model.CalendarItemBean;
import com.qualeno.live.subview.presenter.CalendarPresenter;
import com.qualeno.live.subview.view.BreakNewsRecyclerCallBack;
import com.qualeno.live.subview.widget.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarFragment extends BaseRecyclerViewFragment<CalendarItemBean, BreakNewsRecyclerCallBack, CalendarPresenter> implements Observer, BreakNewsRecyclerCallBack<CalendarItemBean>, DatePickerFragment.OnFragmentInteractionListener {

    /**
     * Holds the selected day. doAfter replaces it with a GregorianCalendar set to now, and setDate
     * and setmCalendar swap in the caller's instance rather than copying it.
     */
    Calendar mCalendar = Calendar.getInstance();
    DatePickerFragment newFragment;
    @BindView(R.id.show_year_mouth)
    TextView showYearMouth;
    @BindView(R.id.calendar_view_pager)
    ViewPager viewPager;

    CalendarPagerAdapter mAdapter;

    /**
     * A pager tap gives a time in milliseconds; it is wrapped in a new Calendar and routed through
     * setDate, which reloads data but does not re-set the pager adapter.
     */
    private CalendarPagerAdapter.OnCalendarClickListener mListener = date -> {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        setDate(calendar);
    };

    /**
     * Reuses a single picker instance; the listener is set again on every call, and show is
     * skipped while the dialog is already added, so repeated taps open only one dialog.
     */
    public void responseToDate() {
        if (newFragment == null) {
            newFragment = new DatePickerFragment();
        }
        newFragment.setListener(this);
        if (!newFragment.isAdded()) {
            newFragment.show(getActivity().getFragmentManager(), "datePicker");
            TraceUtils.onEvent(getActivity(), "calendar_interaction", "时间选择");
        }
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.fragment_calendar_main;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new CalendarRecycleViewAdapter();
    }

    @Override
    public void doInitSubViews(View mSubView) {
        super.doInitSubViews(mSubView);
        ButterKnife.bind(this, mSubView);
        // Endless scrolling is off because the calendar loads a whole day at once; onLoadMore is
        // left empty to match.
        recycleView.setIsEndless(false);
        addObserval();
        // On a network error, retry reloads the current day with the current filters.
        viewManager.setNetErrorListener(v -> mPresenter.loadData(true, mCalendar, CalendarDataModel.importance, CalendarDataModel.readData()));
    }

    private void addObserval() {
        ObserverManger.getInstance().registerObserver(this, ObserverIds.CALENDAR_SELECT);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        recycleView.setEmptyTv("当日没有重大财经信息公布");
    }

    @Override
    protected CalendarPresenter doGetPresenter() {
        return new CalendarPresenter();
    }

    @Override
    public void doAfter() {
        super.doAfter();
        mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        mAdapter = new CalendarPagerAdapter();
        viewPager.setAdapter(mAdapter);
        mAdapter.setListener(mListener);
        // Opens at page index 2 without animation; setDateWithViewPager returns to the same index
        // after handing the adapter a new time.
        viewPager.setCurrentItem(2, false);
    }

    /**
     * Used when the date comes from outside the pager: gives the adapter the new time, resets the
     * page, updates the header and reloads.
     */
    private void setDateWithViewPager() {
        mAdapter.setCalendar(mCalendar.getTimeInMillis());
        viewPager.setCurrentItem(2, false);
        String date = DateFormat.format("yyyy年MM月", mCalendar.getTimeInMillis()).toString();
        showYearMouth.setText(date);
        mPresenter.loadData(true, mCalendar, CalendarDataModel.importance, CalendarDataModel.readData());
    }

    /**
     * A no-op for null or for the very same Calendar object; a different object holding the same
     * time still triggers a reload.
     */
    public void setDate(Calendar calendar) {
        if (mCalendar != calendar && calendar != null) {
            mCalendar = calendar;
            setDate();
        }
    }

    /**
     * Header text comes from DateFormat with a year-and-month pattern applied to mCalendar.
     */
    private void setDate() {
        String date = DateFormat.format("yyyy年MM月", mCalendar.getTimeInMillis()).toString();
        showYearMouth.setText(date);
        mPresenter.loadData(true, mCalendar, CalendarDataModel.importance, CalendarDataModel.readData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in doInitSubViews, so broadcasts stop reaching a
        // destroyed fragment.
        ObserverManger.getInstance().removeObserver(this);
    }

    @Override
    public void update(int key, Object... datas) {
        // Other observer keys are ignored. Filters are read from CalendarDataModel at call time,
        // so a CALENDAR_SELECT notice reloads with whatever was saved last.
        if (key == ObserverIds.CALENDAR_SELECT) {
            mPresenter.loadData(true, mCalendar, CalendarDataModel.importance, CalendarDataModel.readData());
        }
    }

    public void setmCalendar(Calendar calendar) {
        if (mCalendar != calendar && calendar != null) {
            mCalendar = calendar;
            setDateWithViewPager();
        }
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        String date = DateFormat.format("yyyy年MM月", mCalendar.getTimeInMillis()).toString();
        showYearMouth.setText(date);
        // The first lazy load goes through getData rather than loadData, passing only the date.
        mPresenter.getData(mCalendar);
    }

    @Override
    public void setData(List<CalendarItemBean> data, boolean isLoadMore) {
        viewManager.showContentView();
        // The refresh indicator is closed only for a full load, not for appended data.
        if (!isLoadMore) {
            ptrRecyclerView.refreshComplete();
        }
        if (data.size() > 0) {
            // index[0]: sorted list, index[1]: position to scroll to
            Object[] index = SortUtil.sort(mCalendar, data);
            // The unchecked cast assumes SortUtil puts the sorted List in slot 0 and an Integer in
            // slot 1.
            adapter.setData((List<CalendarItemBean>) index[0]);
            int position = (int) index[1];
            // A negative position means no scroll target, so the list keeps its current position.
            if (position >= 0) {
                ((LinearLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        } else {
            // An empty result is left to the base class; the empty text set in doInitData applies
            // there.
            super.setData(data, isLoadMore);
        }
    }

    @Override
    public void notifyDateRangeChange() {
        // Guards against callbacks arriving after the fragment is detached or before the adapter
        // exists.
        if (isAdded() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true, mCalendar, CalendarDataModel.importance, CalendarDataModel.readData());
    }

    @Override
    public void onLoadMore(int index) {
    }

    @Override
    public void isListFinish(boolean isFinish) {
        // Hides the footer whatever isFinish is, since all of a day's data comes in one load.
        if (isAdded()) {
            recycleView.hideFooter(true);
        }
    }

    @Override
    public void onFragmentInteraction(Calendar calendar) {
        setmCalendar(calendar);
    }

    @Override
    public void setMinDate() {
        // Reads the picker from the dialog of newFragment, so it only works after responseToDate
        // has created and shown it.
        DatePicker datePicker = ((DatePickerDialog) newFragment.getDialog()).getDatePicker();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2016);
        // Calendar months count from zero, so 1 is February; the day and other time fields come
        // from Calendar.getInstance.
        calendar.set(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 5);
        datePicker.setMinDate(calendar.getTimeInMillis());
    }
}
