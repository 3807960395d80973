/*
 * Adds a calendar event with an alarm reminder for a calendar item through the system calendar
 * provider, then records the item's id in private shared preferences. The check method refuses an
 * item with no usable timestamp or an id already recorded, and isAddReminder reads the same
 * record. Calendar permission is requested separately through checkPermission; without it the
 * insert's SecurityException is caught and a toast asks the user to grant the permission.
 */
package com.qualeno.live.Util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.AddReminderToast;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.live.R;
import com.qualeno.live.subview.model.CalendarItemBean;

import java.util.Calendar;
import java.util.TimeZone;

public class ContentProviderUtil {
    /**
     * Static fields initialize top to bottom at class load, so the application context must come
     * first; resolver and sp are both derived from it.
     */
    public static Context context = UtilsContextManager.getInstance().getApplication();
    public static ContentResolver resolver = context.getContentResolver();
    public final static String EVENT_SELECTION = "title=? and calendar_id=? and dtstart=? and dtend=? and hasAlarm=?";
    public static String SP_NAME = "calendar";
    public static SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    public static String calanderEventURL = "content://com.android.calendar/events";


    /**
     * On success the icon switches to the solid reminder glyph and color, a confirmation toast is
     * shown, and the item's id is recorded as added.
     */
    public static void addReminder(CalendarItemBean itemBean, IconView iconView) {
        if (check(itemBean, iconView))
            return;
        try {
            String title = itemBean.country + "-" + itemBean.title.trim();

            ContentValues eventValues = new ContentValues();
            eventValues.put("title", title);
            eventValues.put("calendar_id", "1");
            eventValues.put("description", title);
            Calendar eventTime = Calendar.getInstance();
            // The item's timestamp is in seconds; for example 1000 becomes 1,000,000 ms, and the
            // end time sits five minutes later at 1,300,000 ms.
            eventTime.setTimeInMillis(itemBean.timestamp * 1000);
            eventTime.add(Calendar.MINUTE, 5);// 结束时间为开始后5分钟

            long endTime = eventTime.getTime().getTime();
            eventValues.put("dtstart", itemBean.timestamp * 1000);
            eventValues.put("dtend", endTime);
            eventValues.put("hasAlarm", 1);
            eventValues.put("eventTimezone", TimeZone.getDefault().getID().toString());

            Uri eventUri = resolver.insert(Uri.parse(calanderEventURL), eventValues);
            // A null uri means the provider created no event, so no reminder row is written and
            // nothing is recorded.
            if (eventUri == null) {
                MToastHelper.showToast("不能设置日历提醒");
                return;
            }
            // The new event's id is the last path segment of the returned uri and links the
            // reminder row to that event.
            long eventID = Long.parseLong(eventUri.getLastPathSegment());


            ContentValues eventReminderValues = new ContentValues();
            // Zero minutes fires the reminder at the event start; method 1 is the alert method of
            // the calendar reminders table.
            eventReminderValues.put("minutes", 0);
            eventReminderValues.put("event_id", eventID);
            eventReminderValues.put("method", 1);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, eventReminderValues);

            iconView.setText(R.string.weex_icon_reminder_solid);
            iconView.setTextColor(ContextCompat.getColor(iconView.getContext(), R.color.weex_live_calendar_item_ring_solid_color));

            new AddReminderToast(context).show();


            // commit writes synchronously; the key is the item id as a string, the same key that
            // check and isAddReminder read.
            sp.edit().putBoolean(itemBean.id + "", true).commit();
        } catch (SecurityException e) {
            MToastHelper.showToast("请打开日历权限");
        }
    }

    /**
     * Returns true when the reminder must not be added: no positive timestamp, or the id was
     * already recorded; each case shows its own toast.
     */
    private static boolean check(CalendarItemBean itemBean, View icon) {
        if (itemBean.timestamp <= 0) {
            MToastHelper.showToast("不能设置日历提醒");
            return true;
        }

        boolean exsit = sp.getBoolean(itemBean.id + "", false);
        if (exsit) {
            MToastHelper.showToast("您已添加该提醒，如需取消请到本地日历进行操作，谢谢");
            return true;
        }

        return false;
    }

    public static boolean checkPermission(Activity context) {
        int hasReadCalendarPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
        int hasWriteCalendarPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        if (hasReadCalendarPermission != PackageManager.PERMISSION_GRANTED || hasWriteCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            // Asks for both permissions together with request code 1000 and reports false; the
            // outcome arrives later through the activity's permission callback.
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1000);
            return false;
        }
        return true;
    }


    public static boolean isAddReminder(String id) {
        return sp.getBoolean(id, false);
    }

}
