package com.zalnotra.pickupservice.threepl;

public final class R {
  private R() {}

  public static final class color {
    public static final int black=0x7f06002a;
    public static final int purple_200=0x7f06040e;
    public static final int purple_500=0x7f06040f;
    public static final int purple_700=0x7f060410;
    public static final int teal_200=0x7f060422;
    public static final int teal_700=0x7f060423;
    public static final int white=0x7f06042d;

    private color() {}
  }

  public static final class drawable {
    public static final int yw_1222=0x7f080165;
    public static final int yw_1222_mwua=0x7f080166;

    private drawable() {}
  }

  public static final class id {
    public static final int main=0x7f0a0130;

    private id() {}
  }

  public static final class layout {
    public static final int activity_splash=0x7f0d001f;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0f0000;
    public static final int ic_launcher_foreground=0x7f0f0001;
    public static final int ic_launcher_round=0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name=0x7f120023;
    public static final int default_notification_channel_id=0x7f1200b3;
    public static final int gcm_defaultSenderId=0x7f1200ce;
    public static final int google_api_key=0x7f1200cf;
    public static final int google_app_id=0x7f1200d0;
    public static final int google_crash_reporting_api_key=0x7f1200d1;
    public static final int google_storage_bucket=0x7f1200d3;
    public static final int module_mycelium=0x7f120111;
    public static final int project_id=0x7f120165;
    public static final int title_dynamic=0x7f1201cf;
    public static final int ttid=0x7f1201d6;

    private string() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f150000;
    public static final int data_extraction_rules=0x7f150001;
    public static final int network_security_config=0x7f150002;
    public static final int provider_paths=0x7f150003;

    private xml() {}
  }
}
