package com.qualeno.share;

public final class R {

    private R(){

    }

    public final static class id {
        public static final int tv_title = 2131231545;
        public static final int gv_share = 2131231049;
        public static final int root = 2131231327;
        public static final int btn_cancel = 2131230832;


        public static final int umeng_title = 2131231563;
        public static final int umeng_back = 2131231551;
        public static final int umeng_del = 2131231552;
        public static final int umeng_share_btn = 2131231554;
        public static final int socialize_image_view = 2131231408;
        public static final int socialize_text_view = 2131231409;
        public static final int umeng_web_title = 2131231565;
        public static final int umeng_share_icon = 2131231555;
        public static final int umeng_image_edge = 2131231553;
        public static final int progress_bar_parent = 2131231275;

        public static final int umeng_socialize_titlebar = 2131231562;
        public static final int umeng_socialize_share_titlebar = 2131231560;
        public static final int umeng_socialize_follow = 2131231556;
        public static final int umeng_socialize_follow_check = 2131231557;
        public static final int umeng_socialize_share_bottom_area = 2131231558;
        public static final int umeng_socialize_share_edittext = 2131231559;
        public static final int umeng_socialize_share_word_num = 2131231561;
        public static final int webView = 2131231610;

        public static final int gv_operations = 2131231047;
        public static final int img_operation = 2131231092;
        public static final int tv_operation = 2131231535;
        public static final int operations_item = 2131231247;
        public static final int line = 2131231149;

        public static final int com_facebook_fragment_container = 2131230888;
        public static final int com_facebook_login_activity_progress_bar = 2131230889;

        private id() {
        }
    }

    public final static class drawable {
        public static final int transparent = 2131165520;
        public static final int default_share = 2131165333;
        public static final int share_qq = 2131165489;
        public static final int share_weixin_cycle = 2131165493;
        public static final int share_weixin = 2131165492;
        public static final int share_sina = 2131165490;
        public static final int share_sms = 2131165491;
        public static final int share_email = 2131165484;
        public static final int share_evernote = 2131165485;
        public static final int share_facebook = 2131165486;
        public static final int share_dingding = 2131165483;
        public static final int operation_copy = 2131165438;
        public static final int operation_browser = 2131165437;
        public static final int share_ynote = 2131165494;
        public static final int icon_close = 2131165379;
        public static final int com_facebook_close = 2131165331;

        public static final int umeng_socialize_back_icon = 2131165533;
        public static final int umeng_socialize_btn_bg = 2131165534;
        public static final int umeng_socialize_copy = 2131165535;
        public static final int umeng_socialize_copyurl = 2131165536;
        public static final int umeng_socialize_delete = 2131165537;
        public static final int umeng_socialize_ding = 2131165538;
        public static final int umeng_socialize_edit_bg = 2131165539;
        public static final int umeng_socialize_evernote = 2131165540;
        public static final int umeng_socialize_facebook = 2131165541;
        public static final int umeng_socialize_fav = 2131165542;
        public static final int umeng_socialize_fbmessage = 2131165543;
        public static final int umeng_socialize_gmail = 2131165544;
        public static final int umeng_socialize_menu_default = 2131165545;
        public static final int umeng_socialize_more = 2131165546;
        public static final int umeng_socialize_qq = 2131165547;
        public static final int umeng_socialize_qzone = 2131165548;
        public static final int umeng_socialize_share_music = 2131165549;
        public static final int umeng_socialize_share_video = 2131165550;
        public static final int umeng_socialize_share_web = 2131165551;
        public static final int umeng_socialize_sina = 2131165552;
        public static final int umeng_socialize_sms = 2131165553;
        public static final int umeng_socialize_wechat = 2131165554;
        public static final int umeng_socialize_wxcircle = 2131165555;

        private drawable() {
        }
    }

    public final static class layout {
        public static final int dialog_fullscreen_share = 2131427430;
        public static final int dialog_more_operations = 2131427431;
        public static final int grid_item_operation = 2131427466;
        public static final int view_floatshare = 2131427632;
        public static final int umeng_socialize_oauth_dialog = 2131427627;
        public static final int umeng_socialize_share = 2131427628;
        public static final int socialize_share_menu_item = 2131427605;
        public static final int com_facebook_activity_layout = 2131427408;
        public static final int com_facebook_login_fragment = 2131427409;

        private layout() {
        }
    }

    public final static class string {
        public static final int share_ding_talk = 2131689742;
        public static final int share_download_app = 2131689743;
        public static final int share_wall_streetcn = 2131689759;
        public static final int share_wall_streetcn_app = 2131689760;
        public static final int share_mail = 2131689749;
        public static final int share_evornote = 2131689747;
        public static final int share_more_content_see = 2131689751;
        public static final int share_share_cancel = 2131689752;
        public static final int share_share_success = 2131689754;
        public static final int share_error_message = 2131689746;
        public static final int share_browser = 2131689738;
        public static final int share_copy_link = 2131689739;
        public static final int share_copy_link_to_cliboard = 2131689740;
        public static final int share_default_title = 2131689741;
        public static final int share_message = 2131689750;
        public static final int share_sina_weibo = 2131689755;
        public static final int share_wait_sharing = 2131689758;
        public static final int share_wechat_circle = 2131689761;
        public static final int share_wechat_friend = 2131689762;

