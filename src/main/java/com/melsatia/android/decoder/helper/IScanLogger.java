/*
 * The sink that ScanLogger forwards each message to, together with its tag.
 */
package com.melsatia.android.decoder.helper;

public interface IScanLogger {
  void LogI(String tag, String message);
}
