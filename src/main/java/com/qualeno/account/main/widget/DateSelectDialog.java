package com.qualeno.account.main.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualeno.account.main.widget.wheelview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date picker with year, month and day wheels; 确定 passes the date as yyyy-MM-dd to the callback.
 * The years run from 1900 to this year.
 */
public class DateSelectDialog extends DialogFragment {
    private static final int FIRST_YEAR = 1900;

    private Calendar mCalendar = Calendar.getInstance();
    private Callback mCallback;
    private LoopView mYearView;
    private LoopView mMonthView;
    private LoopView mDayView;

    public interface Callback {
        void onDateSelected(String date);
    }

    public void setCalendar(Calendar calendar) {
        mCalendar = (Calendar) calendar.clone();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.HORIZONTAL);
        mYearView = new LoopView(getActivity());
        mMonthView = new LoopView(getActivity());
        mDayView = new LoopView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        content.addView(mYearView, params);
        content.addView(mMonthView, new LinearLayout.LayoutParams(params));
        content.addView(mDayView, new LinearLayout.LayoutParams(params));

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearView.setItems(numbers(FIRST_YEAR, thisYear, "年"));
        mYearView.setInitPosition(Math.min(thisYear, Math.max(FIRST_YEAR, mCalendar.get(Calendar.YEAR))) - FIRST_YEAR);
        mMonthView.setItems(numbers(1, 12, "月"));
        mMonthView.setInitPosition(mCalendar.get(Calendar.MONTH));
        updateDays(mCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        // The day count follows the chosen year and month.
        mYearView.setListener(index -> updateDays(mDayView.getSelectedItem()));
        mMonthView.setListener(index -> updateDays(mDayView.getSelectedItem()));

        return new AlertDialog.Builder(getActivity())
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mCallback != null) {
                        mCallback.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d",
                                FIRST_YEAR + mYearView.getSelectedItem(), mMonthView.getSelectedItem() + 1, mDayView.getSelectedItem() + 1));
                    }
                })
                .create();
    }

    private void updateDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + mYearView.getSelectedItem(), mMonthView.getSelectedItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayView.setItems(numbers(1, days, "日"));
        mDayView.setInitPosition(Math.min(dayIndex, days - 1));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }
}
