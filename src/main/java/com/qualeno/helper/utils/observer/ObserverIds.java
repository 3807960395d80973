/*
 * Defines integer event identifiers for the observer registry. Each one takes the next value of
 * the shared counter ID as the class initializes in textual order, so SEARCH_DATA is 1000,
 * TOGGLE_DRAWER_LAYOUT is 1001 and the last, LOAD_PAYMENT_STATUS, is 1050. Inserting or removing a
 * line shifts every value after it, so the numbers hold only within one build.
 */
package com.qualeno.helper.utils.observer;

public class ObserverIds {
    /**
     * Starts at 1000 and, once initialization finishes, holds 1051, one past the last identifier;
     * assigning it afterwards leaves the identifiers already assigned unchanged.
     */
    public static int ID = 1000;

    /**
     * Because these are initialized from ID++ rather than a literal, they are not compile-time
     * constants, so they cannot be used as case labels in a switch; compare them with == instead.
     */
    public static final int SEARCH_DATA = ID++;//搜索
    public static final int TOGGLE_DRAWER_LAYOUT = ID++;//主页抽屉
    public static final int PUSH_TOGGLE = ID++;
    public static final int PUSH_TAG_CHANGE = ID++;
    public static final int PUSH_TOGGLE_VOICE = ID++;
    public static final int PUSH_TOGGLE_VIBRATE = ID++;
    public static final int SHOW_MODE_RED = ID++;
    public static final int QUOTES_CHANGE = ID++;


    /**
     * Payment-related events start here, at 1008.
     */
    public static final int WX_PAY = ID++; //微信回调
    public static final int HANDLE_ERR_CODE = ID++;
    public static final int ALIPAY_SUCCESS = ID++; //支付宝成功
    public static final int ALIPAY_FAILED = ID++; //支付宝失败
    public static final int WX_PAY_FAILED = ID++; //微信失败


    public static final int VIDEO_COMPLETE = ID++;

    public static final int QUOTES_REFRESH = ID++;
    public static final int QUOTES_LIST_CHANGE_STYLE = ID++;
    public static final int EDIT_ADDRESS = ID++;

    public static final int TOPIC_PAY_SUCCESS = ID++;
    public static final int UPDATE_BALANCE = ID++;
    public static final int INVOICE_SUCCESS = ID++;
    public static final int NOTE_ITEMS_DELETED = ID++;
    public static final int NOTE_ITEMS_CREATED = ID++;
    public static final int NOTE_UPDATED = ID++;

    public static final int FIND_TAG_NUM_CLEAN = ID++;
    public static final int PREMIUM_CART_NUM_CHANGED = ID++;
    public static final int PREMIUM_CART_LIST_UPDATE = ID++;

    public static final int PREMIUM_CART_PRODUCT_HEADER_SELECT = ID++;

    public static final int CANCLE_MESSAGE_QUEUE = ID++;

    public static final int COUPON_RECEIVE_SUCCESS = ID++;
    public static final int COUPON_SELECT_ID = ID++;

    public static final int PREMIUM_CALENDAR_SELECT = ID++;

    public static final int REMOVE_BOTTOM_AUDIO_PLAYER = ID++;

    public static final int VIDEO_LIST_CLOSE = ID++;

    public static final int LOAD_PREMIUM_SUCCESS = ID++;

    public static final int NETWORK_CHANGED = ID++; //网络状态变化

    public static final int SELECT_SEARCH_CHANNEL = ID++;//搜索多个频道

    public static final int SUB_MEMBER_SUCCESS = ID++;

    public static final int CONTACT_MEMBER_SUCCESS = ID++;

    public static final int CAPTCHA_CHECK_SUCCESS = ID++;

    public static final int UPDATE_FONT_INDEX = ID++;

    public static final int DISTRIBUTION_CODE_SELECT = ID++;

    public static final int UPDATE_LATER_READ_COUNT = ID++;

    public static final int UPDATE_LIVE_IMPORTANCE = ID++;

    public static final int BREAK_NEWS_REMOVE = ID++;

    public static final int BREAK_NEWS_RECEIVE = ID++;

    public static final int BREAK_NEWS = ID++;

    public static final int CLEAR_DATA = ID++;

    public static final int CALENDAR_SELECT = ID++;

    public static final int UPDATE_LIVE_NEWS_TIME = ID++;
    public static final int NIGHT_MODE_CLOSE = ID++;

    /**
     * An identifier appended after this line takes the next counter value without moving any
     * existing one.
     */
    public static final int LOAD_PAYMENT_STATUS = ID++;
}
