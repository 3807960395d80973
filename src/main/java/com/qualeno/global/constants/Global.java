package com.qualeno.global.constants;

/**
 * All fields are compile-time constants, so javac copies their values into calling classes; a
 * changed value only reaches callers that are recompiled.
 */
public class Global {

    //登录页面
    public static final String LOGINACTIVITY_ACTION = "wscn://qualeno.com/login";
    //注册页面
    public static final String REGISTER_ACTIVITY_ACTION = "wscn://qualeno.com/register";
    //设置页面
    public static final String SETTINGACTIVITY_ACTION = "wscn://qualeno.com/setting";
    //我的订单
    public static final String MY_ORDER_ACTION = "wscn://qualeno.com/user/order";
    /**
     * Uses the same scheme and host as every other action here and differs only in its path, so
     * each path must stay unique.
     */
    public final static String MYFOLLOWER_ACTION = "wscn://qualeno.com/myfollower";
    //作者推送开关
    public static final String AUTHOR_PUSH_TOGGLE_ACTION = "wscn://qualeno.com/author/push/toggle";
    //个人等级页面
    public static final String SHOWMYACHIEVEACTIVITY_ACTION  = "wscn://qualeno.com/showmyachieve";

    //用户绑定手机
    public static final String USER_BIND_MOBILE_ACTION  = "wscn://qualeno.com/user/bindMobile";

    //行情搜索
    public static final String QUOTESEARCHFORCROPACTIVITY_ACTION = "wscn://qualeno.com/quotesearchforcrop";


    //余额明细
    public static final String BALANCE_DETAIL_ACTION = "wscn://qualeno.com/balance/detail";

    public static final String IMAGESGALLERYACTVITY_ACTION = "wscn://qualeno.com/imagegallery";
    //吐槽
    public static final String FADEBACKACTIVITY_ACTION = "wscn://qualeno.com/fadeback";

    //裁剪专用
    public static final String CROPAGUACTIVITY_ACTION = "wscn://qualeno.com/cropagu";
    public static final String CROPMARKETACTIVITY_ACTION = "wscn://qualeno.com/cropmarket";
    public final static String NEWSLIVEDETAILACTIVITY_ACTION = "wscn://qualeno.com/newslivedetail";
    public static final String COMMENT_ACTION = "wscn://qualeno.com/comment";
    /**
     * The two audio actions sit under the premium path, one for a single item and one for the
     * list.
     */
    public static final String AUDIO_ACTION = "wscn://qualeno.com/premium/audio";
    public static final String AUDIO_LIST_ACTION = "wscn://qualeno.com/premium/audios/list";


    //个人页面类型：他人、我的、编辑
    public static final String TYPE_OTHER = "type_other";
    public static final String TYPE_ME = "type_me";
    public static final String TYPE_EDIT= "type_edit";
}
