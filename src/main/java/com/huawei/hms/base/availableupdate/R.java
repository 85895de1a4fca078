package com.huawei.hms.base.availableupdate;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131886140;
        public static final int hms_abort = 2131886615;
        public static final int hms_abort_message = 2131886616;
        public static final int hms_bindfaildlg_message = 2131886617;
        public static final int hms_bindfaildlg_title = 2131886618;
        public static final int hms_cancel = 2131886619;
        public static final int hms_cancel_after_cancel = 2131886620;
        public static final int hms_cancel_install_message = 2131886621;
        public static final int hms_check_failure = 2131886622;
        public static final int hms_checking = 2131886623;
        public static final int hms_confirm = 2131886624;
        public static final int hms_download_failure = 2131886625;
        public static final int hms_download_no_space = 2131886626;
        public static final int hms_download_retry = 2131886627;
        public static final int hms_downloading_loading = 2131886628;
        public static final int hms_install = 2131886629;
        public static final int hms_install_after_cancel = 2131886630;
        public static final int hms_install_message = 2131886631;
        public static final int hms_is_spoof = 2131886632;
        public static final int hms_retry = 2131886636;
        public static final int hms_spoof_hints = 2131886637;
        public static final int hms_update = 2131886638;
        public static final int hms_update_continue = 2131886639;
        public static final int hms_update_message = 2131886640;
        public static final int hms_update_message_new = 2131886641;
        public static final int hms_update_nettype = 2131886642;
        public static final int hms_update_title = 2131886643;
        public static final int upsdk_app_download_info_new = 2131887304;
        public static final int upsdk_app_download_installing = 2131887305;
        public static final int upsdk_app_size = 2131887306;
        public static final int upsdk_app_version = 2131887307;
        public static final int upsdk_appstore_install = 2131887308;
        public static final int upsdk_cancel = 2131887309;
        public static final int upsdk_checking_update_prompt = 2131887310;
        public static final int upsdk_choice_update = 2131887311;
        public static final int upsdk_detail = 2131887312;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131887313;
        public static final int upsdk_mobile_dld_warn = 2131887314;
        public static final int upsdk_no_available_network_prompt_toast = 2131887315;
        public static final int upsdk_ota_app_name = 2131887316;
        public static final int upsdk_ota_cancel = 2131887317;
        public static final int upsdk_ota_force_cancel_new = 2131887318;
        public static final int upsdk_ota_notify_updatebtn = 2131887319;
        public static final int upsdk_ota_title = 2131887320;
        public static final int upsdk_storage_utils = 2131887321;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131887322;
        public static final int upsdk_third_app_dl_install_failed = 2131887323;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131887324;
        public static final int upsdk_update_check_no_new_version = 2131887325;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131951864;

        private style() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099978;
        public static final int emui_color_gray_10 = 2131099979;
        public static final int emui_color_gray_7 = 2131099980;
        public static final int upsdk_color_gray_1 = 2131100604;
        public static final int upsdk_color_gray_10 = 2131100605;
        public static final int upsdk_color_gray_7 = 2131100606;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131165865;
        public static final int upsdk_margin_m = 2131165866;
        public static final int upsdk_margin_xs = 2131165867;
        public static final int upsdk_master_body_2 = 2131165868;
        public static final int upsdk_master_subtitle = 2131165869;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131231522;
        public static final int upsdk_cancel_normal = 2131231523;
        public static final int upsdk_cancel_pressed_bg = 2131231524;
        public static final int upsdk_third_download_bg = 2131231525;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131361914;
        public static final int allsize_textview = 2131362311;
        public static final int appsize_textview = 2131362343;
        public static final int cancel_bg = 2131362706;
        public static final int cancel_imageview = 2131362708;
        public static final int content_layout = 2131363052;
        public static final int content_textview = 2131363054;
        public static final int divider = 2131363376;
        public static final int download_info_progress = 2131363386;
        public static final int enable_service_text = 2131363577;
        public static final int hms_message_text = 2131364318;
        public static final int hms_progress_bar = 2131364319;
        public static final int hms_progress_text = 2131364320;
        public static final int name_layout = 2131365164;
        public static final int name_textview = 2131365165;
        public static final int scroll_layout = 2131366615;
        public static final int size_layout = 2131366915;
        public static final int third_app_dl_progress_text = 2131367296;
        public static final int third_app_dl_progressbar = 2131367297;
        public static final int third_app_warn_text = 2131367298;
        public static final int version_layout = 2131367775;
        public static final int version_textview = 2131367776;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558521;
        public static final int hms_download_progress = 2131559036;
        public static final int upsdk_app_dl_progress_dialog = 2131559685;
        public static final int upsdk_ota_update_view = 2131559686;

        private layout() {
        }
    }
}
