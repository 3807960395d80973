/*
 * Binds one calendar row: publish time, flag and country, title, one to three importance stars,
 * and the actual, previous and forecast values, with the actual value colored by comparing it to
 * the previous one. doBindData stores the bean and runs the setters in turn; onClick later reads
 * that stored bean and uses getTimeType to decide whether a reminder can still be added. Reminder
 * state and permission checks go through ContentProviderUtil, and publish times are Unix seconds
 * shown as HH:mm.
 */
package com.qualeno.live.subview.adapter.holder;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.text.StringUtils;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;
import com.qualeno.live.R2;
import com.qualeno.live.Util.ContentProviderUtil;
import com.qualeno.live.subview.model.CalendarItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarRecycleViewHolder extends BaseRecycleViewHolder<CalendarItemBean> implements View.OnClickListener {
    @BindView(R2.id.remind)
    IconView remind;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.flag)
    WscnImageView flag;
    @BindView(R2.id.country)
    TextView country;
    @BindView(R2.id.importance1)
    IconView importance1;
    @BindView(R2.id.importance2)
    IconView importance2;
    @BindView(R2.id.importance3)
    IconView importance3;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.today_value)
    TextView todayValue;
    @BindView(R2.id.previous_value)
    TextView previousValue;
    @BindView(R2.id.predict_value)
    TextView predictValue;
    @BindView(R2.id.bottom_parent)
    LinearLayout bottomParent;

    /**
     * Pattern HH:mm in the device's default time zone; one instance per holder.
     */
    SimpleDateFormat format;
    @BindView(R2.id.bottom_line)
    public View bottom_line;
    /**
     * Last bound item; null until the first doBindData, which onClick checks for.
     */
    CalendarItemBean bean;

    public CalendarRecycleViewHolder(View itemView) {
        super(itemView);
        // Must run before the listener line below, since remind stays null until ButterKnife fills
        // the fields.
        ButterKnife.bind(this, itemView);
        format = new SimpleDateFormat("HH:mm");
        remind.setOnClickListener(this);

    }

    @Override
    public void doBindData(CalendarItemBean bean) {
        this.bean = bean;
        setTime(bean);
        setFlag(bean);
        isShowBottom(bean);
        setBottomValue(bean);
        setImportance(bean);
        setTitleColor(bean);
        setTodayValueColor(bean, todayValue);
        setRemindColor(bean);
    }

    /**
     * Types 0 and 2 (no time, or published over five minutes ago) show the no-reminder icon; only
     * type 1 asks ContentProviderUtil whether a reminder exists for this id.
     */
    private void setRemindColor(CalendarItemBean bean) {
        int type = getTimeType(bean);
        if (type == 0 || type == 2) {
            remind.setText(mContext.getString(R.string.weex_icon_forbide_add_reminder));
            remind.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_time_author));
        } else {

            if (ContentProviderUtil.isAddReminder(String.valueOf(bean.id))) {
                remind.setText(mContext.getString(R.string.weex_icon_reminder_solid));
                remind.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_ring_solid_color));
            } else {
                remind.setText(mContext.getString(R.string.weex_icon_reminder_empty));
                remind.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_time_author));
            }
        }

    }

    private void setBottomValue(CalendarItemBean bean) {
        // Because getValue never returns an empty string, the spans below always cover at least
        // one character.
        String todayStr = getValue(bean.actual);
        String todayLabel = "今值";
        CharSequence totalCost = TextUtils.concat(todayLabel + "     ", todayStr);
        // Start of the value after the label and five spaces; for actual "2.5" the text is "今值
        // 2.5", so the value spans index 7 to 10.
        int comma = totalCost.toString().indexOf(todayStr);
        SpannableStringBuilder ssb = new SpannableStringBuilder(totalCost);
        // Only the value part is enlarged by 1.25 and bolded; the label keeps the TextView's own
        // size.
        ssb.setSpan(new RelativeSizeSpan(1.25f), comma, comma + todayStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), comma, comma + todayStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayValue.setText(ssb);

        String prevLabel = "前值";
        bindBottomValue(bean.previous, prevLabel, previousValue);

        String predictLabel = "预期";
        bindBottomValue(bean.forecast, predictLabel, predictValue);

    }

    /**
     * Same layout as the today value but with four spaces after the label: for "--" under "前值" the
     * value starts at index 6. The label color comes from StringUtils.getSpanString, and the value
     * is enlarged by 1.3636364 and bolded.
     */
    private void bindBottomValue(String value, String lable, TextView tv) {
        String str = getValue(value);
        CharSequence totalCost = TextUtils.concat(lable + "    ", str);
        int comma = totalCost.toString().indexOf(str);
        Spannable ssb = StringUtils.getSpanString(totalCost.toString(), lable, ContextCompat.getColor(mContext, R.color.day_mode_time_author));
        ssb.setSpan(new RelativeSizeSpan(1.3636364f), comma, comma + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), comma, comma + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * Fills the country and title text along with the flag image.
     */
    private void setFlag(CalendarItemBean bean) {
        String imgSrc = bean.flagURL;
        String result = ImageUtlFormatHelper.formatImage(imgSrc, flag);
        ImageLoadManager.loadImage(result, flag, 0);
        country.setText(bean.country);
        content.setText(bean.title);
    }

    private void setTime(CalendarItemBean bean) {
        if (bean.timestamp > 0) {
            // timestamp holds seconds; multiplying by 1000 gives the milliseconds Date expects.
            // Zero or negative shows "-- : --" instead.
            Date date = new Date(bean.timestamp * 1000);
            String result = format.format(date);
            time.setText(result);
        } else {
            time.setText("-- : --");
        }
    }

    /**
     * 判断显示底部的预期的数据
     *
     * @param bean
     */
    private void isShowBottom(CalendarItemBean bean) {
        // Hides the value row only when all three raw fields are null or empty; a lone "&nbsp;"
        // still shows the row, rendered as "--".
        if (TextUtils.isEmpty(bean.actual) && TextUtils.isEmpty(bean.previous) && TextUtils.isEmpty(bean.forecast)) {
            bottomParent.setVisibility(View.GONE);
        } else {
            bottomParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * importance 1 colors one star, 2 colors two, 3 colors all three red; any other value leaves
     * the stars with the colors from the previous item this holder showed.
     */
    private void setImportance(CalendarItemBean bean) {
        if (bean.importance == 1) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_star));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
        } else if (bean.importance == 2) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_star));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_star));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.day_mode_color_e6e6e6));
        } else if (bean.importance == 3) {
            importance1.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_red_content));
            importance2.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_red_content));
            importance3.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_red_content));
        }
    }

    /**
     * Only importance 3 gets the red title; everything else, including unknown levels, gets the
     * normal color.
     */
    private void setTitleColor(CalendarItemBean bean) {
        if (bean.importance == 3) {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_red_content));
        } else {
            content.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_content));
        }
    }

    /**
     * Both empty and "&nbsp;" show as "--".
     */
    private String getValue(String value) {
        // TextUtils.isEmpty is true for null too, so null also becomes "--".
        if (TextUtils.isEmpty(value)) {
            return "--";
        } else if (value.equals("&nbsp;")) {
            return "--";
        } else {
            return value;
        }
    }

    /**
     * Colors the whole today value: normal when previous or actual is empty or both strings are
     * equal, else red if actual is numerically larger and green if not. Example: "3.2%" vs "2.8%"
     * is red, while "3.0" vs "3" differ as text but compare equal as numbers, so green.
     */
    private void setTodayValueColor(CalendarItemBean bean, TextView todayValue) {

        // Without a previous value, the today value uses the normal color.
        if (TextUtils.isEmpty(bean.previous)) {
            todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_content));
            return;
        } else {
            if (TextUtils.isEmpty(bean.actual)) {
                todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_content));
            } else {
                if (TextUtils.equals(bean.actual, bean.previous)) {
                    todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_content));
                } else {
                    try {
                        if (compareValue(bean.actual, bean.previous)) {
                            todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_red_content));
                        } else {
                            todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_green_content));
                        }
                    } catch (NumberFormatException e) {
                        todayValue.setTextColor(ContextCompat.getColor(mContext, R.color.weex_live_calendar_item_nomal_content));
                    }
                }
            }
        }
    }

    /**
     * Strips one trailing percent sign from each side and compares as doubles; throws
     * NumberFormatException when either is still not a number.
     */
    private boolean compareValue(String actual, String previous) {
        actual = formatS(actual);
        previous = formatS(previous);
        Double s1 = Double.valueOf(actual);
        Double s2 = Double.valueOf(previous);
        return s1 > s2;
    }

    /**
     * Only a final % is removed: "4.5%" becomes "4.5", while "4.5% yoy" is returned unchanged and
     * then fails to parse.
     */
    private String formatS(String s) {
        if (s.endsWith("%")) {
            int i = s.lastIndexOf("%");
            return s.substring(0, i);
        }
        return s;
    }

    /**
     * 判断当前时间和数据公布的时间
     * <p>
     * 0:表示时间无效
     * 1:表示公布未超过5分钟
     * 2:表示公布已超过5分钟，不能添加提醒
     */
    private int getTimeType(CalendarItemBean bean) {
        if (bean.timestamp > 0) {
            // Whole minutes since publication, truncated by integer division: 359 seconds ago
            // gives 5 and stays type 1, 360 gives 6 and becomes type 2. A future time gives a
            // negative count, so type 1.
            long interval = (System.currentTimeMillis() / 1000 - bean.timestamp) / 60;
            if (interval > 5) {//现在的时间-公布的时间，如果大于5分钟
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;//时间无效
        }
    }

    /**
     * Shows a toast for types 2 and 0; type 1 logs the trace event and then adds the reminder only
     * if the permission check passes.
     */
    @Override
    public void onClick(View view) {//添加提醒
        if (view.getId() == remind.getId()) {
            if (bean != null) {
                int type = getTimeType(bean);
                if (type == 2) {
                    MToastHelper.showToast("已公布，不能添加日历提醒");
                } else if (type == 0) {
                    MToastHelper.showToast("未确定公布时间");
                } else {
                    TraceUtils.onEvent(mContext, "calendar_interaction", "添加提醒");
                    // Casts the holder's context to Activity, so this holder must be created with
                    // an Activity context.
                    if (ContentProviderUtil.checkPermission((Activity) mContext)) {//检查权限
                        ContentProviderUtil.addReminder(bean, remind);
                    }
                }
            }
        }
    }
}