        public static final int default_num = 2131689554;
        public static final int is_allow_push = 2131689677;
        public static final int sdk_fb_activity = 2131689731;
        public static final int multi_conversation_activity = 2131689707;
        public static final int fb_fragment_activity = 2131689564;
        public static final int fb_help_activity = 2131689565;
        public static final int messenger_send_button_text = 2131689698;
        public static final int facebook_app_id = 2131689563;

        public static final int share_edit_share_content = 2131689745;
        public static final int share_follow_official_weibo = 2131689748;
        public static final int share_to = 2131689756;
        public static final int share_unknow = 2131689757;
        public static final int share_share_share = 2131689753;
        public static final int app_name = 2131689506;
        public static final int cancel = 2131689513;
        public static final int feedback_title = 2131689566;
        public static final int action_settings = 2131689501;
        public static final int action_new_conversation = 2131689500;
        public static final int action_feedback = 2131689499;
        public static final int title_item_list = 2131689808;

        public static final int com_facebook_dialogloginactivity_ok_button = 2131689521;
        public static final int com_facebook_image_download_unknown_error = 2131689522;
        public static final int com_facebook_internet_permission_error_message = 2131689523;
        public static final int com_facebook_internet_permission_error_title = 2131689524;
        public static final int com_facebook_like_button_liked = 2131689525;
        public static final int com_facebook_like_button_not_liked = 2131689526;
        public static final int com_facebook_loading = 2131689527;
        public static final int com_facebook_loginview_cancel_action = 2131689528;
        public static final int com_facebook_loginview_log_in_button = 2131689529;
        public static final int com_facebook_loginview_log_in_button_long = 2131689530;
        public static final int com_facebook_loginview_log_out_action = 2131689531;
        public static final int com_facebook_loginview_log_out_button = 2131689532;
        public static final int com_facebook_loginview_logged_in_as = 2131689533;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131689534;
        public static final int com_facebook_requesterror_password_changed = 2131689535;
        public static final int com_facebook_requesterror_permissions = 2131689536;
        public static final int com_facebook_requesterror_reconnect = 2131689537;
        public static final int com_facebook_send_button_text = 2131689538;
        public static final int com_facebook_share_button_text = 2131689539;
        public static final int com_facebook_tooltip_default = 2131689540;

        public static final int umeng_auth_title = 2131689816;
        public static final int umeng_check_alipay = 2131689817;
        public static final int umeng_check_fb = 2131689818;
        public static final int umeng_check_qq = 2131689819;
        public static final int umeng_check_sign = 2131689820;
        public static final int umeng_check_sina = 2131689821;
        public static final int umeng_check_title = 2131689822;
        public static final int umeng_check_vk = 2131689823;
        public static final int umeng_check_wx = 2131689824;
        public static final int umeng_choose_style = 2131689825;
        public static final int umeng_delauth_title = 2131689826;
        public static final int umeng_getinfo_title = 2131689827;
        public static final int umeng_home_title = 2131689828;
        public static final int umeng_home_update = 2131689829;
        public static final int umeng_menu_title = 2131689830;
        public static final int umeng_share_title = 2131689831;
        public static final int umeng_sharebutton_copy = 2131689832;
        public static final int umeng_sharebutton_copyurl = 2131689833;
        public static final int umeng_socialize_sharetodouban = 2131689834;
        public static final int umeng_socialize_sharetolinkin = 2131689835;
        public static final int umeng_socialize_sharetorenren = 2131689836;
        public static final int umeng_socialize_sharetosina = 2131689837;
        public static final int umeng_socialize_sharetotencent = 2131689838;
        public static final int umeng_socialize_sharetotwitter = 2131689839;
        public static final int umeng_update_content = 2131689840;

        private string() {
        }
    }

    public final static class style {
        public static final int Theme_FullScreenShareDialog = 2131755431;
        public static final int Theme_ShareDialog = 2131755463;
        public static final int umeng_socialize_popup_dialog = 2131755712;
        public static final int Theme_UMDefault = 2131755466;
        public static final int WscnBaseDialog = 2131755657;

        private style() {
        }
    }
    public final static class color{
        public static final int vk_white = 2131034515;
        public static final int umeng_socialize_divider = 2131034512;

        private color() {
        }
    }
    public final static class anim{
        public static final int umeng_socialize_slide_in_from_bottom = 2130772016;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772017;

        private anim() {
        }
    }

}
