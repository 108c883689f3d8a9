/*
 * Routes info messages to one static IScanLogger. Until setScanLogger is called, LogI silently
 * drops them.
 */
package com.melsatia.android.decoder.helper;

public class ScanLogger {
  private static final String TAG = "ScannerLog";
  public static IScanLogger sIScanLogger;
  public static void setScanLogger(IScanLogger logger){
    sIScanLogger = logger;
  }
  public static void LogI(String logger){
    if (sIScanLogger != null){
      sIScanLogger.LogI(TAG, logger);
    }
  }

}
