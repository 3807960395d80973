package com.qualeno.baseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toast, centred, telling the user the reminder was added to the calendar.
 */
public class AddReminderToast extends Toast {

    public AddReminderToast(Context context) {
        super(context);
        TextView text = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setBackgroundColor(Color.parseColor("#CC000000"));
        text.setTextColor(Color.WHITE);
        text.setText("已添加到日历提醒");
        setView(text);
        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
    }
}
