package com.zalnotra.pickupservice.threepl.login;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int homepage_bg = 2131230911;

    public static final int ic_logo = 2131230956;

    public static final int ic_truck = 2131230979;
  }

  public static final class string {
    private string() {
    }

    public static final int choice_hide_password = 2131886163;

    public static final int choice_show_password = 2131886188;

    public static final int text_change_password = 2131886493;

    public static final int text_hint_new_password = 2131886500;

    public static final int text_hint_re_enter_new_password = 2131886501;

    public static final int text_warning_new_password_does_not_match = 2131886525;

    public static final int text_warning_new_password_must_be_different_from_current_password = 2131886526;
  }
}
