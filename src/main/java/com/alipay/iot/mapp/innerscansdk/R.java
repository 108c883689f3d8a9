package com.alipay.iot.mapp.innerscansdk;

public final class R {

    public static final class raw {
        public static final int clf_code_rgb_defualt_1_0 = 2131820544;
        public static final int config_4 = 2131820545;
        public static final int dct_1 = 2131820546;
        public static final int lexicon_3 = 2131820548;
        public static final int oned_code128_one_by_one_classify = 2131820549;
        public static final int oned_code128_one_by_one_classify_high = 2131820550;
        public static final int oned_code128_whole_classify = 2131820551;
        public static final int oned_ean13_one_by_one_classify = 2131820552;
        public static final int oned_ean13_whole_classify = 2131820553;
        public static final int oned_segmentation = 2131820554;
        public static final int oned_segmentation_high = 2131820555;
        public static final int qr4_int8 = 2131820556;
        public static final int qr_detect_v1_50_320x240_47000 = 2131820557;
        public static final int qr_ruyi_240_160 = 2131820558;
        public static final int rec_2 = 2131820559;
        public static final int transform_gray3_5 = 2131820562;

        private raw() {
        }
    }

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886115;

        private string() {
        }
    }
}
