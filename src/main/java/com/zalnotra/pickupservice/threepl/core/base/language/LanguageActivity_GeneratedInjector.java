/*
 * Declares the hook through which a LanguageActivity receives its injected members.
 */
package com.zalnotra.pickupservice.threepl.core.base.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
