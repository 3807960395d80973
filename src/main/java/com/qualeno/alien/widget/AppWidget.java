/*
 * Drives a home-screen widget that shows three news items per page. onUpdate wires the refresh and
 * arrow buttons to broadcasts that onReceive routes back into getData. getData moves the page
 * number kept in SharedPreferences and starts a NewsWidgetApi request. The Listener fills titles
 * and times into a RemoteViews, then loads each item's image; every image callback calls
 * changeView, which adds the page label and the item click intents and pushes the views to all
 * placed widgets once the num counter reaches three. page is static and shared by every receiver
 * instance, while num and newsList live on the instance that started the request.
 */
package com.qualeno.alien.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.RemoteViews;

import com.qualeno.alien.R;
import com.qualeno.alien.api.NewsWidgetApi;
import com.qualeno.alien.model.news.WidgetNewsEntity;
import com.qualeno.alien.model.news.WidgetNewsListEntity;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.date.DateFormatUtil;
import com.qualeno.helper.utils.image.ImageUtlFormatHelper;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.imageloader.ProgressResponseListener;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.rpc.ResponseListener;

import java.util.List;

/**
 * Implementation of App Widget functionality.
 * <p>
 * SharedPreferences存储当前页码
 */
public class AppWidget extends AppWidgetProvider {

