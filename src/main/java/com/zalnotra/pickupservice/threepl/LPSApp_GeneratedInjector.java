/*
 * Declares injectLPSApp, which SingletonC implements so the singleton component can fill LPSApp's
 * fields.
 */
package com.zalnotra.pickupservice.threepl;

public interface LPSApp_GeneratedInjector {
  void injectLPSApp(LPSApp lPSApp);
}
