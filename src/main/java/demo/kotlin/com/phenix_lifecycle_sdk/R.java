package demo.kotlin.com.phenix_lifecycle_sdk;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 0x7f120023;

    private string() {}
  }
}