    Animation refreshAnimation;
    /**
     * Current page, starting at 1; getData writes it back under the "widget" preferences key
     * "page" so arrow taps resume from the stored value.
     */
    public static int page = 1;
    /**
     * Counts filled slots of the current response: reset to zero in onSuccess and raised once per
     * title and once per loaded image; changeView acts only at three or more.
     */
    public int num = 0;
    /**
     * Results of the last accepted response; changeView reads its first three entries for the
     * click intents.
     */
    List<WidgetNewsEntity> newsList = null;
    /**
     * Broadcast actions sent by the widget's buttons and matched in onReceive.
     */
    public static String UPDATE_DATA = "UPDATE.WIDGET_DATA";
    public static String UPDATE_LEFT = "UPDATE.LEFT";
    public static String UPDATE_RIGHT = "UPDATE.RIGHT";
    public static String OPEN_FIRST = "OPEN.FIRST";
    public static String OPEN_SECOND = "OPEN.SECOND";
    public static String OPEN_THIRD = "OPEN.THIRD";


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A fresh RemoteViews is built per broadcast; only the fields the request later fills are
        // set on it, and changeView applies it as a partial update.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.medusa_appwidget);
        // 更新数据
        if (UPDATE_DATA.equals(intent.getAction())) {
            getData(context, views, "");
        }
        // 向左箭头
        else if (UPDATE_LEFT.equals(intent.getAction())) {
            getData(context, views, "left");
        }
        // 向右箭头
        else if (UPDATE_RIGHT.equals(intent.getAction())) {
            getData(context, views, "right");
        }
        // 其他操作
        else {
            // Anything else, including the system's widget update broadcasts, goes to the base
            // class so onUpdate and the other callbacks still run.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every id gets the same button wiring, and each iteration starts its own page-1 request.
        for (int widgetId : appWidgetIds) {
            // 更新按钮
            PendingIntent pendingIntentUpdate = PendingIntent.getBroadcast(context, 0, new Intent(UPDATE_DATA), PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.medusa_appwidget);
            views.setOnClickPendingIntent(R.id.widget_update, pendingIntentUpdate);
            // 向左箭头
            PendingIntent pendingIntentLeft = PendingIntent.getBroadcast(context, 0, new Intent(UPDATE_LEFT), PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_left, pendingIntentLeft);
            // 向右箭头
            PendingIntent pendingIntentRight = PendingIntent.getBroadcast(context, 0, new Intent(UPDATE_RIGHT), PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_right, pendingIntentRight);
            getData(context, views, "");
            // This full update installs the button intents now; the news content arrives later
            // through the Listener and changeView.
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * gets data
     */
    public void getData(Context context, RemoteViews views, String type) {
        // Arrows step from the stored page, not the static field: right adds one, left subtracts
        // one but stops at page 1, and any other type resets to 1. For example, stored 3 plus left
        // gives 2, which is saved and requested as "2"; stored 1 plus left returns with nothing
        // saved or requested.
        if (type.equals("right")) {
            page = SharedPrefsUtil.getInt("widget", "page", page);
            page++;
        } else if (type.equals("left")) {
            page = SharedPrefsUtil.getInt("widget", "page", page);
            if (page <= 1) {
                return;
            }
            page -= 1;
        } else {
            page = 1;
        }
        SharedPrefsUtil.saveInt("widget", "page", page);
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        // The page goes to the API as a string in the bundle; the Listener captures this context
        // and views so the response updates the same RemoteViews.
        new NewsWidgetApi(new Listener(context, views), bundle).start();
    }

    /**
     * 改变界面
     *
     * @param views
     */
    public void changeView(Context context, RemoteViews views) {
        // Below three filled slots the widget is left untouched, so the page label and click
        // targets change only after a response is filled in. newsList holds at least three entries
        // whenever num reaches three, because onSuccess rejects shorter lists before resetting
        // num.
        if (num < 3) {
            return;
        }
        views.setTextViewText(R.id.widget_page, String.format("第%d页", page));

        // 点新闻，进入新闻详情页面
        Intent actionFirst = new Intent(context, NewsDetailActivity.class);
        actionFirst.putExtra("nid", newsList.get(0).id);
        // Request codes 0, 1 and 2 keep the three activity PendingIntents apart, since intents
        // differing only in extras count as equal; FLAG_CANCEL_CURRENT replaces any earlier one so
        // the new nid is used.
        PendingIntent pendingIntentFirst = PendingIntent.getActivity(context, 0, actionFirst, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_first_news, pendingIntentFirst);

        Intent actionSecond = new Intent(context, NewsDetailActivity.class);
        actionSecond.putExtra("nid", newsList.get(1).id);
        PendingIntent pendingIntentSecond = PendingIntent.getActivity(context, 1, actionSecond, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_second_news, pendingIntentSecond);

        Intent actionThird = new Intent(context, NewsDetailActivity.class);
        actionThird.putExtra("nid", newsList.get(2).id);
        PendingIntent pendingIntentThird = PendingIntent.getActivity(context, 2, actionThird, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_third_news, pendingIntentThird);

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updates every placed instance of this widget, not one widget id.
        // Partly: the buttons keep the intents that onUpdate gave them.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(context, AppWidget.class)), views);
    }

    /**
     * 数据监听
     */
    private class Listener implements ResponseListener<WidgetNewsListEntity> {
        /**
         * Holds the RemoteViews built by the caller, so text set here and bitmaps set in image
         * callbacks end up in the object that changeView pushes.
         */
        private RemoteViews views;
        private Context mContext;

        public Listener(Context context, RemoteViews views) {
            this.views = views;
            this.mContext = context;
        }

        @Override
        public void onSuccess(WidgetNewsListEntity responseObject, boolean fromCache) {
            List<WidgetNewsEntity> results = responseObject.getResults();
            // Needs at least three results; a shorter page keeps the current view.
            if (results.size() < 3) {
                return;
            }
            // Reset before refilling so counts left from an earlier response cannot reach the
            // threshold early.
            num = 0;
            newsList = results;
            for (int index = 0; index < 3; index++) {
                WidgetNewsEntity entity = newsList.get(index);
                String time = DateFormatUtil.dateFormat(entity.display_time);
                switch (index) {
                    case 0:
                        views.setTextViewText(R.id.widget_first_news_title, entity.title);
                        views.setTextViewText(R.id.widget_first_news_time, time);
                        num++;
                        break;
                    case 1:
                        views.setTextViewText(R.id.widget_second_news_title, entity.title);
                        views.setTextViewText(R.id.widget_second_news_time, time);
                        num++;
                        break;
                    case 2:
                        views.setTextViewText(R.id.widget_third_news_title, entity.title);
                        views.setTextViewText(R.id.widget_third_news_time, time);
                        num++;
                        break;
                }
                // Copied to a final local so the image callback knows which slot it fills.
                final int position = index;
                // Each of the three images loads independently; every completed callback sets its
                // bitmap and retries changeView, so later callbacks push the widget again with
                // more images filled in.
                ImageLoadManager.loadBitmap(ImageUtlFormatHelper.formatImageFactory(entity.image_uri, 200, 0), new ProgressResponseListener<Bitmap>() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        switch (position) {
                            case 0:
                                views.setImageViewBitmap(R.id.widget_first_news_image, bitmap);
                                num++;
                                break;
                            case 1:
                                views.setImageViewBitmap(R.id.widget_second_news_image, bitmap);
                                num++;
                                break;
                            case 2:
                                views.setImageViewBitmap(R.id.widget_third_news_image, bitmap);
                                num++;
                                break;
                        }
                        changeView(mContext, views);
                    }
                });
            }

        }

        @Override
        public void onErrorResponse(int statusCode, String message) {

        }
    }
}
