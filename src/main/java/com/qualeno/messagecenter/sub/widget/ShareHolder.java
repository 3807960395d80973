/*
 * Builds a detached share card for a live entry. The card holds the text, the date and time split
 * from one formatted string, the weekday name, and a QR code with a centre logo. The constructor
 * inflates the card with no parent and binds its views. setShareData fills the views and getView
 * hands the card out to be rendered. One holder can be refilled for each share.
 */
package com.qualeno.messagecenter.sub.widget;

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
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.R2;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
    /**
     * The inflated card root, which is never attached to a parent.
     */
    private View view;

    public ShareHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.weex_global_view_share_text, null);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setShareData(CollectionLiveEntity liveData) {
        // Literal backslash-n sequences in the text become real line breaks.
        String text = liveData.getHtml().toString().replace("\\n", "\n");
        selectText.setText(text);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日-HH:mm", Locale.CHINA);
        // display_time is in seconds here, so it is scaled to milliseconds for Date.
        Date date = new Date(liveData.display_time * 1000L);
        // The pattern has one dash, between the date and the time, so the split gives two parts.
        // For example, a text ending in 日-09:30 gives the date part to tvDay and 09:30 to tvTime.
        String time[] = sdf.format(date).split("-");
        tvDay.setText(time[0]);
        tvTime.setText(time[1]);
        // The weekday comes from the default-time-zone calendar, the same zone the formatter used
        // for the date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String week = weekdayToString(calendar.get(Calendar.DAY_OF_WEEK));
        tvWeek.setText(week);
        // The QR code is 60 dp wide, converted to pixels. Its logo is decoded from the
        // application's resources.
        int w = ScreenUtils.dip2px(60.0F);
        Bitmap mBitmap = QRCode.createQRCodeWithLogo("https://app.example/activity/app/index.html", w,
                BitmapFactory.decodeResource(UtilsContextManager.getInstance().getApplication().getResources(), R.drawable.share_item_center));
        ivQR.setImageBitmap(mBitmap);
    }

    public View getView() {
        return view;
    }

    /**
     * Maps Calendar's SUNDAY to SATURDAY constants to Chinese weekday names. Any other value gives
     * an empty string.
     */
    private String weekdayToString(int day) {
        String week = "";
        switch (day) {
            case Calendar.SUNDAY:
                week = "星期天";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            default:
                break;
        }
        return week;
    }

}
