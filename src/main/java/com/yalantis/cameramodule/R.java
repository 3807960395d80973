package com.yalantis.cameramodule;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int metaButtonBarButtonStyle = 2130903597;
        public static final int metaButtonBarStyle = 2130903598;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_transparent_clickable = 2131165300;
        public static final int camera_capture = 2131165326;
        public static final int ic_camera_capture = 2131165358;
        public static final int ic_camera_capture_pressed = 2131165359;
        public static final int input = 2131165380;
        public static final int no_image = 2131165424;
        public static final int sheet_shadow = 2131165495;
        public static final int cam_flash_auto_icn = 2131165323;
        public static final int cam_flash_fill_flash_icn = 2131165324;
        public static final int cam_flash_off_icn = 2131165325;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_photo = 2131427382;
        public static final int activity_with_fragment = 2131427385;
        public static final int dialog_camera_params = 2131427428;
        public static final int fragment_camera = 2131427445;
        public static final int fragment_no_camera = 2131427446;
        public static final int object_to_string_dropdown_list_item = 2131427577;
        public static final int object_to_string_list_item = 2131427578;

        private layout() {
        }
    }

    public static final class style {
        public static final int Button = 2131755231;
        public static final int Button_ActionDialog = 2131755232;
        public static final int LinearLayout = 2131755246;
        public static final int LinearLayout_ActionsDialog = 2131755247;
        public static final int RelativeLayout = 2131755275;
        public static final int RelativeLayout_SettingsItem = 2131755276;
        public static final int Spinner = 2131755310;
        public static final int Spinner_CameraParamsItem = 2131755311;
        public static final int Switch = 2131755314;
        public static final int Switch_SettingsItem = 2131755315;
        public static final int TextView = 2131755400;
        public static final int TextView_CameraSettingsItemTitle = 2131755401;
        public static final int TextView_SettingsItemTitle = 2131755402;
        public static final int TextView_SettingsItemValue = 2131755403;
        public static final int Widget_ActionBar_Transparent = 2131755512;
        public static final int FullscreenActionBarStyle = 2131755244;
        public static final int FullscreenTheme = 2131755245;
        public static final int Theme_TranslucentNavigationBar = 2131755464;
        public static final int Theme_TransparentActionBar = 2131755465;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689506;
        public static final int lbl_delete = 2131689682;
        public static final int lbl_string_apply = 2131689693;
        public static final int lbl_camera_unavailable = 2131689678;
        public static final int lbl_cancel = 2131689679;
        public static final int lbl_close = 2131689680;
        public static final int lbl_crop = 2131689681;
        public static final int lbl_focus_mode = 2131689683;
        public static final int lbl_hdr = 2131689684;
        public static final int lbl_left = 2131689685;
        public static final int lbl_open_photo_preview = 2131689686;
        public static final int lbl_photo_crop = 2131689687;
        public static final int lbl_photo_preview = 2131689688;
        public static final int lbl_quality = 2131689689;
        public static final int lbl_ratio = 2131689690;
        public static final int lbl_right = 2131689691;
        public static final int lbl_settings = 2131689692;
        public static final int lbl_take_another = 2131689694;
        public static final int lbl_zoom_ratio_value = 2131689695;

        private string() {
        }
    }

    public static final class menu {
        public static final int photo_crop_options = 2131492864;
        public static final int photo_preview_options = 2131492865;

        private menu() {
        }
    }

    public static final class id {
        public static final int cancel = 2131230856;
        public static final int delete = 2131230937;
        public static final int main_container = 2131231188;
        public static final int rotate_left = 2131231329;
        public static final int rotate_right = 2131231330;
        public static final int apply = 2131230800;
        public static final int capture = 2131230862;
        public static final int close = 2131230880;
        public static final int controls_layout = 2131230905;
        public static final int crop = 2131230911;
        public static final int progress = 2131231274;
        public static final int title = 2131231477;
        public static final int camera_preview = 2131230854;
        public static final int camera_settings = 2131230855;
        public static final int flash_mode = 2131231031;
        public static final int focus_modes = 2131231033;
        public static final int fragment_content = 2131231037;
        public static final int qualities = 2131231292;
        public static final int ratios = 2131231296;
        public static final int relativeHdr = 2131231306;
        public static final int switchHDR = 2131231433;
        public static final int zoom_ratio = 2131231642;

        private id() {
        }
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static final int[] ButtonBarContainerTheme = {R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle};

        private styleable() {
        }
    }

    public static final class color {
        public static final int black_overlay = 2131034147;
        public static final int camera_background = 2131034178;
        public static final int camera_params_background = 2131034179;

        private color() {
        }
    }

    public static final class dimen {
        public static final int base_padding = 2131099731;
        public static final int camera_screen_dialog_spinner_width = 2131099734;
        public static final int medium_margin = 2131099886;
        public static final int settings_item_padding = 2131100001;
        public static final int small_margin = 2131100003;

        private dimen() {
        }
    }
}
