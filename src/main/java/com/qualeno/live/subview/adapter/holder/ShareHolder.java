/*
 * Builds a standalone share card for a live entry. The constructor inflates the card layout and
 * binds its views, and setShareData fills them in: the entry's text, its display time split into a
 * Chinese-numeral date, a clock time and a weekday, and a QR code with a center logo. getView
 * hands the filled card to the caller. setShareData must run before the card is shown, or it stays
 * empty.
 */
package com.qualeno.live.subview.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.global.qr.QRCode;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.live.R;
import com.qualeno.live.R2;
import com.qualeno.live.subview.model.LiveEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 分享的Holder
 */

public class ShareHolder {
    @BindView(R2.id.select_text)
    TextView selectText;
    @BindView(R2.id.time_tv)
    TextView tvTime;
    @BindView(R2.id.day_tv)
    TextView tvDay;
    @BindView(R2.id.week_tv)
    TextView tvWeek;

    @BindView(R2.id.qd_image)
    ImageView ivQR;

    private View view;

    public ShareHolder(Context context) {
        // The layout is inflated with no parent, so the card is not attached anywhere; the caller
        // places or renders it through getView.
        View view = LayoutInflater.from(context).inflate(R.layout.weex_global_view_share_text, null);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * 刷新数据
     *
     * @param data LiveEntity
     */
    public void setShareData(LiveEntity data) {
        String text = data.getHtml().toString();
        // Turns literal backslash-n pairs in the text into real line breaks.
        String replace = text.replace("\\n", "\n");
        selectText.setText(replace);
        SimpleDateFormat sdf = new SimpleDateFormat("MM_dd-HH:mm", Locale.CHINA);
        // display_time is in seconds; multiplying by the long 1000L keeps the millisecond value
        // from overflowing int.
        Date date = new Date(data.display_time * 1000L);
        String time = sdf.format(date);
        // For example, "09_02-14:30" splits into day "09_02" and time "14:30". The underscore
        // inside the day is left for formatChinese to split on.
        String[] sdt = time.split("-");
        String day = sdt[0];
        String timeStr = sdt[1];
        tvDay.setText(formatChinese(day));
        tvTime.setText(timeStr);


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar and the formatter both use the default time zone, so the weekday matches the
        // date shown above.
        String weekDay = weekdayToString(calendar.get(Calendar.DAY_OF_WEEK));
        tvWeek.setText(weekDay);


        // The QR code is drawn 60dp square, converted to pixels, with the decoded
        // share_item_center bitmap as its logo.
        int px = ScreenUtils.dip2px(60.0F);
        Bitmap mBitmap = BitmapFactory.decodeResource(UtilsContextManager.getInstance().getApplication().getResources(), R.drawable.share_item_center);
        Bitmap qrCodeWithLogo = QRCode.createQRCodeWithLogo("https://share.example/activity/app/index.html", px, mBitmap);

        ivQR.setImageBitmap(qrCodeWithLogo);
    }

    /**
     * Converts a day such as 09_02 into Chinese month and day text.
     */
    private String formatChinese(String day) {
        // Works on a two-digit month and a two-digit day joined by "_". For example, "09_02" gives
        // 九月二日, "12_25" gives 十二月二十五日, "10_10" gives 十月十日 and "11_30" gives 十一月三十日.
        String str = "";
        String[] dayArr = day.split("_");
        String mounth = dayArr[0];
        String data = dayArr[1];
        // A leading zero drops out, so a single numeral remains. Any other month starts with 十 and
        // adds its second digit unless that digit is 0.
        if (mounth.startsWith("0")) {
            str += formatDigit(mounth.charAt(1));
        } else {
            str += "十";
            if (mounth.charAt(1) != '0') {
                str += formatDigit(mounth.charAt(1));
            }
        }
        str += "月";
        if (data.startsWith("0")) {
            str += formatDigit(data.charAt(1));
        } else {
            // Days 10 to 19 start with a bare 十, as in 十五. Days 20 to 31 put the tens numeral
            // before 十, as in 三十一.
            if (data.startsWith("1")) {
                str += "十";
                if (data.charAt(1) != '0') {
                    str += formatDigit(data.charAt(1));
                }
            } else {
                // A char plus a String makes a String here, so the result is a numeral followed by
                // 十, as in "二十".
                str += formatDigit(data.charAt(0)) + "十";
                if (data.charAt(1) != '0') {
                    str += formatDigit(data.charAt(1));
                }
            }
        }
        str += "日";
        return str;
    }

    /**
     * Returns the card inflated in the constructor. It stays empty until setShareData has run.
     */
    public View getView() {
        return view;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value to its Chinese weekday name. Sunday is written 星期天, and
     * any other value gives "".
     */
    private String weekdayToString(int day) {
        String weekDay = "";
        switch (day) {
            case Calendar.MONDAY:
                weekDay = "星期一";
                break;
            case Calendar.TUESDAY:
                weekDay = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekDay = "星期三";
                break;
            case Calendar.THURSDAY:
                weekDay = "星期四";
                break;
            case Calendar.FRIDAY:
                weekDay = "星期五";
                break;
            case Calendar.SATURDAY:
                weekDay = "星期六";
                break;
            case Calendar.SUNDAY:
                weekDay = "星期天";
                break;
        }
        return weekDay;
    }

    /**
     * Maps the ASCII digits 1 to 9 to Chinese numerals. '0' and every other char come back
     * unchanged. Callers skip 0 digits, so '0' never reaches the output.
     */
    public char formatDigit(char in) {
        char num = in;
        if (num == '0') {
            num = '0';
        }
        if (num == '1') {
            num = '一';
        }
        if (num == '2') {
            num = '二';
        }
        if (num == '3') {
            num = '三';
        }
        if (num == '4') {
            num = '四';
        }
        if (num == '5') {
            num = '五';
        }
        if (num == '6') {
            num = '六';
        }
        if (num == '7') {
            num = '七';
        }
        if (num == '8') {
            num = '八';
        }
        if (num == '9') {
            num = '九';
        }
        return num;
    }
}
