package com.zalnotra.pickupservice.threepl.core.domain;

public final class R {
  private R() {
  }
}
