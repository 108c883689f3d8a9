package com.zalnotra.pickupservice.threepl.core.base;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    private array() {}
  }

  public static final class attr {
    public static final int auto_slide_time = 0x7f040048;

    public static final int barType = 0x7f040067;

    public static final int checkPortalCode = 0x7f0400b6;

    public static final int ci_color = 0x7f0400d7;

    public static final int ci_label = 0x7f0400d8;

    public static final int ci_value = 0x7f0400d9;

    public static final int cp_color = 0x7f040167;

    public static final int cp_title = 0x7f040168;

    public static final int db_button_icon = 0x7f04017e;

    public static final int db_button_title = 0x7f04017f;

    public static final int dotsClickable = 0x7f040195;

    public static final int dotsColor = 0x7f040196;

    public static final int dotsCornerRadius = 0x7f040197;

    public static final int dotsSize = 0x7f040198;

    public static final int dotsSpacing = 0x7f040199;

    public static final int dotsWidthFactor = 0x7f04019a;

    public static final int nc_color = 0x7f040396;

    public static final int nc_title = 0x7f040397;

    public static final int progressMode = 0x7f0403d6;

    public static final int search_hint = 0x7f0403fe;

    public static final int search_icon = 0x7f0403ff;

    public static final int selectedDotColor = 0x7f040403;

    public static final int spinner_background = 0x7f04042f;

    public static final int spinner_height = 0x7f040430;

    public static final int spinner_prompt = 0x7f040431;

    public static final int spinner_title = 0x7f040432;

    public static final int spinner_title_color = 0x7f040433;

    public static final int spinner_title_text_size = 0x7f040434;

    public static final int spinner_toast_text = 0x7f040435;

    public static final int spinner_toast_text_color = 0x7f040436;

    public static final int spinner_toast_text_size = 0x7f040437;

    public static final int station_clear_icon = 0x7f040452;

    public static final int station_search_hint = 0x7f040453;

    public static final int station_search_icon = 0x7f040454;

    public static final int viewMain = 0x7f040525;

    public static final int viewSlave = 0x7f040526;

    public static final int viewTop = 0x7f040527;

    private attr() {}
  }

  public static final class color {
    public static final int app_primary = 0x7f06001d;

    public static final int app_secondary = 0x7f06001e;

    public static final int background_color = 0x7f060021;

    public static final int bg_edit_text_solid_color = 0x7f060028;

    public static final int bg_edit_text_stroke_color = 0x7f060029;

    public static final int black_color = 0x7f06002b;

    public static final int blue_color = 0x7f06002c;

    public static final int disable_color = 0x7f060074;

    public static final int dot_indicator = 0x7f060077;

    public static final int edit_text_stroke_color = 0x7f060078;

    public static final int gray = 0x7f06007d;

    public static final int green_success = 0x7f06007e;

    public static final int hint_color = 0x7f060081;

    public static final int line = 0x7f06008c;

    public static final int login_bg_border_color = 0x7f06008d;

    public static final int login_btn = 0x7f06008e;

    public static final int main_color = 0x7f06022c;

    public static final int md_amber_100 = 0x7f0602c9;

    public static final int md_amber_200 = 0x7f0602ca;

    public static final int md_amber_300 = 0x7f0602cb;

    public static final int md_amber_400 = 0x7f0602cc;

    public static final int md_amber_50 = 0x7f0602cd;

    public static final int md_amber_500 = 0x7f0602ce;

    public static final int md_amber_600 = 0x7f0602cf;

    public static final int md_amber_700 = 0x7f0602d0;

    public static final int md_amber_800 = 0x7f0602d1;

    public static final int md_amber_900 = 0x7f0602d2;

    public static final int md_amber_A100 = 0x7f0602d3;

    public static final int md_amber_A200 = 0x7f0602d4;

    public static final int md_amber_A400 = 0x7f0602d5;

    public static final int md_amber_A700 = 0x7f0602d6;

    public static final int md_black_1000 = 0x7f0602d7;

    public static final int md_blue_100 = 0x7f0602d8;

    public static final int md_blue_200 = 0x7f0602d9;

    public static final int md_blue_300 = 0x7f0602da;

    public static final int md_blue_400 = 0x7f0602db;

    public static final int md_blue_50 = 0x7f0602dc;

    public static final int md_blue_500 = 0x7f0602dd;

    public static final int md_blue_600 = 0x7f0602de;

    public static final int md_blue_700 = 0x7f0602df;

    public static final int md_blue_800 = 0x7f0602e0;

    public static final int md_blue_900 = 0x7f0602e1;

    public static final int md_blue_A100 = 0x7f0602e2;

    public static final int md_blue_A200 = 0x7f0602e3;

    public static final int md_blue_A400 = 0x7f0602e4;

    public static final int md_blue_A700 = 0x7f0602e5;

    public static final int md_blue_grey_100 = 0x7f0602e6;

    public static final int md_blue_grey_200 = 0x7f0602e7;

    public static final int md_blue_grey_300 = 0x7f0602e8;

    public static final int md_blue_grey_400 = 0x7f0602e9;

    public static final int md_blue_grey_50 = 0x7f0602ea;

    public static final int md_blue_grey_500 = 0x7f0602eb;

    public static final int md_blue_grey_600 = 0x7f0602ec;

    public static final int md_blue_grey_700 = 0x7f0602ed;

    public static final int md_blue_grey_800 = 0x7f0602ee;

    public static final int md_blue_grey_900 = 0x7f0602ef;

    public static final int md_brown_100 = 0x7f0602f0;

    public static final int md_brown_200 = 0x7f0602f1;

    public static final int md_brown_300 = 0x7f0602f2;

    public static final int md_brown_400 = 0x7f0602f3;

    public static final int md_brown_50 = 0x7f0602f4;

    public static final int md_brown_500 = 0x7f0602f5;

    public static final int md_brown_600 = 0x7f0602f6;

    public static final int md_brown_700 = 0x7f0602f7;

    public static final int md_brown_800 = 0x7f0602f8;

    public static final int md_brown_900 = 0x7f0602f9;

    public static final int md_cyan_100 = 0x7f0602fa;

    public static final int md_cyan_200 = 0x7f0602fb;

    public static final int md_cyan_300 = 0x7f0602fc;

    public static final int md_cyan_400 = 0x7f0602fd;

    public static final int md_cyan_50 = 0x7f0602fe;

    public static final int md_cyan_500 = 0x7f0602ff;

    public static final int md_cyan_600 = 0x7f060300;

    public static final int md_cyan_700 = 0x7f060301;

    public static final int md_cyan_800 = 0x7f060302;

    public static final int md_cyan_900 = 0x7f060303;

    public static final int md_cyan_A100 = 0x7f060304;

    public static final int md_cyan_A200 = 0x7f060305;

    public static final int md_cyan_A400 = 0x7f060306;

    public static final int md_cyan_A700 = 0x7f060307;

    public static final int md_deep_orange_100 = 0x7f060308;

    public static final int md_deep_orange_200 = 0x7f060309;

    public static final int md_deep_orange_300 = 0x7f06030a;

    public static final int md_deep_orange_400 = 0x7f06030b;

    public static final int md_deep_orange_50 = 0x7f06030c;

    public static final int md_deep_orange_500 = 0x7f06030d;

    public static final int md_deep_orange_600 = 0x7f06030e;

    public static final int md_deep_orange_700 = 0x7f06030f;

    public static final int md_deep_orange_800 = 0x7f060310;

    public static final int md_deep_orange_900 = 0x7f060311;

    public static final int md_deep_orange_A100 = 0x7f060312;

    public static final int md_deep_orange_A200 = 0x7f060313;

    public static final int md_deep_orange_A400 = 0x7f060314;

    public static final int md_deep_orange_A700 = 0x7f060315;

    public static final int md_deep_purple_100 = 0x7f060316;

    public static final int md_deep_purple_200 = 0x7f060317;

    public static final int md_deep_purple_300 = 0x7f060318;

    public static final int md_deep_purple_400 = 0x7f060319;

    public static final int md_deep_purple_50 = 0x7f06031a;

    public static final int md_deep_purple_500 = 0x7f06031b;

    public static final int md_deep_purple_600 = 0x7f06031c;

    public static final int md_deep_purple_700 = 0x7f06031d;

    public static final int md_deep_purple_800 = 0x7f06031e;

    public static final int md_deep_purple_900 = 0x7f06031f;

    public static final int md_deep_purple_A100 = 0x7f060320;

    public static final int md_deep_purple_A200 = 0x7f060321;

    public static final int md_deep_purple_A400 = 0x7f060322;

    public static final int md_deep_purple_A700 = 0x7f060323;

    public static final int md_green_100 = 0x7f060324;

    public static final int md_green_200 = 0x7f060325;

    public static final int md_green_300 = 0x7f060326;

    public static final int md_green_400 = 0x7f060327;

    public static final int md_green_50 = 0x7f060328;

    public static final int md_green_500 = 0x7f060329;

    public static final int md_green_600 = 0x7f06032a;

    public static final int md_green_700 = 0x7f06032b;

    public static final int md_green_800 = 0x7f06032c;

    public static final int md_green_900 = 0x7f06032d;

    public static final int md_green_A100 = 0x7f06032e;

    public static final int md_green_A200 = 0x7f06032f;

    public static final int md_green_A400 = 0x7f060330;

    public static final int md_green_A700 = 0x7f060331;

    public static final int md_grey_100 = 0x7f060332;

    public static final int md_grey_200 = 0x7f060333;

    public static final int md_grey_300 = 0x7f060334;

    public static final int md_grey_400 = 0x7f060335;

    public static final int md_grey_50 = 0x7f060336;

    public static final int md_grey_500 = 0x7f060337;

    public static final int md_grey_600 = 0x7f060338;

    public static final int md_grey_700 = 0x7f060339;

    public static final int md_grey_800 = 0x7f06033a;

    public static final int md_grey_900 = 0x7f06033b;

    public static final int md_indigo_100 = 0x7f06033c;

    public static final int md_indigo_200 = 0x7f06033d;

    public static final int md_indigo_300 = 0x7f06033e;

    public static final int md_indigo_400 = 0x7f06033f;

    public static final int md_indigo_50 = 0x7f060340;

    public static final int md_indigo_500 = 0x7f060341;

    public static final int md_indigo_600 = 0x7f060342;

    public static final int md_indigo_700 = 0x7f060343;

    public static final int md_indigo_800 = 0x7f060344;

    public static final int md_indigo_900 = 0x7f060345;

    public static final int md_indigo_A100 = 0x7f060346;

    public static final int md_indigo_A200 = 0x7f060347;

    public static final int md_indigo_A400 = 0x7f060348;

    public static final int md_indigo_A700 = 0x7f060349;

    public static final int md_light_blue_100 = 0x7f06034a;

    public static final int md_light_blue_200 = 0x7f06034b;

    public static final int md_light_blue_300 = 0x7f06034c;

    public static final int md_light_blue_400 = 0x7f06034d;

    public static final int md_light_blue_50 = 0x7f06034e;

    public static final int md_light_blue_500 = 0x7f06034f;

    public static final int md_light_blue_600 = 0x7f060350;

    public static final int md_light_blue_700 = 0x7f060351;

    public static final int md_light_blue_800 = 0x7f060352;

    public static final int md_light_blue_900 = 0x7f060353;

    public static final int md_light_blue_A100 = 0x7f060354;

    public static final int md_light_blue_A200 = 0x7f060355;

    public static final int md_light_blue_A400 = 0x7f060356;

    public static final int md_light_blue_A700 = 0x7f060357;

    public static final int md_light_green_100 = 0x7f060358;

    public static final int md_light_green_200 = 0x7f060359;

    public static final int md_light_green_300 = 0x7f06035a;

    public static final int md_light_green_400 = 0x7f06035b;

    public static final int md_light_green_50 = 0x7f06035c;

    public static final int md_light_green_500 = 0x7f06035d;

    public static final int md_light_green_600 = 0x7f06035e;

    public static final int md_light_green_700 = 0x7f06035f;

    public static final int md_light_green_800 = 0x7f060360;

    public static final int md_light_green_900 = 0x7f060361;

    public static final int md_light_green_A100 = 0x7f060362;

    public static final int md_light_green_A200 = 0x7f060363;

    public static final int md_light_green_A400 = 0x7f060364;

    public static final int md_light_green_A700 = 0x7f060365;

    public static final int md_lime_100 = 0x7f060366;

    public static final int md_lime_200 = 0x7f060367;

    public static final int md_lime_300 = 0x7f060368;

    public static final int md_lime_400 = 0x7f060369;

    public static final int md_lime_50 = 0x7f06036a;

    public static final int md_lime_500 = 0x7f06036b;

    public static final int md_lime_600 = 0x7f06036c;

    public static final int md_lime_700 = 0x7f06036d;

    public static final int md_lime_800 = 0x7f06036e;

    public static final int md_lime_900 = 0x7f06036f;

    public static final int md_lime_A100 = 0x7f060370;

    public static final int md_lime_A200 = 0x7f060371;

    public static final int md_lime_A400 = 0x7f060372;

    public static final int md_lime_A700 = 0x7f060373;

    public static final int md_orange_100 = 0x7f060374;

    public static final int md_orange_200 = 0x7f060375;

    public static final int md_orange_300 = 0x7f060376;

    public static final int md_orange_400 = 0x7f060377;

    public static final int md_orange_50 = 0x7f060378;

    public static final int md_orange_500 = 0x7f060379;

    public static final int md_orange_600 = 0x7f06037a;

    public static final int md_orange_700 = 0x7f06037b;

    public static final int md_orange_800 = 0x7f06037c;

    public static final int md_orange_900 = 0x7f06037d;

    public static final int md_orange_A100 = 0x7f06037e;

    public static final int md_orange_A200 = 0x7f06037f;

    public static final int md_orange_A400 = 0x7f060380;

    public static final int md_orange_A700 = 0x7f060381;

    public static final int md_pink_100 = 0x7f060382;

    public static final int md_pink_200 = 0x7f060383;

    public static final int md_pink_300 = 0x7f060384;

    public static final int md_pink_400 = 0x7f060385;

    public static final int md_pink_50 = 0x7f060386;

    public static final int md_pink_500 = 0x7f060387;

    public static final int md_pink_600 = 0x7f060388;

    public static final int md_pink_700 = 0x7f060389;

    public static final int md_pink_800 = 0x7f06038a;

    public static final int md_pink_900 = 0x7f06038b;

    public static final int md_pink_A100 = 0x7f06038c;

    public static final int md_pink_A200 = 0x7f06038d;

    public static final int md_pink_A400 = 0x7f06038e;

    public static final int md_pink_A700 = 0x7f06038f;

    public static final int md_purple_100 = 0x7f060390;

    public static final int md_purple_200 = 0x7f060391;

    public static final int md_purple_300 = 0x7f060392;

    public static final int md_purple_400 = 0x7f060393;

    public static final int md_purple_50 = 0x7f060394;

    public static final int md_purple_500 = 0x7f060395;

    public static final int md_purple_600 = 0x7f060396;

    public static final int md_purple_700 = 0x7f060397;

    public static final int md_purple_800 = 0x7f060398;

    public static final int md_purple_900 = 0x7f060399;

    public static final int md_purple_A100 = 0x7f06039a;

    public static final int md_purple_A200 = 0x7f06039b;

    public static final int md_purple_A400 = 0x7f06039c;

    public static final int md_purple_A700 = 0x7f06039d;

    public static final int md_red_100 = 0x7f06039e;

    public static final int md_red_200 = 0x7f06039f;

    public static final int md_red_300 = 0x7f0603a0;

    public static final int md_red_400 = 0x7f0603a1;

    public static final int md_red_50 = 0x7f0603a2;

    public static final int md_red_500 = 0x7f0603a3;

    public static final int md_red_600 = 0x7f0603a4;

    public static final int md_red_700 = 0x7f0603a5;

    public static final int md_red_800 = 0x7f0603a6;

    public static final int md_red_900 = 0x7f0603a7;

    public static final int md_red_A100 = 0x7f0603a8;

    public static final int md_red_A200 = 0x7f0603a9;

    public static final int md_red_A400 = 0x7f0603aa;

    public static final int md_red_A700 = 0x7f0603ab;

    public static final int md_teal_100 = 0x7f0603ac;

    public static final int md_teal_200 = 0x7f0603ad;

    public static final int md_teal_300 = 0x7f0603ae;

    public static final int md_teal_400 = 0x7f0603af;

    public static final int md_teal_50 = 0x7f0603b0;

    public static final int md_teal_500 = 0x7f0603b1;

    public static final int md_teal_600 = 0x7f0603b2;

    public static final int md_teal_700 = 0x7f0603b3;

    public static final int md_teal_800 = 0x7f0603b4;

    public static final int md_teal_900 = 0x7f0603b5;

    public static final int md_teal_A100 = 0x7f0603b6;

    public static final int md_teal_A200 = 0x7f0603b7;

    public static final int md_teal_A400 = 0x7f0603b8;

    public static final int md_teal_A700 = 0x7f0603b9;

    public static final int md_white_1000 = 0x7f0603ba;

    public static final int md_yellow_100 = 0x7f0603bb;

    public static final int md_yellow_200 = 0x7f0603bc;

    public static final int md_yellow_300 = 0x7f0603bd;

    public static final int md_yellow_400 = 0x7f0603be;

    public static final int md_yellow_50 = 0x7f0603bf;

    public static final int md_yellow_500 = 0x7f0603c0;

    public static final int md_yellow_600 = 0x7f0603c1;

    public static final int md_yellow_700 = 0x7f0603c2;

    public static final int md_yellow_800 = 0x7f0603c3;

    public static final int md_yellow_900 = 0x7f0603c4;

    public static final int md_yellow_A100 = 0x7f0603c5;

    public static final int md_yellow_A200 = 0x7f0603c6;

    public static final int md_yellow_A400 = 0x7f0603c7;

    public static final int md_yellow_A700 = 0x7f0603c8;

    public static final int message_control_color = 0x7f0603c9;

    public static final int message_outcoming_color = 0x7f0603ca;

    public static final int orange_warn = 0x7f060404;

    public static final int pink_light_color = 0x7f060405;

    public static final int red_error = 0x7f060411;

    public static final int scan_transparent_color = 0x7f060414;

    public static final int scan_viewfinder_mask = 0x7f060415;

    public static final int second_color = 0x7f060416;

    public static final int text_primary = 0x7f060424;

    public static final int text_secondary = 0x7f060425;

    public static final int third_color = 0x7f060426;

    public static final int transparent = 0x7f060429;

    public static final int warning_color = 0x7f06042c;

    public static final int white = 0x7f06042d;

    public static final int white_color = 0x7f06042e;

    public static final int xiniao_indicator_color = 0x7f060432;

    private color() {}
  }

  public static final class dimen {
    public static final int bottom_sheet_radius = 0x7f070052;

    public static final int btn_image_size = 0x7f070053;

    public static final int button_dashboard_icon_size = 0x7f070054;

    public static final int button_radius = 0x7f070055;

    public static final int camera_size = 0x7f070057;

    public static final int card_corner = 0x7f070058;

    public static final int country_flag_size = 0x7f070064;

    public static final int dop_inbound_bottom_sheet_min_height = 0x7f070098;

    public static final int dop_inbound_scanner_margin_bottom = 0x7f070099;

    public static final int edit_text_height = 0x7f07009a;

    public static final int height_120 = 0x7f07009e;

    public static final int height_125 = 0x7f07009f;

    public static final int height_40 = 0x7f0700a0;

    public static final int height_44 = 0x7f0700a1;

    public static final int height_48 = 0x7f0700a2;

    public static final int lg_margin_big = 0x7f0700d6;

    public static final int lg_margin_normal = 0x7f0700d7;

    public static final int lg_margin_small = 0x7f0700d8;

    public static final int lg_primary_text_size = 0x7f0700d9;

    public static final int lg_secondary_text_size = 0x7f0700da;

    public static final int lg_small_text_size = 0x7f0700db;

    public static final int login_bg_border_radius = 0x7f0700dc;

    public static final int login_bg_border_stroke_width = 0x7f0700dd;

    public static final int margin_extra_large = 0x7f07025b;

    public static final int margin_large = 0x7f07025c;

    public static final int margin_normal = 0x7f07025d;

    public static final int margin_small = 0x7f07025e;

    public static final int padding_large = 0x7f070358;

    public static final int padding_normal = 0x7f070359;

    public static final int padding_small = 0x7f07035a;

    public static final int padding_tiny = 0x7f07035b;

    public static final int signature_pad_height = 0x7f07035c;

    public static final int spacing_1 = 0x7f07035d;

    public static final int spacing_10 = 0x7f07035e;

    public static final int spacing_12 = 0x7f07035f;

    public static final int spacing_14 = 0x7f070360;

    public static final int spacing_16 = 0x7f070361;

    public static final int spacing_18 = 0x7f070362;

    public static final int spacing_2 = 0x7f070363;

    public static final int spacing_20 = 0x7f070364;

    public static final int spacing_22 = 0x7f070365;

    public static final int spacing_24 = 0x7f070366;

    public static final int spacing_26 = 0x7f070367;

    public static final int spacing_3 = 0x7f070368;

    public static final int spacing_32 = 0x7f070369;

    public static final int spacing_38 = 0x7f07036a;

    public static final int spacing_4 = 0x7f07036b;

    public static final int spacing_48 = 0x7f07036c;

    public static final int spacing_5 = 0x7f07036d;

    public static final int spacing_6 = 0x7f07036e;

    public static final int spacing_68 = 0x7f07036f;

    public static final int spacing_8 = 0x7f070370;

    public static final int text_body = 0x7f070371;

    public static final int text_button = 0x7f070372;

    public static final int text_caption = 0x7f070373;

    public static final int text_headline_2 = 0x7f070374;

    public static final int text_headline_3 = 0x7f070375;

    public static final int text_headline_5 = 0x7f070376;

    public static final int text_headline_6 = 0x7f070377;

    public static final int text_size_10 = 0x7f070378;

    public static final int text_size_11 = 0x7f070379;

    public static final int text_size_12 = 0x7f07037a;

    public static final int text_size_13 = 0x7f07037b;

    public static final int text_size_14 = 0x7f07037c;

    public static final int text_size_15 = 0x7f07037d;

    public static final int text_size_16 = 0x7f07037e;

    public static final int text_size_18 = 0x7f07037f;

    public static final int text_size_20 = 0x7f070380;

    public static final int text_size_24 = 0x7f070381;

    public static final int text_subtitle = 0x7f070382;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_card = 0x7f080093;

    public static final int bg_language = 0x7f080095;

    public static final int bg_progress_dialog = 0x7f080097;

    public static final int edit_text_bg = 0x7f0800bb;

    public static final int ic_back = 0x7f0800c3;

    public static final int ic_error_fill = 0x7f0800d4;

    public static final int ic_error_outline = 0x7f0800d5;

    public static final int ic_expand = 0x7f0800d6;

    public static final int ic_flag_bd = 0x7f0800d7;

    public static final int ic_flag_id = 0x7f0800d8;

    public static final int ic_flag_lk = 0x7f0800d9;

    public static final int ic_flag_mm = 0x7f0800da;

    public static final int ic_flag_my = 0x7f0800db;

    public static final int ic_flag_np = 0x7f0800dc;

    public static final int ic_flag_ph = 0x7f0800dd;

    public static final int ic_flag_pk = 0x7f0800de;

    public static final int ic_flag_sg = 0x7f0800df;

    public static final int ic_flag_th = 0x7f0800e0;

    public static final int ic_flag_vn = 0x7f0800e1;

    public static final int ic_hamburger = 0x7f0800e5;

    public static final int ic_login = 0x7f0800eb;

    public static final int ic_scan_box = 0x7f0800fc;

    public static final int ic_testentry = 0x7f080100;

    public static final int ic_visibility = 0x7f080105;

    public static final int ic_visibility_off = 0x7f080106;

    public static final int main_background_1 = 0x7f080118;

    public static final int main_background_2 = 0x7f080119;

    public static final int progress_bar_states = 0x7f080157;

    public static final int vh_border_bg = 0x7f08015b;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_black = 0x7f090000;

    public static final int roboto_bold = 0x7f090001;

    public static final int roboto_italic = 0x7f090002;

    public static final int roboto_light = 0x7f090003;

    public static final int roboto_medium = 0x7f090004;

    public static final int roboto_regular = 0x7f090005;

    public static final int roboto_semibold = 0x7f090006;

    public static final int roboto_thin = 0x7f090007;

    private font() {}
  }

  public static final class id {
    public static final int ALL = 0x7f0a0000;

    public static final int BAR = 0x7f0a0002;

    public static final int DEFAULT = 0x7f0a0006;

    public static final int LOTTERY = 0x7f0a0008;

    public static final int QRCODE = 0x7f0a000b;

    public static final int biz_entry_grid_view = 0x7f0a0067;

    public static final int btnSelectEnv = 0x7f0a006f;

    public static final int btnSelectNetworkConfig = 0x7f0a0071;

    public static final int constraintLayout = 0x7f0a009a;

    public static final int countryNameTv = 0x7f0a00a5;

    public static final int countrySpinner = 0x7f0a00a6;

    public static final int flagImg = 0x7f0a00e9;

    public static final int global_grid_view = 0x7f0a00f2;

    public static final int iv_country = 0x7f0a0118;

    public static final int languageSpinner = 0x7f0a0121;

    public static final int language_spinner = 0x7f0a0122;

    public static final int root_view = 0x7f0a01b4;

    public static final int scan_box = 0x7f0a01bf;

    public static final int scan_view = 0x7f0a01c0;

    public static final int scanner_indicator = 0x7f0a01c2;

    public static final int spinnerView = 0x7f0a01e7;

    public static final int textView = 0x7f0a0213;

    public static final int toastTextView = 0x7f0a0221;

    public static final int toolbar = 0x7f0a0223;

    public static final int tvPaused = 0x7f0a0230;

    public static final int tv_country = 0x7f0a0236;

    public static final int tv_message = 0x7f0a023e;

    private id() {}
  }

  public static final class layout {
    public static final int activity_language = 0x7f0d001d;

    public static final int activity_testentry = 0x7f0d0020;

    public static final int country_spinner_dropdown_item = 0x7f0d0022;

    public static final int dialog_change_country_language = 0x7f0d0034;

    public static final int layout_toolbar = 0x7f0d003a;

    public static final int spinner_view = 0x7f0d0078;

    public static final int view_progress_dialog = 0x7f0d007a;

    public static final int view_scanner = 0x7f0d007b;

    private layout() {}
  }

  public static final class raw {
    public static final int scan_failed = 0x7f110010;

    public static final int scan_success = 0x7f110011;

    private raw() {}
  }

  public static final class string {
    public static final int app_version = 0x7f120024;

    public static final int camera_paused = 0x7f120047;

    public static final int choice_cancel = 0x7f12004b;

    public static final int choice_record_proof = 0x7f120064;

    public static final int choice_submit = 0x7f120070;

    public static final int choice_take_photo = 0x7f120071;

    public static final int close = 0x7f12007c;

    public static final int display_bd = 0x7f1200b6;

    public static final int display_en = 0x7f1200b7;

    public static final int display_id = 0x7f1200b8;

    public static final int display_lk = 0x7f1200b9;

    public static final int display_mm = 0x7f1200ba;

    public static final int display_my = 0x7f1200bb;

    public static final int display_np = 0x7f1200bc;

    public static final int display_ph = 0x7f1200bd;

    public static final int display_pk = 0x7f1200be;

    public static final int display_th = 0x7f1200bf;

    public static final int display_vi = 0x7f1200c0;

    public static final int google_play_update = 0x7f1200d2;

    public static final int i_have_read_the_terms_and_conditions = 0x7f1200d6;

    public static final int loading = 0x7f1200dc;

    public static final int login = 0x7f1200e1;

    public static final int login_welcome = 0x7f1200e2;

    public static final int login_welcome_to = 0x7f1200e3;

    public static final int login_with_password = 0x7f1200e4;

    public static final int menu = 0x7f12010c;

    public static final int menu_change_language = 0x7f12010d;

    public static final int menu_logout = 0x7f12010e;

    public static final int menu_report_problem = 0x7f12010f;

    public static final int new_version_available = 0x7f120151;

    public static final int new_version_available_title = 0x7f120152;

    public static final int password = 0x7f12015a;

    public static final int phone_or_email = 0x7f120160;

    public static final int place_your_camera_over_the_entire_bar_code_to_start_scanning = 0x7f120162;

    public static final int please_select_a_module = 0x7f120164;

    public static final int select_country = 0x7f120181;

    public static final int select_language = 0x7f120182;

    public static final int station_login = 0x7f12018c;

    public static final int system_network_error_description = 0x7f120190;

    public static final int system_service_busy = 0x7f120191;

    public static final int system_service_error = 0x7f120192;

    public static final int terms_and_conditions_agreement = 0x7f120196;

    public static final int text_generic_error_title = 0x7f1201a2;

    public static final int text_mtop_error_title = 0x7f1201a8;

    public static final int text_ok = 0x7f1201ac;

    public static final int text_system_service_error = 0x7f1201b7;

    public static final int text_unkown_error = 0x7f1201ba;

    public static final int title_change_country_language = 0x7f1201cd;

    public static final int title_country_and_language = 0x7f1201ce;

    public static final int update = 0x7f1201d8;

    public static final int utanalytics_https_host = 0x7f1201da;

    public static final int utanalytics_tnet_downgrade = 0x7f1201db;

    public static final int utanalytics_tnet_host_port = 0x7f1201dc;

    public static final int welcome_name = 0x7f1201df;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Logistics3PlApp = 0x7f130230;

    public static final int Theme_Logistics3PlApp_Login = 0x7f130231;

    public static final int Theme_Station_Text_Body = 0x7f13027d;

    public static final int Theme_Station_Text_Body_Medium = 0x7f13027e;

    public static final int Theme_Station_Text_Body_Secondary = 0x7f13027f;

    public static final int Theme_Station_Text_Body_Small = 0x7f130280;

    public static final int Theme_Station_Text_Caption = 0x7f130281;

    public static final int Theme_Station_Text_Header = 0x7f130282;

    public static final int Theme_Station_Text_SubTitle = 0x7f130283;

    public static final int Theme_Station_TextAppearance = 0x7f130284;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardSliderView;

    public static final int CardSliderView_auto_slide_time = 0;

    public static final int[] ChartIndicator;

    public static final int ChartIndicator_ci_color = 0;

    public static final int ChartIndicator_ci_label = 1;

    public static final int ChartIndicator_ci_value = 2;

    public static final int[] CnMessageCardLayout;

    public static final int CnMessageCardLayout_viewMain = 0;

    public static final int CnMessageCardLayout_viewSlave = 1;

    public static final int CnMessageCardLayout_viewTop = 2;

    public static final int[] CpDashboardItemView;

    public static final int CpDashboardItemView_cp_color = 0;

    public static final int CpDashboardItemView_cp_title = 1;

    public static final int[] DashboardButton;

    public static final int DashboardButton_db_button_icon = 0;

    public static final int DashboardButton_db_button_title = 1;

    public static final int[] DashboardNChart;

    public static final int DashboardNChart_nc_color = 0;

    public static final int DashboardNChart_nc_title = 1;

    public static final int[] DotsIndicator;

    public static final int DotsIndicator_dotsClickable = 0;

    public static final int DotsIndicator_dotsColor = 1;

    public static final int DotsIndicator_dotsCornerRadius = 2;

    public static final int DotsIndicator_dotsSize = 3;

    public static final int DotsIndicator_dotsSpacing = 4;

    public static final int DotsIndicator_dotsWidthFactor = 5;

    public static final int DotsIndicator_progressMode = 6;

    public static final int DotsIndicator_selectedDotColor = 7;

    public static final int[] ScannerView;

    public static final int ScannerView_barType = 0;

    public static final int ScannerView_checkPortalCode = 1;

    public static final int[] SearchView;

    public static final int SearchView_android_focusable = 1;

    public static final int SearchView_android_hint = 4;

    public static final int SearchView_android_imeOptions = 6;

    public static final int SearchView_android_inputType = 5;

    public static final int SearchView_android_maxWidth = 2;

    public static final int SearchView_android_text = 3;

    public static final int SearchView_android_textAppearance = 0;

    public static final int SearchView_animateMenuItems = 7;

    public static final int SearchView_animateNavigationIcon = 8;

    public static final int SearchView_autoShowKeyboard = 9;

    public static final int SearchView_backHandlingEnabled = 10;

    public static final int SearchView_backgroundTint = 11;

    public static final int SearchView_closeIcon = 12;

    public static final int SearchView_commitIcon = 13;

    public static final int SearchView_defaultQueryHint = 14;

    public static final int SearchView_goIcon = 15;

    public static final int SearchView_headerLayout = 16;

    public static final int SearchView_hideNavigationIcon = 17;

    public static final int SearchView_iconifiedByDefault = 18;

    public static final int SearchView_layout = 19;

    public static final int SearchView_queryBackground = 20;

    public static final int SearchView_queryHint = 21;

    public static final int SearchView_searchHintIcon = 22;

    public static final int SearchView_searchIcon = 23;

    public static final int SearchView_searchPrefixText = 24;

    public static final int SearchView_search_hint = 25;

    public static final int SearchView_search_icon = 26;

    public static final int SearchView_submitBackground = 27;

    public static final int SearchView_suggestionRowLayout = 28;

    public static final int SearchView_useDrawerArrowDrawable = 29;

    public static final int SearchView_voiceIcon = 30;

    public static final int[] SpinnerView;

    public static final int SpinnerView_spinner_background = 0;

    public static final int SpinnerView_spinner_height = 1;

    public static final int SpinnerView_spinner_prompt = 2;

    public static final int SpinnerView_spinner_title = 3;

    public static final int SpinnerView_spinner_title_color = 4;

    public static final int SpinnerView_spinner_title_text_size = 5;

    public static final int SpinnerView_spinner_toast_text = 6;

    public static final int SpinnerView_spinner_toast_text_color = 7;

    public static final int SpinnerView_spinner_toast_text_size = 8;

    public static final int[] StationSearchView;

    public static final int StationSearchView_android_inputType = 0;

    public static final int StationSearchView_station_clear_icon = 1;

    public static final int StationSearchView_station_search_hint = 2;

    public static final int StationSearchView_station_search_icon = 3;

    static {
      ScannerView = new int[] {
        attr.barType,
        attr.checkPortalCode
      };
      SpinnerView = new int[] {
        attr.spinner_background,
        attr.spinner_height,
        attr.spinner_prompt,
        attr.spinner_title,
        attr.spinner_title_color,
        attr.spinner_title_text_size,
        attr.spinner_toast_text,
        attr.spinner_toast_text_color,
        attr.spinner_toast_text_size
      };
      CardSliderView = new int[] {
        attr.auto_slide_time
      };
      ChartIndicator = new int[] {
        attr.ci_color,
        attr.ci_label,
        attr.ci_value
      };
      CnMessageCardLayout = new int[] {
        attr.viewMain,
        attr.viewSlave,
        attr.viewTop
      };
      CpDashboardItemView = new int[] {
        attr.cp_color,
        attr.cp_title
      };
      DashboardButton = new int[] {
        attr.db_button_icon,
        attr.db_button_title
      };
      DashboardNChart = new int[] {
        attr.nc_color,
        attr.nc_title
      };
      DotsIndicator = new int[] {
        attr.dotsClickable,
        attr.dotsColor,
        attr.dotsCornerRadius,
        attr.dotsSize,
        attr.dotsSpacing,
        attr.dotsWidthFactor,
        attr.progressMode,
        attr.selectedDotColor
      };
      SearchView = new int[] {
        android.R.attr.textAppearance,
        android.R.attr.focusable,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.hint,
        android.R.attr.inputType,
        android.R.attr.imeOptions,
        0x7f040033,
        0x7f040034,
        0x7f040041,
        0x7f040049,
        0x7f040053,
        0x7f0400e8,
        0x7f040139,
        0x7f040182,
        0x7f040226,
        0x7f04022b,
        0x7f040233,
        0x7f040247,
        0x7f040288,
        0x7f0403da,
        0x7f0403db,
        0x7f0403fa,
        0x7f0403fb,
        0x7f0403fc,
        attr.search_hint,
        attr.search_icon,
        0x7f04045f,
        0x7f040468,
        0x7f04051f,
        0x7f04052d
      };
      StationSearchView = new int[] {
        android.R.attr.inputType,
        attr.station_clear_icon,
        attr.station_search_hint,
        attr.station_search_icon
      };
    }

    private styleable() {}
  }
}
