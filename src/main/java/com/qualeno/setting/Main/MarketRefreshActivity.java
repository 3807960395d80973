/*
 * Screen for choosing the market quote refresh interval, with separate choices for non-WiFi (five
 * options) and WiFi (three options). Each choice is kept as an index into a list of rows, loaded
 * from the MARKET_REFRESH preferences under keys "2G3G" and "WIFI", and shown as a check mark. The
 * indices are saved only in onDestroy, which also recalculates the static MARKET_REFRESH seconds
 * through marketRefreshForNetWork. Each list must be filled in the same order as the index numbers
 * in onClick, because the check mark is placed by list position.
 */
package com.qualeno.setting.Main;

import android.view.View;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.Util;
import com.qualeno.setting.R;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = "wscn://qualeno.com/market_refresh")
public class MarketRefreshActivity extends BaseActivity {

    /**
     * List positions 0 to 4 in item3GLists follow the order of these five fields.
     */
    private SettingItemView noRefresh3g;
    private SettingItemView tenSeconds3g;
    private SettingItemView thirtySeconds3g;
    private SettingItemView fiftySeconds3g;
    private SettingItemView sixtySeconds3g;

    private SettingItemView oneSecondWifi;
    private SettingItemView fiveSecondsWifi;
    private SettingItemView tenSecondsWifi;

    /**
     * 行情默认流畅刷新
     */
    private int unwifiRefreshIndex = UNWIFI_DEFAULT_INDEX;
    /**
     * Index 0 stands for 1 second when marketRefreshForNetWork runs on WiFi.
     */
    private int wifiRefreshIndex = WIFI_DEFAULT_INDEX;

    /**
     * Refresh interval in seconds, written in onDestroy. It stays 0 until this screen has been
     * closed once in the process.
     */
    public static int MARKET_REFRESH;
    /**
     * Index 1 gives 10 seconds off WiFi, and index 0 gives 1 second on WiFi.
     */
    public static int UNWIFI_DEFAULT_INDEX = 1;
    public static int WIFI_DEFAULT_INDEX = 0;

    public static final String UNWIFI = "2G3G";
    public static final String WIFI = "WIFI";

    /**
     * Preferences file name. Both indices are stored in it as ints, under keys UNWIFI and WIFI.
     */
    public static final String SPNAME_REFRESH_MARKET = "MARKET_REFRESH";

