package com.zalnotra.pickupservice.threepl.camera;

public final class R {
    private R() {}

    public static final class color {
        public static final int camera_lex_black_color = 2131099703;
        public static final int camera_lex_edit_text_stroke_color = 2131099704;
        public static final int camera_lex_scan_viewfinder_mask = 2131099705;
        public static final int camera_lex_white_color = 2131099706;

        private color() {}
    }

    public static final class dimen {
        public static final int camera_lex_control_min_height = 2131165270;
        public static final int lex_height_33 = 2131165357;
        public static final int lex_height_44 = 2131165358;
        public static final int lex_height_48 = 2131165359;
        public static final int lex_padding_1 = 2131165360;
        public static final int lex_padding_10 = 2131165361;
        public static final int lex_padding_12 = 2131165362;
        public static final int lex_padding_13 = 2131165363;
        public static final int lex_padding_14 = 2131165364;
        public static final int lex_padding_16 = 2131165365;
        public static final int lex_padding_18 = 2131165366;
        public static final int lex_padding_2 = 2131165367;
        public static final int lex_padding_20 = 2131165368;
        public static final int lex_padding_22 = 2131165369;
        public static final int lex_padding_23 = 2131165370;
        public static final int lex_padding_24 = 2131165371;
        public static final int lex_padding_25 = 2131165372;
        public static final int lex_padding_26 = 2131165373;
        public static final int lex_padding_32 = 2131165374;
        public static final int lex_padding_4 = 2131165375;
        public static final int lex_padding_5 = 2131165376;
        public static final int lex_padding_6 = 2131165377;
        public static final int lex_padding_8 = 2131165378;
        public static final int lex_padding_9 = 2131165379;
        public static final int lex_text_size_10 = 2131165380;
        public static final int lex_text_size_11 = 2131165381;
        public static final int lex_text_size_12 = 2131165382;
        public static final int lex_text_size_13 = 2131165383;
        public static final int lex_text_size_14 = 2131165384;
        public static final int lex_text_size_15 = 2131165385;
        public static final int lex_text_size_16 = 2131165386;
        public static final int lex_text_size_17 = 2131165387;
        public static final int lex_text_size_18 = 2131165388;
        public static final int lex_text_size_19 = 2131165389;
        public static final int lex_text_size_20 = 2131165390;
        public static final int lex_text_size_21 = 2131165391;
        public static final int lex_text_size_22 = 2131165392;
        public static final int lex_text_size_23 = 2131165393;
        public static final int lex_text_size_24 = 2131165394;
        public static final int lex_text_size_30 = 2131165395;
        public static final int lex_text_size_8 = 2131165396;
        public static final int lex_text_size_9 = 2131165397;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_upload = 2131230980;
        public static final int lex_camera_icon = 2131230984;
        public static final int lex_circle_accent_ripple = 2131230985;
        public static final int lex_circle_bg = 2131230986;

        private drawable() {}
    }

    public static final class id {
        public static final int cameraView = 2131361916;
        public static final int captureBtn = 2131361919;
        public static final int captureLayout = 2131361920;
        public static final int controlSwitcher = 2131361953;
        public static final int hintTxt = 2131362045;
        public static final int previewImg = 2131362214;
        public static final int previewLayout = 2131362215;
        public static final int retakeBtn = 2131362222;
        public static final int submitBtn = 2131362299;
        public static final int uploadBtn = 2131362384;

        private id() {}
    }

    public static final class layout {
        public static final int activity_capture_photo = 2131558428;

        private layout() {}
    }

    public static final class string {
        public static final int camera_lex_capture_geocode_invalid_pattern = 2131886145;
        public static final int camera_lex_capture_msg_no_camera_permission = 2131886146;
        public static final int camera_lex_capture_proceed = 2131886147;
        public static final int camera_lex_capture_retake = 2131886148;
        public static final int camera_lex_capture_submit = 2131886149;
        public static final int camera_lex_capture_take_photo_error_general = 2131886150;

        private string() {}
    }
}
