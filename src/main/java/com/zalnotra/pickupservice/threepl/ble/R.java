package com.zalnotra.pickupservice.threepl.ble;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_bluetooth_disabled = 2131230917;
        public static final int ic_location_off = 2131230954;

        private drawable() {}
    }

    public static final class string {
        public static final int action_enable = 2131886107;
        public static final int action_go_up = 2131886108;
        public static final int action_grant_permission = 2131886109;
        public static final int action_location_settings = 2131886110;
        public static final int action_settings = 2131886111;
        public static final int action_try_again = 2131886112;
        public static final int bluetooth_disabled_info = 2131886118;
        public static final int bluetooth_disabled_title = 2131886119;
        public static final int bluetooth_not_available_info = 2131886120;
        public static final int bluetooth_not_available_title = 2131886121;
        public static final int bluetooth_permission_info = 2131886122;
        public static final int bluetooth_permission_title = 2131886123;
        public static final int bluetooth_required_title = 2131886124;
        public static final int location_permission_info = 2131886302;
        public static final int location_permission_title = 2131886303;
        public static final int location_required_title = 2131886304;

        private string() {}
    }
}