    private List<SettingItemView> item3GLists = new ArrayList<>();
    private List<SettingItemView> itemWifiLists = new ArrayList<>();


    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_market_refresh;
    }


    @Override
    public void doInitData() {
        noRefresh3g = (SettingItemView) findViewById(R.id.no_refresh_3g);
        tenSeconds3g = (SettingItemView) findViewById(R.id.ten_seconds_3g);
        thirtySeconds3g = (SettingItemView) findViewById(R.id.thirty_seconds_3g);
        fiftySeconds3g = (SettingItemView) findViewById(R.id.fifty_seconds_3g);
        sixtySeconds3g = (SettingItemView) findViewById(R.id.sixty_seconds_3g);

        oneSecondWifi = (SettingItemView) findViewById(R.id.one_second_wifi);
        fiveSecondsWifi = (SettingItemView) findViewById(R.id.five_seconds_wifi);
        tenSecondsWifi = (SettingItemView) findViewById(R.id.ten_seconds_wifi);


        noRefresh3g.setOnClickListener(this);
        tenSeconds3g.setOnClickListener(this);
        thirtySeconds3g.setOnClickListener(this);
        fiftySeconds3g.setOnClickListener(this);
        sixtySeconds3g.setOnClickListener(this);
        oneSecondWifi.setOnClickListener(this);
        fiveSecondsWifi.setOnClickListener(this);
        tenSecondsWifi.setOnClickListener(this);

        item3GLists.add(noRefresh3g);
        item3GLists.add(tenSeconds3g);
        item3GLists.add(thirtySeconds3g);
        item3GLists.add(fiftySeconds3g);
        item3GLists.add(sixtySeconds3g);

        itemWifiLists.add(oneSecondWifi);
        itemWifiLists.add(fiveSecondsWifi);
        itemWifiLists.add(tenSecondsWifi);

        // A stored index outside the list range leaves every row unchecked, and
        // marketRefreshForNetWork turns it into 0.
        unwifiRefreshIndex = SharedPrefsUtil.getInt(SPNAME_REFRESH_MARKET, UNWIFI, UNWIFI_DEFAULT_INDEX);
        wifiRefreshIndex = SharedPrefsUtil.getInt(SPNAME_REFRESH_MARKET, WIFI, WIFI_DEFAULT_INDEX);
        init3GItemShow(unwifiRefreshIndex);
        initWifiItemShow(wifiRefreshIndex);
        findViewById(R.id.cancel_textview).setOnClickListener(this);
    }

    /**
     * Checks exactly the row at index and clears the rest. For example, index 2 checks only the
     * 10-second WiFi row.
     */
    private void initWifiItemShow(int index) {
        for (int i = 0; i < itemWifiLists.size(); i++) {
            if (i == index) {
                itemWifiLists.get(i).setCheckedFlagShow(true);
            } else {
                itemWifiLists.get(i).setCheckedFlagShow(false);
            }
        }
    }

    private void init3GItemShow(int index) {
        for (int i = 0; i < item3GLists.size(); i++) {
            if (i == index) {
                item3GLists.get(i).setCheckedFlagShow(true);
            } else {
                item3GLists.get(i).setCheckedFlagShow(false);
            }
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch sets the index that matches the row's list position, then redraws the marks.
        // Nothing is saved until onDestroy.
        if (id == R.id.no_refresh_3g) {
            unwifiRefreshIndex = 0;
            init3GItemShow(unwifiRefreshIndex);
        } else if (id == R.id.ten_seconds_3g) {
            unwifiRefreshIndex = 1;
            init3GItemShow(unwifiRefreshIndex);
        } else if (id == R.id.thirty_seconds_3g) {
            unwifiRefreshIndex = 2;
            init3GItemShow(unwifiRefreshIndex);
        } else if (id == R.id.fifty_seconds_3g) {
            unwifiRefreshIndex = 3;
            init3GItemShow(unwifiRefreshIndex);
        } else if (id == R.id.sixty_seconds_3g) {
            unwifiRefreshIndex = 4;
            init3GItemShow(unwifiRefreshIndex);
        } else if (id == R.id.one_second_wifi) {
            wifiRefreshIndex = 0;
            initWifiItemShow(wifiRefreshIndex);
        } else if (id == R.id.five_seconds_wifi) {
            wifiRefreshIndex = 1;
            initWifiItemShow(wifiRefreshIndex);
        } else if (id == R.id.ten_seconds_wifi) {
            wifiRefreshIndex = 2;
            initWifiItemShow(wifiRefreshIndex);
        } else if (id == R.id.cancel_textview) {
            finish();
        }

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        // Saving in onDestroy stores the selection on any exit path, and it happens before
        // super.onDestroy.
        SharedPrefsUtil.saveInt(SPNAME_REFRESH_MARKET, UNWIFI, unwifiRefreshIndex);
        SharedPrefsUtil.saveInt(SPNAME_REFRESH_MARKET, WIFI, wifiRefreshIndex);
        // Uses the connection type at the moment the screen closes to pick the WiFi or non-WiFi
        // interval.
        MARKET_REFRESH = marketRefreshForNetWork(unwifiRefreshIndex, wifiRefreshIndex);
        super.onDestroy();
    }

    /**
     * Reads the stored indices with the same defaults the screen uses, so it works even if the
     * screen was never opened.
     */
    public static int marketRefreshForNetWork() {
        return marketRefreshForNetWork(SharedPrefsUtil.getInt(SPNAME_REFRESH_MARKET, UNWIFI, UNWIFI_DEFAULT_INDEX), SharedPrefsUtil.getInt(SPNAME_REFRESH_MARKET, WIFI, WIFI_DEFAULT_INDEX));
    }

    /**
     * Turns indices into seconds for the current connection. On WiFi, index 1 gives 5. Off WiFi,
     * index 2 gives 30 and index 0 gives 0. Any index outside the cases gives 0 on either network.
     */
    public static int marketRefreshForNetWork(int unwifiRefreshIndex, int wifiRefreshIndex) {
        // Every path through the switches assigns time, so this starting value is never returned.
        int time = 10;
        boolean connectWIFI = Util.isConnectWIFI();
        if (connectWIFI) {
            switch (wifiRefreshIndex) {
                case 0:
                    time = 1;
                    break;
                case 1:
                    time = 5;
                    break;
                case 2:
                    time = 10;
                    break;
                default:
                    time = 0;
                    break;
            }
        } else {
            switch (unwifiRefreshIndex) {
                case 0:
                    time = 0;
                    break;
                case 1:
                    time = 10;
                    break;
                case 2:
                    time = 30;
                    break;
                case 3:
                    time = 50;
                    break;
                case 4:
                    time = 60;
                    break;
                default:
                    time = 0;
                    break;
            }

        }
        return time;
    }
}
