/*
 * Shows the empty history screen, where tapping the time area opens a date picker. The chosen day
 * is not handled here: it is broadcast through ObserverManger under UPDATE_LIVE_NEWS_TIME for
 * whichever observers are registered. The picker is created once and capped at the moment of its
 * first creation.
 */
package com.qualeno.live.subview.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.live.R;
import com.qualeno.live.subview.widget.DatePickerFragment;

import java.util.Calendar;

public class HistoryFragment extends BaseFragment implements DatePickerFragment.OnFragmentInteractionListener {

    @BindView(R.id.time)
    LinearLayout time;
    private DatePickerFragment datePickFragment;

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_history_empty;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View mSubView) {
        super.doInitSubViews(mSubView);
        ButterKnife.bind(this, mSubView);
        // This fragment is itself the click listener; onClick passes the event to the base class
        // first and then checks for the time view.
        time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == time.getId()) {
            responseToLeft();
        }
    }

    private void responseToLeft() {
        // Created lazily and reused; because the max date is set only here, it stays at the time
        // of the first tap even if the fragment stays open past midnight.
        if (datePickFragment == null) {
            datePickFragment = new DatePickerFragment();
            datePickFragment.setMaxCalendar(Calendar.getInstance());
            datePickFragment.setListener(this);
        }
        // Skips show while the dialog is already added, so a double tap does not open a second
        // picker.
        if (!datePickFragment.isAdded()) {
            datePickFragment.show(getActivity().getFragmentManager(), "datePicker");
        }
    }

    @Override
    public void onFragmentInteraction(Calendar mCalendar) {
        // Passes the picked Calendar object itself as the notification payload.
        ObserverManger.getInstance().notifyObserver(ObserverIds.UPDATE_LIVE_NEWS_TIME,mCalendar);
    }

    @Override
    public void setMinDate() {

    }
}
