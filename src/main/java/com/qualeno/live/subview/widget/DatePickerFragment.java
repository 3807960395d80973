/*
 * A DialogFragment that wraps the platform DatePickerDialog, opening on today's date in the holo
 * dark theme. An optional upper bound comes from maxCalendar. The host listener is asked to
 * setMinDate when the view is created and receives the picked date through onFragmentInteraction.
 * setListener and setMaxCalendar must be called before the dialog is created, and the listener is
 * dropped on detach.
 */
package com.qualeno.live.subview.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Read only in onCreateDialog; null means no upper limit on the picker.
     */
    private Calendar maxCalendar;
    private OnFragmentInteractionListener mListener;
    public void setListener(OnFragmentInteractionListener listener){
        this.mListener = listener;
    }
    /**
     * Takes effect only if called before onCreateDialog runs.
     */
    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default values for the date picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same, so it is passed
        // through unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),DatePickerDialog.THEME_HOLO_DARK,this, year, month, day);
        if (maxCalendar !=null){
            // The picker's maximum is the exact instant of maxCalendar in milliseconds.
            datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        }
        return datePickerDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets a tap outside the dialog cancel it, then hands minimum-date setup to the listener;
        // this fragment sets no minimum itself.
        if (getDialog()!=null){
            getDialog().setCanceledOnTouchOutside(true);
        }
        if (mListener!=null){
            mListener.setMinDate();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDetach() {
        // Clearing the listener keeps later callbacks from reaching a detached host.
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mListener!=null){
            //基于本地时间
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mListener.onFragmentInteraction(calendar);
        }
    }


    /**
     * Implemented by the host: one method receives the picked date and the other sets the picker's
     * minimum.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Calendar calendar);

        void setMinDate();
    }

}
