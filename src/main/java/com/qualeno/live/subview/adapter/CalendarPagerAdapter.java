/*
 * Pages through five weeks of days, two before and two after the week holding the chosen date,
 * each page a row of seven day cells. init computes each week's starting instant, instantiateItem
 * inflates or reuses a cached page view, and bindData fills day numbers and click tags before
 * setSelection paints the chosen day and today. A cell click stores its instant as the selection,
 * tells the listener and repaints every cached page; setCalendar recomputes the weeks and rebinds
 * those pages.
 */
package com.qualeno.live.subview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.qualeno.helper.utils.ResourceUtils;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.live.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarPagerAdapter extends PagerAdapter {

    /**
     * Start instant of each page's week, at the selected time of day.
     */
    private long[] times;
    private long dayTime = 24 * 3600 * 1000;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the instant that bindData assigned to the clicked cell.
            Long cTimeMills = (Long) v.getTag();
            cMills = cTimeMills;
            if (onCalendarListener != null) {
                onCalendarListener.onClick(cTimeMills);
            }
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view != null) {
                    ViewHolder tag = (ViewHolder) view.getTag();
                    setSelection(tag, times[i]);
                }
            }
        }
    };
    /**
     * Page views by position; gaps are null, and views stay here after destroyItem so they can be
     * reattached.
     */
    private ArrayList<View> views = new ArrayList<>();

    public interface OnCalendarClickListener {
        void onClick(long weekTime);
    }

    private Context context;

    /**
     * cMills is the selected instant and curentMills the instant taken at construction;
     * setSelection matches cells to them by exact millisecond equality.
     */
    private long cMills;
    private long curentMills;

    private OnCalendarClickListener onCalendarListener;

    public CalendarPagerAdapter() {
        cMills = System.currentTimeMillis();
        curentMills = cMills;
        context = UtilsContextManager.getInstance().getApplication();
        init(cMills);
    }

    private void init(long cTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(cTime));
        int week = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts from Sunday as 1, so for a Wednesday (4) pIndex is 17 and sTime lands
        // on the Sunday two weeks before this week; page 2 then holds the current week.
        int pIndex = 2 * 7 + week - 1;
        times = new long[5];
        long sTime = cTime - pIndex * dayTime;
        for (int i = 0; i < times.length; i++) {
            times[i] = sTime;
            sTime += dayTime * 7;
        }
    }

    public void setCalendar(long cMills) {
        this.cMills = cMills;
        init(this.cMills);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                ViewHolder tag = (ViewHolder) view.getTag();
                bindData(tag, times[i]);
            }
        }
        // Cached pages are rebound by hand above because the base adapter's default item position
        // keeps existing pages instead of recreating them.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is reattached and rebound with its current week instead of being inflated
        // again.
        if (views.size() > position) {
            View view = views.get(position);
            if (view != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                container.addView(views.get(position));
                bindData(holder, times[position]);
                return view;
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_item_calendar, container, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        // Pads views with nulls so set works even when pages are created out of order.
        while (views.size() <= position) {
            views.add(null);
        }
        container.addView(view);
        views.set(position, view);
        bindData(holder, times[position]);

        return views.get(position);
    }

    private void bindData(ViewHolder holder, long cTime) {
        for (int i = 0; i < holder.dayNums.length; i++) {
            Calendar c = Calendar.getInstance();
            // Cell i is the week start plus i whole days, so its instant shares the week start's
            // time of day.
            long cTimeMills = cTime + i * dayTime;
            c.setTime(holder.getData(cTimeMills));
            holder.dayNums[i].setText(c.get(Calendar.DAY_OF_MONTH) + "");
            holder.layouts[i].setTag(cTimeMills);
            holder.layouts[i].setOnClickListener(listener);
        }
        setSelection(holder, cTime);
    }

    private void setSelection(ViewHolder holder, long cTime) {
        for (int i = 0; i < holder.dayNums.length; i++) {
            long cTimeMills = cTime + i * dayTime;
            // Checks run in order: selected today, selected other day, today, first or last
            // column, then any other day.
            if (cTimeMills == cMills && cTimeMills == curentMills) {//选中的日期为今天
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.dayNums[i].setBackgroundResource(R.drawable.live_calendar_now_bg);
            } else if (cTimeMills == cMills && (cTimeMills != curentMills)) {//选中的日期不是今天
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.day_mode_color_ffffff));
                holder.dayNums[i].setBackgroundResource(R.drawable.live_calendar_last_bg);
            } else if (cTimeMills == curentMills) {//今天
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.weex_live_calendar_pager_today_textcolor));
                holder.dayNums[i].setBackground(null);
            } else if ((i == 0 || i == holder.dayNums.length - 1)) {//一周的第一天或最后一天
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.day_mode_time_author));
                holder.dayNums[i].setBackground(null);
            } else {//其他日期
                holder.dayNums[i].setTextColor(ContextCompat.getColor(context, R.color.day_mode_text_color));
                holder.dayNums[i].setBackground(null);
            }

        }
    }

    static class ViewHolder {
        TextView[] dayNums;
        RelativeLayout[] layouts;

        ViewHolder(View v) {
            dayNums = new TextView[7];
            layouts = new RelativeLayout[7];
            for (int i = 0; i < dayNums.length; i++) {
                // Views are found by resource name, calendar_layout_1 to 7 and calendar_num_1 to
                // 7, so the layout must define all fourteen.
                int id = ResourceUtils.getId(v.getContext(), String.format("calendar_layout_%d", i + 1));
                layouts[i] = v.findViewById(id);
                id = ResourceUtils.getId(v.getContext(), String.format("calendar_num_%d", i + 1));
                dayNums[i] = v.findViewById(id);
            }
        }

        public Date getData(long time) {
            // Formatting and parsing back drops the milliseconds, returning the instant cut to
            // whole seconds; only the day of month is read from it.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String realDate = format.format(new Long(time));
            Date date = null;
            try {
                date = format.parse(realDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        }

    }

    public void setListener(OnCalendarClickListener listener) {
        this.onCalendarListener = listener;
    }
}
