package com.zalnotra.pickupservice.threepl.core.network;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int session_expired = 2131886468;
  }
}
