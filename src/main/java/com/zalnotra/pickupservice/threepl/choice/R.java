package com.zalnotra.pickupservice.threepl.choice;

public final class R {

    public static final class color {
        public static final int background = 2131099679;
        public static final int disabledBackgroundColor = 2131099765;
        public static final int disabledStrokeColor = 2131099766;
        public static final int secondaryColor = 2131100695;

        private color() {
        }
    }

    public static final class drawable {
        public static final int courier_default_avatar = 2131230900;
        public static final int ic_abstraction = 2131230912;
        public static final int ic_arrow_right = 2131230914;
        public static final int ic_back = 2131230915;
        public static final int ic_bluetooth = 2131230916;
        public static final int ic_bottom_warehouse = 2131230918;
        public static final int ic_camera = 2131230925;
        public static final int ic_discard = 2131230929;
        public static final int ic_discard_x = 2131230930;
        public static final int ic_location = 2131230952;
        public static final int ic_location_circle = 2131230953;
        public static final int ic_next_stop = 2131230964;
        public static final int ic_no_runsheet = 2131230965;
        public static final int ic_package = 2131230967;
        public static final int ic_plus = 2131230968;
        public static final int ic_refresh = 2131230970;
        public static final int ic_scanner = 2131230973;
        public static final int ic_task_completed = 2131230975;
        public static final int ic_three_dots = 2131230977;
        public static final int ic_time_slot = 2131230978;
        public static final int ic_warning = 2131230983;

        private drawable() {
        }
    }

    public static final class plurals {
        public static final int choice_totally_packages = 2131755008;

        private plurals() {
        }
    }

    public static final class string {
        public static final int all = 2131886113;
        public static final int choice_collect = 2131886156;
        public static final int choice_collect_parcel_failed_error = 2131886157;
        public static final int choice_collected = 2131886158;
        public static final int choice_collected_package = 2131886159;
        public static final int choice_confirm = 2131886160;
        public static final int choice_finish_collecting = 2131886161;
        public static final int choice_go_to_settings = 2131886162;
        public static final int choice_input_reason = 2131886164;
        public static final int choice_load_package_list_failed_error = 2131886165;
        public static final int choice_load_scanned_parcels_of_stop_failed = 2131886166;
        public static final int choice_load_skip_reasons_failed_error = 2131886167;
        public static final int choice_manual_input = 2131886168;
        public static final int choice_manual_input_parcel_number = 2131886169;
        public static final int choice_next_stop = 2131886170;
        public static final int choice_package_list = 2131886171;
        public static final int choice_parcel_already_scanned = 2131886172;
        public static final int choice_parcel_belongs_to_stop = 2131886173;
        public static final int choice_parcel_not_found = 2131886174;
        public static final int choice_parcel_successfully_picked_up = 2131886175;
        public static final int choice_parcel_successfully_uncollect = 2131886176;
        public static final int choice_permission_not_granted = 2131886177;
        public static final int choice_photo_proof = 2131886178;
        public static final int choice_please_grant_location_permission_to_start_collect = 2131886179;
        public static final int choice_save = 2131886181;
        public static final int choice_scan_companion_devices = 2131886182;
        public static final int choice_scan_devices = 2131886183;
        public static final int choice_scan_main_device = 2131886184;
        public static final int choice_search_parcel_failed_error = 2131886185;
        public static final int choice_search_parcel_number = 2131886186;
        public static final int choice_send_text = 2131886187;
        public static final int choice_skip_reasons = 2131886189;
        public static final int choice_skip_stop_failed_error = 2131886190;
        public static final int choice_skip_this_stop = 2131886191;
        public static final int choice_uncollect = 2131886194;
        public static final int choice_uncollect_parcel_failed_error = 2131886195;
        public static final int choice_uncollected = 2131886196;
        public static final int choice_unscan = 2131886197;
        public static final int choice_view_errors = 2131886198;
        public static final int choice_view_package_list = 2131886199;
        public static final int choice_would_you_like_to_drop_off_the_packages_to_warehouse = 2131886200;
        public static final int choice_you_have_finished_this_runsheet = 2131886201;
        public static final int home_page_title = 2131886293;
        public static final int input_reason_for_uncollected_packages = 2131886298;
        public static final int loading_stops = 2131886301;
        public static final int message_refresh_data = 2131886352;
        public static final int packages_are_collected = 2131886425;
        public static final int pickup_fail_reasons = 2131886433;
        public static final int please_make_sure_your_device_has_a_network = 2131886435;
        public static final int record_proof = 2131886440;
        public static final int required_location_service_desc = 2131886456;
        public static final int required_location_service_title = 2131886457;
        public static final int return_fail_reason = 2131886458;
        public static final int text_allow_notification = 2131886487;
        public static final int text_arrived = 2131886488;
        public static final int text_arrived_warehouse = 2131886489;
        public static final int text_back = 2131886490;
        public static final int text_call = 2131886491;
        public static final int text_cancel = 2131886492;
        public static final int text_completed_stops = 2131886494;
        public static final int text_dialog_message_post_notifications_permission_restricted = 2131886495;
        public static final int text_do_you_want_to_report_problem = 2131886496;
        public static final int text_drop_off_to_warehouse = 2131886497;
        public static final int text_go_to_warehouse = 2131886499;
        public static final int text_later = 2131886502;
        public static final int text_logout = 2131886503;
        public static final int text_navigation = 2131886505;
        public static final int text_no_runsheet_availabe = 2131886506;
        public static final int text_no_thanks = 2131886507;
        public static final int text_ok = 2131886508;
        public static final int text_refresh = 2131886509;
        public static final int text_remaining_stops_with_count = 2131886510;
        public static final int text_retry = 2131886511;
        public static final int text_runsheet_overview = 2131886512;
        public static final int text_send_text = 2131886513;
        public static final int text_skip_stop = 2131886514;
        public static final int text_skip_stops = 2131886515;
        public static final int text_start_collecting = 2131886516;
        public static final int text_status_remaining = 2131886517;
        public static final int text_sync_failed = 2131886518;
        public static final int text_task_completed = 2131886520;
        public static final int text_total_packages = 2131886521;
        public static final int text_view_package_list = 2131886523;
        public static final int text_warehouse_finished = 2131886524;
        public static final int text_yes_report = 2131886527;
        public static final int title_refresh_data = 2131886544;
        public static final int title_summary = 2131886545;
        public static final int title_warehouse = 2131886546;
        public static final int title_warehouse_send_proof = 2131886547;

        private string() {
        }
    }

    private R() {
    }
}
